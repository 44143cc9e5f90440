package com.torbedor.bpmanager.modules.mine.data

/**
 * 体积单位
 */
@Retention(AnnotationRetention.SOURCE)
annotation class VolumeUnit
