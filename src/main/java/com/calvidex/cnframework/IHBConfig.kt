/*
 * Per-app values read through HBApplication.config, which a subclass assigns in initHBConfig. It
 * holds values only and has no behaviour.
 */
package com.calvidex.cnframework

interface IHBConfig {
    val appLogAppId: String
    val wxAppId: String
    val wxCorpId: String
    val wxCustomerServiceUrl: String
    val baseUrl: String
    val termsOfServiceUrl: String
    val privacyPolicyUrl: String
    val debug: Boolean
    val sdkJson: String
    val adId: String
    val youmengId: String
    val flavor: String
    val adGroMoreEnable: Boolean
}
