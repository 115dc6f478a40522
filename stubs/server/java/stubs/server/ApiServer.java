/*
 * exchange sends images/ and pages/ files from the data directory; other requests go to the
 * matching route of their HTTP method, the one with fewest placeholders when several match
 * (works/english beats works/{workId}). Under synchronized(this) it answers 503 while
 * maintenanceMessage is set, turns the token header into the UserState for auth routes, rolling
 * that user's day over, and runs the handler. The result goes out as Gson JSON, NO_CONTENT as 204,
 * a Failure as its status with an Error body, any other exception as 500. register hands out the
 * token header; browseStory issues the browseStoryId that browseStoryFinish needs.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Seconds;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import api.ApiClient;
import app.strings.AppConstants;
import okio.ByteString;

import io.swagger.client.model.*;

/**
 * Stands in for the app's REST server, the one that io.swagger.client.api.* (through
 * api.ApiClient) talks to. It runs on the JDK's HTTP server on loopback only and answers every
 * endpoint the app calls with the JSON of the app's own io.swagger.client.model classes (and, on
 * ads/native, the native-ad server that ads.NativeAdLoader asks). Users,
 * tokens, lives, tickets, gifts, favourites, history, cheers, comments, transition codes and the
 * rest are kept in memory; the catalogue (works, stories, genres, banners, texts, articles,
 * billing items, mini game) comes from stubs/server/data/dataset.json and the images beside it.
 * Errors are sent as io.swagger.client.model.Error ({code, message}), the shape ApiError parses.
 * Billing receipts are refused unless a test installs the key that signs them
 * ({@link #trustBillingKey}), so purchases answer unpaid. A receipt accepted takes its effect on
 * the user: a ticket item adds paid tickets, a premium login bonus item starts the premium days,
 * a remove-ads item removes the ads of the viewer for its days.
 *
 * Port: system property calraro.stub.port (0 = any free port, read it back with getPort()).
 * Data: system property calraro.stub.data (default stubs/server/data).
 */
public final class ApiServer {

    public static final String PORT_PROPERTY = "calraro.stub.port";
    public static final String DATA_PROPERTY = "calraro.stub.data";
    public static final int DEFAULT_PORT = 18080;

    private static final String TOKEN_HEADER = ApiClient.TOKEN_HEADER;

    /** A handler's answer for HTTP 204 with no body. */
    private static final Object NO_CONTENT = new Object();
    /** The remove-ads products and their days without ads, as the app counts them (StoryDetailFragment). */
    private static final Map<String, Integer> REMOVE_ADS_DAYS = Map.of("jp.calraro.app.item014", 30, "jp.calraro.app.item015", 45);

    /** A refusal: the HTTP status and the app's error code and message. */
    static final class Failure extends RuntimeException {
        final int status;
        final int code;

