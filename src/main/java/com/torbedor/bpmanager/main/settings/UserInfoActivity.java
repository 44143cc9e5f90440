/*
 * Account screen. onCreate wires a back icon and a logout text button, then fills items with four
 * rows from UserSession and string resources: avatar, nickname, privacy policy and terms of
 * service. The rows are handed to a RowAdapter. Its click listener opens the policy or terms page
 * in CommonWebViewActivity by matching the clicked row's title. It treats a position equal to
 * items.size() as account removal. Views come through findCachedView, which memoizes findViewById
 * results by id.
 */
package com.torbedor.bpmanager.main.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvidex.cnframework.common.SingleTopIntent;
import com.calvidex.cnframework.user.UserInfo;

import app.dialog.util.BaseActivity;
import app.settings.listeners.LogoutClickListener;
import app.settings.listeners.MoreItem;
import app.settings.listeners.RowAdapter;
import app.dialog.util.AppContextHolder;
import app.privacy.dialog.ItemClickListener;
import app.net.interceptor.CommonParams;
import app.net.PaymentConstants;
import app.net.ToastOnSuccess;
import app.net.UserSession;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UserInfoActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final List<MoreItem> items = new ArrayList<>();

    public View findCachedView(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                view = null;
            } else {
                this.viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558445);

        ((ImageView) findCachedView(2131362809)).setOnClickListener(view -> super.onBackPressed());
        ((TextView) findCachedView(2131362810)).setText(getResources().getString(2131886713));
        ((TextView) findCachedView(2131362133)).setText(getResources().getString(2131886710));
        ((TextView) findCachedView(2131362133)).setVisibility(0);
        ((TextView) findCachedView(2131362133)).setOnClickListener(new LogoutClickListener(this));

        // Both titles are kept in locals because the click listener compares row titles against
        // them to choose a page. Matching is by text, and the privacy title is checked first.
        String string = getString(2131886578);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.privacy_policy)");
        final String string2 = getString(2131886635);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.terms_of_service)");

        // The avatar URL and nickname are read from UserSession.userInfo once, here; later session
        // changes do not reach these rows.
        this.items.add(new MoreItem(getString(2131886247), "", true, false,
            UserSession.userInfo.headImgUrl));

        this.items.add(new MoreItem(getString(2131886714), UserSession.userInfo.nickName, true, false, (String) null, 16));

        this.items.add(new MoreItem(string, "", true, false, (String) null, 16));
        this.items.add(new MoreItem(string2, "", true, true, (String) null, 16));

        RowAdapter adapter = new RowAdapter(this.items);
        adapter.itemClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intrinsics.checkNotNullParameter(view, "view");

                // A position equal to the row count, one past the last row, enqueues an unregister
                // call, stores a UserInfo of zero and null values and clears the cookie. It also
                // posts a PaymentConstants event on the default EventBus. The call is enqueued, so
                // the local reset does not wait for its answer.
                if (position == UserInfoActivity.this.items.size()) {
                    UserSession session = UserSession.instance;
                    UserSession.api.unregister().enqueue(new ToastOnSuccess());
                    session.saveUserInfo(new UserInfo(0, (String) null, 0, (String) null, 0, 0L, 0L, 127));
                    CommonParams.instance.setCookie("");
                    EventBus.getDefault().post(new PaymentConstants());
                } else {
                    // Rows whose title is neither the policy nor the terms title, such as avatar
                    // and nickname, return without action.
                    String title = UserInfoActivity.this.items.get(position).title;
                    Intent intent;
                    String url;
                    if (Intrinsics.areEqual(title, string)) {
                        intent = new SingleTopIntent(UserInfoActivity.this, CommonWebViewActivity.class);
                        intent.putExtra("EXTRA_KEY_TITLE", string);
                        url = AppContextHolder.Companion.getConfig().getPrivacyPolicyUrl();
                    } else if (!Intrinsics.areEqual(title, string2)) {
                        return;
                    } else {
                        intent = new SingleTopIntent(UserInfoActivity.this, CommonWebViewActivity.class);
                        intent.putExtra("EXTRA_KEY_TITLE", string2);
                        url = AppContextHolder.Companion.getConfig().getTermsOfServiceUrl();
                    }
                    // Both branches end here. The chosen URL from the app config goes in
                    // EXTRA_KEY_URL, the extra CommonWebViewActivity reads to load its page.
                    intent.putExtra("EXTRA_KEY_URL", url);
                    UserInfoActivity.this.startActivity(intent);
                }
            }
        };
        ((RecyclerView) findCachedView(2131362589)).setAdapter(adapter);
    }
}
