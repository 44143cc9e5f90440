/*
 * Handles the rate dialog's submit button by counting checked stars and routing the user by that
 * count. One to four stars open in-app customer service when the helper reports support, and
 * otherwise open the feedback SDK's page. Five stars open this app's page in an app store chosen
 * from the install channel. Any nonzero count ends with an analytics event; zero stars does
 * nothing.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.settings.view.StarCheckView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.dialog.util.AppContextHolder;
import app.keyguard.util.AppUtils;
import app.wxapi.WxCustomerServiceHelper;

/**
 * 评论提交的回调。
 */
public final class RateAlertClickListener implements View.OnClickListener {
    public final RateDialog fragment;

    public RateAlertClickListener(RateDialog fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        // Counts checked stars rather than reading a position. Because a star tap checks every
        // star up to the tapped one, tapping the third star gives a count of 3.
        ArrayList<StarCheckView> checkedStars = new ArrayList<>();
        for (StarCheckView starView : fragment.starViews) {
            if (starView.checked) {
                checkedStars.add(starView);
            }
        }
        int size = checkedStars.size();
        // With no stars checked, the method returns without routing or logging.
        if (size != 0) {
            if (size == 1 || size == 2 || size == 3 || size == 4) {
                WxCustomerServiceHelper wxCustomerServiceHelper = WxCustomerServiceHelper.instance;
                if (wxCustomerServiceHelper.isCustomerServiceSupported()) {
                    wxCustomerServiceHelper.openCustomerService(AppContextHolder.Companion.getConfig().getWxCustomerServiceUrl());
                } else {
                    FeedbackAPI.setBackIcon(R.drawable.ic_back);
                    FeedbackAPI.openFeedbackActivity();
                }
            } else if (size == 5) {
                Context context = fragment.getContext();
                AppContextHolder.AppCompanion appCompanion = AppContextHolder.Companion;
                String channelId = appCompanion.readChannel();
                String noMarketText = fragment.getContext().getString(R.string.no_market);
                String marketPackage = "com.heytap.market";
                // Each known channel maps to its own store package, and one channel keeps the
                // initial package. An unknown channel probes installed stores in a fixed order and
                // takes the first one found; finding the store that is already the initial value
                // stops the probe with the package unchanged. If none is installed the package
                // becomes null and the intent stays unpinned.
                switch (channelId) {
                    case "huawei":
                        marketPackage = "com.huawei.appmarket";
                        break;
                    case "xiaomi":
                        marketPackage = "com.xiaomi.market";
                        break;
                    case "360":
                        marketPackage = "com.qihoo.appstore";
                        break;
                    case "oppo":
                        break;
                    case "vivo":
                        marketPackage = "com.bbk.appstore";
                        break;
                    default:
                        // 未知渠道：使用第一个已安装的应用市场
                        if (AppUtils.isAppInstalled("com.huawei.appmarket")) {
                            marketPackage = "com.huawei.appmarket";
                        } else if (AppUtils.isAppInstalled("com.bbk.appstore")) {
                            marketPackage = "com.bbk.appstore";
                        } else if (AppUtils.isAppInstalled("com.heytap.market")) {
                            break;
                        } else if (AppUtils.isAppInstalled("com.xiaomi.market")) {
                            marketPackage = "com.xiaomi.market";
                        } else if (AppUtils.isAppInstalled("com.qihoo.appstore")) {
                            marketPackage = "com.qihoo.appstore";
                        } else {
                            marketPackage = null;
                        }
                        break;
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
                // The intent is pinned to the chosen store only if a query for that package
                // returns at least one activity, so a missing store falls back to any market
                // handler.
                if (marketPackage != null) {
                    PackageManager packageManager = appCompanion.getContext().getPackageManager();
                    Intent packageIntent = new Intent().setPackage(marketPackage);
                    List<ResolveInfo> marketActivities = packageManager.queryIntentActivities(packageIntent, 32);
                    if (marketActivities.size() >= 1) {
                        intent.setPackage(marketPackage);
                    }
                }
                // A new task is needed because the context may not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // Resolving first avoids starting an intent that no app handles; an empty
                    // result and any exception both show the no-market toast briefly.
                    List<ResolveInfo> viewActivities = appCompanion.getContext().getPackageManager().queryIntentActivities(intent, 1);
                    if (!viewActivities.isEmpty()) {
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, noMarketText, 0).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(context, noMarketText, 0).show();
                }
            }
            Context eventContext = fragment.getContext();
            // Logs for any nonzero count, even after the store step failed; three stars logs
            // 3_star_committed.
            MobclickAgent.onEvent(eventContext, "rate_alert", size + "_star_committed");
        }
    }
}
