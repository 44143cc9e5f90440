package com.torbedor.bpmanager.modules.bloodpressure.data

/** EventBus event on which the blood-pressure screens redraw their records. */
class BPRecordChangedEvent
