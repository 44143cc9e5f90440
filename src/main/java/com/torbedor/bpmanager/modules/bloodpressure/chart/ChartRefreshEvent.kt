package com.torbedor.bpmanager.modules.bloodpressure.chart

/** Posted on the EventBus when the blood-pressure chart has to be drawn again. */
class ChartRefreshEvent
