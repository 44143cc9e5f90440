/*
 * Every request path goes to handle, which merges query and form parameters, finds the user from
 * the sessionid cookie and wraps what answer returns in the JSON envelope. All state sits in
 * in-memory maps guarded by the instance lock. OssServer reads the STS grants recorded here when
 * it checks a backup request.
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own server, which is not in the tree: a small local HTTP server on
 * 127.0.0.1 that answers the endpoints the app calls (under any base path, e.g. /bpmanager/) in
 * the envelope {"code","msg","data"} (0 ok, 1001 need login, 1002 already member, 1003 need
 * member, -1 failed). It keeps users, login sessions (the cookie it sets on login), SMS codes and
 * membership orders. An order bought through buy_member/ stays unpaid: the payment apps are not
 * here, so only a test's own call to {@link #markOrderPaid} completes one, and only a paid order
 * makes its user a member.
 */
public final class BpManagerServer {
    private static final long DAY = 86_400_000L;
    /** Membership type as bought (0 permanent, 1 month, 2 quarter, 3 year): days and price (yuan). */
    private static final int[] DAYS = {0, 30, 90, 365};
    private static final int[] PRICES = {128, 18, 36, 98};
    private static final String[] LABELS = {"终身会员", "月卡会员", "季卡会员", "年卡会员"};

    /** A user account; field names are the JSON keys of the app's UserInfo. */
    public static final class User {
        public int id;
        public String nickname;
        public int sex;
        public String headimg_url;
        public int member_type;
        public long member_expired_date;
        public long registration_date;
        public String phone_number = "";
        transient String account;
    }

    /** A buy_member order; paid only through {@link #markOrderPaid}. */
    public static final class Order {
        public final String id;
        public final int userId;
        public final int type;
        public final int payWay;
        public boolean paid;