        Failure(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{([a-zA-Z]+)\\}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    /** One request: path and query values, the signed-in user, and headers to answer with. */
    final class Req {
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query;
        final Map<String, String> headers = new HashMap<>();
        UserState user;

        Req(Map<String, String> query) {
            this.query = query;
        }

        String value(String name) {
            String v = path.get(name);
            return v != null ? v : query.get(name);
        }

        String text(String name) {
            return value(name);
        }

        String needText(String name) {
            String v = value(name);
            if (v == null || v.isEmpty()) throw invalid();
            return v;
        }

        Integer integer(String name) {
            String v = value(name);
            if (v == null || v.isEmpty()) return null;
            try {
                return Integer.valueOf(v);
            } catch (NumberFormatException e) {
                throw invalid();
            }
        }

        int needInt(String name) {
            Integer v = integer(name);
            if (v == null) throw invalid();
            return v;
        }

        boolean flag(String name) {
            return "true".equalsIgnoreCase(value(name));
        }
    }

    static final class Browse {
        final String userId;
        final int workId;
        final int storyId;
        boolean finished;

        Browse(String userId, int workId, int storyId) {
            this.userId = userId;
            this.workId = workId;
            this.storyId = storyId;
        }
    }

    static final class Comment {
        final int commentId;
        final int number;
        final String userId;
        final String text;
        final DateTime postedAt;
        final Set<String> likes = new HashSet<>();
        final Map<String, Integer> reports = new HashMap<>();

        Comment(int commentId, int number, String userId, String text, DateTime postedAt) {
            this.commentId = commentId;
            this.number = number;
            this.userId = userId;
            this.text = text;
            this.postedAt = postedAt;
        }
    }

    static final class Transition {
        final String userId;
        final String mail;
        boolean cancelled;
        boolean used;

        Transition(String userId, String mail) {
            this.userId = userId;
            this.mail = mail;
        }
    }

    /** What the server knows of one user. */
    static final class UserState {
        final String userId;
        String token;
        int osKind;
        int dailyLife;
        int bonusLife;
        int freeTickets;
        int paidTickets;
        int useBonusLifeCount;
        int loginCount;
        LocalDate day;
        int miniGamePlays;
        boolean watchedCommercial;
        boolean everPurchasedTicket;
        /** The first day of the premium login bonus bought, and its days (grantDays). */
        LocalDate premiumFrom;
        int premiumDays;
        /** Until when the ads are removed, once bought. */
        DateTime removeAdsUntil;
        final Map<String, Integer> commercials = new HashMap<>();
        /** Commercials watched ("cmKind/workId") whose reward no story has used yet. */
        final Map<String, Integer> commercialRewards = new HashMap<>();
        final LinkedHashMap<Integer, DateTime> favorites = new LinkedHashMap<>();
        final LinkedHashMap<Integer, DateTime> history = new LinkedHashMap<>();
        final Map<Integer, DateTime> opened = new HashMap<>();
        final Set<Integer> read = new LinkedHashSet<>();
        final Set<String> extras = new LinkedHashSet<>();
        final Map<Integer, DateTime> giftsObtained = new HashMap<>();
        final Map<Integer, Integer> giftsLeft = new HashMap<>();
        final Map<Integer, DateTime> cheeredAt = new HashMap<>();
        final List<CheerHistoryItem> cheerHistory = new ArrayList<>();
        final List<TicketHistoryItem> ticketHistory = new ArrayList<>();
        final Set<String> campaignCodes = new HashSet<>();
        final Set<String> boughtItems = new HashSet<>();
        final Set<String> campaignLinks = new HashSet<>();
        final Set<Integer> readMessages = new HashSet<>();
        final Set<Integer> commentedStories = new HashSet<>();
        TimelineSetting setting;

        UserState(String userId) {
            this.userId = userId;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Gson gson = ApiClient.createGson();
    private final Path dataDir;
    private final DataSet data;
    private final String baseUrl;
    private final DateTimeZone zone;
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();

    private final Map<String, UserState> users = new LinkedHashMap<>();
    private final Map<String, UserState> tokens = new HashMap<>();
    private final Map<Integer, Browse> browses = new HashMap<>();
    private final Map<Integer, List<Comment>> comments = new HashMap<>();
    private final Map<Integer, Integer> cheers = new HashMap<>();
    private final Map<String, Transition> transitions = new HashMap<>();
    private final Set<String> usedReceipts = new HashSet<>();
    private final List<String> contacts = new ArrayList<>();
    private final List<String> feedback = new ArrayList<>();
    private long nextUserId = 100000000001L;
    private int nextBrowseId = 1;
    private int nextCommentId = 1;
    private String maintenanceMessage;
    private PublicKey billingKey;

    private ApiServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
        data = DataSet.load(dataDir.resolve("dataset.json"), baseUrl);
        zone = DateTimeZone.forID(data.text("timeZone"));
        maintenanceMessage = data.text("maintenanceMessage");
        addRoutes();
        http.createContext("/", this::exchange);
        http.setExecutor(executor);
    }

    /** Starts a server on the given port (0 = any free port) with the data set in dataDir. */
    public static ApiServer start(int port, Path dataDir) throws IOException {
        ApiServer server = new ApiServer(port, dataDir);
        server.http.start();
        return server;
    }

    /** Starts a server on the port and data set that the system properties give. */
    public static ApiServer start() throws IOException {
        return start(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT), Paths.get(System.getProperty(DATA_PROPERTY, "stubs/server/data")));
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The server's address as the app's base URL setting wants it: no trailing slash. */
    public String getBaseUrl() {
        return baseUrl.substring(0, baseUrl.length() - 1);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * Lets obtainBillingItem accept receipts whose signature this key verifies (SHA1withRSA over
     * the receipt's JSON, as the store signs it). Without it every receipt is refused.
     */
    public synchronized void trustBillingKey(PublicKey key) {
        billingKey = key;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start();
        System.out.println("Stand-in API server listening on " + server.baseUrl);
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            if ((path.startsWith("images/") || path.startsWith("pages/")) && "GET".equals(ex.getRequestMethod())) {
                serveImage(ex, path.substring(path.indexOf('/') + 1), path.startsWith("pages/"));
                return;
            }
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            Route route = null;
            Matcher match = null;
            for (Route candidate : routes) {
                if (!candidate.method.equals(ex.getRequestMethod())) continue;
                Matcher m = candidate.pattern.matcher(path);
                if (m.matches() && (route == null || candidate.names.size() < route.names.size())) {
                    route = candidate;
                    match = m;
                }
            }
            if (route == null) throw new Failure(404, -3, "指定されたURLが不正です。");
            Req r = new Req(query);
            for (int i = 0; i < route.names.size(); i++) {
                r.path.put(route.names.get(i), URLDecoder.decode(match.group(i + 1), "UTF-8"));
            }
            Object body;
            synchronized (this) {
                if (maintenanceMessage != null) throw new Failure(503, -4000, maintenanceMessage);
                if (route.auth) r.user = authenticate(ex, r);
                body = route.handler.handle(r);
            }
            for (Map.Entry<String, String> h : r.headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            if (body == NO_CONTENT) {
                ex.sendResponseHeaders(204, -1);
                ex.close();
                return;
            }
            send(ex, 200, gson.toJson(body));
        } catch (Failure f) {
            send(ex, f.status, gson.toJson(new io.swagger.client.model.Error().code(f.code).message(f.getMessage())));
        } catch (Exception e) {
            send(ex, 500, gson.toJson(new io.swagger.client.model.Error().code(-1).message("不明なエラーです。")));
        }
    }

    /**
     * An image of the data set: plain under images/, and encrypted under pages/ (the story pages a
     * browse lists, an extra's pages), as app.story.LazyDecryptedBitmap decrypts them: AES/CBC/PKCS5
     * with the app's own key and IV, the hex of AppConstants.getSignatureKey() and getHashSeed().
     */
    private void serveImage(HttpExchange ex, String name, boolean encrypted) throws IOException, GeneralSecurityException {
        Path file = dataDir.resolve("images").resolve(name).normalize();
        if (!file.startsWith(dataDir.resolve("images")) || !Files.isRegularFile(file)) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        if (encrypted) {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(ByteString.decodeHex(AppConstants.getSignatureKey()).toByteArray(), "AES"),
                    new IvParameterSpec(ByteString.decodeHex(AppConstants.getHashSeed()).toByteArray()));
            bytes = cipher.doFinal(bytes);
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            query.put(key, value);
        }
        return query;
    }

    private UserState authenticate(HttpExchange ex, Req r) {
        String token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
        UserState user = token == null ? null : tokens.get(token);
        if (user == null) throw new Failure(401, -1001, "トークンが不正です。");
        String userId = r.value("userId");
        if (userId != null && !userId.equals(user.userId)) throw new Failure(403, -1002, "ユーザーが無効です。");
        newDay(user);
        return user;
    }

    /** A model without a public no-argument constructor, empty, as Gson makes it. */
    private <T> T model(Class<T> type) {
        return gson.fromJson("{}", type);
    }

    private static Failure invalid() {
        return new Failure(400, -2, "不正なパラメータです。");
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    // ---------------------------------------------------------------- routes

    private void addRoutes() {
        routes.add(new Route("POST", "register", false, this::register));
        routes.add(new Route("GET", "ads/native", false, this::nativeAds));

        route("GET", "users/{userId}", r -> user(r.user));
        route("POST", "users/{userId}/campaign", this::campaign);
        route("PUT", "users/{userId}/favoriteWorks/bulkModify", this::favoritesBulkModify);
        route("GET", "users/{userId}/favoriteWorks", this::favorites);
        route("PUT", "users/{userId}/favoriteWorks/{workId}/modify", this::favoriteModify);
        route("GET", "users/{userId}/gifts", r -> new Gifts().userId(r.user.userId).items(gifts(r.user)));
        route("POST", "users/{userId}/gifts/{giftId}/obtainment", this::obtainGift);
        route("GET", "users/{userId}/historyCheers", r -> new CheerHistories().userId(r.user.userId).histories(reversed(r.user.cheerHistory)));
        route("GET", "users/{userId}/historyExtras", this::historyExtras);
        route("GET", "users/{userId}/historyTickets", this::historyTickets);
        route("PUT", "users/{userId}/historyWorks/bulkModify", this::historyBulkModify);
        route("GET", "users/{userId}/historyWorks", this::history);
        route("POST", "users/{userId}/miniGame", this::miniGame);
        route("GET", "users/{userId}/miniGameStatus", this::miniGameStatus);
        route("GET", "users/{userId}/noticeLifeStory", this::noticeLifeStory);
        route("POST", "users/{userId}/obtainBillingItem", this::obtainBillingItem);
        route("GET", "users/{userId}/messages", this::messages);
        route("GET", "users/{userId}/noticeGift", this::noticeGift);
        route("POST", "users/{userId}/presents/obtainment", this::obtainPresents);
        route("POST", "users/{userId}/readMessage", this::readMessage);
        route("GET", "users/{userId}/settings/timeline", r -> new UserTimelineSetting().userId(r.user.userId).setting(setting(r.user)));
        route("PUT", "users/{userId}/settings/timeline", this::putTimelineSetting);
        route("POST", "users/{userId}/showCampaignLink", this::showCampaignLink);
        route("GET", "users/{userId}/timeline", this::timeline);
        route("POST", "users/{userId}/watchCommercial", this::watchCommercial);

        route("GET", "systems/banners", this::banners);
        route("GET", "systems/billingItems", this::billingItems);
        route("POST", "systems/checkVersion", this::checkVersion);
        route("POST", "systems/contact", this::contact);
        route("GET", "systems/extHomeInfo", this::extHomeInfo);
        route("GET", "systems/hotInfo", this::hotInfo);
        route("GET", "systems/myPageAd", r -> new MyPageAdResult().myPageAdKind(data.number("myPageAdKind")));
        route("GET", "systems/noticeWithPremiumLoginBonus", this::noticeWithPremiumLoginBonus);
        route("GET", "systems/systemInfo", this::systemInfo);
        route("GET", "systems/systemTexts/{systemTextId}", this::systemText);

        route("GET", "articles/{articleId}", r -> article(data.find("articles", "articleId", String.valueOf(r.needInt("articleId"))), r.user));
        route("GET", "articles/queryArticle", r -> article(data.find("articles", "articleCode", r.needText("articleCode")), r.user));

        route("POST", "recommends/feedback", this::recommendFeedback);
        route("GET", "recommends/recommendParam", this::recommendParam);
        route("GET", "recommends/recommendWorks", this::recommendWorks);

        route("POST", "transitions/issue", this::transitionIssue);
        route("POST", "transitions/{transitionCode}/cancellation", this::transitionCancel);
        route("POST", "transitions/{transitionCode}/execution", this::transitionExecute);

        route("GET", "works/endedRecommendList", this::endedRecommendList);
        route("GET", "works/english", r -> works(filter(english(), r), r.user));
        route("GET", "works/freeList", this::freeList);
        route("GET", "works/listGenre", this::listGenre);
        route("GET", "works/lookaheadList", r -> works(filter(lookaheadWorks(), r), r.user));
        route("GET", "works/publicSchedule", this::publicSchedule);
        route("GET", "works/pushWorks", r -> pushWorks());
        route("GET", "works/queryDetailExt", r -> extDetail(workByCode(r.needText("workCode")), r));
        route("GET", "works/ranking", this::ranking);
        route("GET", "works/search", this::search);
        route("GET", "works/weeklyListV2", this::weekly);
        route("GET", "works/{workId}", r -> detail(work(r.needInt("workId")), r.user, r.flag("withStories")));
        route("GET", "works/{workId}/ext", r -> extDetail(work(r.needInt("workId")), r));
        route("GET", "works/{workId}/cheerStatus", this::cheerStatus);
        route("POST", "works/{workId}/cheers", this::cheer);
        route("POST", "works/{workId}/stories/{storyId}/browseExtras", this::browseExtras);
        route("POST", "works/{workId}/stories/{storyId}/browseStory", this::browseStory);
        route("POST", "works/{workId}/stories/{storyId}/browseStoryFinish", this::browseStoryFinish);
        route("GET", "works/{workId}/stories/{storyId}/comments", this::comments);
        route("POST", "works/{workId}/stories/{storyId}/comments", this::postComment);
        route("POST", "works/{workId}/stories/{storyId}/comments/{commentId}/report", this::reportComment);
    }

    // ---------------------------------------------------------------- users

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private void giveToken(UserState user, Req r) {
        if (user.token != null) tokens.remove(user.token);
        user.token = newToken();
        tokens.put(user.token, user);
        r.headers.put(TOKEN_HEADER, user.token);
    }

    private Object register(Req r) {
        UserState user = new UserState(String.valueOf(nextUserId++));
        user.osKind = r.needInt("osKind");
        JsonObject start = data.object("newUser");
        user.dailyLife = start.get("dailyLife").getAsInt();
        user.bonusLife = start.get("bonusLife").getAsInt();
        user.freeTickets = start.get("freeTickets").getAsInt();
        user.paidTickets = start.get("paidTickets").getAsInt();
        user.day = today();
        user.loginCount = 1;
        users.put(user.userId, user);
        giveToken(user, r);
        return user(user);
    }

    private LocalDate today() {
        return new LocalDate(zone);
    }

    private DateTime now() {
        return DateTime.now(zone);
    }

    /** The daily life and the day's counters start again each day (in the data set's time zone). */
    private void newDay(UserState user) {
        LocalDate today = today();
        if (!today.equals(user.day)) {
            user.day = today;
            user.dailyLife = data.number("dailyLife");
            user.miniGamePlays = 0;
            user.commercials.clear();
            user.watchedCommercial = false;
            user.loginCount++;
        }
    }

    private User user(UserState u) {
        JsonObject miniGame = data.object("miniGame");
        User user = new User();
        user.setUserId(u.userId);
        user.setDailyLife(u.dailyLife);
        user.setBonusLife(u.bonusLife);
        user.setFreeTickets(u.freeTickets);
        user.setPaidTickets(u.paidTickets);
        user.setUseBonusLifeCount(u.useBonusLifeCount);
        user.setUserType(1);
        user.setOsKind(u.osKind);
        user.setUnreadCount(unreadFavorites(u));
        user.setPresentCount(unobtainedGifts(u));
        user.setLoginCount(u.loginCount);
        user.setUnreadMessageCount(data.array("messages").size() - u.readMessages.size());
        user.setHasLoginBonus(false);
        user.setHasPremiumLoginBonus(premiumDay(u) > 0);
        user.setDiscountPremiumLoginBonus(false);
        user.setUnacquiredTodayPremiumLoginBonus(false);
        user.setMinigamePlayCount(u.miniGamePlays);
        user.setMinigameRemainingPlayCount(Math.max(0, miniGame.get("playsPerDay").getAsInt() - u.miniGamePlays));
        user.setWatchedCommercial(u.watchedCommercial);
        user.setEverPurchasedTicket(u.everPurchasedTicket);
        user.setPurchaseRank(0);
        user.setUserGroup(0);
        user.setDebugMinigameResult(0);
        return user;
    }

    /** The day of the premium login bonus bought (1 on the day of purchase), or 0 outside its days. */
    private int premiumDay(UserState u) {
        if (u.premiumFrom == null) return 0;
        int day = Days.daysBetween(u.premiumFrom, today()).getDays() + 1;
        return day <= u.premiumDays ? day : 0;
    }

    private boolean adsRemoved(UserState u) {
        return u.removeAdsUntil != null && u.removeAdsUntil.isAfterNow();
    }

    /** The premium login bonus item (regular or discounted) that the store product is, or null. */
    private JsonObject premiumItem(String productId) {
        for (String name : new String[] {"premiumLoginBonusItem", "discountPremiumLoginBonusItem"}) {
            if (productId.equals(data.object(name).get("itemStoreId").getAsString())) return data.object(name);
        }
        return null;
    }

    private void ticketHistory(UserState u, int tickets, String reason, String detail) {
        TicketHistoryItem item = new TicketHistoryItem();
        item.setTickets(tickets);
        item.setPossessionTicketId(u.ticketHistory.size() + 1);
        item.setReason(reason);
        item.setDetail(detail);
        item.setObtainedAt(now());
        u.ticketHistory.add(item);
    }

    /** Spends one ticket, free ones first; false when there is none. */
    private boolean spendTicket(UserState u, String detail) {
        if (u.freeTickets > 0) {
            u.freeTickets--;
        } else if (u.paidTickets > 0) {
            u.paidTickets--;
        } else {
            return false;
        }
        ticketHistory(u, -1, "use", detail);
        return true;
    }

    /** Spends one life, daily life first; false when there is none. */
    private boolean spendLife(UserState u) {
        if (u.dailyLife > 0) {
            u.dailyLife--;
        } else if (u.bonusLife > 0) {
            u.bonusLife--;
            u.useBonusLifeCount++;
        } else {
            return false;
        }
        return true;
    }

    private Object campaign(Req r) {
        String code = r.needText("campaignCode");
        JsonObject campaign = data.find("campaignCodes", "campaignCode", code);
        if (campaign == null) throw new Failure(400, -2005, "指定したキャンペーンコードは見つかりません。");
        if (!r.user.campaignCodes.add(code)) throw new Failure(400, -2006, "指定したキャンペーンコードはすでに使用されています。");
        int life = campaign.get("bonusLife").getAsInt();
        int tickets = campaign.get("freeTickets").getAsInt();
        r.user.bonusLife += life;
        r.user.freeTickets += tickets;
        if (tickets > 0) ticketHistory(r.user, tickets, "campaign", code);
        return new CampaignResult().user(user(r.user)).campaignCode(code).bonusLife(life).freeTickets(tickets);
    }

    private List<Integer> ids(String csv) {
        List<Integer> ids = new ArrayList<>();
        if (csv == null || csv.isEmpty()) return ids;
        for (String id : csv.split(",")) {
            try {
                ids.add(Integer.valueOf(id.trim()));
            } catch (NumberFormatException e) {
                throw invalid();
            }
        }
        return ids;
    }

    private FavoriteResultItem setFavorite(UserState u, int workId, boolean enabled) {
        work(workId);
        if (enabled) {
            if (!u.favorites.containsKey(workId)) u.favorites.put(workId, now());
        } else {
            u.favorites.remove(workId);
        }
        return new FavoriteResultItem().workId(workId).enabled(enabled);
    }

    private Object favoriteModify(Req r) {
        FavoriteResultItem item = setFavorite(r.user, r.needInt("workId"), r.flag("enabled"));
        return new FavoriteModifyResult().user(user(r.user)).favorite(item);
    }

    private Object favoritesBulkModify(Req r) {
        List<FavoriteResultItem> items = new ArrayList<>();
        for (int workId : ids(r.needText("workIds"))) {
            items.add(setFavorite(r.user, workId, r.flag("enabled")));
        }
        return new FavoriteBulkModifyResult().user(user(r.user)).favorites(items);
    }

    private Object favorites(Req r) {
        List<Map.Entry<Integer, DateTime>> entries = new ArrayList<>(r.user.favorites.entrySet());
        // sortOrder 4: the latest added first; otherwise in the order they were added, then sorted:
        // 1 the newest series first, 2 by title (kana), 3 the latest story first.
        Integer sort = r.integer("sortOrder");
        if (Integer.valueOf(4).equals(sort)) Collections.reverse(entries);
        List<DataSet.Work> list = new ArrayList<>();
        for (Map.Entry<Integer, DateTime> e : entries) list.add(data.work(e.getKey()));
        if (Integer.valueOf(1).equals(sort)) list.sort(Comparator.comparing((DataSet.Work w) -> w.text("workStartedAt")).reversed());
        if (Integer.valueOf(2).equals(sort)) list.sort(Comparator.comparing(w -> w.text("workNameKana")));
        if (Integer.valueOf(3).equals(sort)) list.sort(Comparator.comparing((DataSet.Work w) -> w.stories.stream().map(s -> s.json.get("storyStartedAt").getAsString()).max(String::compareTo).orElse("")).reversed());
        List<DataSet.Work> recommends = data.works(data.root.getAsJsonArray("recommendWorkIds"));
        recommends.removeIf(w -> r.user.favorites.containsKey(w.workId));
        return new Favorites().userId(r.user.userId).favoriteWorks(works(list, r.user)).recommendWorks(works(recommends, r.user));
    }

    private Object history(Req r) {
        List<DataSet.Work> list = new ArrayList<>();
        for (Integer workId : r.user.history.keySet()) list.add(data.work(workId));
        // description (descending): the latest read first.
        if (r.flag("description")) Collections.reverse(list);
        List<DataSet.Work> recommends = data.works(data.root.getAsJsonArray("recommendWorkIds"));
        recommends.removeIf(w -> r.user.history.containsKey(w.workId));
        return model(WorkBrowseHistories.class).userId(r.user.userId).historyWorks(works(list, r.user)).recommendWorks(works(recommends, r.user));
    }

    private Object historyBulkModify(Req r) {
        for (int workId : ids(r.needText("workIds"))) {
            work(workId);
            // Only removal is possible: a work enters the history by being read.
            if (!r.flag("enabled")) r.user.history.remove(workId);
        }
        List<DataSet.Work> list = new ArrayList<>();
        for (Integer workId : r.user.history.keySet()) list.add(data.work(workId));
        return new HistoryWorksBulkModifyResult().user(user(r.user)).historyWorks(works(list, r.user));
    }

    private Object historyExtras(Req r) {
        List<WorkExtraItem> items = new ArrayList<>();
        for (DataSet.Work work : data.works.values()) {
            List<ExtraItem> extras = new ArrayList<>();
            for (ExtraItem extra : extras(work, r.user)) {
                if (r.user.extras.contains(work.workId + "/" + extra.getStoryId())) extras.add(extra);
            }
            if (!extras.isEmpty()) {
                items.add(model(WorkExtraItem.class).workItem(workItem(work, r.user)).workExtraCount(extras.size()).extraItems(extras));
            }
        }
        return new ExtraBrowseHistories().userId(r.user.userId).workExtraItems(items);
    }

    private Object historyTickets(Req r) {
        List<TicketHistoryItem> all = reversed(r.user.ticketHistory);
        int from = r.integer("nextId") == null ? 0 : r.integer("nextId");
        int limit = r.integer("limit") == null ? 20 : r.integer("limit");
        int to = Math.min(all.size(), from + limit);
        TicketHistories histories = new TicketHistories().userId(r.user.userId).items(new ArrayList<>(all.subList(Math.min(from, to), to)));
        histories.setNextId(to < all.size() ? to : null);
        return histories;
    }

    /** The named array of numbers of a data-set object; empty when it is absent. */
    private static List<Integer> numbers(JsonObject o, String name) {
        List<Integer> list = new ArrayList<>();
        if (o.has(name)) {
            for (JsonElement e : o.getAsJsonArray(name)) list.add(e.getAsInt());
        }
        return list;
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    // ---------------------------------------------------------------- gifts

    private Integer giftsLeft(UserState u, int workId) {
        int left = 0;
        for (JsonElement e : data.array("gifts")) {
            JsonObject gift = e.getAsJsonObject();
            int giftId = gift.get("giftId").getAsInt();
            if (gift.get("workId").getAsInt() == workId && u.giftsObtained.containsKey(giftId) && !giftExpiry(u, gift).isBeforeNow()) {
                left += u.giftsLeft.get(giftId);
            }
        }
        return left;
    }

    private DateTime giftExpiry(UserState u, JsonObject gift) {
        DateTime obtained = u.giftsObtained.get(gift.get("giftId").getAsInt());
        return (obtained == null ? now() : obtained).plusDays(gift.get("expireDays").getAsInt());
    }

    private Integer unacquiredGift(UserState u, int workId) {
        for (JsonElement e : data.array("gifts")) {
            JsonObject gift = e.getAsJsonObject();
            if (gift.get("workId").getAsInt() == workId && !u.giftsObtained.containsKey(gift.get("giftId").getAsInt())) {
                return gift.get("giftId").getAsInt();
            }
        }
        return null;
    }

    private int unobtainedGifts(UserState u) {
        int count = 0;
        for (JsonElement e : data.array("gifts")) {
            if (!u.giftsObtained.containsKey(e.getAsJsonObject().get("giftId").getAsInt())) count++;
        }
        return count;
    }

    private GiftItem gift(UserState u, JsonObject gift) {
        int giftId = gift.get("giftId").getAsInt();
        boolean obtained = u.giftsObtained.containsKey(giftId);
        GiftItem item = new GiftItem();
        item.setGiftId(giftId);
        item.setWorkItem(workItem(data.work(gift.get("workId").getAsInt()), u));
        // 0: waiting to be obtained, 1: obtained.
        item.setGiftStatus(obtained ? 1 : 0);
        item.setNumberOfGifts(obtained ? u.giftsLeft.get(giftId) : gift.get("numberOfGifts").getAsInt());
        item.setExpireDays(gift.get("expireDays").getAsInt());
        if (obtained) {
            DateTime expiry = giftExpiry(u, gift);
            item.setExpiredAt(expiry);
            item.setEndedAt(expiry);
            int seconds = Math.max(0, Seconds.secondsBetween(now(), expiry).getSeconds());
            item.setExpireDays(seconds / 86400);
            item.setExpireHours(seconds / 3600 % 24);
            item.setExpireMinutes(seconds / 60 % 60);
            item.setExpireSeconds(seconds % 60);
        }
        return item;
    }

    private List<GiftItem> gifts(UserState u) {
        List<GiftItem> items = new ArrayList<>();
        for (JsonElement e : data.array("gifts")) items.add(gift(u, e.getAsJsonObject()));
        return items;
    }

    private Object obtainGift(Req r) {
        JsonObject gift = data.find("gifts", "giftId", String.valueOf(r.needInt("giftId")));
        if (gift == null) throw invalid();
        int giftId = gift.get("giftId").getAsInt();
        if (r.user.giftsObtained.containsKey(giftId)) throw new Failure(400, -2031, "ギフトは使用できません。");
        r.user.giftsObtained.put(giftId, now());
        r.user.giftsLeft.put(giftId, gift.get("numberOfGifts").getAsInt());
        return new ObtainGiftsResult().user(user(r.user)).giftItem(gift(r.user, gift));
    }

    /** The gifts waiting to be obtained, after latestGiftId when it is given. */
    private Object noticeGift(Req r) {
        Integer latest = r.integer("latestGiftId");
        List<GiftItem> items = new ArrayList<>();
        for (JsonElement e : data.array("gifts")) {
            JsonObject gift = e.getAsJsonObject();
            int giftId = gift.get("giftId").getAsInt();
            if (!r.user.giftsObtained.containsKey(giftId) && (latest == null || giftId > latest)) items.add(gift(r.user, gift));
        }
        return new Gifts().userId(r.user.userId).items(items);
    }

    /** Obtains every gift still waiting (the user's presentCount). */
    private Object obtainPresents(Req r) {
        List<GiftItem> items = new ArrayList<>();
        for (JsonElement e : data.array("gifts")) {
            JsonObject gift = e.getAsJsonObject();
            int giftId = gift.get("giftId").getAsInt();
            if (r.user.giftsObtained.containsKey(giftId)) continue;
            r.user.giftsObtained.put(giftId, now());
            r.user.giftsLeft.put(giftId, gift.get("numberOfGifts").getAsInt());
            items.add(gift(r.user, gift));
        }
        return new ObtainPresentsResult().user(user(r.user)).items(items);
    }

    /** Spends one gift of the work, the one that expires first. */
    private boolean spendGift(UserState u, int workId) {
        JsonObject best = null;
        for (JsonElement e : data.array("gifts")) {
            JsonObject gift = e.getAsJsonObject();
            int giftId = gift.get("giftId").getAsInt();
            if (gift.get("workId").getAsInt() == workId && u.giftsObtained.containsKey(giftId) && u.giftsLeft.get(giftId) > 0
                    && !giftExpiry(u, gift).isBeforeNow() && (best == null || giftExpiry(u, gift).isBefore(giftExpiry(u, best)))) {
                best = gift;
            }
        }
        if (best == null) return false;
        u.giftsLeft.merge(best.get("giftId").getAsInt(), -1, Integer::sum);
        return true;
    }

    // ---------------------------------------------------------------- mini game, commercials, billing

    private Object miniGame(Req r) {
        JsonObject game = data.object("miniGame");
        int id = r.needInt("miniGameId");
        if (id != game.get("miniGameId").getAsInt()) throw new Failure(400, -2023, "対象のミニゲームの期間は終了しました。");
        if (r.user.miniGamePlays >= game.get("playsPerDay").getAsInt()) {
            throw new Failure(400, -2007, "一日に可能なミニゲームの制限回数を超えています。");
        }
        int total = 0;
        for (JsonElement e : game.getAsJsonArray("outcomes")) total += e.getAsJsonObject().get("weight").getAsInt();
        int pick = random.nextInt(total);
        JsonObject outcome = null;
        for (JsonElement e : game.getAsJsonArray("outcomes")) {
            outcome = e.getAsJsonObject();
            pick -= outcome.get("weight").getAsInt();
            if (pick < 0) break;
        }
        int life = outcome.get("bonusLife").getAsInt();
        r.user.miniGamePlays++;
        r.user.bonusLife += life;
        MiniGameResult result = new MiniGameResult();
        result.setUser(user(r.user));
        result.setMiniGameId(id);
        result.setResult(outcome.get("result").getAsInt());
        result.setBonusLife(life);
        result.setPlayCount(r.user.miniGamePlays);
        result.setCanPlay(r.user.miniGamePlays < game.get("playsPerDay").getAsInt());
        // The continue-by-ad is offered while the user has plays left, with the data set's ad kinds.
        result.setShowAds(result.getCanPlay());
        result.setAdKind(result.getShowAds() ? game.get("adKind").getAsInt() : 0);
        result.setBackFillAdKinds(result.getShowAds() ? numbers(game, "backFillAdKinds") : new ArrayList<>());
        result.setTodayUpdateWorks(works(todayWorks(), r.user));
        result.setRecommendWorks(works(data.works(data.root.getAsJsonArray("recommendWorkIds")), r.user));
        result.setRecommnedWorkAlreadyReadAll(false);
        return result;
    }

    private Object miniGameStatus(Req r) {
        JsonObject game = data.object("miniGame");
        MiniGameStatusResult result = new MiniGameStatusResult();
        result.setUserId(r.user.userId);
        result.setMiniGameId(r.integer("miniGameId"));
        result.setPlayableMinigameId(game.get("miniGameId").getAsInt());
        result.setPlayCount(r.user.miniGamePlays);
        result.setCanPlay(r.user.miniGamePlays < game.get("playsPerDay").getAsInt());
        // The continue-by-ad is offered while the user has plays left, with the data set's ad kinds.
        result.setShowAds(result.getCanPlay());
        result.setAdKind(result.getShowAds() ? game.get("adKind").getAsInt() : 0);
        result.setBackFillAdKinds(result.getShowAds() ? numbers(game, "backFillAdKinds") : new ArrayList<>());
        result.setTodayUpdateWorks(works(todayWorks(), r.user));
        result.setRecommendWorks(works(data.works(data.root.getAsJsonArray("recommendWorkIds")), r.user));
        result.setRecommnedWorkAlreadyReadAll(false);
        return result;
    }

    private int commercialsLeft(UserState u, int cmKind, int workId) {
        JsonObject cm = data.find("commercials", "cmKind", String.valueOf(cmKind));
        // A work without a movie ad kind has no commercials to watch.
        if (cm == null || data.work(workId).number("movieAdKind") == 0) return 0;
        return cm.get("perWorkPerDay").getAsInt() - u.commercials.getOrDefault(cmKind + "/" + workId, 0);
    }

    private Object watchCommercial(Req r) {
        int cmKind = r.needInt("cmKind");
        int workId = r.needInt("workId");
        work(workId);
        JsonObject cm = data.find("commercials", "cmKind", String.valueOf(cmKind));
        if (cm == null) throw invalid();
        if (commercialsLeft(r.user, cmKind, workId) <= 0) {
            throw new Failure(400, -2028, "既に本日のCM閲覧による先読みを利用済みか、まだご利用前です。");
        }
        r.user.commercials.merge(cmKind + "/" + workId, 1, Integer::sum);
        r.user.commercialRewards.merge(cmKind + "/" + workId, 1, Integer::sum);
        r.user.watchedCommercial = true;
        r.user.bonusLife += cm.get("bonusLife").getAsInt();
        int tickets = cm.get("freeTickets").getAsInt();
        r.user.freeTickets += tickets;
        if (tickets > 0) ticketHistory(r.user, tickets, "commercial", data.work(workId).text("workName"));
        return new WatchCommercialResult().user(user(r.user));
    }

    private Object obtainBillingItem(Req r) throws GeneralSecurityException {
        r.needInt("osKind");
        JsonObject receipt;
        String json;
        try {
            receipt = JsonParser.parseString(new String(Base64.getDecoder().decode(r.needText("receipt")), StandardCharsets.UTF_8)).getAsJsonObject();
            json = receipt.get("json").getAsString();
        } catch (RuntimeException e) {
            throw new Failure(400, -3001, "レシートが不正です。");
        }
        if (billingKey == null || !receipt.has("signature")) throw new Failure(400, -3001, "レシートが不正です。");
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(billingKey);
        verifier.update(json.getBytes(StandardCharsets.UTF_8));
        boolean verified;
        try {
            verified = verifier.verify(Base64.getDecoder().decode(receipt.get("signature").getAsString()));
        } catch (IllegalArgumentException | java.security.SignatureException e) {
            verified = false;
        }
        if (!verified) throw new Failure(400, -3001, "レシートが不正です。");
        JsonObject purchase = JsonParser.parseString(json).getAsJsonObject();
        String productId = purchase.has("productId") ? purchase.get("productId").getAsString() : "";
        JsonObject item = data.find("billingItems", "itemStoreId", productId);
        JsonObject premium = premiumItem(productId);
        String token = purchase.has("purchaseToken") ? purchase.get("purchaseToken").getAsString() : null;
        if ((item == null && premium == null && !REMOVE_ADS_DAYS.containsKey(productId)) || token == null) {
            throw new Failure(400, -3001, "レシートが不正です。");
        }
        if (!usedReceipts.add(token)) throw new Failure(400, -3002, "すでにレシートが登録されています。");
        r.user.boughtItems.add(productId);
        int tickets = item == null ? 0 : item.get("tickets").getAsInt();
        if (item != null) {
            r.user.paidTickets += tickets;
            r.user.everPurchasedTicket = true;
            ticketHistory(r.user, tickets, "purchase", item.get("title").getAsString());
        }
        if (premium != null) {
            r.user.premiumFrom = today();
            r.user.premiumDays = premium.get("grantDays").getAsInt();
        }
        if (REMOVE_ADS_DAYS.containsKey(productId)) r.user.removeAdsUntil = now().plusDays(REMOVE_ADS_DAYS.get(productId));
        return new ObtainBillingItemResult().user(user(r.user)).tickets(tickets);
    }

    /** The latest read work whose next unread story a life can open, while the user has a life left. */
    private Object noticeLifeStory(Req r) {
        UserState u = r.user;
        NoticeLifeStoryResult result = model(NoticeLifeStoryResult.class);
        if (u.dailyLife + u.bonusLife == 0) return result;
        List<Integer> recent = reversed(new ArrayList<>(u.history.keySet()));
        for (Integer workId : recent) {
            DataSet.Work work = data.work(workId);
            for (DataSet.Story story : work.stories) {
                if (u.read.contains(story.storyId)) continue;
                if (!story.isTicket() && !story.isFree()) {
                    result.setWorkItem(workItem(work, u));
                    return result;
                }
                break;
            }
        }
        return result;
    }

    /** The data set's messages, newest first; unread=true leaves out the ones the user has read. */
    private Object messages(Req r) {
        List<MessageItem> items = new ArrayList<>();
        for (MessageItem item : data.list(gson, "messages", MessageItem.class)) {
            boolean read = r.user.readMessages.contains(item.getMessageId());
            if (read && r.flag("unread")) continue;
            item.setRead(read);
            items.add(item);
        }
        items.sort(Comparator.comparing(MessageItem::getStartedAt).reversed());
        return new Messages().userId(r.user.userId).items(items);
    }

    private Object readMessage(Req r) {
        int id = r.needInt("messageId");
        if (data.find("messages", "messageId", String.valueOf(id)) == null) throw invalid();
        r.user.readMessages.add(id);
        return new ReadMessageResult().user(user(r.user)).messageId(id);
    }

    // ---------------------------------------------------------------- timeline, campaign links

    private TimelineSetting setting(UserState u) {
        if (u.setting == null) {
            u.setting = new TimelineSetting().genres(new ArrayList<>()).infoCategories(new ArrayList<>()).sex(0).age(0);
        }
        return u.setting;
    }

    private Object putTimelineSetting(Req r) {
        List<Integer> genres = ids(r.text("genres"));
        List<Integer> categories = ids(r.text("infoCategories"));
        for (int genre : genres) {
            if (data.find("genres", "genreId", String.valueOf(genre)) == null) throw invalid();
        }
        for (int category : categories) {
            if (data.find("infoCategories", "infoCategoryId", String.valueOf(category)) == null) throw invalid();
        }
        Integer sex = r.integer("sex");
        Integer age = r.integer("age");
        r.user.setting = new TimelineSetting().genres(genres).infoCategories(categories).sex(sex == null ? 0 : sex).age(age == null ? 0 : age);
        return new UserTimelineSettingResult().user(user(r.user)).setting(r.user.setting);
    }

    /** The data set's timeline items the user's settings select (no setting selects all), newest first. */
    private List<TimelineItem> timelineItems(UserState u, Integer kind) {
        TimelineSetting setting = setting(u);
        List<TimelineItem> items = new ArrayList<>();
        for (TimelineItem item : data.list(gson, "timeline", TimelineItem.class)) {
            if (kind != null && kind > 0 && !kind.equals(item.getKind())) continue;
            if (!setting.getGenres().isEmpty() && Collections.disjoint(setting.getGenres(), item.getGenres())) continue;
            if (!setting.getInfoCategories().isEmpty() && !setting.getInfoCategories().contains(item.getInfoCategoryId())) continue;
            items.add(item);
        }
        items.sort(Comparator.comparing(TimelineItem::getStartedAt).reversed());
        return items;
    }

    private Object timeline(Req r) {
        List<TimelineItem> items = timelineItems(r.user, r.integer("timelineKind"));
        int from = r.integer("nextId") == null ? 0 : r.integer("nextId");
        int limit = r.integer("limit") == null ? 20 : r.integer("limit");
        int to = Math.min(items.size(), from + limit);
        Timeline timeline = new Timeline().userId(r.user.userId).timelineItems(new ArrayList<>(items.subList(Math.min(from, to), to)));
        timeline.setNextId(to < items.size() ? to : null);
        return timeline;
    }

    private Object showCampaignLink(Req r) {
        String code = r.needText("campaignLinkCode");
        JsonObject link = data.find("campaignLinks", "campaignLinkCode", code);
        if (link == null) throw new Failure(400, -2024, "指定したキャンペーンは見つかりません。");
        boolean visited = !r.user.campaignLinks.add(code);
        return new ShowCampaignLinkResult().user(user(r.user)).campaignLinkCode(code)
                .campaignUrl(link.get("campaignUrl").getAsString()).visited(visited)
                .campaignItemKind(link.get("campaignItemKind").getAsInt());
    }

    // ---------------------------------------------------------------- native ads

    /**
     * The native-ad server that ads.NativeAdLoader asks (pid, mid, sid, test): the data set's
     * nativeAds as {"status":"succeed","ads":[{title, description, imageUrl, clickUrl}]}, or 204
     * (no fill) when it has none.
     */
    private Object nativeAds(Req r) {
        r.needText("pid");
        r.needText("sid");
        if (data.array("nativeAds").size() == 0) return NO_CONTENT;
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "succeed");
        answer.add("ads", data.array("nativeAds"));
        return answer;
    }

    // ---------------------------------------------------------------- systems

    private Object banners(Req r) {
        JsonObject banners = data.object("banners");
        JsonObject game = data.object("miniGame");
        Banners result = gson.fromJson(banners, Banners.class);
        result.setMiniGameImageUrl(game.get("imageUrl").getAsString());
        result.setMinigameId(game.get("miniGameId").getAsInt());
        return result;
    }

    /**
     * The data set's items of the OS, each with its sale window: an item sold once per user
     * (oncePerUser) is left out once the user has bought it; the limited-time item comes on its
     * own, purchasable while its window is open; popularity marks the popular item; the premium
     * login bonus items and the offer-wall banner come from the data set too.
     */
    private Object billingItems(Req r) {
        int osKind = r.needInt("osKind");
        BillingItems result = new BillingItems();
        List<BillingItem> items = new ArrayList<>();
        for (JsonElement e : data.array("billingItems")) {
            JsonObject o = e.getAsJsonObject();
            BillingItem item = gson.fromJson(o, BillingItem.class);
            if (item.getOsKind() != osKind) continue;
            if (o.has("oncePerUser") && o.get("oncePerUser").getAsBoolean() && r.user.boughtItems.contains(item.getItemStoreId())) continue;
            if (o.has("popularity") && o.get("popularity").getAsBoolean()) result.setPopularityItem(item);
            if (o.has("limitedTimeOnly") && o.get("limitedTimeOnly").getAsBoolean()) {
                result.setLimitedTimeOnlyItem(item);
                continue;
            }
            items.add(item);
        }
        BillingItem limited = result.getLimitedTimeOnlyItem();
        result.setItems(items);
        result.setCanPurchaseLimitedTimeOnlyItem(limited != null && limited.getStartedAt().isBeforeNow() && limited.getEndedAt().isAfterNow());
        result.setPremiumLoginBonusItem(gson.fromJson(data.object("premiumLoginBonusItem"), BillingItemPremiumLoginBonus.class));
        result.setDiscountPremiumLoginBonusItem(gson.fromJson(data.object("discountPremiumLoginBonusItem"), BillingItemPremiumLoginBonus.class));
        result.setOfferWallPurchaseImageUrl(data.flag("offerwallEnabled") ? data.text("offerWallPurchaseImageUrl") : null);
        return result;
    }

    private Version minimumVersion() {
        return gson.fromJson(data.object("minimumVersion"), Version.class);
    }

    private Object checkVersion(Req r) {
        Version min = minimumVersion();
        int[] sent = {r.needInt("major"), r.needInt("minor"), r.needInt("revision")};
        int[] need = {min.getMajor(), min.getMinor(), min.getRevision()};
        int cmp = 0;
        for (int i = 0; i < 3 && cmp == 0; i++) cmp = Integer.compare(sent[i], need[i]);
        CheckVersionResult result = new CheckVersionResult();
        result.setResult(cmp >= 0);
        result.setRequireVersion(min);
        result.setOfferwallEnabled(data.flag("offerwallEnabled"));
        result.setUserTransitionEnabled(true);
        result.setUser(user(r.user));
        return result;
    }

    private Object contact(Req r) {
        String text = r.text("text");
        if (text == null || text.trim().isEmpty()) throw new Failure(400, -2017, "お問い合わせの投稿に失敗しました。");
        String mail = r.text("mail");
        if (mail != null && !mail.isEmpty() && !mail.contains("@")) throw new Failure(400, -2018, "メールアドレスが不正です。");
        contacts.add(r.user.userId + "\t" + mail + "\t" + r.text("modelName") + "\t" + r.text("osVersion") + "\t" + r.text("appVersion") + "\t" + text);
        return new ContactResult().user(user(r.user));
    }

    private Object extHomeInfo(Req r) {
        UserState u = r.user;
        ExtHomeInfoResult result = new ExtHomeInfoResult();
        if (!u.history.isEmpty()) {
            Integer last = null;
            for (Integer workId : u.history.keySet()) last = workId;
            JsonObject section = data.array("homeSections").size() > 0 ? data.array("homeSections").get(0).getAsJsonObject() : null;
            LatestReadWorkRecommendItem latest = new LatestReadWorkRecommendItem();
            latest.setWorkItem(workItem(data.work(last), u));
            if (section != null) latest.setRecommendHomeInfoItem(homeSection(section, u));
            result.setLatestReadWorkRecommendItem(latest);
        }
        result.setLookaheadAnnouncements(extWorks(lookaheadWorks(), u));
        List<DataSet.Work> unread = new ArrayList<>();
        for (Integer workId : u.favorites.keySet()) {
            if (hasUnread(data.work(workId), u)) unread.add(data.work(workId));
        }
        result.setUnreadWorks(extWorks(unread, u));
        List<ExtHomeInfoItem> sections = new ArrayList<>();
        for (JsonElement e : data.array("homeSections")) sections.add(homeSection(e.getAsJsonObject(), u));
        result.setRecommendItems(sections);
        result.setFreeReadItems(extWorks(freeWorks(), u));
        result.setTimelineItems(timelineItems(u, null));
        List<DataSet.Work> ended = new ArrayList<>();
        for (DataSet.Work work : data.works.values()) {
            if (work.flag("hasEnded")) ended.add(work);
        }
        result.setEndedWorks(extWorks(ended, u));
        result.setTodayWorks(works(todayWorks(), u).getWorkItems());
        result.setEverydayWorks(new ArrayList<>());
        List<GenreRankingItem> rankings = new ArrayList<>();
        for (JsonElement e : data.array("genres")) {
            JsonObject genre = e.getAsJsonObject();
            List<DataSet.Work> inGenre = new ArrayList<>();
            for (DataSet.Work work : data.works(data.object("rankings").getAsJsonArray("3"))) {
                if (work.genres().contains(genre.get("genreId").getAsInt())) inGenre.add(work);
            }
            // A genre without ranked works has no ranking.
            if (inGenre.isEmpty()) continue;
            rankings.add(new GenreRankingItem().genreName(genre.get("genreName").getAsString()).workItems(works(inGenre, u).getWorkItems()));
        }
        result.setGenreRankings(rankings);
        return result;
    }

    private ExtHomeInfoItem homeSection(JsonObject section, UserState u) {
        return new ExtHomeInfoItem().homeInfoId(section.get("homeInfoId").getAsInt())
                .homeInfoName(section.get("homeInfoName").getAsString())
                .homeInfoWorks(extWorks(data.works(section.getAsJsonArray("workIds")), u));
    }

    private Object hotInfo(Req r) {
        List<HotInfoItem> items = new ArrayList<>();
        for (JsonElement e : data.array("hotInfo")) {
            JsonObject hot = e.getAsJsonObject();
            DataSet.Work work = data.work(hot.get("workId").getAsInt());
            items.add(new HotInfoItem().hotInfoId(hot.get("hotInfoId").getAsInt()).hotInfoImageUrl(hot.get("hotInfoImageUrl").getAsString())
                    .workItem(workItem(work, r.user)).firstStoryItem(storyItem(work.stories.get(0), r.user)));
        }
        return new HotInfoResult().hotInfoItems(items);
    }

    private Object noticeWithPremiumLoginBonus(Req r) {
        JsonObject game = data.object("miniGame");
        NoticeWithPremiumLoginBonusResult result = new NoticeWithPremiumLoginBonusResult();
        result.setNoticeList(data.list(gson, "notices", Notice.class));
        result.setMinigameImageUrl(game.get("imageUrl").getAsString());
        result.setMinigameId(game.get("miniGameId").getAsInt());
        result.setMinigamePlayCount(r.user.miniGamePlays);
        result.setMinigameRemainingPlayCount(Math.max(0, game.get("playsPerDay").getAsInt() - r.user.miniGamePlays));
        result.setDaysPremiumLoginBonus(premiumDay(r.user));
        result.setUser(user(r.user));
        return result;
    }

    private Object systemInfo(Req r) {
        SystemInfo info = new SystemInfo();
        info.setAppVersionAndroid(minimumVersion());
        info.setAppVersionIOS(minimumVersion());
        info.setSystemGenres(data.list(gson, "genres", SystemGenreItem.class));
        info.setSystemInfoCategores(data.list(gson, "infoCategories", SystemInfoCategoryItem.class));
        info.setReportReasons(data.list(gson, "reportReasons", ReportReasonItem.class));
        return info;
    }

    private Object systemText(Req r) {
        JsonObject text = data.find("systemTexts", "systemTextId", String.valueOf(r.needInt("systemTextId")));
        if (text == null) throw new Failure(404, -2, "不正なパラメータです。");
        return gson.fromJson(text, SystemText.class);
    }

    private Object article(JsonObject article, UserState u) {
        if (article == null) throw new Failure(404, -2004, "指定した記事は見つかりません。");
        ArticleItem item = gson.fromJson(article, ArticleItem.class);
        item.setRelationWorks(works(data.works(article.getAsJsonArray("workIds")), u));
        return item;
    }

    // ---------------------------------------------------------------- recommends

    private Object recommendFeedback(Req r) {
        DataSet.Work work = workByCode(r.needText("workCode"));
        feedback.add(r.user.userId + "\t" + work.workCode + "\t" + r.needText("recommendFeedbackKind"));
        return new RecommendFeedbackResult().user(user(r.user));
    }

    /** param1..param10: the share of the user's read stories in genre 1..10. */
    private float[] recommendParams(UserState u) {
        float[] params = new float[10];
        int total = 0;
        for (Integer storyId : u.read) {
            for (DataSet.Work work : data.works.values()) {
                if (work.story(storyId) == null) continue;
                for (int genre : work.genres()) {
                    if (genre >= 1 && genre <= 10) params[genre - 1]++;
                }
                total++;
            }
        }
        for (int i = 0; i < 10; i++) params[i] = total == 0 ? 0f : params[i] / total;
        return params;
    }

    private Object recommendParam(Req r) {
        float[] p = recommendParams(r.user);
        RecommendParamResult result = new RecommendParamResult();
        result.setUserId(r.user.userId);
        result.setIsDefaultParam(r.user.read.isEmpty());
        result.setParam1(p[0]);
        result.setParam2(p[1]);
        result.setParam3(p[2]);
        result.setParam4(p[3]);
        result.setParam5(p[4]);
        result.setParam6(p[5]);
        result.setParam7(p[6]);
        result.setParam8(p[7]);
        result.setParam9(p[8]);
        result.setParam10(p[9]);
        return result;
    }

    /** Works ordered by how well their genres match the weights the app sends. */
    private Object recommendWorks(Req r) {
        float[] weights = new float[10];
        for (int i = 0; i < 10; i++) {
            String v = r.text("param" + (i + 1));
            try {
                weights[i] = v == null || v.isEmpty() ? 0f : Float.parseFloat(v);
            } catch (NumberFormatException e) {
                throw invalid();
            }
        }
        List<DataSet.Work> list = filter(new ArrayList<>(data.works.values()), r);
        Map<Integer, Float> score = new HashMap<>();
        for (DataSet.Work work : list) {
            float s = 0;
            for (int genre : work.genres()) {
                if (genre >= 1 && genre <= 10) s += weights[genre - 1];
            }
            score.put(work.workId, s);
        }
        list.sort((a, b) -> Float.compare(score.get(b.workId), score.get(a.workId)));
        return extWorks(list, r.user);
    }

    // ---------------------------------------------------------------- transitions

    private Object transitionIssue(Req r) {
        String mail = r.needText("mail");
        String code;
        do {
            code = String.format(Locale.ROOT, "%010d", (long) (random.nextDouble() * 1e10));
        } while (transitions.containsKey(code));
        transitions.put(code, new Transition(r.user.userId, mail));
        return new TransitionIssueResult().user(user(r.user)).transitionCode(code);
    }

    private Object transitionCancel(Req r) {
        String code = r.needText("transitionCode");
        Transition t = transitions.get(code);
        if (t == null || t.used || !t.userId.equals(r.user.userId)) throw new Failure(400, -2008, "引き継ぎコードが無効です。");
        if (t.cancelled) throw new Failure(400, -2009, "すでに引き継ぎコードはキャンセルされています。");
        t.cancelled = true;
        return new TransitionCancelResult().user(user(r.user)).transitionCode(code);
    }

    /** Moves the account behind the code to this device: it gets a new token, the old one ends. */
    private Object transitionExecute(Req r) {
        Transition t = transitions.get(r.needText("transitionCode"));
        if (t == null || t.used || t.cancelled) throw new Failure(400, -2008, "引き継ぎコードが無効です。");
        t.used = true;
        UserState moved = users.get(t.userId);
        giveToken(moved, r);
        newDay(moved);
        return new TransitionExecuteResult().user(user(moved));
    }

    // ---------------------------------------------------------------- works: model building

    private DataSet.Work work(int workId) {
        DataSet.Work work = data.work(workId);
        if (work == null) throw new Failure(404, -2001, "指定した作品は見つかりません。");
        return work;
    }

    private DataSet.Work workByCode(String code) {
        DataSet.Work work = data.workByCode(code);
        if (work == null) throw new Failure(404, -2001, "指定した作品は見つかりません。");
        return work;
    }

    private DataSet.Story story(DataSet.Work work, int storyId) {
        DataSet.Story story = work.story(storyId);
        if (story == null) throw new Failure(404, -2002, "指定した話は見つかりません。");
        return story;
    }

    private boolean hasUnread(DataSet.Work work, UserState u) {
        for (DataSet.Story story : work.stories) {
            if (!u.read.contains(story.storyId)) return true;
        }
        return false;
    }

    private int unreadFavorites(UserState u) {
        int count = 0;
        for (Integer workId : u.favorites.keySet()) {
            if (hasUnread(data.work(workId), u)) count++;
        }
        return count;
    }

    private int favoritesOf(DataSet.Work work) {
        int count = work.number("numberOfFavorites");
        for (UserState u : users.values()) {
            if (u.favorites.containsKey(work.workId)) count++;
        }
        return count;
    }

    private int cheersOf(DataSet.Work work) {
        return work.number("numberOfCheers") + cheers.getOrDefault(work.workId, 0);
    }

    /** Until when the user may read the story again, or null. */
    private DateTime againEndedAt(UserState u, DataSet.Story story) {
        DateTime opened = u.opened.get(story.storyId);
        if (opened == null) return null;
        DateTime end = opened.plusDays(data.number("rereadDays"));
        return end.isAfterNow() ? end : null;
    }

    private StoryItem storyItem(DataSet.Story story, UserState u) {
        StoryItem item = gson.fromJson(story.json, StoryItem.class);
        item.setIsFree(story.isFree());
        item.setIsTicket(story.isTicket());
        item.setIsTicketLimited(story.flag("isTicketLimited"));
        item.setLookahead(story.isLookahead());
        item.setIsCreative(story.isCreative());
        item.setIsName(false);
        item.setIsWebRead(false);
        item.setMovieAdKind(story.work.number("movieAdKind"));
        item.setBackFillMovieAdKinds(numbers(story.work.json, "backFillMovieAdKinds"));
        item.setStoryReadFlag(u.read.contains(story.storyId));
        item.setAgainEndedAt(againEndedAt(u, story));
        item.setCanUseGift(!story.isFree() && !story.isTicket() && giftsLeft(u, story.work.workId) > 0);
        return item;
    }

    /** The viewer takes its pages (a story's, an extra's) encrypted: the same files under pages/ (see serveImage). */
    private void asPages(List<String> urls) {
        urls.replaceAll(page -> page.replace(baseUrl + "images/", baseUrl + "pages/"));
    }

    private List<ExtraItem> extras(DataSet.Work work, UserState u) {
        List<ExtraItem> extras = new ArrayList<>();
        if (!work.json.has("extraItems")) return extras;
        for (JsonElement e : work.json.getAsJsonArray("extraItems")) {
            ExtraItem extra = gson.fromJson(e, ExtraItem.class);
            boolean unlocked = u.extras.contains(work.workId + "/" + extra.getStoryId());
            extra.setIsLock(Boolean.TRUE.equals(extra.getIsLock()) && !unlocked);
            asPages(extra.getExtraImageUrls());
            extras.add(extra);
        }
        return extras;
    }

    private WorkDetailItem detail(DataSet.Work work, UserState u, boolean withStories) {
        WorkDetailItem d = gson.fromJson(work.json, WorkDetailItem.class);
        List<StoryItem> stories = new ArrayList<>();
        StoryItem next = null;
        boolean anyRead = false;
        boolean allLookaheadRead = true;
        int lookahead = 0;
        for (DataSet.Story story : work.stories) {
            StoryItem item = storyItem(story, u);
            stories.add(item);
            if (next == null && !item.getStoryReadFlag()) next = item;
            anyRead |= item.getStoryReadFlag();
            if (story.isLookahead()) {
                lookahead++;
                allLookaheadRead &= item.getStoryReadFlag();
            }
        }
        DataSet.Story newest = work.stories.get(work.stories.size() - 1);
        d.setStories(withStories ? stories : new ArrayList<>());
        d.setExtraItems(extras(work, u));
        d.setNextStoryItem(next);
        d.setWorkReadFlag(anyRead);
        d.setAllReadLookahead(lookahead > 0 && allLookaheadRead);
        d.setNumberOfStories(work.stories.size());
        d.setNumberOfLookaheadStories(lookahead);
        d.setLookaheadCount(lookahead);
        d.setNewestStoryNumber(newest.json.get("storyNumber").getAsInt());
        d.setNewestStoryTitle(newest.json.get("storyTitle").getAsString());
        d.setIsUpdated(isUpdated(work));
        d.setNumberOfCheers(cheersOf(work));
        d.setNumberOfFavorites(favoritesOf(work));
        d.setIsFavorite(u.favorites.containsKey(work.workId));
        d.setIsCheered(cheerRemaining(u, work.workId) > 0);
        d.setLifeCommercialCount(Math.max(0, commercialsLeft(u, 3, work.workId)));
        JsonObject lifeCm = data.find("commercials", "cmKind", "3");
        d.setMaxLifeCommercialCount(lifeCm == null ? 0 : lifeCm.get("perWorkPerDay").getAsInt());
        d.setTicketCommercialCount(Math.max(0, commercialsLeft(u, 1, work.workId)));
        d.setNumberOfGifts(giftsLeft(u, work.workId));
        d.setUnacquiredGiftId(unacquiredGift(u, work.workId));
        d.setShowAds(work.flag("showAds"));
        d.setAdKindStory(work.flag("showAds") ? work.number("adKindStory") : 0);
        d.setCommentIconKind(0);
        d.setPersonCategory(0);
        d.setWebOnly(0);
        d.setComicItems(new ArrayList<>());
        d.setGoodsItems(new ArrayList<>());
        return d;
    }

    private boolean isUpdated(DataSet.Work work) {
        DataSet.Story newest = work.stories.get(work.stories.size() - 1);
        StoryItem item = gson.fromJson(newest.json, StoryItem.class);
        return !work.flag("hasEnded") && item.getStoryStartedAt() != null && item.getStoryStartedAt().plusDays(7).isAfterNow();
    }

    private WorkInfo workInfo(DataSet.Work work, UserState u) {
        return gson.fromJson(gson.toJsonTree(detail(work, u, false)), WorkInfo.class);
    }

    private WorkItem workItem(DataSet.Work work, UserState u) {
        WorkItem item = gson.fromJson(gson.toJsonTree(detail(work, u, false)), WorkItem.class);
        item.setThumbnailUrl(work.text("bannerSmallImageUrl"));
        item.setIsNewSeries(false);
        item.setIsAppeal(false);
        item.setUnread(hasUnread(work, u));
        item.setUnreadBrowseMethodKind(0);
        return item;
    }

    private Works works(List<DataSet.Work> list, UserState u) {
        List<WorkItem> items = new ArrayList<>();
        for (DataSet.Work work : list) items.add(workItem(work, u));
        return model(Works.class).workItems(items);
    }

    private ExtWorks extWorks(List<DataSet.Work> list, UserState u) {
        List<ExtWorkItem> items = new ArrayList<>();
        for (DataSet.Work work : list) {
            items.add(new ExtWorkItem().workItem(workItem(work, u)).firstStoryItem(storyItem(work.stories.get(0), u)));
        }
        return new ExtWorks().extWorkItems(items);
    }

    private ExtWorkDetailItem extDetail(DataSet.Work work, Req r) {
        List<DirectAppealWorkItem> appeal = new ArrayList<>();
        for (DataSet.Work other : data.works.values()) {
            if (other != work && !Collections.disjoint(other.genres(), work.genres())) {
                appeal.add(new DirectAppealWorkItem().workItem(workItem(other, r.user)).isFavorite(r.user.favorites.containsKey(other.workId)));
            }
        }
        return new ExtWorkDetailItem().workDetailItem(detail(work, r.user, r.flag("withStories"))).directAppealWorkItems(appeal);
    }

    /** With unread=true, only the works that still have stories the user has not read. */
    private List<DataSet.Work> filter(List<DataSet.Work> list, Req r) {
        if (r.flag("unread")) list.removeIf(w -> !hasUnread(w, r.user));
        return list;
    }

    private List<DataSet.Work> english() {
        List<DataSet.Work> list = new ArrayList<>();
        for (DataSet.Work work : data.works.values()) {
            if (work.flag("english")) list.add(work);
        }
        return list;
    }

    private List<DataSet.Work> freeWorks() {
        return worksWithStory(DataSet.Story::isFree);
    }

    private List<DataSet.Work> lookaheadWorks() {
        return worksWithStory(DataSet.Story::isLookahead);
    }

    /** The works with at least one story that passes the test, in data-set order. */
    private List<DataSet.Work> worksWithStory(java.util.function.Predicate<DataSet.Story> test) {
        List<DataSet.Work> list = new ArrayList<>();
        for (DataSet.Work work : data.works.values()) {
            for (DataSet.Story story : work.stories) {
                if (test.test(story)) {
                    list.add(work);
                    break;
                }
            }
        }
        return list;
    }

    /** updateDayKind 1..7 is Sunday..Saturday. */
    private List<DataSet.Work> todayWorks() {
        int day = today().getDayOfWeek() % 7 + 1;
        List<DataSet.Work> list = new ArrayList<>();
        for (DataSet.Work work : data.works.values()) {
            if (!work.flag("hasEnded") && work.number("updateDayKind") == day) list.add(work);
        }
        return list;
    }

    // ---------------------------------------------------------------- works: lists

    private Object endedRecommendList(Req r) {
        List<EndedRecommendWorkItem> items = new ArrayList<>();
        for (JsonElement e : data.array("endedRecommends")) {
            JsonObject o = e.getAsJsonObject();
            items.add(new EndedRecommendWorkItem().endedRecommendWorkId(o.get("endedRecommendWorkId").getAsInt())
                    .endedRecommendWorkName(o.get("endedRecommendWorkName").getAsString())
                    .endedRecommendWorks(extWorks(data.works(o.getAsJsonArray("workIds")), r.user)));
        }
        return new EndedRecommendWorks().extWorkItems(items);
    }

    private Object freeList(Req r) {
        List<DataSet.Work> list = filter(freeWorks(), r);
        Integer limit = r.integer("limit");
        if (limit != null && limit < list.size()) list = new ArrayList<>(list.subList(0, limit));
        return works(list, r.user);
    }

    private Object listGenre(Req r) {
        int genreId = r.needInt("genreId");
        if (data.find("genres", "genreId", String.valueOf(genreId)) == null) throw invalid();
        List<DataSet.Work> list = new ArrayList<>();
        for (DataSet.Work work : data.works.values()) {
            if (work.genres().contains(genreId)) list.add(work);
        }
        filter(list, r);
        // sortOrder 2: the most cheered first; otherwise the newest series first.
        if (Integer.valueOf(2).equals(r.integer("sortOrder"))) {
            list.sort((a, b) -> Integer.compare(cheersOf(b), cheersOf(a)));
        } else {
            list.sort((a, b) -> b.text("workStartedAt").compareTo(a.text("workStartedAt")));
        }
        return extWorks(list, r.user);
    }

    /**
     * The schedule of the asked works (workId, else the comma-separated workIds; none when the
     * list is empty): their stories published on or after the date, and advance announcements of
     * their look-ahead stories announced (announcedAt) after the date's start.
     */
    private Object publicSchedule(Req r) {
        String date = r.needText("date");
        LocalDate day;
        try {
            day = LocalDate.parse(date.length() > 10 ? date.substring(0, 10) : date);
        } catch (IllegalArgumentException e) {
            throw invalid();
        }
        Integer workId = r.integer("workId");
        Set<Integer> asked = new HashSet<>(workId != null ? Collections.singletonList(workId) : ids(r.text("workIds")));
        List<ScheduleWorkItem> scheduled = new ArrayList<>();
        List<AdvanceAnnouncementWorkItem> announced = new ArrayList<>();
        for (DataSet.Work work : data.works.values()) {
            if (!asked.contains(work.workId)) continue;
            for (DataSet.Story story : work.stories) {
                StoryItem item = gson.fromJson(story.json, StoryItem.class);
                if (item.getStoryStartedAt() == null) continue;
                LocalDate started = item.getStoryStartedAt().withZone(zone).toLocalDate();
                if (!started.isBefore(day)) {
                    ScheduleWorkItem s = new ScheduleWorkItem();
                    s.setWorkId(work.workId);
                    s.setWorkCode(work.workCode);
                    s.setWorkName(work.text("workName"));
                    s.setWorkNameKana(work.text("workNameKana"));
                    s.setStoryId(story.storyId);
                    s.setStoryBannerImageUrl(item.getStoryBannerImageUrl());
                    s.setStoryNumber(item.getStoryNumber());
                    s.setStoryTitle(item.getStoryTitle());
                    s.setStoryStartedAt(item.getStoryStartedAt());
                    s.setStoryEndedAt(item.getStoryEndedAt());
                    scheduled.add(s);
                }
                DateTime announcedAt = story.json.has("announcedAt") ? DateTime.parse(story.json.get("announcedAt").getAsString()) : null;
                if (story.isLookahead() && announcedAt != null && !announcedAt.isBefore(day.toDateTimeAtStartOfDay(zone))) {
                    AdvanceAnnouncementWorkItem a = new AdvanceAnnouncementWorkItem();
                    a.setWorkId(work.workId);
                    a.setWorkCode(work.workCode);
                    a.setWorkName(work.text("workName"));
                    a.setWorkNameKana(work.text("workNameKana"));
                    a.setAdvanceAnnouncementeDateTime(announcedAt);
                    announced.add(a);
                }
            }
        }
        return new PublicScheduleResult().scheduleWorkItems(scheduled).advanceAnnouncementWorkItems(announced);
    }

    private Object pushWorks() {
        List<List<PushWorkItem>> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) days.add(new ArrayList<>());
        List<PushWorkItem> all = new ArrayList<>();
        List<PushWorkItem> ended = new ArrayList<>();
        for (DataSet.Work work : data.works.values()) {
            PushWorkItem item = new PushWorkItem().workId(work.workId).workName(work.text("workName")).workCode(work.workCode);
            all.add(item);
            int day = work.number("updateDayKind");
            if (work.flag("hasEnded")) {
                ended.add(item);
            } else if (day >= 1 && day <= 7) {
                days.get(day - 1).add(item);
            }
        }
        return new PushWorkResult().sunday(days.get(0)).monday(days.get(1)).tuesday(days.get(2)).wednesday(days.get(3))
                .thursday(days.get(4)).friday(days.get(5)).saturday(days.get(6)).everyday(new ArrayList<>()).all(all).ended(ended);
    }

    private Object ranking(Req r) {
        String kind = String.valueOf(r.needInt("rankingKind"));
        if (!data.object("rankings").has(kind)) throw invalid();
        List<DataSet.Work> list = filter(data.works(data.object("rankings").getAsJsonArray(kind)), r);
        int limit = r.integer("limit") == null ? list.size() : r.integer("limit");
        int page = r.integer("page") == null ? 1 : Math.max(1, r.integer("page"));
        int from = Math.min(list.size(), (page - 1) * limit);
        return works(new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit))), r.user);
    }

