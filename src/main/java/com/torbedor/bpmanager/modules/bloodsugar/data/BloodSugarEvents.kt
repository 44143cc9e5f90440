package com.torbedor.bpmanager.modules.bloodsugar.data

/** The stage limits of a meal status changed, or a reading of it was saved. */
class BloodSugarChangedEvent(val status: Int)

/** The records were replaced (import or restore). */
class BloodSugarDataChangedEvent

/** How readings are shown changed (unit or stage limits). */
class BloodSugarSettingsChangedEvent

/** The dashboard's meal-status filter changed. */
class ChartRecordsEvent

/** The period the dashboard's average covers changed. */
class SummaryUpdatedEvent