        Order(String id, int userId, int type, int payWay) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.payWay = payWay;
        }
    }

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByAccount = new HashMap<>();
    private final Map<Integer, User> usersById = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** STS grants handed out by fetch_record_sts_toke/: SecurityToken -> {AccessKeyId, SecretKeyId, objectName}. */
    private final Map<String, String[]> stsGrants = new HashMap<>();
    private OssServer oss;
    private int nextUserId = 10001;

    private BpManagerServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port). */
    public static BpManagerServer start(int port) throws IOException {
        BpManagerServer server = new BpManagerServer(port);
        server.http.start();
        return server;
    }

    /**
     * Starts the server on a free port and points the app at it (system property
     * bpmanager.server_url, read when the app boots), with the backup store (OssServer) it grants
     * access to.
     */
    public static BpManagerServer startForApp() throws IOException {
        BpManagerServer server = start(0);
        System.setProperty("bpmanager.server_url", server.baseUrl());
        try {
            server.oss = OssServer.startForApp(server);
        } catch (Exception e) {
            throw new IOException("backup store", e);
        }
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() throws IOException {
        http.stop(0);
        if (oss != null) {
            oss.stop();
        }
    }

    /** The grant of an STS token this server handed out: {AccessKeyId, SecretKeyId, objectName}, or null. */
    public synchronized String[] stsGrant(String securityToken) {
        return stsGrants.get(securityToken);
    }

    /** The code last sent to this phone number by send_sms_code/ (there is no SMS here). */
    public synchronized String smsCode(String phoneNumber) {
        return smsCodes.get(phoneNumber);
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    /** Completes an order's payment (the payment app's part) and grants what was bought. */
    public synchronized void markOrderPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.paid) {
            return;
        }
        order.paid = true;
        User user = usersById.get(order.userId);
        if (user == null) {
            return;
        }
        if (order.type == 0) {
            user.member_type = 1;
        } else if (user.member_type != 1) {
            long now = System.currentTimeMillis();
            user.member_expired_date = Math.max(now, user.member_expired_date) + DAYS[order.type] * DAY;
            user.member_type = 2;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String[] parts = uri.getPath().split("/");
            String endpoint = parts.length == 0 ? "" : parts[parts.length - 1];
            Map<String, String> params = parseForm(uri.getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(parseForm(readBody(exchange.getRequestBody())));
            }
            if ("weather".equals(endpoint)) {
                send(exchange, 200, gson.toJson(weather(System.currentTimeMillis())));
                return;
            }
            User user = loggedIn(exchange.getRequestHeaders().getFirst("Cookie"));
            Object[] reply = answer(exchange, endpoint, params, user);
            if (reply == null) {
                send(exchange, 404, "{\"code\":-1,\"msg\":\"not found\"}");
                return;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", reply[0]);
            envelope.put("msg", reply[1]);
            if (reply[2] != null) {
                envelope.put("data", reply[2]);
            }
            send(exchange, 200, gson.toJson(envelope));
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"code\":-1,\"msg\":\"" + e + "\"}");
        }
    }

    /** {code, msg, data} for an endpoint, or null if there is no such endpoint. */
    private Object[] answer(HttpExchange exchange, String endpoint, Map<String, String> p, User user) {
        switch (endpoint) {
            case "weixin_login": {
                String code = p.get("code");
                if (code == null || code.isEmpty()) {
                    return fail("invalid code");
                }
                return login(exchange, "weixin:" + code, "微信用户", "", 0);
            }
            case "huawei_login": {
                String unionId = p.get("unionid");
                if (unionId == null || unionId.isEmpty() || p.get("auth_code") == null) {
                    return fail("invalid account");
                }
                return login(exchange, "huawei:" + unionId, p.getOrDefault("nickname", "华为用户"),
                        p.getOrDefault("headimgurl", ""), parseInt(p.get("sex"), 0));
            }
            case "get_user_info":
                return user == null ? needLogin() : ok(view(user));
            case "logout":
                sessions.remove(sessionId(exchange.getRequestHeaders().getFirst("Cookie")));
                return ok(null);
            case "unregister":
                if (user == null) {
                    return needLogin();
                }
                usersById.remove(user.id);
                usersByAccount.remove(user.account);
                sessions.values().removeIf(id -> id == user.id);
                return ok(null);
            case "send_sms_code": {
                String phone = p.get("phone_number");
                if (phone == null || !phone.matches("1\\d{10}")) {
                    return fail("手机号格式不正确");
                }
                smsCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
                return ok(null);
            }
            case "verify_sms_code": {
                String phone = p.get("phone_number");
                String code = smsCodes.get(phone);
                if (code == null || !code.equals(p.get("sms_code"))) {
                    return fail("验证码错误");
                }
                smsCodes.remove(phone);
                if (parseInt(p.get("verify_type"), 0) == 2) {
                    return login(exchange, "phone:" + phone, "手机用户", "", 0);
                }
                if (user == null) {
                    return needLogin();
                }
                user.phone_number = phone;
                return ok(view(user));
            }
            case "get_member_price": {
                List<Map<String, Object>> prices = new ArrayList<>();
                for (int type = 0; type < PRICES.length; type++) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("desc", LABELS[type]);
                    item.put("label", type == 0 ? "最划算" : "");
                    item.put("origin_price", PRICES[type] * 2);
                    item.put("trade_price", PRICES[type]);
                    item.put("trade_type", type);
                    item.put("discount", "5折");
                    item.put("day_count", type == 0 ? Integer.MAX_VALUE : DAYS[type]);
                    prices.add(item);
                }
                return ok(prices);
            }
            case "get_commission_info": {
                if (user == null) {
                    return needLogin();
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("commission", 0);
                info.put("status", 0);
                info.put("create_date", user.registration_date);
                info.put("withdraw_date", 0);
                return ok(info);
            }
            case "buy_member":
                return buy(user, parseInt(p.get("type"), -1), parseInt(p.get("pay_way"), -1));
            case "fetch_record_sts_toke": {
                if (user == null) {
                    return needLogin();
                }
                if (view(user).member_type == 0) {
                    return new Object[]{1003, "need member", null};
                }
                Map<String, Object> token = new LinkedHashMap<>();
                token.put("objectName", "backup/" + user.id + "/BPRecord.db");
                token.put("AccessKeyId", "STS." + token(16));
                token.put("SecretKeyId", token(30));
                token.put("SecurityToken", token(64));
                stsGrants.put((String) token.get("SecurityToken"), new String[]{(String) token.get("AccessKeyId"),
                        (String) token.get("SecretKeyId"), (String) token.get("objectName")});
                return ok(token);
            }
            default:
                return null;
        }
    }

    /**
     * The weather reply (the app's WeatherResultData: statusCode, status, data {code, text,
     * temperature}). No weather service is here, so it tells the clear-sky seasonal normal for the
     * time asked: code 0 "晴" by day, 1 by night, and a temperature following the day of the year
     * (coldest mid-January) and the hour (warmest at 14:00).
     */
    static Map<String, Object> weather(long now) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(now);
        int hour = calendar.get(java.util.Calendar.HOUR_OF_DAY);
        double season = -Math.cos(2 * Math.PI * (calendar.get(java.util.Calendar.DAY_OF_YEAR) - 15) / 365.0);
        double daily = Math.cos(2 * Math.PI * (hour - 14) / 24.0);
        long temperature = Math.round(13 + 14 * season + 5 * daily);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code", hour >= 6 && hour < 18 ? 0 : 1);
        data.put("text", "晴");
        data.put("temperature", String.valueOf(temperature));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("statusCode", "0");
        reply.put("status", "OK");
        reply.put("data", data);
        return reply;
    }

    private Object[] buy(User user, int type, int payWay) {
        if (user == null) {
            return needLogin();
        }
        if (type < 0 || type >= PRICES.length || (payWay != 0 && payWay != 1)) {
            return fail("invalid order");
        }
        if (view(user).member_type == 1) {
            return new Object[]{1002, "already member", view(user)};
        }
        Order order = new Order(token(24), user.id, type, payWay);
        orders.put(order.id, order);
        if (payWay == 0) {
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appid", "YOUR_WX_APP_ID");
            wx.put("partnerid", "1900000109");
            wx.put("prepayid", "wx" + order.id);
            wx.put("package", "Sign=WXPay");
            wx.put("noncestr", token(16));
            wx.put("timestamp", (int) (System.currentTimeMillis() / 1000));
            wx.put("sign", token(32));
            wx.put("type", type);
            return ok(wx);
        }
        return ok("app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&out_trade_no=" + order.id
                + "&total_amount=" + PRICES[type] + ".00&subject=" + LABELS[type] + "&sign=" + token(32));
    }

    private Object[] login(HttpExchange exchange, String account, String nickname, String headImg, int sex) {
        User user = usersByAccount.get(account);
        if (user == null) {
            user = new User();
            user.id = nextUserId++;
            user.account = account;
            user.nickname = nickname;
            user.headimg_url = headImg;
            user.sex = sex;
            user.registration_date = System.currentTimeMillis();
            usersByAccount.put(account, user);
            usersById.put(user.id, user);
        }
        String session = token(32);
        sessions.put(session, user.id);
        exchange.getResponseHeaders().add("Set-Cookie", "sessionid=" + session + "; Path=/; HttpOnly");
        return ok(view(user));
    }

    /** The user as the app sees it: a time-limited membership past its date is none. */
    private User view(User user) {
        if (user.member_type == 2 && user.member_expired_date < System.currentTimeMillis()) {
            user.member_type = 0;
        }
        return user;
    }

    private User loggedIn(String cookieHeader) {
        Integer id = sessions.get(sessionId(cookieHeader));
        return id == null ? null : usersById.get(id);
    }

    private static String sessionId(String cookieHeader) {
        if (cookieHeader == null) {
            return null;
        }
        for (String part : cookieHeader.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("sessionid")) {
                return kv[1];
            }
        }
        return null;
    }

    private String token(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    private static Object[] ok(Object data) {
        return new Object[]{0, "ok", data};
    }

    private static Object[] fail(String msg) {
        return new Object[]{-1, msg, null};
    }

    private static Object[] needLogin() {
        return new Object[]{1001, "need login", null};
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> map = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
