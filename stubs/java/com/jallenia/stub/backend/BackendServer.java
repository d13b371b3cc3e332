/*
 * Stands in for the app maker's back end (its host is in no code): the endpoints the app calls
 * through com.jallenia.webbrowse.net.getApi() and startover_lib ReportRepository, on this machine.
 * Tourist registration, WeChat binding, logout and the address list work on users and addresses
 * held in memory, feedback is kept in memory; the ad switch answers "no black list", in compliance mode when
 * {@link #compliant} is set. Red-packet rewards
 * are recorded per user and day and make up the user's balance; a withdrawal is checked against
 * it and then refused, for this server has no payout channel. Weather endpoints serve the weather
 * records held here (seeded below for a few cities, more through seedWeather), looked up by the
 * request's city id or, failing that, the nearest held city to its lon/lat.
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
    /** Weather status keys; a skycon number is the index here (the client's WeatherStatusUtil order). */
    private static final List<String> SKYCONS = List.of(
            "CLEAR_DAY", "CLEAR_NIGHT", "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT", "CLOUDY",
            "LIGHT_HAZE", "MODERATE_HAZE", "HEAVY_HAZE", "LIGHT_RAIN", "MODERATE_RAIN",
            "HEAVY_RAIN", "STORM_RAIN", "FOG", "LIGHT_SNOW", "MODERATE_SNOW",
            "HEAVY_SNOW", "STORM_SNOW", "DUST", "SAND", "WIND");
    /** Wind directions by number (the client's WeatherStatusUtil order). */
    private static final List<String> WINDS = List.of("北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风");
    /** Weather records by city id. */
    private static final Map<Integer, Map<String, Object>> WEATHER = new ConcurrentHashMap<>();
    /** Push cities set through setChooseCity, by token ("" without one). */
    private static final Map<String, Map<String, String>> PUSH_CITIES = new ConcurrentHashMap<>();
    /** City ids of network addresses, for the IP location endpoint. */
    private static final Map<String, Integer> IP_CITIES = new ConcurrentHashMap<>();
    private static HttpServer server;
    /** The ad switch's isCompliant answer: true puts the app in compliance mode (consent before any ad SDK). */
    public static volatile boolean compliant;

    static {
        addAddress(110100, 2, "北京市", "北京市", 39.904989, 116.405285);
        // realtime: key=value; hourly: time temperature skycon; daily (yesterday first): max min
        // morningSkycon afternoonSkycon airQuality windDirection maxWind minWind; forty: drop up rain avg;
        // life: briefs of 穿衣 紫外线 感冒 运动 洗车 舒适度 晾晒 钓鱼
        seedWeather(110100, "北京市", "北京市", 39.904989, 116.405285,
                "temperature=2;skycon=CLEAR_DAY;aqiEnum=2;windSpeed=3;windDirection=7;humidity=28%;alertShortTitle=;"
                        + "apparentTemp=-2;aqi=68;pm25=41;pm10=76;o3=38;no2=35;so2=4;co=0.7;pressure=1028;visibility=18;"
                        + "ultraviolet=弱;updateTime=08:00",
                "08:00 -3 CLEAR_DAY,09:00 -1 CLEAR_DAY,10:00 1 CLEAR_DAY,11:00 2 CLEAR_DAY,12:00 4 CLEAR_DAY,"
                        + "13:00 5 PARTLY_CLOUDY_DAY,14:00 5 PARTLY_CLOUDY_DAY,15:00 4 PARTLY_CLOUDY_DAY,16:00 3 CLEAR_DAY,"
                        + "17:00 1 CLEAR_NIGHT,18:00 0 CLEAR_NIGHT,19:00 -1 CLEAR_NIGHT,20:00 -2 CLEAR_NIGHT,"
                        + "21:00 -3 CLEAR_NIGHT,22:00 -4 CLEAR_NIGHT,23:00 -4 CLEAR_NIGHT,00:00 -5 CLEAR_NIGHT,"
                        + "01:00 -5 CLEAR_NIGHT,02:00 -6 CLEAR_NIGHT,03:00 -6 CLEAR_NIGHT,04:00 -6 CLEAR_NIGHT,"
                        + "05:00 -7 CLEAR_NIGHT,06:00 -7 CLEAR_NIGHT,07:00 -6 CLEAR_DAY",
                "4 -6 0 0 2 7 3 2,5 -6 0 2 2 7 3 1,3 -7 2 4 3 0 2 1,1 -8 4 13 3 0 3 2,0 -9 13 4 2 7 4 3,"
                        + "2 -8 0 0 1 7 4 3,4 -7 0 0 1 7 3 2,5 -6 2 2 2 6 2 1,3 -5 4 4 3 4 2 1,2 -6 5 5 4 4 1 0,"
                        + "1 -7 4 2 3 7 3 2,3 -8 0 0 1 7 4 3,4 -7 0 2 2 7 3 2,6 -5 2 4 2 6 2 1,5 -6 4 4 3 0 2 1",
                "9 8 3 -2",
                "冷|弱|较易发|较不宜|适宜|较不舒适|适宜|较不宜");
        seedWeather(310100, "上海市", "上海市", 31.231706, 121.472644,
                "temperature=9;skycon=CLOUDY;aqiEnum=1;windSpeed=2;windDirection=1;humidity=72%;alertShortTitle=;"
                        + "apparentTemp=7;aqi=45;pm25=28;pm10=42;o3=52;no2=31;so2=5;co=0.6;pressure=1024;visibility=11;"
                        + "ultraviolet=最弱;updateTime=08:00",
                "08:00 7 CLOUDY,09:00 8 CLOUDY,10:00 9 CLOUDY,11:00 10 CLOUDY,12:00 11 LIGHT_RAIN,13:00 11 LIGHT_RAIN,"
                        + "14:00 11 LIGHT_RAIN,15:00 10 LIGHT_RAIN,16:00 10 CLOUDY,17:00 9 CLOUDY,18:00 9 CLOUDY,"
                        + "19:00 8 CLOUDY,20:00 8 PARTLY_CLOUDY_NIGHT,21:00 8 PARTLY_CLOUDY_NIGHT,22:00 7 PARTLY_CLOUDY_NIGHT,"
                        + "23:00 7 PARTLY_CLOUDY_NIGHT,00:00 7 CLOUDY,01:00 6 CLOUDY,02:00 6 CLOUDY,03:00 6 CLOUDY,"
                        + "04:00 6 CLOUDY,05:00 5 CLOUDY,06:00 5 CLOUDY,07:00 6 CLOUDY",
                "12 6 2 4 1 1 3 2,11 6 4 8 1 1 3 2,12 5 4 8 1 1 3 2,10 4 8 9 1 0 4 3,8 3 4 2 2 7 4 3,"
                        + "9 2 0 0 2 7 3 2,11 3 0 2 2 2 2 1,13 6 2 4 2 3 2 1,14 8 4 8 1 3 3 2,12 7 8 8 1 1 3 2,"
                        + "10 5 4 4 1 0 3 2,9 4 2 2 2 7 4 3,11 5 0 2 2 7 3 2,13 7 2 4 2 3 2 1,12 8 4 8 1 3 3 2",
                "11 10 14 8",
                "较冷|最弱|较易发|较适宜|不宜|较舒适|不宜|较适宜");
        seedWeather(440100, "广州市", "广东省", 23.125178, 113.280637,
                "temperature=19;skycon=PARTLY_CLOUDY_DAY;aqiEnum=2;windSpeed=2;windDirection=0;humidity=55%;"
                        + "alertShortTitle=;apparentTemp=18;aqi=58;pm25=35;pm10=60;o3=70;no2=28;so2=6;co=0.6;pressure=1019;"
                        + "visibility=14;ultraviolet=中等;updateTime=08:00",
                "08:00 15 PARTLY_CLOUDY_DAY,09:00 16 PARTLY_CLOUDY_DAY,10:00 18 PARTLY_CLOUDY_DAY,11:00 20 CLEAR_DAY,"
                        + "12:00 21 CLEAR_DAY,13:00 22 CLEAR_DAY,14:00 23 CLEAR_DAY,15:00 22 CLEAR_DAY,16:00 21 CLEAR_DAY,"
                        + "17:00 20 PARTLY_CLOUDY_NIGHT,18:00 19 PARTLY_CLOUDY_NIGHT,19:00 18 PARTLY_CLOUDY_NIGHT,"
                        + "20:00 18 PARTLY_CLOUDY_NIGHT,21:00 17 CLEAR_NIGHT,22:00 17 CLEAR_NIGHT,23:00 16 CLEAR_NIGHT,"
                        + "00:00 16 CLEAR_NIGHT,01:00 15 CLEAR_NIGHT,02:00 15 CLEAR_NIGHT,03:00 14 CLEAR_NIGHT,"
                        + "04:00 14 CLEAR_NIGHT,05:00 14 CLEAR_NIGHT,06:00 14 CLEAR_NIGHT,07:00 14 PARTLY_CLOUDY_DAY",
                "22 14 0 2 2 0 2 1,23 14 2 2 2 0 2 1,22 13 0 0 1 0 3 2,21 12 0 0 1 1 3 2,20 12 2 4 2 1 2 1,"
                        + "21 13 4 8 2 2 2 1,19 14 8 8 1 2 3 2,20 13 4 2 1 0 3 2,22 13 0 0 2 0 2 1,23 14 0 2 2 1 2 1,"
                        + "24 15 2 2 2 2 2 1,23 16 4 8 1 2 2 1,21 15 8 4 1 0 3 2,21 13 2 0 1 0 3 2,22 13 0 0 2 1 2 1",
                "6 12 9 18",
                "较舒适|中等|少发|适宜|适宜|舒适|适宜|适宜");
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
            s.createContext("/api/weather/homeWeatherInfo", BackendServer::homeWeatherInfo);
            s.createContext("/api/weather/fortyDayTrend", BackendServer::fortyDayTrend);
            s.createContext("/api/weather/todaySkycon", BackendServer::todaySkycon);
            s.createContext("/api/weather/currentWeatherDetail", BackendServer::currentWeatherDetail);
            s.createContext("/api/weather/setChooseCity", BackendServer::setChooseCity);
            s.createContext("/api/ip/location", BackendServer::ipLocation);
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

    /**
     * Holds the weather record of a city (replacing an older one). realtime is key=value pairs split
     * by ';' (skycon a status key, windDirection a number); hourly "time temperature skycon" and
     * daily "max min morningSkycon afternoonSkycon airQuality windDirection maxWind minWind" entries
     * split by ',' (daily starts with yesterday); forty "dropTempDay upTempDay rainDay avgTemp";
     * life the life-index briefs split by '|'.
     */
    public static void seedWeather(int cityId, String name, String province, double lat, double lon,
                                   String realtime, String hourly, String daily, String forty, String life) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("cityId", cityId);
        record.put("name", name);
        record.put("province", province);
        record.put("lat", lat);
        record.put("lon", lon);
        Map<String, String> now = new LinkedHashMap<>();
        for (String pair : realtime.split(";")) {
            int eq = pair.indexOf('=');
            now.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        record.put("realtime", now);
        List<Map<String, Object>> hours = new ArrayList<>();
        for (String h : hourly.split(",")) {
            String[] f = h.trim().split(" ");
            Map<String, Object> hour = new LinkedHashMap<>();
            hour.put("time", f[0]);
            hour.put("temperature", Integer.parseInt(f[1]));
            hour.put("skycon", f[2]);
            hours.add(hour);
        }
        record.put("hourly", hours);
        String[] dailyKeys = {"maxTemperature", "minTemperature", "morningSkyconNum", "afternoonSkyconNum",
                "airQuality", "windDescNum", "maxWind", "minWind"};
        List<Map<String, Object>> days = new ArrayList<>();
        for (String d : daily.split(",")) {
            String[] f = d.trim().split(" ");
            Map<String, Object> day = new LinkedHashMap<>();
            for (int i = 0; i < dailyKeys.length; i++) {
                day.put(dailyKeys[i], Integer.parseInt(f[i]));
            }
            days.add(day);
        }
        record.put("daily", days);
        String[] f = forty.split(" ");
        Map<String, Object> trend = new LinkedHashMap<>();
        trend.put("dropTempDay", Integer.parseInt(f[0]));
        trend.put("upTempDay", Integer.parseInt(f[1]));
        trend.put("rainDay", Integer.parseInt(f[2]));
        trend.put("avgTemp", Integer.parseInt(f[3]));
        record.put("forty", trend);
        record.put("life", List.of(life.split("\\|")));
        WEATHER.put(cityId, record);
    }

    /** Locates a network address (as the request's client address reads) in the held city. */
    public static void addIpLocation(String address, int cityId) {
        IP_CITIES.put(address, cityId);
    }

    /** The push city set under the token (null for none; "" for requests without a token), for tests. */
    public static Map<String, String> pushCity(String token) {
        return PUSH_CITIES.get(token == null ? "" : token);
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
        data.put("isCompliant", compliant ? 1 : 0);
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

    /** Realtime data, hourly forecast and daily forecast (yesterday first) of the requested place. */
    @SuppressWarnings("unchecked")
    private static void homeWeatherInfo(HttpExchange ex) throws IOException {
        Map<String, Object> record = weatherOf(ex, params(ex));
        if (record == null) {
            return;
        }
        Map<String, String> now = (Map<String, String>) record.get("realtime");
        Map<String, Object> realtime = new LinkedHashMap<>();
        realtime.put("temperature", now.get("temperature"));
        realtime.put("skycon", now.get("skycon"));
        realtime.put("aqiEnum", Integer.parseInt(now.get("aqiEnum")));
        realtime.put("windSpeed", Integer.parseInt(now.get("windSpeed")));
        realtime.put("windDirection", WINDS.get(Integer.parseInt(now.get("windDirection"))));
        realtime.put("humidity", now.get("humidity"));
        realtime.put("alertShortTitle", now.get("alertShortTitle"));
        List<Map<String, Object>> lifeList = new ArrayList<>();
        for (String brief : (List<String>) record.get("life")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("isWebPage", false);
            item.put("brief", brief);
            lifeList.add(item);
        }
        realtime.put("lifeList", lifeList);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("realtimeData", realtime);
        data.put("hourlyList", record.get("hourly"));
        data.put("weatherDailyList", record.get("daily"));
        ok(ex, data);
    }

    /** The 40-day trend of the requested place. */
    private static void fortyDayTrend(HttpExchange ex) throws IOException {
        Map<String, Object> record = weatherOf(ex, params(ex));
        if (record != null) {
            ok(ex, record.get("forty"));
        }
    }

    /** Today's weather of the requested place in short: the day's skycon number and temperature range. */
    @SuppressWarnings("unchecked")
    private static void todaySkycon(HttpExchange ex) throws IOException {
        Map<String, Object> record = weatherOf(ex, params(ex));
        if (record == null) {
            return;
        }
        Map<String, Object> today = ((List<Map<String, Object>>) record.get("daily")).get(1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("skyconNum", today.get("morningSkyconNum"));
        data.put("maxTemperature", today.get("maxTemperature"));
        data.put("minTemperature", today.get("minTemperature"));
        ok(ex, data);
    }

    /** The current weather of the requested place in detail (air, pressure, visibility ...). */
    @SuppressWarnings("unchecked")
    private static void currentWeatherDetail(HttpExchange ex) throws IOException {
        Map<String, Object> record = weatherOf(ex, params(ex));
        if (record == null) {
            return;
        }
        Map<String, String> now = (Map<String, String>) record.get("realtime");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("temp", now.get("temperature"));
        data.put("apparenTemp", now.get("apparentTemp"));
        data.put("skycon", SKYCONS.indexOf(now.get("skycon")));
        data.put("humidity", now.get("humidity"));
        data.put("windDirection", Integer.parseInt(now.get("windDirection")));
        data.put("windSpeed", Integer.parseInt(now.get("windSpeed")));
        data.put("aqiEnum", Integer.parseInt(now.get("aqiEnum")));
        for (String key : new String[]{"aqi", "pm25", "pm10", "o3", "no2", "so2", "co", "pressure", "visibility",
                "ultraviolet", "updateTime"}) {
            data.put(key, now.get(key));
        }
        ok(ex, data);
    }

    /** Keeps the push city of the token's user (or of callers without a token). */
    private static void setChooseCity(HttpExchange ex) throws IOException {
        Map<String, String> params = params(ex);
        String cityId = params.getOrDefault("chooseCityId", "");
        if (!cityId.matches("\\d+")) {
            fail(ex, 400, "chooseCityId required");
            return;
        }
        Map<String, String> city = new LinkedHashMap<>();
        for (String key : new String[]{"chooseCityId", "chooseCityLevel", "chooseProvinceName", "chooseCityName",
                "chooseAreaName", "chooseStreetName", "chooseLon", "chooseLat"}) {
            city.put(key, params.getOrDefault(key, ""));
        }
        String token = token(ex, params);
        PUSH_CITIES.put(token == null ? "" : token, city);
        ok(ex, null);
    }

    /** The city of the request's client address (X-Forwarded-For first), from the held address table. */
    @SuppressWarnings("unchecked")
    private static void ipLocation(HttpExchange ex) throws IOException {
        params(ex);
        String forwarded = ex.getRequestHeaders().getFirst("X-Forwarded-For");
        String address = forwarded != null && !forwarded.isEmpty()
                ? forwarded.split(",")[0].trim() : ex.getRemoteAddress().getAddress().getHostAddress();
        Integer cityId = IP_CITIES.get(address);
        Map<String, Object> record = cityId == null ? null : WEATHER.get(cityId);
        if (record == null) {
            fail(ex, 404, "address not located");
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("longitude", record.get("lon"));
        data.put("latitude", record.get("lat"));
        data.put("province", record.get("province"));
        data.put("city", record.get("name"));
        ok(ex, data);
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

    /**
     * The weather record of the request: by cityId, else the nearest held city within one degree of
     * lon/lat. Without one the failure is answered and null returned.
     */
    private static Map<String, Object> weatherOf(HttpExchange ex, Map<String, String> params) throws IOException {
        String cityId = params.getOrDefault("cityId", "");
        Map<String, Object> record = cityId.matches("\\d+") ? WEATHER.get(Integer.parseInt(cityId)) : null;
        if (record == null) {
            double lon;
            double lat;
            try {
                lon = Double.parseDouble(params.getOrDefault("lon", ""));
                lat = Double.parseDouble(params.getOrDefault("lat", ""));
            } catch (NumberFormatException e) {
                fail(ex, 400, "cityId or lon/lat required");
                return null;
            }
            double best = 1.0;
            for (Map<String, Object> r : WEATHER.values()) {
                double dLon = (Double) r.get("lon") - lon;
                double dLat = (Double) r.get("lat") - lat;
                double d = dLon * dLon + dLat * dLat;
                if (d <= best) {
                    best = d;
                    record = r;
                }
            }
        }
        if (record == null) {
            fail(ex, 404, "no weather for this place");
        }
        return record;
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
