package com.calvidex.cnframework.mmkv

import android.content.Context
import android.database.ContentObserver
import android.net.Uri

import com.tencent.mmkv.MMKV

/**
 * The app's one key-value file ("hbmmkv_file_default", shared across processes). A change to a key
 * is announced through HBMMKVProvider's content URI, content://<package>.hbmmkv_provider/hbmmkv_file_default/<key>.
 */
object HBMMKV {
    private const val FILE_ID = "hbmmkv_file_default"

    private val mmkv: MMKV
        get() = MMKV.mmkvWithID(FILE_ID, MMKV.MULTI_PROCESS_MODE)

    fun init(context: Context) {
        MMKV.initialize(context)
    }

    fun contains(key: String): Boolean = mmkv.contains(key)

    fun getBoolean(key: String, defValue: Boolean): Boolean = mmkv.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        mmkv.putBoolean(key, value)
    }

    fun getInt(key: String, defValue: Int): Int = mmkv.getInt(key, defValue)

    fun putInt(key: String, value: Int) {
        mmkv.putInt(key, value)
    }

    fun getLong(key: String, defValue: Long): Long = mmkv.getLong(key, defValue)

    fun putLong(key: String, value: Long) {
        mmkv.putLong(key, value)
    }

    fun getFloat(key: String, defValue: Float): Float = mmkv.getFloat(key, defValue)

    fun putFloat(key: String, value: Float) {
        mmkv.putFloat(key, value)
    }

    fun getString(key: String, defValue: String): String = mmkv.getString(key, defValue) ?: defValue

    fun putString(key: String, value: String) {
        mmkv.putString(key, value)
    }

    private fun keyUri(context: Context, key: String): Uri {
        if (HBMMKVProvider.contentUri == null) {
            HBMMKVProvider.contentUri = Uri.parse("content://${context.packageName}.hbmmkv_provider")
        }
        return Uri.parse("${HBMMKVProvider.contentUri}/$FILE_ID/$key")
    }

    fun registerObserver(context: Context, observer: ContentObserver, key: String) {
        context.contentResolver.registerContentObserver(keyUri(context, key), false, observer)
    }

    fun unregisterObserver(context: Context, observer: ContentObserver) {
        context.contentResolver.unregisterContentObserver(observer)
    }

    fun notifyChange(context: Context, key: String) {
        context.contentResolver.notifyChange(keyUri(context, key), null)
    }
}
