/*
 * Answers device questions and does not cache system state. A random UUID is persisted in HBMMKV
 * under a fixed key, so it is reused across calls. Manufacturer checks are case-insensitive
 * substring tests on the trimmed Build.MANUFACTURER. Audio, power, orientation and network states
 * are read from system services through HBApplication.context each time a property or method is
 * accessed, so every read reflects the current state. Private helpers hash a string with SHA-1 and
 * render bytes as uppercase hex.
 */
package com.calvidex.cnframework.utils

import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.mmkv.HBMMKV
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

object HBDeviceUtil {
    /**
     * 获取设备UUID，没有保存过时生成一个并保存
     */
    fun getDeviceUUID() : String {
        // The stored value is reused only when the key exists and is non-empty. Otherwise a new
        // random UUID replaces it, and later calls return that value while storage persists.
        if(HBMMKV.contains("MMKV_DEVICE_UUID") && HBMMKV.getString("MMKV_DEVICE_UUID", "").isNotEmpty())
            return HBMMKV.getString("MMKV_DEVICE_UUID", "")

        val uuid = UUID.randomUUID().toString()
        HBMMKV.putString("MMKV_DEVICE_UUID", uuid)
        return uuid
    }

    /**
     * 获取设备厂商，如OPPO
     *
     * @return 设备厂商
     */
    fun getManufacturer(): String {
        val deviceManufacturer = Build.MANUFACTURER
        // Trims whitespace and control characters (anything at or below a space). A null value
        // becomes an empty string.
        return deviceManufacturer?.trim { it <= ' ' } ?: ""
    }

    /**
     * LG/HTC/HUAWEI/Xiaomi/Samsung/huanxingNova/LeTV/lephone...
     */
    fun isHuawei(): Boolean {
        // Matches either "huawei" or "honor" anywhere in the manufacturer name.
        return getManufacturer().lowercase(Locale.getDefault()).contains("huawei") || getManufacturer().lowercase().contains("honor")
    }

    /**
     * Each of these brand checks lowercases the name and tests for a substring.
     */
    fun isXiaomi(): Boolean {
        return getManufacturer().lowercase(Locale.getDefault()).contains("xiaomi")
    }

    fun isMeizu(): Boolean {
        return getManufacturer().lowercase(Locale.getDefault()).contains("meizu")
    }

    fun isOPPO(): Boolean {
        return getManufacturer().lowercase(Locale.getDefault()).contains("oppo")
    }

    fun isVIVO(): Boolean {
        return getManufacturer().lowercase(Locale.getDefault()).contains("vivo")
    }

    fun isSamsung(): Boolean {
        return getManufacturer().lowercase(Locale.getDefault()).contains("samsung")
    }

    fun isLeTV(): Boolean {
        return getManufacturer().lowercase(Locale.getDefault()).contains("letv")
    }

    fun isSmartisan(): Boolean {
        return getManufacturer().lowercase(Locale.getDefault()).contains("smartisan")
    }

    /*
     * 是否处于来电响铃状态
     */
    val isIncomingCallMode: Boolean
        get() = (HBApplication.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode == AudioManager.MODE_RINGTONE

    /*
     * 是否处于通话中
     */
    val isCallingMode: Boolean
        get() = (HBApplication.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode == AudioManager.MODE_IN_CALL

    /*
     * 返回是否在进行视频、语音通话
     */
    val isAudioOrVideoChatMode: Boolean
        get() = (HBApplication.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode == AudioManager.MODE_IN_COMMUNICATION

    /*
     * 是否有正在进行的录音
     */
    val isMediaRecordingMode: Boolean
        get() = (HBApplication.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).activeRecordingConfigurations.isNotEmpty()

    /*
     * 是否是静音模式
     */
    val isSilentMode: Boolean
        get() = (HBApplication.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode == AudioManager.RINGER_MODE_SILENT

    /*
     * 是否是震动模式
     */
    val isVibrateMode: Boolean
        get() = (HBApplication.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode == AudioManager.RINGER_MODE_VIBRATE

    /*
     * 是否是娱乐模式
     */
    val isEntertainmentMode: Boolean
        get() = (HBApplication.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isMusicActive

    //当前屏幕方向
    val isLandscapeMode: Boolean
        get() = HBApplication.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * The orientation can also be undefined, so isLandscapeMode and isPortraitMode can both be
     * false.
     */
    val isPortraitMode: Boolean
        get() = HBApplication.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * 是否处于用户展示中
     */
    val isUserPresented: Boolean get() = !HBKeyguardUtil.inKeyGuardMode() && this.isScreenOn

    /**
     * 屏幕是否点亮
     */
    val isScreenOn: Boolean
        get() {
            val pm = HBApplication.context.getSystemService(Context.POWER_SERVICE) as PowerManager
            // isInteractive reports whether the device is awake for interaction, which is treated
            // here as the screen being on.
            return pm.isInteractive
        }

    /**
     * 当前是否有网络连接
     */
    fun isNetworkConnected(): Boolean {
        val mConnectivityManager = HBApplication.context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mNetworkInfo = mConnectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no default network, which yields false.
        return mNetworkInfo != null && mNetworkInfo.isConnected
    }

    private fun bytesToHex(data: ByteArray): String {
        val sb = StringBuilder()
        for (b in data) {
            // The "and 0xFF" mask stops sign extension, so byte -1 becomes "ff" rather than
            // "ffffffff". Single digits get a leading zero, so 10 becomes "0a".
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length == 1) {
                sb.append("0")
            }
            sb.append(hex)
        }
        // Uppercased with Locale.ENGLISH, giving "0A" and "FF".
        return sb
            .toString()
            .uppercase(Locale.ENGLISH)
    }

    private fun getHashByString(info: String): ByteArray {
        try {
            val sha = MessageDigest.getInstance("SHA1")
            sha.reset()
            sha.update(info.toByteArray(StandardCharsets.UTF_8))
            // Returns the 20-byte SHA-1 digest of the UTF-8 bytes of info.
            return sha.digest()
        } catch (e: Exception) {
            // If no SHA1 provider is available or hashing fails, the result is an empty byte
            // array.
            return "".toByteArray()
        }

    }
}
