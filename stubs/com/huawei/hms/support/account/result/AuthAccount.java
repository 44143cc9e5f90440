/*
 * Stand-in for the Huawei account SDK (com.huawei.hms.support.account): a signed-in Huawei account.
 * The stand-in has no Huawei ID service: an account exists only when a sign-in result intent carries the
 * EXTRA_* values below (put there by a test itself).
 */
package com.huawei.hms.support.account.result;

import android.content.Intent;

public class AuthAccount {
    public static final String EXTRA_UNION_ID = "huawei.account.unionId";
    public static final String EXTRA_DISPLAY_NAME = "huawei.account.displayName";
    public static final String EXTRA_AVATAR_URI = "huawei.account.avatarUri";
    public static final String EXTRA_GENDER = "huawei.account.gender";
    public static final String EXTRA_AUTHORIZATION_CODE = "huawei.account.authorizationCode";

    private final String unionId;
    private final String displayName;
    private final String avatarUriString;
    private final int gender;
    private final String authorizationCode;

    public AuthAccount(String unionId, String displayName, String avatarUriString, int gender, String authorizationCode) {
        this.unionId = unionId;
        this.displayName = displayName;
        this.avatarUriString = avatarUriString;
        this.gender = gender;
        this.authorizationCode = authorizationCode;
    }

    /** The account a sign-in result intent carries, or null when it carries none. */
    public static AuthAccount fromIntent(Intent data) {
        String unionId = data.getStringExtra(EXTRA_UNION_ID);
        if (unionId == null) {
            return null;
        }
        return new AuthAccount(unionId, data.getStringExtra(EXTRA_DISPLAY_NAME), data.getStringExtra(EXTRA_AVATAR_URI),
                data.getIntExtra(EXTRA_GENDER, -1), data.getStringExtra(EXTRA_AUTHORIZATION_CODE));
    }

    public String getUnionId() { return unionId; }

    public String getDisplayName() { return displayName; }

    public String getAvatarUriString() { return avatarUriString; }

    public int getGender() { return gender; }

    public String getAuthorizationCode() { return authorizationCode; }

    @Override
    public String toString() {
        return "AuthAccount{unionId=" + unionId + ", displayName=" + displayName + "}";
    }
}
