/*
 * Copies text to the clipboard as a plain-text clip labelled "label", doing nothing when the
 * service is not a ClipboardManager.
 */
package com.calvidex.cnframework.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object HBClipboardUtil {
    fun copyTextToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboard != null) {
            // 创建ClipData对象
            val clip = ClipData.newPlainText("label", text)
            // 将ClipData放入剪贴板管理器
            clipboard.setPrimaryClip(clip)
        }
    }
}
