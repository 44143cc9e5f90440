/*
 * Logs the user out as a shared no-argument function. It sends the logout request without waiting
 * for the reply. It then immediately replaces the stored user info with a blank UserInfo, sets the
 * cookie in the common request parameters to an empty string, and posts a PaymentConstants event
 * on the default EventBus.
 */
package app.settings.listeners;

import com.calvidex.cnframework.user.UserInfo;

import org.greenrobot.eventbus.EventBus;

import app.net.interceptor.CommonParams;
import app.net.PaymentConstants;
import app.net.ToastOnSuccessNotice;
import app.net.UserSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoutAction extends Lambda implements Function0 {
    public static final LogoutAction instance = new LogoutAction();

    public LogoutAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        UserSession userSession = UserSession.instance;
        // The reply only drives ToastOnSuccessNotice; the local reset below happens whether or not
        // the request succeeds.
        UserSession.api.logout().enqueue(new ToastOnSuccessNotice());
        userSession.saveUserInfo(new UserInfo(0, null, 0, null, 0, 0L, 0L, 127));
        CommonParams.instance.setCookie("");
        EventBus.getDefault().post(new PaymentConstants());
        return Unit.INSTANCE;
    }
}
