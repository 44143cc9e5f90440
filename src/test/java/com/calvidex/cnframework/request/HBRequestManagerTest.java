/*
 * Builds UserRequest calls on a copy of the app's Retrofit whose OkHttp client gains one extra
 * interceptor. That interceptor records the outgoing request in the sent field and returns a
 * canned 200 JSON reply, with a Set-Cookie header when one is given. It never calls proceed, so
 * nothing reaches the network. Because it runs after the app's own interceptors, the tests read
 * the added query parameters, form fields and Cookie header from sent. The login test feeds the
 * replies to an HBBaseCallback and checks the cookie HBRequestManager keeps.
 */
package com.calvidex.cnframework.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calvidex.cnframework.user.UserRequest;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net.TestServer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The app's client as built, with one last interceptor that answers in place of the server, so
 * the request reads as it would leave the device.
 */
@RunWith(RobolectricTestRunner.class)
public class HBRequestManagerTest {
    /** HBRequestManager keeps the address the app boots with: the test server's, in every test class. */
    @BeforeClass
    public static void startServer() throws Exception {
        // The returned server is not used here. The call only makes sure the server exists before
        // the app reads its address.
        TestServer.get();
    }

    /**
     * This holds the last request the fake interceptor saw. Each executed call overwrites it, so
     * tests read it right after execute().
     */
    private Request sent;

    /**
     * A null setCookie gives a reply without a Set-Cookie header. The reply string becomes the
     * body, typed application/json.
     */
    private UserRequest api(String setCookie, String reply) {
        Retrofit retrofit = HBRequestManager.INSTANCE.getRetrofit();
        // newBuilder keeps the app client's interceptors and settings. addInterceptor appends this
        // one last, so it sees the request after all the others have changed it.
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(chain -> {
            sent = chain.request();
            Response.Builder response = new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(reply, MediaType.get("application/json")));
            if (setCookie != null) response.header("Set-Cookie", setCookie);
            return response.build();
        }).build();
        // Only the client is swapped: the base URL and converters still come from the app's
        // Retrofit.
        return retrofit.newBuilder().client(client).build().create(UserRequest.class);
    }

    @Test
    public void everyRequestCarriesTheCommonParametersAndTheStoredCookie() throws Exception {
        // A cookie stored beforehand must come out as the Cookie header on any request.
        HBRequestManager.INSTANCE.setCookie("sid=42");
        api(null, "{\"code\":0}").getUserInfo().execute();

        assertEquals("/bpmanager/get_user_info/", sent.url().encodedPath());
        assertEquals("com.torbedor.bpmanager", sent.url().queryParameter("package_name"));
        assertEquals("1.0.0", sent.url().queryParameter("app_version"));
        assertEquals("huawei", sent.url().queryParameter("channel_id"));
        // These three values depend on the device and the time, so only their presence is checked.
        assertNotNull(sent.url().queryParameter("android_version"));
        assertNotNull(sent.url().queryParameter("oaid"));
        assertNotNull(sent.url().queryParameter("timestamp"));
        assertEquals("sid=42", sent.header("Cookie"));
    }

    @Test
    public void loginPostsFormFieldsAndKeepsTheSessionCookieOnlyOnSuccess() throws Exception {
        // request() only builds the call's request without sending it, so no interceptor has added
        // a cookie yet.
        assertNull(api(null, "{}").getUserInfo().request().header("Cookie"));
        // A one-element array lets the anonymous callback pass its result out, because captured
        // locals must be effectively final.
        final HBResultData[] result = new HBResultData[1];
        HBBaseCallback login = new HBBaseCallback(true) {
            @Override
            public void onResponseSucceed(HBResultData response) {
                result[0] = response;
            }
        };

        // This reply is a refusal that still carries a Set-Cookie header. The callback must report
        // code -1 and leave the stored cookie empty.
        Call<ResponseBody> refused = api("sid=bad", "{\"code\":-1,\"msg\":\"wrong code\"}").weixinLogin("wx-code");
        // The callback is driven by hand with the synchronous response instead of going through
        // enqueue.
        login.onResponse(refused, refused.execute());
        assertEquals(-1, result[0].getCode());
        assertEquals("", HBRequestManager.INSTANCE.getCookie());

        // the client cancels a repeat of one URL within 10 ms
        Thread.sleep(20);
        // This calls the same URL again, now with a success reply and a new cookie.
        Call<ResponseBody> call = api("sid=abc", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":7}}").weixinLogin("wx-code");
        login.onResponse(call, call.execute());

        Map<String, String> form = new HashMap<>();
        FormBody body = (FormBody) sent.body();
        // FormBody exposes its fields by index. Copying them into a map lets the checks go by
        // name.
        for (int i = 0; i < body.size(); i++) form.put(body.name(i), body.value(i));
        assertEquals("POST", sent.method());
        assertEquals("wx-code", form.get("code"));
        assertEquals("huawei", form.get("channel_id"));
        assertTrue(form.containsKey("timestamp"));

        assertEquals(0, result[0].getCode());
        assertEquals(7, ((JSONObject) result[0].getData()).getInt("id"));
        // Only the successful login stored its Set-Cookie value.
        assertEquals("sid=abc", HBRequestManager.INSTANCE.getCookie());
    }
}