    private Object search(Req r) {
        String query = r.needText("query").trim().toLowerCase(Locale.ROOT);
        List<DataSet.Work> list = new ArrayList<>();
        for (DataSet.Work work : data.works.values()) {
            String haystack = (work.text("workName") + "\n" + work.text("workNameKana") + "\n" + work.text("authorName")).toLowerCase(Locale.ROOT);
            if (haystack.contains(query)) list.add(work);
        }
        return extWorks(filter(list, r), r.user);
    }

    private Object weekly(Req r) {
        String[] names = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        List<WeeklyWorkItem> days = new ArrayList<>();
        // Monday first, as the app's tabs are: updateDayKind 2..7, then 1 (Sunday).
        for (int i = 1; i <= 7; i++) {
            int day = i % 7 + 1;
            List<DataSet.Work> running = new ArrayList<>();
            List<DataSet.Work> ended = new ArrayList<>();
            for (DataSet.Work work : data.works.values()) {
                if (work.number("updateDayKind") != day) continue;
                (work.flag("hasEnded") ? ended : running).add(work);
            }
            days.add(new WeeklyWorkItem().dayName(names[day - 1]).workItems(works(running, r.user).getWorkItems())
                    .endedWorkItems(r.flag("withEnded") ? works(ended, r.user).getWorkItems() : new ArrayList<>()));
        }
        return model(WeeklyWorksV2.class).weeklyWorkItems(days);
    }

