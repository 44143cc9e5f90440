package app.startup;

import com.torbedor.bpmanager.R;

import app.dialog.util.AppContextHolder;
import app.dialog.util.BaseConfig;

/**
 * The one set of settings that both HBApplication.config and AppContextHolder.appConfig hold. The
 * server address is the string resource server_url, or the system property bpmanager.server_url.
 */
public final class AppConfig implements BaseConfig {
    private final String baseUrl = System.getProperty("bpmanager.server_url",
            AppContextHolder.Companion.getContext().getString(R.string.server_url));

    @Override
    public String getAppLogAppId() {
        return "YOUR_APPLOG_APP_ID";
    }

    @Override
    public String getWxAppId() {
        return "YOUR_WX_APP_ID";
    }

    @Override
    public String getWxCorpId() {
        return "YOUR_WX_CORP_ID";
    }

    @Override
    public String getWxCustomerServiceUrl() {
        return "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
    }

    @Override
    public String getFeedbackUrl() {
        return "https://work.weixin.qq.com/kfid/YOUR_FEEDBACK_KF_ID";
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public String getTermsOfServiceUrl() {
        return baseUrl + "/" + getFlavor() + "/terms_of_service.html";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return baseUrl + "/" + getFlavor() + "/privacy_policy.html";
    }

    @Override
    public boolean getDebug() {
        return false;
    }

    @Override
    public String getSdkJson() {
        return "";
    }

    @Override
    public String getAdId() {
        return "YOUR_AD_APP_ID";
    }

    @Override
    public String getYoumengId() {
        return "YOUR_UMENG_APP_KEY";
    }

    @Override
    public String getFlavor() {
        return "bpmanager";
    }

    @Override
    public boolean getAdGroMoreEnable() {
        return true;
    }
}
