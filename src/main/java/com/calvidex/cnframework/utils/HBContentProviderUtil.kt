/*
 * Builds content URIs whose authority is the package name plus a provider class name, edits query
 * parameters, and calls provider methods through ContentResolver.call with a few retries. The
 * first SecurityException seen in the process flips a process-wide flag, and timeProcessStart
 * holds the time set by initTimeProcessStart.
 */
package com.calvidex.cnframework.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.calvidex.cnframework.HBApplication

object HBContentProviderUtil {
    private const val FORCE_CALL_MAX_COUNT = 3
    private var securityEpRecord = false
    private var timeProcessStart = 0L

    fun getStringParamFromUri(contentUri: Uri, key: String?): String? {
        return try {
            // A missing key gives null, while a thrown exception, such as from a null key or an
            // opaque URI, gives an empty string.
            contentUri.getQueryParameter(key)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun appendStringParaToUri(contentUri: Uri, key: String?, value: String?): Uri {
        return contentUri.buildUpon().appendQueryParameter(key, value).build()
    }

    fun initTimeProcessStart() {
        timeProcessStart = System.currentTimeMillis()
    }

    fun <T> getProviderBaseUri(context: Context, classType: Class<T>): Uri {
        return Uri.parse("content://" + context.packageName + "." + classType.name)
    }

    fun <T> getProviderUriForPath(
        context: Context, classType: Class<T>,
        vararg pathSegments: String
    ): Uri {
        var uri = getProviderBaseUri(context, classType)
        for (seg in pathSegments) {
            uri = Uri.withAppendedPath(uri, seg)
        }
        return uri
    }

    fun call(context: Context, contentProviderClass: Class<*>, method: String, arg: String?, extras: Bundle?): Bundle? {
        return call(context, getProviderBaseUri(context, contentProviderClass), method, arg, extras)
    }

    fun call(uri: Uri, method: String, arg: String?, extras: Bundle?): Bundle? {
        return call(HBApplication.context, uri, method, arg, extras)
    }

    fun call(context: Context, uri: Uri, method: String, arg: String?, extras: Bundle?): Bundle? {
        var bundle: Bundle? = null
        var count = 0
        var securityEpCount = 0
        // Up to FORCE_CALL_MAX_COUNT attempts are made. A null result or SecurityException retries
        // after a 3 ms sleep, a non-null bundle ends the loop, and IllegalArgumentException stops
        // at once with null. With results null, null, bundle, the third attempt's bundle is
        // returned; three nulls return null after three sleeps.
        do {
            count++
            try {
                bundle = context.contentResolver.call(
                    uri,
                    method,
                    arg, extras
                )
            } catch (e: SecurityException) {
                // 记录安全异常次数，随后重试
                bundle = null
                securityEpCount++
            } catch (e: IllegalArgumentException) {
                break
            }
            if (bundle != null) break
            try {
                Thread.sleep(3L)
            } catch (ex: InterruptedException) {
                ex.printStackTrace()
            }
        } while (count < FORCE_CALL_MAX_COUNT)
        // The flag is set once per process, so only the first call that met a SecurityException
        // enters this block.
        if (securityEpCount != 0 && !securityEpRecord) {
            securityEpRecord = true
            var timeDiff = (System.currentTimeMillis() - timeProcessStart) / 1000
            if (timeDiff > 60) {
                timeDiff /= 60
                if (timeDiff > 60) {
                    timeDiff /= 60
                    if (timeDiff > 24) {
                        val day = timeDiff / 24
                    }
                }
            }
        }
        return bundle
    }
}
