package com.torbedor.bpmanager.modules.mine.data

/**
 * 长度单位
 */
@Retention(AnnotationRetention.SOURCE)
annotation class HeightUnit
