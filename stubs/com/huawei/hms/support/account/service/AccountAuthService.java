/* Stand-in for the Huawei account SDK (com.huawei.hms.support.account): the sign-in service. */
package com.huawei.hms.support.account.service;

import android.content.Intent;

public interface AccountAuthService {
    Intent getSignInIntent();
}
