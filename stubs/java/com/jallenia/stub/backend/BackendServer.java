/*
 * Stands in for the app maker's back end (its host is in no code): the endpoints the app calls
 * through com.jallenia.webbrowse.net.getApi() and startover_lib ReportRepository, on this machine.
 * Tourist registration, WeChat binding, logout and the address list work on users and addresses
 * held in memory, feedback is kept in memory; the ad switch answers a fixed "no black list" configuration. Red-packet rewards
 * are recorded per user and day and make up the user's balance; a withdrawal is checked against
 * it and then refused, for this server has no payout channel. Weather endpoints are not served here.
 */
package com.jallenia.stub.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** The replacement back end: {@link #start(int)} it; the app then reaches it at app.backend.url. */
public final class BackendServer {
    /** The client's base URL setting (com.jallenia.webbrowse.net.RetrofitFactory.BASE_URL_PROPERTY). */
    public static final String BASE_URL_PROPERTY = "app.backend.url";
    /** Request header (or form field) carrying the user's token. */
    public static final String TOKEN = "token";

    private static final Gson GSON = new Gson();
    private static final Map<String, Map<String, Object>> USERS_BY_TOKEN = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_USER_ID = new AtomicInteger(10000);
    private static final List<Map<String, Object>> ADDRESSES = new CopyOnWriteArrayList<>();
    /** Red-packet sign-in days per user id: date ("yyyy-MM-dd") to signCount, awardSize, money. */
    private static final Map<Object, Map<String, Map<String, Object>>> SIGNS_BY_USER = new ConcurrentHashMap<>();
    /** Rewards a user can earn a day, the largest single reward and the balance a withdrawal needs (yuan). */
    public static final int DAILY_SIGN_LIMIT = 10;
    public static final BigDecimal MAX_REWARD = new BigDecimal("6.00");
    public static final BigDecimal WITHDRAW_THRESHOLD = new BigDecimal("100");
    private static final List<Map<String, Object>> FEEDBACK = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    static {
        addAddress(110100, 2, "北京市", "北京市", 39.904989, 116.405285);
    }

    private BackendServer() {
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 picks a free port), points the app.backend.url
     * property of this JVM at it and returns the bound port. Starting again returns the running port.
     */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.createContext("/api/user/registerTourist", BackendServer::registerTourist);
            s.createContext("/api/user/bindWechat", BackendServer::bindWechat);
            s.createContext("/api/address/myAddressList", BackendServer::myAddressList);
            s.createContext("/api/ad/getAdSwitchV4", BackendServer::adSwitch);
            s.createContext("/ad/local/", BackendServer::localAd);
            s.createContext("/api/redpacket/sign", BackendServer::redPacketSign);
            s.createContext("/api/redpacket/withdraw", BackendServer::redPacketWithdraw);
            s.createContext("/api/feedback/submit", BackendServer::feedback);
            s.start();
            server = s;
        }
        int bound = server.getAddress().getPort();
        System.setProperty(BASE_URL_PROPERTY, "http://127.0.0.1:" + bound + "/");
        return bound;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Start command: java ... com.jallenia.stub.backend.BackendServer [port] (default 18080). */
    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/");
    }

    /** Adds an address to the ones myAddressList returns (the first one is the user's address). */
    public static void addAddress(int areaId, int areaLevel, String areaName, String province, double lat, double lng) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("areaId", areaId);
        a.put("areaLevel", areaLevel);
        a.put("areaName", areaName);
        a.put("parentName", province);
        a.put("lat", String.valueOf(lat));
        a.put("lon", String.valueOf(lng));
        ADDRESSES.add(a);
    }

    /** The user registered under the token, or null (for tests). */
    public static Map<String, Object> user(String token) {
        return token == null ? null : USERS_BY_TOKEN.get(token);
    }

    /** The feedback received so far, oldest first (for tests). */
    public static List<Map<String, Object>> feedback() {
        return new ArrayList<>(FEEDBACK);
    }

    // --- endpoints ---

    /** New tourist user with a new token; a known token sent along is logged out first. */
    private static void registerTourist(HttpExchange ex) throws IOException {
        Map<String, String> params = params(ex);
        String oldToken = token(ex, params);
        if (oldToken != null) {
            USERS_BY_TOKEN.remove(oldToken);
        }
        Map<String, Object> user = new LinkedHashMap<>();
        int id = NEXT_USER_ID.incrementAndGet();
        String token = newToken();
        user.put("id", id);
        user.put("token", token);
        user.put("refreshToken", newToken());
        user.put("nickname", "游客" + id);
        user.put("headimgurl", "");
        user.put("isNewCustomer", 1);
        user.put("bindWechat", 0);
        user.put("bindMobile", 0);
        user.put("inviteCode", Integer.toString(id, 36).toUpperCase());
        user.put("point", 0);
        user.put("money", 0.0);
        user.put("valid", 1);
        user.put("expireTime", 0);
        user.put("model", params.getOrDefault("model", ""));
        user.put("realChannel", params.getOrDefault("realChannel", ""));
        USERS_BY_TOKEN.put(token, user);
        ok(ex, user);
    }

    /** Binds WeChat to the token's user (the WeChat code cannot be checked here). */
    private static void bindWechat(HttpExchange ex) throws IOException {
        Map<String, String> params = params(ex);
        Map<String, Object> user = user(token(ex, params));
        if (user == null) {
            fail(ex, 401, "token invalid");
            return;
        }
        synchronized (user) {
            user.put("bindWechat", 1);
            user.put("isNewCustomer", 0);
            user.put("nickname", "微信用户" + user.get("id"));
            user.put("deviceId", params.getOrDefault("deviceId", ""));
            user.put("realChannel", params.getOrDefault("realChannel", String.valueOf(user.get("realChannel"))));
        }
        ok(ex, user);
    }

    /** The held addresses: the first as city/province/lat/lng, all of them in list. */
    private static void myAddressList(HttpExchange ex) throws IOException {
        params(ex);
        List<Map<String, Object>> list = new ArrayList<>(ADDRESSES);
        Map<String, Object> data = new LinkedHashMap<>();
        if (!list.isEmpty()) {
            Map<String, Object> first = list.get(0);
            data.put("city", first.get("areaName"));
            data.put("province", first.get("parentName"));
            data.put("lat", Double.parseDouble((String) first.get("lat")));
            data.put("lng", Double.parseDouble((String) first.get("lon")));
        }
        data.put("list", list);
        ok(ex, data);
    }

    /** Ad service stand-in: keeps the posted businessId (or gives one) and black-lists nobody. */
    private static void adSwitch(HttpExchange ex) throws IOException {
        Map<String, String> params = params(ex);
        String businessId = params.getOrDefault("businessId", "");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("businessId", businessId.isEmpty() ? newToken().substring(0, 16) : businessId);
        data.put("blackType", 0);
        data.put("isBlack", 0);
        data.put("compliantAdInit", 1);
        data.put("isCompliant", 0);
        ok(ex, data);
    }

    /** Keeps a feedback text (required) with the optional wechat id and the sender's user id. */
    private static void feedback(HttpExchange ex) throws IOException {
        Map<String, String> params = params(ex);
        String content = params.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            fail(ex, 400, "content required");
            return;
        }
        Map<String, Object> user = user(token(ex, params));
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("content", content);
        entry.put("wechat", params.getOrDefault("wechat", ""));
        entry.put("userId", user == null ? null : user.get("id"));
        entry.put("time", System.currentTimeMillis());
        FEEDBACK.add(entry);
        ok(ex, null);
    }

    /** Local ad service stand-in (feed, insert, reward): it has no ad to give. */
    private static void localAd(HttpExchange ex) throws IOException {
        params(ex);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 204);
        body.put("msg", "no ad");
        send(ex, 200, body);
    }

    /**
     * Records an earned red-packet reward ("money", 0.01 to MAX_REWARD) for the token's user: at most
     * DAILY_SIGN_LIMIT a day, added to the day's record and to the user's balance ("money"). Answers the day.
     */
    private static void redPacketSign(HttpExchange ex) throws IOException {
        Map<String, String> params = params(ex);
        Map<String, Object> user = user(token(ex, params));
        if (user == null) {
            refuse(ex, 401, "token invalid");
            return;
        }
        BigDecimal money = amount(params.get("money"));
        if (money == null || money.signum() <= 0 || money.compareTo(MAX_REWARD) > 0) {
            refuse(ex, 400, "invalid money");
            return;
        }
        Map<String, Object> day;
        synchronized (user) {
            String date = LocalDate.now().toString();
            day = SIGNS_BY_USER.computeIfAbsent(user.get("id"), id -> new LinkedHashMap<>()).computeIfAbsent(date, d -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("date", d);
                m.put("signCount", 0);
                m.put("awardSize", 0.0);
                m.put("money", 0.0);
                return m;
            });
            int count = (Integer) day.get("signCount");
            if (count >= DAILY_SIGN_LIMIT) {
                refuse(ex, 400, "当天赚钱次数已经用光了，请明天再来~");
                return;
            }
            day.put("signCount", count + 1);
            day.put("awardSize", money.doubleValue());
            day.put("money", BigDecimal.valueOf((Double) day.get("money")).add(money).doubleValue());
            user.put("money", balance(user).add(money).doubleValue());
        }
        ok(ex, day);
    }

    /**
     * Withdrawal of "amount" yuan of the token's user's red-packet balance: refused below
     * WITHDRAW_THRESHOLD or above the balance, and otherwise refused as well, for this server has no
     * payout channel; nothing is paid or deducted.
     */
    private static void redPacketWithdraw(HttpExchange ex) throws IOException {
        Map<String, String> params = params(ex);
        Map<String, Object> user = user(token(ex, params));
        if (user == null) {
            refuse(ex, 401, "token invalid");
            return;
        }
        BigDecimal amount = amount(params.get("amount"));
        if (amount == null || amount.signum() <= 0) {
            refuse(ex, 400, "invalid amount");
            return;
        }
        if (amount.compareTo(WITHDRAW_THRESHOLD) < 0) {
            refuse(ex, 400, "满" + WITHDRAW_THRESHOLD.toPlainString() + "元才可提现");
            return;
        }
        if (amount.compareTo(balance(user)) > 0) {
            refuse(ex, 400, "余额不足");
            return;
        }
        refuse(ex, 503, "提现通道未开通，暂时无法提现");
    }

    // --- helpers ---

    /** The user's red-packet balance. */
    private static BigDecimal balance(Map<String, Object> user) {
        synchronized (user) {
            return BigDecimal.valueOf(((Number) user.get("money")).doubleValue());
        }
    }

    /** A decimal amount, or null when s is none. */
    private static BigDecimal amount(String s) {
        try {
            return s == null ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String token(HttpExchange ex, Map<String, String> params) {
        String t = ex.getRequestHeaders().getFirst(TOKEN);
        if (t == null || t.isEmpty()) {
            t = params.get(TOKEN);
        }
        return t == null || t.isEmpty() ? null : t;
    }

    /** Query string and form body fields. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            parse(buf.toString(StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void ok(HttpExchange ex, Object data) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 200);
        body.put("msg", "success");
        body.put("data", data);
        send(ex, 200, body);
    }

    private static void fail(HttpExchange ex, int code, String msg) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        send(ex, code, body);
    }

    /** A refusal the app reads: HTTP 200 with the reason in code and msg (as the local ad answer). */
    private static void refuse(HttpExchange ex, int code, String msg) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        send(ex, 200, body);
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
