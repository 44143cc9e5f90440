/*
 * Static holder for the parsed ad config JSON and a readiness flag.
 */
package app.ads;

import org.json.JSONObject;

/**
 * 广告配置
 */
public final class AdConfigHolder {
    public static JSONObject adConfig;

    public static boolean configReady;

}