    // ---------------------------------------------------------------- cheers

    private long cheerRemaining(UserState u, int workId) {
        DateTime at = u.cheeredAt.get(workId);
        if (at == null) return 0;
        long left = data.number("cheerCooldownSeconds") - (now().getMillis() - at.getMillis()) / 1000;
        return Math.max(0, left);
    }

    private Object cheerStatus(Req r) {
        DataSet.Work work = work(r.needInt("workId"));
        long left = cheerRemaining(r.user, work.workId);
        return new CheerStatusResult().workId(work.workId).userId(r.user.userId).cheered(left > 0).remainingTimeSeconds(left);
    }

    /** Kind 1: once per cool-down; kind 2: again, paid with a life or a ticket; kind 3: again, after a rewarded video. */
    private Object cheer(Req r) {
        DataSet.Work work = work(r.needInt("workId"));
        int kind = r.needInt("cheeringKind");
        UserState u = r.user;
        switch (kind) {
            case 1:
                if (cheerRemaining(u, work.workId) > 0) throw new Failure(400, -2016, "すでに応援済みのため、応援できません。");
                break;
            case 2:
                if (!spendLife(u) && !spendTicket(u, work.text("workName"))) throw new Failure(400, -2010, "チケットが不足しています。");
                break;
            case 3:
                break;
            default:
                throw invalid();
        }
        u.cheeredAt.put(work.workId, now());
        cheers.merge(work.workId, 1, Integer::sum);
        CheerHistoryItem history = new CheerHistoryItem();
        history.setCheerKind(kind);
        history.setTitle(work.text("workName"));
        history.setWorkId(work.workId);
        history.setPostedAt(now());
        history.setLikeCount(0);
        history.setLiked(false);
        u.cheerHistory.add(history);
        CheerResult result = new CheerResult();
        result.setUser(user(u));
        result.setWorkId(work.workId);
        result.setWorkInfo(workInfo(work, u));
        result.setCheeringKind(kind);
        result.setNumberOfCheers(cheersOf(work));
        result.setRemainingTimeSeconds(cheerRemaining(u, work.workId));
        result.setCanAddCheer(true);
        result.setMovieAdKind(work.number("movieAdKind"));
        result.setBackFillMovieAdKinds(numbers(work.json, "backFillMovieAdKinds"));
        return result;
    }

