package com.torbedor.bpmanager.modules.mine.data

/**
 * 重量单位
 */
@Retention(AnnotationRetention.SOURCE)
annotation class WeightUnit
