package com.calvidex.cnframework.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import com.calvidex.cnframework.HBApplication

object HBMarketUtil {
    /**
     * Opens this app's page in the store of the channel; for an unknown channel, in the first known
     * store installed. Shows noMarketText when nothing can open a market link.
     */
    fun gotoMarket(context: Context, channelId: String, noMarketText: String) {
        val marketPackage: String? = when (channelId) {
            HBApplication.CHANNEL_HUAWEI -> "com.huawei.appmarket"
            HBApplication.CHANNEL_XIAOMI -> "com.xiaomi.market"
            HBApplication.CHANNEL_QIHOO_360 -> "com.qihoo.appstore"
            HBApplication.CHANNEL_OPPO -> "com.heytap.market"
            HBApplication.CHANNEL_VIVO -> "com.bbk.appstore"
            else -> listOf("com.huawei.appmarket", "com.bbk.appstore", "com.heytap.market",
                "com.xiaomi.market", "com.qihoo.appstore").firstOrNull { HBAppInfoUtil.isPackageExist(it) }
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        // The store is pinned only when it is installed, so a missing channel store does not make
        // the link fail.
        if (marketPackage != null && HBAppInfoUtil.isPackageExist(marketPackage)) {
            intent.setPackage(marketPackage)
        }
        // The context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            if (context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()) {
                context.startActivity(intent)
            } else {
                Toast.makeText(context, noMarketText, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, noMarketText, Toast.LENGTH_SHORT).show()
        }
    }
}