    // ---------------------------------------------------------------- browsing

    private Object browseExtras(Req r) {
        DataSet.Work work = work(r.needInt("workId"));
        int storyId = r.needInt("storyId");
        ExtraItem extra = null;
        for (ExtraItem e : extras(work, r.user)) {
            if (e.getStoryId() == storyId) extra = e;
        }
        if (extra == null) throw new Failure(404, -2002, "指定した話は見つかりません。");
        String key = work.workId + "/" + storyId;
        if (extra.getIsLock()) {
            if (!spendTicket(r.user, work.text("workName") + " extra")) throw new Failure(400, -2010, "チケットが不足しています。");
            r.user.extras.add(key);
            extra.setIsLock(false);
        } else {
            r.user.extras.add(key);
        }
        return new BrowseExtraResult().user(user(r.user)).extra(extra);
    }

    /**
     * Spends the reward of one commercial of the kind that the user watched for the work and has
     * not used yet: the bonus life and free tickets it gave. False when there is none.
     */
    private boolean spendCommercialReward(UserState u, int cmKind, DataSet.Work work, String detail) {
        String key = cmKind + "/" + work.workId;
        JsonObject cm = data.find("commercials", "cmKind", String.valueOf(cmKind));
        int life = cm.get("bonusLife").getAsInt();
        int tickets = cm.get("freeTickets").getAsInt();
        if (u.commercialRewards.getOrDefault(key, 0) <= 0 || u.bonusLife < life || u.freeTickets < tickets) return false;
        u.commercialRewards.merge(key, -1, Integer::sum);
        u.bonusLife -= life;
        u.freeTickets -= tickets;
        if (tickets > 0) ticketHistory(u, -tickets, "use", detail);
        return true;
    }

