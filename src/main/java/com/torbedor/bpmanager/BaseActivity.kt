/*
 * Activity base class that keeps a shared font scale setting in MMKV and passes every new base
 * context through LocaleContextWrapper before attaching it. Reads fall back to the system font
 * scale when nothing is stored. A write stores the new value, posts a FontScaleChangedEvent on the
 * default EventBus and shows a toast, but does nothing when the value is unchanged.
 */
package com.torbedor.bpmanager

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import com.calvidex.cnframework.HBApplication
import com.calvidex.cnframework.mmkv.HBMMKV
import org.greenrobot.eventbus.EventBus

@SuppressLint("Registered")
open class BaseActivity : app.dialog.util.BaseActivity() {

    companion object {

        /** Screen width over the 360 dp design width: scales sizes that code sets (chart text). */
        @JvmStatic
        val sScreenSizeRatio: Float
            get() = HBApplication.context.resources.configuration.screenWidthDp / 360f

        @JvmStatic
        fun getFontScale(): Float {
            return HBMMKV.getFloat(
                "MMKV_FONT_SCALE",
                HBApplication.context.resources.configuration.fontScale
            )
        }

        @JvmStatic
        fun setFontScale(scale: Float) {

            val originScale = HBMMKV.getFloat(
                "MMKV_FONT_SCALE",
                HBApplication.context.resources.configuration.fontScale
            )
            // The same fallback is used here, so storing the current system scale when nothing is
            // saved yet counts as unchanged, and no event or toast follows.
            if (scale == originScale) return

            HBMMKV.putFloat("MMKV_FONT_SCALE", scale)

            // The event is posted after the value is stored, so subscribers that call getFontScale
            // see the new value.
            EventBus.getDefault().post(FontScaleChangedEvent())

            Toast.makeText(
                HBApplication.context,
                "字体大小设置成功~",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }
}
