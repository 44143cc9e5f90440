package com.torbedor.bpmanager.modules.bloodpressure.chart

/** Posted on the EventBus when a chart setting of BPChartHelper changed. */
class SettingsChangedEvent
