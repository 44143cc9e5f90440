/*
 * Stand-in for the Huawei account SDK (com.huawei.hms.support.account), which no Maven registry serves.
 * The sign-in intent names an action no app here answers; parsing a result fails with an ApiException
 * (no account) unless the intent carries an account (see AuthAccount.fromIntent). It never signs in
 * on its own.
 */
package com.huawei.hms.support.account;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public final class AccountAuthManager {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";
    /** Status code of a sign-in result that holds no account. */
    public static final int STATUS_NO_ACCOUNT = 2001;

    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Context context, AccountAuthParams params) {
        return () -> new Intent(ACTION_SIGN_IN).putExtra("authorizationCode", params.authorizationCode);
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        AuthAccount account = data == null ? null : AuthAccount.fromIntent(data);
        if (account == null) {
            return new Task<>(null, new ApiException(STATUS_NO_ACCOUNT, "no Huawei account in the sign-in result"));
        }
        return new Task<>(account, null);
    }
}