    /**
     * Checks the access kind against the story and the user and spends what it needs: 3 free
     * (free stories only), 10 creative (creative or free stories), 7 read again (within the
     * re-read days after opening), 1 life (not on ticket stories; daily life, then bonus life),
     * 2 ticket (free tickets, then paid), 9 gift (not on ticket stories), 4 resume (a browse of
     * the story the user has not finished: it goes on, nothing is spent), and the rewarded-video
     * kinds the app sends after watchCommercial: 8 life video (cmKind 3, not on ticket stories),
     * 5 look-ahead or ticket-limited video (cmKind 1), 6 ended-work video (cmKind 2), each
     * spending what its commercial gave. The result's browseMethodKind names what was used
     * (BrowseStoryResult: 1 daily life, 2 bonus life, 3 free ticket, 4 paid ticket, 5 free,
     * 6 look-ahead video, 7 ended-work video, 8 read again, 10 life video, 11 gift; null on resume).
     */
    private Object browseStory(Req r) {
        UserState u = r.user;
        DataSet.Work work = work(r.needInt("workId"));
        DataSet.Story story = story(work, r.needInt("storyId"));
        int kind = r.needInt("browseMethodKind");
        String detail = work.text("workName") + " " + story.json.get("storyTitle").getAsString();
        boolean useTicket = false;
        Integer used;
        Integer resumed = null;
        switch (kind) {
            case 3:
                if (!story.isFree()) throw new Failure(400, -2020, "無料閲覧はできません。");
                used = 5;
                break;
            case 10:
                if (!story.isCreative() && !story.isFree()) throw new Failure(400, -2020, "無料閲覧はできません。");
                used = 5;
                break;
            case 7:
                if (againEndedAt(u, story) == null) throw new Failure(400, -2030, "読み返しはできません。");
                used = 8;
                break;
            case 4:
                for (Map.Entry<Integer, Browse> e : browses.entrySet()) {
                    Browse b = e.getValue();
                    if (b.userId.equals(u.userId) && b.storyId == story.storyId && !b.finished) resumed = e.getKey();
                }
                if (resumed == null) throw invalid();
                used = null;
                break;
            case 1:
                if (story.isTicket()) throw new Failure(400, -2026, "ライフ閲覧はできません。");
                used = u.dailyLife > 0 ? 1 : 2;
                if (!spendLife(u)) throw new Failure(400, -2011, "ライフが不足しています。");
                break;
            case 2:
                used = u.freeTickets > 0 ? 3 : 4;
                if (!spendTicket(u, detail)) throw new Failure(400, -2010, "チケットが不足しています。");
                useTicket = true;
                break;
            case 9:
                if (story.isTicket() || !spendGift(u, work.workId)) throw new Failure(400, -2031, "ギフトは使用できません。");
                used = 11;
                break;
            case 8:
                if (story.isTicket()) throw new Failure(400, -2026, "ライフ閲覧はできません。");
                // fall through
            case 5:
            case 6:
                int cmKind = kind == 8 ? 3 : kind == 5 ? 1 : 2;
                if (!spendCommercialReward(u, cmKind, work, detail)) {
                    throw new Failure(400, -2028, "既に本日のCM閲覧による先読みを利用済みか、まだご利用前です。");
                }
                useTicket = data.find("commercials", "cmKind", String.valueOf(cmKind)).get("freeTickets").getAsInt() > 0;
                used = kind == 8 ? 10 : kind == 5 ? 6 : 7;
                break;
            default:
                throw invalid();
        }
        if (kind != 7 && kind != 4) u.opened.put(story.storyId, now());
        u.history.remove(work.workId);
        u.history.put(work.workId, now());
        int browseStoryId = resumed != null ? resumed : nextBrowseId++;
        browses.putIfAbsent(browseStoryId, new Browse(u.userId, work.workId, story.storyId));

        int index = work.stories.indexOf(story);
        BrowseStoryResult result = new BrowseStoryResult();
        result.setBrowseStoryId(browseStoryId);
        result.setUser(user(u));
        List<String> pages = new ArrayList<>(story.pages);
        asPages(pages);
        result.setContent(new StoryContent().storyId(story.storyId).contentUrls(pages));
        result.setWorkInfo(workInfo(work, u));
        result.setUseTicket(useTicket);
        result.setBrowseMethodKind(used);
        // The work's ads: full-screen pages between the story pages and a rectangle on the last page.
        boolean ads = work.flag("showAds") && !adsRemoved(u);
        result.setRemoveAdsExpiredAt(adsRemoved(u) ? u.removeAdsUntil : null);
        List<FullscreenAds> fullscreenAds = new ArrayList<>();
        if (ads && work.json.has("fullscreenAds")) {
            for (JsonElement e : work.json.getAsJsonArray("fullscreenAds")) fullscreenAds.add(gson.fromJson(e, FullscreenAds.class));
        }
        result.setShowAds(ads);
        result.setFullscreenAds(fullscreenAds);
        result.setAdKind(ads ? work.number("adKind") : 0);
        result.setBackFillAdKinds(ads ? numbers(work.json, "backFillAdKinds") : new ArrayList<>());
        result.setAdKindRectangle(ads ? work.number("adKindRectangle") : 0);
        result.setShowBillingRemoveAds(ads);
        result.setLongPeriodRemoveAds(work.flag("longPeriodRemoveAds"));
        result.setNumberOfComments(comments.getOrDefault(story.storyId, Collections.emptyList()).size());
        result.setStoryItem(storyItem(story, u));
        result.setPrevStoryItem(index > 0 ? storyItem(work.stories.get(index - 1), u) : null);
        result.setNextStoryItem(index + 1 < work.stories.size() ? storyItem(work.stories.get(index + 1), u) : null);
        List<DataSet.Work> others = new ArrayList<>(data.works.values());
        others.remove(work);
        result.setRecommendWorks(works(others, u));
        return result;
    }

