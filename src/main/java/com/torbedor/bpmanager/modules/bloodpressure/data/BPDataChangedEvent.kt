package com.torbedor.bpmanager.modules.bloodpressure.data

/** Posted on the EventBus when a band threshold of BloodPressureClassifier changes. */
class BPDataChangedEvent