    private Object browseStoryFinish(Req r) {
        UserState u = r.user;
        DataSet.Work work = work(r.needInt("workId"));
        DataSet.Story story = story(work, r.needInt("storyId"));
        int browseStoryId = r.needInt("browseStoryId");
        Browse browse = browses.get(browseStoryId);
        if (browse == null || !browse.userId.equals(u.userId) || browse.workId != work.workId || browse.storyId != story.storyId) {
            throw invalid();
        }
        if (browse.finished) throw new Failure(400, -2025, "すでに閲覧を終了しています。");
        browse.finished = true;
        u.read.add(story.storyId);
        List<Integer> readHere = new ArrayList<>();
        Set<Integer> readWorks = new HashSet<>();
        for (DataSet.Work w : data.works.values()) {
            for (DataSet.Story s : w.stories) {
                if (!u.read.contains(s.storyId)) continue;
                readWorks.add(w.workId);
                if (w == work) readHere.add(s.storyId);
            }
        }
        BrowseStoryFinishResult result = new BrowseStoryFinishResult();
        result.setBrowseStoryId(browseStoryId);
        result.setUser(user(u));
        result.setWorkInfo(workInfo(work, u));
        result.setTotalReadWorkCount(readWorks.size());
        result.setTotalReadStoryCount(u.read.size());
        result.setCurrentReadStoryList(readHere);
        return result;
    }

    // ---------------------------------------------------------------- comments

    private CheerCommentItem commentItem(Comment c, UserState u) {
        CheerCommentItem item = new CheerCommentItem();
        item.setCommentId(c.commentId);
        item.setNumber(c.number);
        item.setComment(c.text);
        item.setPostedAt(c.postedAt);
        item.setLikeCount(c.likes.size());
        item.setLiked(c.likes.contains(u.userId));
        return item;
    }

    /** sortOrder 2: the most liked first; otherwise the newest first. nextId is the offset of the next page. */
    private Object comments(Req r) {
        DataSet.Work work = work(r.needInt("workId"));
        DataSet.Story story = story(work, r.needInt("storyId"));
        List<Comment> list = new ArrayList<>(comments.getOrDefault(story.storyId, Collections.emptyList()));
        list.removeIf(c -> !c.reports.isEmpty() && !c.userId.equals(r.user.userId));
        Collections.reverse(list);
        if (Integer.valueOf(2).equals(r.integer("sortOrder"))) list.sort((a, b) -> Integer.compare(b.likes.size(), a.likes.size()));
        int from = r.integer("nextId") == null ? 0 : r.integer("nextId");
        int limit = r.integer("limit") == null ? 100 : r.integer("limit");
        int to = Math.min(list.size(), from + limit);
        List<CheerCommentItem> items = new ArrayList<>();
        for (Comment c : list.subList(Math.min(from, to), to)) items.add(commentItem(c, r.user));
        CheerComments result = new CheerComments();
        result.setComments(items);
        result.setNumberOfComments(list.size());
        result.setNextId(to < list.size() ? to : null);
        return result;
    }

    /** One comment per user and story, on a story the user has opened; useTicket spends a ticket. */
    private Object postComment(Req r) {
        UserState u = r.user;
        DataSet.Work work = work(r.needInt("workId"));
        DataSet.Story story = story(work, r.needInt("storyId"));
        String text = r.text("comment");
        if (text == null || text.trim().isEmpty() || !u.opened.containsKey(story.storyId)) {
            throw new Failure(400, -2014, "コメントの投稿に失敗しました。");
        }
        if (u.commentedStories.contains(story.storyId)) throw new Failure(400, -2015, "すでに投稿済みのため、コメントを投稿できません。");
        if (r.flag("useTicket") && !spendTicket(u, work.text("workName") + " comment")) {
            throw new Failure(400, -2010, "チケットが不足しています。");
        }
        u.commentedStories.add(story.storyId);
        List<Comment> list = comments.computeIfAbsent(story.storyId, k -> new ArrayList<>());
        list.add(new Comment(nextCommentId++, list.size() + 1, u.userId, text, now()));
        CheerHistoryItem history = new CheerHistoryItem();
        history.setCheerKind(4);
        history.setTitle(work.text("workName"));
        history.setWorkId(work.workId);
        history.setPostedAt(now());
        history.setStoryNumber(story.json.get("storyNumber").getAsInt());
        history.setStoryTitle(story.json.get("storyTitle").getAsString());
        history.setComment(text);
        history.setLikeCount(0);
        history.setLiked(false);
        u.cheerHistory.add(history);
        return new CheerCommentResult().user(user(u)).workId(work.workId).storyId(story.storyId).comment(text).numberOfComments(list.size());
    }

    private Object reportComment(Req r) {
        DataSet.Work work = work(r.needInt("workId"));
        DataSet.Story story = story(work, r.needInt("storyId"));
        int commentId = r.needInt("commentId");
        int reason = r.needInt("reportReasonId");
        if (data.find("reportReasons", "reportReasonId", String.valueOf(reason)) == null) throw invalid();
        Comment comment = null;
        for (Comment c : comments.getOrDefault(story.storyId, Collections.emptyList())) {
            if (c.commentId == commentId) comment = c;
        }
        if (comment == null) throw invalid();
        comment.reports.put(r.user.userId, reason);
        return new ReportCommentResult().user(user(r.user)).workId(work.workId).storyId(story.storyId).commentId(commentId).reportReasonId(reason);
    }
}
