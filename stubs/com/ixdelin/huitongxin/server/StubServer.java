// Stands in for the app's backend, which can't be had here: the server behind ApiService (POST, JSON
// bodies, BaseResponse envelope), its file store (uploads) and UserService's GitHub-style user list.
// State is held in memory; seed.json (beside this file) is read at start.
package com.ixdelin.huitongxin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class StubServer {
    /** Login token header (ApiConstants.HEADER_PREFIX + "Token"); any X-C-* header carrying a token is accepted. */
    public static final String TOKEN_HEADER = "X-C-Token";
    /** Upload credential header: the token of user/findOSSToken. */
    public static final String OSS_TOKEN_HEADER = "x-oss-security-token";
    static final String OK = "000000", FAIL = "999999", USER_SECOND = "100002";

    private static volatile StubServer current;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    private final Gson gson = new Gson();
    private final SecureRandom rnd = new SecureRandom();
    private final byte[] salt = new byte[16];
    private final String publicKey;
    private final Map<String, Handler> routes = new HashMap<>();
    private final SimpleDateFormat clock = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private long seq = 1000;

    // state
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> byPhone = new HashMap<>(), tokens = new HashMap<>();
    /** Tokens that a newer login of the same account replaced: requests carrying one are answered USER_SECOND. */
    private final Set<String> replaced = new HashSet<>();
    private final Map<String, Code> sms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Long> ossTokens = new HashMap<>();
    private final List<Apply> applies = new ArrayList<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, List<Comment>> itemComments = new HashMap<>();
    private final Map<String, List<JsonObject>> seed = new HashMap<>();
    private final List<String> advice = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private JsonObject version;
    private final Map<String, Integer> calls = new HashMap<>();
    /** Peer add requests a user may send in a day. */
    static final int PEER_ADDS_PER_DAY = 20;
    private final Map<String, Integer> peerAdds = new HashMap<>();

    interface Handler { Object handle(Req r) throws Exception; }

    static final class Fail extends RuntimeException { final String code; Fail(String m) { this(FAIL, m); } Fail(String c, String m) { super(m); code = c; } }

    static final class User {
        long id; String openId, phone, pwd, realName, nickName, headUrl, companyName, birthTime, entryTime, address, imToken, xgOpenId;
        Long companyId; int sex;
        JsonArray amount = new JsonArray(), products = new JsonArray();
        final Set<User> friends = new LinkedHashSet<>();
        final Map<User, String> remarks = new HashMap<>();
        final Set<String> invited = new HashSet<>();
        final Map<String, Set<Long>> marks = new HashMap<>();
        Set<Long> marks(String kind) { return marks.computeIfAbsent(kind, k -> new LinkedHashSet<>()); }
    }
    static final class Apply { User from, to; boolean agreed, seen; long time; }
    static final class Comment { long id, time; int floor; User from, to; String content; final Set<User> likes = new HashSet<>(); }
    static final class Notice { User to, from; Post post; String type, comment; boolean read; long time; }
    static final class Code { String value; long expires; }
    static final class Group { String id, name, headUrl, notice; User manager; final List<User> members = new ArrayList<>(); }
    static final class Post {
        long id, time; User author; int isTop, forwards; boolean deleted;
        String topicType, channel, content, tag, address, loanAmount, customerTag, customerCity;
        JsonArray images = new JsonArray(), tags = new JsonArray();
        final Set<User> likes = new HashSet<>(), reporters = new HashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    /** One request: its JSON body and the user its login token names (null when none). */
    final class Req {
        final JsonObject b; final User user;
        Req(JsonObject b, User user) { this.b = b; this.user = user; }
        User me() { if (user == null) throw new Fail("请先登录"); return user; }
        String s(String k) { JsonElement e = b.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
        Long l(String k) { String v = s(k); return v == null || v.isEmpty() ? null : Long.valueOf(v); }
        int i(String k, int d) { Long v = l(k); return v == null ? d : v.intValue(); }
        JsonArray a(String k) { JsonElement e = b.get(k); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }
        /** startRow is an item offset; pageSize <= 0 means all. */
        <T> List<T> page(List<T> all) {
            int from = Math.max(0, i("startRow", 0)), n = i("pageSize", 10);
            if (n <= 0) n = all.size();
            return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
        }
    }

    // ------------------------------------------------------------------ public API

    /** Starts a new server on 127.0.0.1 and a free port; it becomes current(). */
    public static synchronized StubServer start() {
        try { return current = new StubServer(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    public static StubServer current() { return current; }
    /** "http://127.0.0.1:PORT/" */
    public String url() { return url; }
    public void stop() { http.stop(0); pool.shutdownNow(); if (current == this) current = null; }
    /** The code last sent to this phone (any purpose), or null. */
    public synchronized String lastSmsCode(String phone) { return lastSms.get(phone); }
    /** The unused code sent to this phone for this purpose (smsType), or null. */
    public synchronized String smsCode(String phone, String purpose) { Code c = sms.get(phone + "|" + purpose); return c == null ? null : c.value; }
    /** The account of this phone as login answers it (no token), as JSON, or null. */
    public synchronized String account(String phone) { User u = byPhone.get(phone); return u == null ? null : gson.toJson(account(u, null)); }
    /** openId of the user an IM token (communication/findRongCloudToken) was issued to, or null. */
    public synchronized String imUserOf(String imToken) {
        for (User u : users) if (imToken != null && imToken.equals(u.imToken)) return u.openId;
        return null;
    }
    /** The name the user with this phone is shown for openId: their remark when set. */
    public synchronized String nameSeenBy(String phone, String openId) { return shown(byPhone.get(phone), user(openId, null)); }
    /** How many requests an endpoint (e.g. "communication/peer/list") has answered. */
    public synchronized int calls(String endpoint) { return calls.getOrDefault(endpoint, 0); }
    /** Feedback texts received (userMy/advise/save), oldest first. */
    public synchronized List<String> advice() { return new ArrayList<>(advice); }
    /** What item/appVersion answers from now on: a release the test puts out. */
    public synchronized void setAppVersion(String appVersion, int upgradeStatus) { version.addProperty("appVersion", appVersion); version.addProperty("upgradeStatus", upgradeStatus); }
    /** A group as communication/group/find answers it (role left out), or null once dismissed. */
    public synchronized Map<String, Object> group(String groupId) { Group g = groups.get(groupId); return g == null ? null : groupInfo(g, null); }
    /** Bytes stored under an upload key or a /files/ url, or null. */
    public synchronized byte[] file(String keyOrUrl) {
        int i = keyOrUrl.indexOf("files/");
        return files.get(i >= 0 ? keyOrUrl.substring(i + 6) : keyOrUrl);
    }
    /** Every post (deleted ones too) as the user with this phone sees it, with its comments, "deleted" and "reported" (by that user). */
    public synchronized List<Map<String, Object>> posts(String phone) {
        User u = byPhone.get(phone);
        return posts.stream().map(p -> { Map<String, Object> o = post(p, u, false); o.put("deleted", p.deleted); o.put("reported", p.reporters.contains(u));
            o.put("comments", p.comments.stream().map(c -> comment(c, u)).collect(Collectors.toList())); return o; }).collect(Collectors.toList());
    }

    private StubServer() throws IOException {
        rnd.nextBytes(salt);
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            publicKey = Base64.getEncoder().encodeToString(g.generateKeyPair().getPublic().getEncoded());
        } catch (Exception e) { throw new IOException(e); }
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        InetSocketAddress a = http.getAddress();
        url = "http://" + a.getAddress().getHostAddress() + ":" + a.getPort() + "/";
        routes();
        loadSeed(new JsonParser().parse(readSeed().replace("{base}", url)).getAsJsonObject());
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    private static String readSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) in = new FileInputStream(new File("stubs/com/ixdelin/huitongxin/server/seed.json"));
        try (InputStream i = in) { return new String(readAll(i), StandardCharsets.UTF_8); }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            int up = path.indexOf("/upload/");
            if (up >= 0 && !"GET".equals(method)) { upload(ex, path.substring(up + 8), body); return; }
            if ("POST".equals(method)) {
                String[] seg = path.replaceAll("^/+", "").split("/");
                for (int i = 0; i < seg.length; i++) {
                    String key = String.join("/", Arrays.copyOfRange(seg, i, seg.length));
                    Handler h = routes.get(key);
                    if (h != null) { synchronized (this) { calls.merge(key, 1, Integer::sum); } api(ex, h, body); return; }
                }
                send(ex, 404, "application/json", envelope("404404", "no such endpoint: " + path, null));
            } else if ("GET".equals(method)) {
                get(ex, path);
            } else send(ex, 405, "text/plain", new byte[0]);
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange ex, Handler h, byte[] body) throws IOException {
        byte[] out;
        synchronized (this) {
            try {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonElement e = text.isEmpty() ? null : new JsonParser().parse(text);
                JsonObject b = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                User u = userOf(ex);
                out = u == null && replacedToken(ex) ? envelope(USER_SECOND, "您的账号已在其他地方登入", null) : envelope(OK, "成功", h.handle(new Req(b, u)));
            } catch (Fail f) {
                out = envelope(f.code, f.getMessage(), null);
            } catch (Exception x) {
                out = envelope(FAIL, "请求有误: " + x, null);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", out);
    }

    private byte[] envelope(String code, String message, Object content) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (content != null) o.add("content", gson.toJsonTree(content));
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private boolean replacedToken(HttpExchange ex) {
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet())
            if (h.getKey() != null && h.getKey().toLowerCase(Locale.ROOT).startsWith("x-c-") && !Collections.disjoint(h.getValue(), replaced)) return true;
        return false;
    }

    private User userOf(HttpExchange ex) {
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet())
            if (h.getKey() != null && h.getKey().toLowerCase(Locale.ROOT).startsWith("x-c-"))
                for (String v : h.getValue()) if (tokens.containsKey(v)) return tokens.get(v);
        return null;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(data); }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** PUT or POST /upload/KEY (any prefix before /upload/), raw bytes, with an OSS or login token. */
    private void upload(HttpExchange ex, String key, byte[] data) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] out;
        synchronized (this) {
            Long exp = ossTokens.get(ex.getRequestHeaders().getFirst(OSS_TOKEN_HEADER));
            if ((exp == null || exp < System.currentTimeMillis()) && userOf(ex) == null) {
                send(ex, 403, "application/json", envelope(FAIL, "上传凭证无效", null));
                return;
            }
            if (key.contains("..") || data.length == 0) {
                send(ex, 400, "application/json", envelope(FAIL, "上传内容无效", null));
                return;
            }
            if (key.isEmpty() || key.endsWith("/")) key += hex(8) + (type != null && type.contains("png") ? ".png" : ".jpg");
            files.put(key, data);
            fileTypes.put(key, type == null ? "application/octet-stream" : type);
            out = envelope(OK, "成功", url + "files/" + key);
        }
        send(ex, 200, "application/json; charset=utf-8", out);
    }

    private void get(HttpExchange ex, String path) throws IOException {
        if (path.endsWith("/users")) { send(ex, 200, "application/json; charset=utf-8", githubUsers(ex.getRequestURI().getRawQuery())); return; }
        int f = path.indexOf("/files/"), i = path.indexOf("/img/");
        if (f >= 0) {
            byte[] data; String type;
            synchronized (this) { String k = path.substring(f + 7); data = files.get(k); type = fileTypes.get(k); }
            if (data == null) send(ex, 404, "text/plain", new byte[0]);
            else send(ex, 200, type, data);
        } else if (i >= 0) {
            // a plain square of a colour taken from the name, so seed images load as real pictures
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int c = new Color(path.hashCode() | 0x404040).getRGB();
            for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, c);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else if (path.startsWith("/media/")) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            // H5 pages the app links to: a plain page naming the path
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><p>" + path + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** UserService: GET /users?since=ID&per_page=N, a bare JSON array of {id, login, avatarUrl}. */
    private synchronized byte[] githubUsers(String query) {
        long since = 0; int per = 30;
        for (String kv : query == null ? new String[0] : query.split("&")) {
            String[] p = kv.split("=", 2);
            if (p.length == 2 && p[0].equals("since")) since = Long.parseLong(p[1]);
            if (p.length == 2 && p[0].equals("per_page")) per = Integer.parseInt(p[1]);
        }
        final long s = since;
        // GitHub's own /users list names the avatar key avatar_url and caps per_page at 100,
        // whereas this stub uses avatarUrl, takes any per_page and gives an empty list for a
        // negative one.
        List<Object> out = users.stream().filter(u -> u.id > s).limit(Math.max(per, 0))
                .map(u -> m("id", u.id, "login", name(u), "avatarUrl", head(u))).collect(Collectors.toList());
        return gson.toJson(out).getBytes(StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ helpers

    private void on(String path, Handler h) { routes.put(path, h); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private String hash(String pw) {
        try {
            MessageDigest d = MessageDigest.getInstance("SHA-256");
            d.update(salt);
            return Base64.getEncoder().encodeToString(d.digest(pw.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static String phone(String p) {
        if (p == null || !p.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        return p;
    }

    private String password(String p) {
        if (p == null || p.length() < 6 || p.length() > 20) throw new Fail("密码须为6-20位");
        return hash(p);
    }

    /** Checks and consumes the code sent to phone for purpose. */
    private void checkCode(String phone, String purpose, String code) {
        Code c = sms.get(phone + "|" + purpose);
        if (c == null || c.expires < System.currentTimeMillis() || !c.value.equals(code)) throw new Fail("验证码错误或已过期");
        sms.remove(phone + "|" + purpose);
    }

    /** One live token per account: a new login replaces the account's older tokens. */
    private String issue(User u) { tokens.entrySet().removeIf(e -> e.getValue() == u && replaced.add(e.getKey())); String t = hex(16); tokens.put(t, u); return t; }

    private void revoke(User u) { tokens.values().removeIf(x -> x == u); }

    private User newUser(String phone, String pwdHash) {
        User u = new User();
        u.id = ++seq; u.openId = "u" + u.id; u.phone = phone; u.pwd = pwdHash;
        users.add(u);
        byPhone.put(phone, u);
        return u;
    }

    private User user(String openId, String phone) {
        for (User u : users) if (openId != null && openId.equals(u.openId)) return u;
        User u = phone == null ? null : byPhone.get(phone);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    private User userById(Long id) {
        for (User u : users) if (id != null && u.id == id) return u;
        return null;
    }

    private String head(User u) { return u.headUrl != null && !u.headUrl.isEmpty() ? u.headUrl : url + "img/avatar/" + u.openId + ".png"; }

    private static String name(User u) { return u.nickName != null ? u.nickName : "用户" + u.phone.substring(7); }

    /** The name me sees for u: me's remark when set. */
    private static String shown(User me, User u) { String r = me == null ? null : me.remarks.get(u); return r != null ? r : name(u); }

    private static String num(int n) { return n == 0 ? "" : String.valueOf(n); }

    private static int flag(boolean b) { return b ? 1 : 0; }

    private String time(long t) { return clock.format(new Date(t)); }

    private static String str(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }

    private static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonArray arr(JsonObject o, String k) { JsonElement e = o.get(k); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }

    private JsonObject item(String kind, String idKey, Long id) {
        for (JsonObject o : seed.get(kind)) if (id != null && id == o.get(idKey).getAsLong()) return o;
        throw new Fail("内容不存在");
    }

    private JsonObject company(Long id) {
        for (JsonObject o : seed.get("companies")) if (id != null && id == o.get("id").getAsLong()) return o;
        throw new Fail("公司不存在");
    }

    private void befriend(User a, User b) {
        a.friends.add(b); b.friends.add(a);
        for (Apply x : applies) if ((x.from == a && x.to == b) || (x.from == b && x.to == a)) x.agreed = true;
    }

    /** A friend request from -> to; agrees at once when to has already asked from. */
    private void apply(User from, User to) {
        if (from == to) throw new Fail("不能添加自己");
        if (from.friends.contains(to)) throw new Fail("你们已经是好友");
        for (Apply x : applies) if (x.from == to && x.to == from && !x.agreed) { befriend(from, to); return; }
        Apply a = applies.stream().filter(x -> x.from == from && x.to == to && !x.agreed).findFirst().orElse(null);
        if (a == null) { a = new Apply(); a.from = from; a.to = to; applies.add(a); }
        a.seen = false; a.time = System.currentTimeMillis();
    }

    private boolean asked(User from, User to) { return applies.stream().anyMatch(x -> x.from == from && x.to == to && !x.agreed); }

    private static final Map<String, String> DESC = new HashMap<>();
    static {
        String[] d = {"ADD", "添加", "ADDED", "已添加", "APPLYED", "等待验证", "INVITE", "邀请", "INVITEED", "已邀请"};
        for (int i = 0; i < d.length; i += 2) DESC.put(d[i], d[i + 1]);
    }

    private String peerStatus(User me, User u) { return me.friends.contains(u) ? "ADDED" : asked(me, u) ? "APPLYED" : "ADD"; }

    /** Profile fields of an Account body (or a seed user). */
    private void profile(User u, JsonObject o) {
        if (o.has("realName")) u.realName = str(o, "realName");
        if (o.has("nickName")) u.nickName = str(o, "nickName");
        if (o.has("headUrl")) u.headUrl = str(o, "headUrl");
        if (o.has("companyName")) u.companyName = str(o, "companyName");
        if (o.has("companyId") && !o.get("companyId").isJsonNull()) {
            u.companyId = o.get("companyId").getAsLong();
            u.companyName = str(company(u.companyId), "name");
        }
        if (o.has("sex")) u.sex = o.get("sex").getAsInt();
        if (o.has("birthTime")) u.birthTime = str(o, "birthTime");
        if (o.has("entryTime")) u.entryTime = str(o, "entryTime");
        if (o.has("address")) u.address = str(o, "address");
        if (o.has("amount")) u.amount = arr(o, "amount");
        if (o.has("products")) u.products = arr(o, "products");
    }

    // ------------------------------------------------------------------ response shapes

    /** Account (register, login). */
    private Map<String, Object> account(User u, String token) {
        return m("cellPhone", u.phone, "realName", u.realName, "nickName", u.nickName, "headUrl", u.headUrl, "companyId", u.companyId,
                "companyName", u.companyName, "sex", u.sex, "birthTime", u.birthTime, "entryTime", u.entryTime, "address", u.address,
                "token", token, "openId", u.openId, "XGOpenId", u.xgOpenId, "amount", u.amount, "products", u.products);
    }

    /** FeedItem / TopicItem (board = false) and TopicResponse (board = true, images under "imageUrl"). */
    private Map<String, Object> post(Post p, User me, boolean board) {
        int likes = p.likes.size(), comments = p.comments.size();
        return m("id", p.id, "topicType", p.topicType, "channel", p.channel, "openId", p.author.openId, "userName", name(p.author),
                "headUrl", head(p.author), "companyName", p.author.companyName, "content", p.content, board ? "imageUrl" : "imageUrls", p.images,
                "tag", p.tag, "topicTags", p.tags, "address", p.address, "isTop", p.isTop, "publishTime", time(p.time),
                "likeNum", likes, "likeNumStr", num(likes), "isLiked", flag(p.likes.contains(me)), "commentNum", comments,
                "commentNumStr", num(comments), "forwardNum", p.forwards, "forwardNumStr", num(p.forwards),
                "webUrl", url + "h5/topic/" + p.id, "loanAmount", p.loanAmount, "customerTag", p.customerTag, "customerCity", p.customerCity);
    }

    /** CommentResponse (topic comments). */
    private Map<String, Object> comment(Comment c, User me) {
        return m("id", c.id, "sendUserOpenId", c.from.openId, "sendUserName", name(c.from), "sendUserHeadUrl", head(c.from),
                "receiveUserName", c.to == null ? null : name(c.to), "content", c.content, "likeNum", c.likes.size(),
                "likeNumStr", num(c.likes.size()), "isLiked", flag(c.likes.contains(me)), "floor", c.floor, "publishTime", time(c.time));
    }

    /** CommentListData.CommentInfo / CommentListResponse.CommentEntry (course and video comments). */
    private Map<String, Object> itemComment(Comment c) {
        return m("id", c.id, "sendUserId", c.from.id, "sendName", name(c.from), "sendHeadUrl", head(c.from),
                "receiveUserId", c.to == null ? null : c.to.id, "receiveName", c.to == null ? null : name(c.to),
                "content", c.content, "locateFloor", c.floor, "publishTime", time(c.time));
    }

    private Map<String, Object> contact(User me, User u) { return m("thirdOpenId", u.openId, "nickName", shown(me, u), "headUrl", head(u), "inform", 0); }

    private Map<String, Object> member(User u) { return m("thirdOpenId", u.openId, "nickName", name(u), "headUrl", head(u)); }

    private Map<String, Object> groupInfo(Group g, User me) {
        String h = g.headUrl != null ? g.headUrl : url + "img/group/" + g.id + ".png";
        return m("groupId", g.id, "name", g.name, "headUrl", h, "portraitUri", h, "memberCount", g.members.size(),
                "role", g.manager == me ? "MANAGER" : g.members.contains(me) ? "ORDINARY" : "NONE", "notice", g.notice);
    }

    // ------------------------------------------------------------------ state queries

    /** Tells the IM stand-in's server who is in a group (none once dismissed), so group chats reach all members. */
    private void sync(Group g) {
        io.rong.imlib.RongIMClient.setGroupMembers(g.id, groups.containsKey(g.id) ? g.members.stream().map(u -> u.openId).collect(Collectors.toList()) : null);
    }

    private List<Post> visible(User me, Predicate<Post> p) {
        return posts.stream().filter(x -> !x.deleted && !x.reporters.contains(me) && p.test(x))
                .sorted((a, b) -> Long.compare(b.time, a.time)).collect(Collectors.toList());
    }

    private Post post(Long id) {
        for (Post p : posts) if (id != null && p.id == id && !p.deleted) return p;
        throw new Fail("该话题不存在或已删除");
    }

    private Group group(String id, User me, boolean member) {
        Group g = groups.get(id);
        if (g == null) throw new Fail("群组不存在");
        if (member && !g.members.contains(me)) throw new Fail("你不在该群组中");
        return g;
    }

    private void notify(User to, User from, Post p, String type, String comment) {
        if (to == null || to == from) return;
        Notice n = new Notice();
        n.to = to; n.from = from; n.post = p; n.type = type; n.comment = comment; n.time = System.currentTimeMillis();
        notices.add(0, n);
    }

    private List<Notice> noticesOf(User me) {
        return notices.stream().filter(n -> n.to == me && !n.post.deleted).collect(Collectors.toList());
    }

    private Comment newComment(User from, User to, String content, int floor) {
        if (content == null || content.trim().isEmpty()) throw new Fail("评论内容不能为空");
        Comment c = new Comment();
        c.id = ++seq; c.time = System.currentTimeMillis(); c.from = from; c.to = to; c.content = content; c.floor = floor;
        return c;
    }

    private List<Comment> comments(String key) { return itemComments.computeIfAbsent(key, k -> new ArrayList<>()); }

    // ------------------------------------------------------------------ endpoints

    private void routes() {
        account();
        contacts();
        groupRoutes();
        community();
        learning("course", "courseId", "courses");
        learning("video", "videoId", "videos");
        activities();
        notices();
    }

    private void account() {
        on("user/smsCode", r -> {
            String p = phone(r.s("cellPhone")), type = r.s("smsType");
            if (type == null || type.isEmpty()) throw new Fail("短信类型为空");
            boolean known = byPhone.containsKey(p);
            if (type.equals("register") && known) throw new Fail("该手机号已注册");
            if ((type.equals("forget_password") || type.equals("changePwd")) && !known) throw new Fail("该手机号未注册");
            if (type.equals("changePhone") && known) throw new Fail("该手机号已被使用");
            Code c = new Code();
            c.value = String.format("%06d", rnd.nextInt(1000000));
            c.expires = System.currentTimeMillis() + 5 * 60_000;
            sms.put(p + "|" + type, c);
            lastSms.put(p, c.value);
            return "SUCCESS";
        });
        on("user/login", r -> {
            String p = phone(r.s("cellPhone")), type = r.s("loginType");
            User u = byPhone.get(p);
            if ("pwdLogin".equals(type)) {
                String pw = r.s("passWord");
                if (u == null || u.pwd == null || pw == null || !u.pwd.equals(hash(pw))) throw new Fail("手机号或密码错误");
            } else if ("smsCodeLogin".equals(type)) {
                checkCode(p, "registerLogin", r.s("smsCode"));
                if (u == null) u = newUser(p, null);
            } else throw new Fail("不支持的登录方式");
            return account(u, issue(u));
        });
        on("user/register", r -> {
            String p = phone(r.s("cellPhone"));
            if (byPhone.containsKey(p)) throw new Fail("该手机号已注册");
            String pw = password(r.s("passWord"));
            checkCode(p, "register", r.s("smsCode"));
            User u = newUser(p, pw);
            return account(u, issue(u));
        });
        on("user/forgetPassword", r -> resetPassword(r, "forget_password"));
        on("user/changePassWord", r -> {
            if (r.user != null && !r.user.phone.equals(r.s("cellPhone"))) throw new Fail("手机号与当前账号不符");
            return resetPassword(r, "changePwd");
        });
        on("user/changeCellPhone", r -> {
            User me = r.me();
            String p = phone(r.s("cellPhone"));
            if (byPhone.containsKey(p)) throw new Fail("该手机号已被使用");
            checkCode(p, "changePhone", r.s("smsCode"));
            byPhone.remove(me.phone);
            me.phone = p;
            byPhone.put(p, me);
            return "SUCCESS";
        });
        on("user/getPublicKey", r -> publicKey);
        on("user/findOSSToken", r -> {
            String t = hex(24);
            long exp = System.currentTimeMillis() + 3600_000;
            ossTokens.put(t, exp);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            f.setTimeZone(TimeZone.getTimeZone("GMT"));
            return m("accessKeyId", "STS." + hex(8), "accessKeySecret", hex(16), "token", t, "timestamp", f.format(new Date(exp)));
        });
        on("userMy/info/save", r -> { profile(r.me(), r.b); return "SUCCESS"; });
        on("userMy/advise/save", r -> {
            r.me();
            String s = r.s("adviseContent");
            if (s == null || s.trim().isEmpty()) throw new Fail("内容不能为空");
            advice.add(s);
            return "SUCCESS";
        });
        on("communication/findRongCloudToken", r -> {
            User me = r.me();
            if (me.imToken == null) me.imToken = "im-" + me.openId + "-" + hex(20);
            return me.imToken;
        });
        on("item/saveUmengToken", r -> { r.me(); return "SUCCESS"; });
        on("item/appVersion", r -> version);
        on("item/advertise", r -> seed.get("adverts").stream().filter(o -> o.get("type").getAsInt() == r.i("type", 1)).collect(Collectors.toList()));
        on("community/channel/list", r -> seed.get("shortcuts"));
        on("userMy/company/list", r -> {
            String k = r.s("companyName") == null ? "" : r.s("companyName").trim();
            return r.page(seed.get("companies").stream().filter(o -> str(o, "name").contains(k))
                    .map(o -> m("id", o.get("id").getAsLong(), "name", str(o, "name"))).collect(Collectors.toList()));
        });
        on("userMy/company/save", r -> {
            String n = r.s("companyName") == null ? "" : r.s("companyName").trim();
            if (n.isEmpty()) throw new Fail("公司名称不能为空");
            JsonObject c = seed.get("companies").stream().filter(o -> str(o, "name").equals(n)).findFirst().orElse(null);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("id", ++seq);
                c.addProperty("name", n);
                JsonArray ps = new JsonArray();
                for (JsonObject d : seed.get("defaultProducts")) {
                    JsonObject p = new JsonObject();
                    p.addProperty("id", ++seq);
                    p.addProperty("name", str(d, "name"));
                    ps.add(p);
                }
                c.add("products", ps);
                seed.get("companies").add(c);
            }
            return m("id", c.get("id").getAsLong(), "name", n);
        });
        on("userMy/product/list", r -> arr(company(r.l("companyId")), "products"));
    }

    private Object resetPassword(Req r, String purpose) {
        String p = phone(r.s("cellPhone"));
        User u = byPhone.get(p);
        if (u == null) throw new Fail("该手机号未注册");
        String pw = password(r.s("passWord"));
        checkCode(p, purpose, r.s("smsCode"));
        u.pwd = pw;
        revoke(u);
        return "SUCCESS";
    }

    private void contacts() {
        on("communication/peer/num", r -> m("num", users.size()));
        on("communication/peer/list", r -> {
            User me = r.me();
            List<User> l = users.stream().filter(u -> u != me && !me.friends.contains(u) && !asked(me, u)).collect(Collectors.toList());
            Collections.shuffle(l, rnd);
            return r.page(l).stream().map(u -> m("thirdOpenId", u.openId, "thirdPhoneId", u.phone, "headUrl", head(u), "nickName", name(u),
                    "companyName", u.companyName, "sex", u.sex, "entryTime", u.entryTime, "address", u.address)).collect(Collectors.toList());
        });
        on("communication/peer/search/list", r -> {
            User me = r.me();
            String k = r.s("keyword") == null ? "" : r.s("keyword").trim();
            if (k.isEmpty()) return new ArrayList<>();
            return r.page(users.stream().filter(u -> u != me && (name(u).contains(k) || u.phone.contains(k)
                    || (u.companyName != null && u.companyName.contains(k)))).collect(Collectors.toList())).stream()
                    .map(u -> { String st = peerStatus(me, u);
                        return m("thirdOpenId", u.openId, "headUrl", head(u), "nickName", name(u), "companyName", u.companyName,
                                "peerStatus", st, "peerStatusDesc", DESC.get(st)); }).collect(Collectors.toList());
        });
        on("communication/peer/add", r -> {
            // each user's add requests are counted per day: the tenth is told HAVETEN, those past the limit UPLIMIT and kept out
            int n = peerAdds.merge(r.me().openId + clock.format(new Date()).substring(0, 10), 1, Integer::sum);
            if (n > PEER_ADDS_PER_DAY) return "UPLIMIT";
            apply(r.me(), user(r.s("thirdOpenId"), r.s("thirdPhoneId")));
            return n == 10 ? "HAVETEN" : "SUCCESS";
        });
        on("communication/peer", r -> {
            User me = r.me(), u = user(r.s("thirdOpenId"), r.s("thirdPhoneId"));
            return m("thirdOpenId", u.openId, "nickName", shown(me, u), "headUrl", head(u), "registerName", name(u));
        });
        on("communication/peer/homePage", r -> {
            User me = r.user, u = user(r.s("thirdOpenId"), r.s("thirdPhoneId"));
            JsonArray names = new JsonArray();
            for (JsonElement p : u.products) names.add(str(p.getAsJsonObject(), "name"));
            return m("thirdOpenId", u.openId, "headUrl", head(u), "nickName", shown(me, u), "companyName", u.companyName,
                    "friendNum", u.friends.size(), "companyNum", users.stream().filter(x -> u.companyId != null && u.companyId.equals(x.companyId)).count(),
                    "topicNum", visible(me, p -> p.author == u).size(), "friendStatus", me != null && me.friends.contains(u) ? "YES" : "NO",
                    "amount", u.amount, "products", names);
        });
        on("communication/contact/list", r -> {
            User me = r.me();
            List<Object> out = new ArrayList<>();
            for (JsonElement e : r.a("contactInfo")) {
                String n = str(e.getAsJsonObject(), "name"), p = str(e.getAsJsonObject(), "cellPhone");
                User u = p == null ? null : byPhone.get(p);
                if (p == null || u == me) continue;
                String st = u != null ? peerStatus(me, u) : me.invited.contains(p) ? "INVITEED" : "INVITE";
                out.add(m("thirdOpenId", u == null ? null : u.openId, "contactName", n, "headUrl", u == null ? null : head(u),
                        "userInfo", u == null ? p : u.companyName != null ? u.companyName : name(u), "contactStatus", st,
                        "contactStatusDesc", DESC.get(st), "thirdCellPhone", p));
            }
            return out;
        });
        on("communication/contact/add", r -> {
            User me = r.me();
            String id = r.s("thirdOpenId"), p = r.s("thirdCellPhone");
            if ((id != null && !id.isEmpty()) || byPhone.containsKey(p)) apply(me, user(id, p));
            else me.invited.add(phone(p));
            return "SUCCESS";
        });
        on("communication/friend/list", r -> { User me = r.me(); return me.friends.stream().map(u -> contact(me, u)).collect(Collectors.toList()); });
        on("communication/friend/apply/list", r -> {
            User me = r.me();
            List<Object> out = applies.stream().filter(a -> a.to == me).sorted((a, b) -> Long.compare(b.time, a.time))
                    .map(a -> m("thirdOpenId", a.from.openId, "nickName", name(a.from), "headUrl", head(a.from), "companyName", a.from.companyName,
                            "friendStatus", a.agreed ? "ADDED" : "AGREE", "friendStatusDesc", a.agreed ? "已添加" : "接受")).collect(Collectors.toList());
            applies.forEach(a -> { if (a.to == me) a.seen = true; });
            return out;
        });
        on("communication/friend/apply/notice", r -> { User me = r.me(); return m("num", applies.stream().filter(a -> a.to == me && !a.agreed && !a.seen).count()); });
        on("communication/friend/agree", r -> {
            User me = r.me(), u = user(r.s("thirdOpenId"), r.s("thirdPhoneId"));
            if (!asked(u, me)) throw new Fail("好友请求不存在");
            befriend(me, u);
            return "SUCCESS";
        });
        on("communication/friend/delete", r -> {
            User me = r.me(), u = user(r.s("thirdOpenId"), r.s("thirdPhoneId"));
            if (!me.friends.remove(u)) throw new Fail("对方不是你的好友");
            u.friends.remove(me); me.remarks.remove(u); u.remarks.remove(me);
            return "SUCCESS";
        });
        on("communication/friend/modify", r -> {
            User me = r.me(), u = user(r.s("thirdOpenId"), null);
            if (!me.friends.contains(u)) throw new Fail("对方不是你的好友");
            String n = r.s("nickName");
            if (n == null || n.trim().isEmpty()) me.remarks.remove(u); else me.remarks.put(u, n.trim());
            return "SUCCESS";
        });
    }

    private void groupRoutes() {
        on("communication/group/list", r -> {
            User me = r.me();
            return r.page(groups.values().stream().filter(g -> g.members.contains(me)).collect(Collectors.toList())).stream()
                    .map(g -> groupInfo(g, me)).collect(Collectors.toList());
        });
        on("communication/group/find", r -> groupInfo(group(r.s("groupId"), null, false), r.me()));
        on("communication/group/modify", r -> {
            User me = r.me();
            Group g = group(r.s("groupId"), me, true);
            if (g.manager != me) throw new Fail("只有群主可以修改");
            String type = r.s("actionType"), c = r.s("content");
            if ("NAME".equals(type)) {
                if (c == null || c.trim().isEmpty()) throw new Fail("群名称不能为空");
                g.name = c.trim();
            } else if ("HEADURL".equals(type)) g.headUrl = c;
            else if ("NOTICE".equals(type)) g.notice = c;
            else throw new Fail("不支持的修改类型");
            return "SUCCESS";
        });
        on("communication/group/member/list", r -> {
            User me = r.me();
            Group g = group(r.s("groupId"), me, true);
            boolean ordinary = "ORDINARY".equals(r.s("actionType"));
            return r.page(g.members.stream().filter(u -> !ordinary || u != g.manager).collect(Collectors.toList()))
                    .stream().map(this::member).collect(Collectors.toList());
        });
        on("communication/group/friend/list", r -> {
            User me = r.me();
            Group g = group(r.s("groupId"), me, true);
            return me.friends.stream().filter(u -> !g.members.contains(u)).map(u -> contact(me, u)).collect(Collectors.toList());
        });
        on("communication/group/join", r -> {
            User me = r.me();
            Group g = group(r.s("groupId"), me, true);
            for (JsonElement e : r.a("thirdOpenIds")) {
                User u = user(e.getAsString(), null);
                if (!me.friends.contains(u)) throw new Fail("只能邀请好友入群");
                if (!g.members.contains(u)) g.members.add(u);
            }
            sync(g);
            return "SUCCESS";
        });
        on("communication/group/quit", r -> {
            User me = r.me();
            Group g = group(r.s("groupId"), me, true);
            JsonArray ids = r.a("thirdOpenIds");
            if (ids.size() == 0) {
                if (g.manager == me) groups.remove(g.id); else g.members.remove(me);
                sync(g);
                return "SUCCESS";
            }
            if (g.manager != me) throw new Fail("只有群主可以移除成员");
            for (JsonElement e : ids) { User u = user(e.getAsString(), null); if (u != me) g.members.remove(u); }
            sync(g);
            return "SUCCESS";
        });
    }

    private void community() {
        on("community/index/hot", r -> r.page(visible(r.user, p -> true).stream().sorted((a, b) -> {
            int s = Integer.compare(b.isTop, a.isTop);
            return s != 0 ? s : Integer.compare(b.likes.size() + b.comments.size() + b.forwards, a.likes.size() + a.comments.size() + a.forwards);
        }).collect(Collectors.toList())).stream().map(p -> post(p, r.user, false)).collect(Collectors.toList()));
        on("community/list", r -> {
            String ch = r.s("channel");
            Predicate<Post> f;
            if ("HISTORY".equals(ch)) { User u = r.s("openId") == null ? r.me() : user(r.s("openId"), null); f = p -> p.author == u; }
            else f = p -> p.channel.equals(ch);
            return r.page(visible(r.user, f)).stream().map(p -> post(p, r.user, false)).collect(Collectors.toList());
        });
        on("community/peer_square/friends", r -> {
            User me = r.me();
            List<Post> friends = visible(me, p -> me.friends.contains(p.author));
            if (friends.isEmpty()) throw new Fail("100001", "暂无好友动态"); // the empty answer (ApiConstants.CODE_USER_FIRST)
            return r.page(friends).stream().map(p -> post(p, me, false)).collect(Collectors.toList());
        });
        on("topic/list", r -> r.page(visible(r.user, p -> p.channel.equals("COMPLAINT"))).stream().map(p -> post(p, r.user, true)).collect(Collectors.toList()));
        on("communication/peer/topic/list", r -> {
            User u = r.s("thirdOpenId") == null ? r.me() : user(r.s("thirdOpenId"), null);
            return r.page(visible(r.user, p -> p.author == u && p.channel.equals("COMPLAINT"))).stream().map(p -> post(p, r.user, true)).collect(Collectors.toList());
        });
        on("topic/save", r -> {
            User me = r.me();
            String c = r.s("content");
            if (c == null || c.trim().isEmpty()) throw new Fail("内容不能为空");
            Post p = new Post();
            p.id = ++seq; p.time = System.currentTimeMillis(); p.author = me; p.topicType = "TOPIC"; p.channel = "COMPLAINT";
            p.content = c; p.images = r.a("imageUrl"); p.address = me.address;
            posts.add(p);
            return "SUCCESS";
        });
        on("community/topic/detail", r -> post(post(r.l("topicId")), r.user, false));
        on("community/comment/list", r -> {
            Post p = post(r.l("topicId"));
            return m("commentNum", p.comments.size(), "commentList", r.page(p.comments).stream().map(c -> comment(c, r.user)).collect(Collectors.toList()));
        });
        on("community/comment/save", r -> {
            User me = r.me();
            Post p = post(r.l("topicId"));
            String to = r.s("openId");
            Comment c = newComment(me, to == null || to.isEmpty() ? null : user(to, null), r.s("content"), p.comments.size() + 1);
            p.comments.add(c);
            notify(p.author, me, p, "COMMENT", c.content);
            if (c.to != p.author) notify(c.to, me, p, "REPLY", c.content);
            return m("commentNum", p.comments.size(), "topicComment", comment(c, me));
        });
        on("community/like", r -> {
            User me = r.me();
            Post p = post(r.l("topicId"));
            Long cid = r.l("commentId");
            Comment c = cid == null ? null : p.comments.stream().filter(x -> x.id == cid).findFirst().orElseThrow(() -> new Fail("评论不存在"));
            Set<User> likes = c == null ? p.likes : c.likes;
            String type = r.s("type");
            if ("save".equals(type)) {
                if (likes.add(me)) notify(c == null ? p.author : c.from, me, p, c == null ? "TOPIC_LIKE" : "COMMENT_LIKE", c == null ? null : c.content);
            } else if ("cancel".equals(type)) likes.remove(me);
            else throw new Fail("不支持的操作");
            return m("isLiked", flag(likes.contains(me)), "likeNumStr", num(likes.size()));
        });
        on("topic/like", r -> {
            User me = r.me();
            Post p = post(r.l("topicId"));
            Long cid = r.l("commentId");
            Comment c = cid == null ? null : p.comments.stream().filter(x -> x.id == cid).findFirst().orElseThrow(() -> new Fail("评论不存在"));
            Set<User> likes = c == null ? p.likes : c.likes;
            int type = r.i("type", likes.contains(me) ? 0 : 1);   // no type: toggle
            if (type == 1 && likes.add(me)) notify(c == null ? p.author : c.from, me, p, c == null ? "TOPIC_LIKE" : "COMMENT_LIKE", null);
            if (type != 1) likes.remove(me);
            return "SUCCESS";
        });
        on("community/forward", r -> {
            Post p = post(r.l("topicId"));
            p.forwards++;
            notify(p.author, r.me(), p, "FORWARD", null);
            return "SUCCESS";
        });
        on("community/report", r -> { post(r.l("topicId")).reporters.add(r.me()); return "SUCCESS"; });
        on("community/delete", r -> {
            Post p = post(r.l("topicId"));
            if (p.author != r.me()) throw new Fail("只能删除自己的话题");
            p.deleted = true;
            return "SUCCESS";
        });
        on("community/message/read", r -> {
            User me = r.me();
            Long id = r.l("topicId");
            noticesOf(me).forEach(n -> { if (id != null && n.post.id == id) n.read = true; });
            return "SUCCESS";
        });
        on("community/notice/message/list", r -> {
            List<Notice> page = r.page(noticesOf(r.me()));
            List<Object> out = page.stream().map(n -> m("topicId", n.post.id, "topicType", n.post.topicType, "openId", n.from.openId,
                    "type", n.type, "headUrl", head(n.from), "content", name(n.from), "commentContent", n.comment,
                    "topicImageUrl", n.post.images.size() > 0 ? n.post.images.get(0).getAsString() : null, "topicContent", n.post.content,
                    "webUrl", url + "h5/topic/" + n.post.id, "isNew", flag(!n.read), "publishTime", time(n.time))).collect(Collectors.toList());
            page.forEach(n -> n.read = true);
            return out;
        });
        on("community/notice/num", r -> String.valueOf(noticesOf(r.me()).stream().filter(n -> !n.read).count()));
        on("topic/message/notice", r -> {
            List<Notice> unread = noticesOf(r.me()).stream().filter(n -> !n.read).collect(Collectors.toList());
            return unread.isEmpty() ? m("userHeadUrl", null) : m("userHeadUrl", head(unread.get(0).from), "messageNum", String.valueOf(unread.size()));
        });
    }

    /** Courses and videos: lists, detail (views counted), comments with paging, collections. */
    private void learning(String kind, String idKey, String list) {
        if (kind.equals("course")) {
            on("course/type", r -> seed.get("courseTypes"));
            on("course/banner/list", r -> seed.get("courses").stream()
                    .filter(o -> o.has("banner") && o.get("banner").getAsBoolean() && o.get("courseType").getAsInt() == r.i("courseType", -1)).collect(Collectors.toList()));
            on("course/category/list", r -> r.page(seed.get("courses").stream().filter(o -> o.get("courseType").getAsInt() == r.i("courseType", -1))
                    .map(this::withCommentNum).collect(Collectors.toList())));
            on("userMy/collection/course/list", r -> r.page(collected(r.me(), "course", "courses", "courseId")));
        } else {
            on("video/list", r -> r.page(seed.get("videos")));
            on("userMy/collection/video/list", r -> r.page(collected(r.me(), "video", "videos", "videoId")));
        }
        on(kind + "/detail", r -> {
            JsonObject o = item(list, idKey, r.l(idKey));
            o.addProperty("views", o.get("views").getAsInt() + 1);
            return withCommentNum(o);
        });
        on(kind + "/comment/list", r -> {
            item(list, idKey, r.l(idKey));
            List<Comment> all = new ArrayList<>(comments(kind + r.l(idKey)));
            Collections.reverse(all);   // newest first
            return m("commentNumber", all.size(), "commentNum", all.size(), "commentList", r.page(all).stream().map(this::itemComment).collect(Collectors.toList()));
        });
        on(kind + "/comment/save", r -> {
            User me = r.me();
            item(list, idKey, r.l(idKey));
            List<Comment> cs = comments(kind + r.l(idKey));
            Long to = r.l("receiveUserId");
            if (to != null && userById(to) == null) throw new Fail("用户不存在");
            cs.add(newComment(me, userById(to), r.s("commentContent"), cs.size() + 1));
            return "SUCCESS";
        });
        on(kind + "/collection/action", r -> mark(r, kind, list, idKey));
        on(kind + "/collection/status", r -> m("actionStatus", flag(r.me().marks(kind).contains(r.l(idKey)))));
    }

    private JsonObject withCommentNum(JsonObject o) {
        JsonObject c = o.deepCopy();
        String kind = o.has("courseId") ? "course" : "video";
        c.addProperty("commentNum", comments(kind + o.get(kind + "Id").getAsLong()).size());
        return c;
    }

    private List<JsonObject> collected(User me, String kind, String list, String idKey) {
        List<JsonObject> out = new ArrayList<>();
        for (Long id : me.marks(kind)) out.add(list.equals("activities") ? item(list, idKey, id) : withCommentNum(item(list, idKey, id)));
        Collections.reverse(out);   // latest first
        return out;
    }

    /** collectionStatus 1 collects, 0 uncollects. */
    private Object mark(Req r, String kind, String list, String idKey) {
        User me = r.me();
        Long id = r.l(idKey);
        item(list, idKey, id);
        int s = r.i("collectionStatus", -1);
        if (s == 1) me.marks(kind).add(id);
        else if (s == 0) me.marks(kind).remove(id);
        else throw new Fail("collectionStatus 须为0或1");
        return "SUCCESS";
    }

    private void activities() {
        on("activity/list", r -> r.page(seed.get("activities")));
        on("activity/detail", r -> {
            JsonObject o = item("activities", "activityId", r.l("activityId"));
            o.addProperty("views", o.get("views").getAsInt() + 1);
            return o;
        });
        on("activity/collection/action", r -> mark(r, "activity", "activities", "activityId"));
        on("activity/collection/status", r -> m("actionStatus", flag(r.me().marks("activity").contains(r.l("activityId")))));
        on("activity/enroll/save", r -> {
            User me = r.me();
            JsonObject o = item("activities", "activityId", r.l("activityId"));
            if (o.get("isInvalid").getAsInt() == 1) throw new Fail("活动已结束");
            me.marks("enroll").add(r.l("activityId"));
            return "true";
        });
        on("activity/enroll/status", r -> m("actionStatus", flag(r.me().marks("enroll").contains(r.l("activityId")))));
        on("userMy/activity/collection/list", r -> r.page(collected(r.me(), "activity", "activities", "activityId")));
        on("userMy/activity/enrolled/list", r -> r.page(collected(r.me(), "enroll", "activities", "activityId")));
    }

    /** Push (broadcast) notices, read state per user. */
    private void notices() {
        on("notice/userMessageList", r -> {
            User me = r.me();
            List<JsonObject> all = new ArrayList<>(seed.get("notices"));
            Collections.reverse(all);
            return r.page(all).stream().map(o -> { JsonObject c = o.deepCopy();
                c.addProperty("isNew", flag(!me.marks("notice").contains(o.get("noticeId").getAsLong()))); return c; }).collect(Collectors.toList());
        });
        on("notice/updateUserMessage", r -> {
            Long id = r.l("noticeId");
            item("notices", "noticeId", id);
            r.me().marks("notice").add(id);
            return "SUCCESS";
        });
        on("notice/message/read", r -> {
            User me = r.me();
            seed.get("notices").forEach(o -> me.marks("notice").add(o.get("noticeId").getAsLong()));
            return "SUCCESS";
        });
        on("notice/push/num", r -> {
            User me = r.me();
            return String.valueOf(seed.get("notices").stream().filter(o -> !me.marks("notice").contains(o.get("noticeId").getAsLong())).count());
        });
    }

    // ------------------------------------------------------------------ seed

    private void loadSeed(JsonObject s) {
        version = s.getAsJsonObject("version");
        for (String k : new String[]{"adverts", "shortcuts", "companies", "defaultProducts", "courseTypes", "courses", "videos", "activities", "notices"})
            seed.put(k, objs(s.getAsJsonArray(k)));
        for (JsonObject o : objs(s.getAsJsonArray("users"))) profile(newUser(phone(str(o, "cellPhone")), hash(str(o, "passWord"))), o);
        for (JsonElement e : s.getAsJsonArray("friends")) befriend(byPhone.get(e.getAsJsonArray().get(0).getAsString()), byPhone.get(e.getAsJsonArray().get(1).getAsString()));
        for (JsonElement e : s.getAsJsonArray("applies")) apply(byPhone.get(e.getAsJsonArray().get(0).getAsString()), byPhone.get(e.getAsJsonArray().get(1).getAsString()));
        for (JsonObject o : objs(s.getAsJsonArray("groups"))) {
            Group g = new Group();
            g.id = str(o, "groupId"); g.name = str(o, "name"); g.headUrl = str(o, "headUrl"); g.notice = str(o, "notice");
            g.manager = byPhone.get(str(o, "manager"));
            for (JsonElement e : arr(o, "members")) g.members.add(byPhone.get(e.getAsString()));
            groups.put(g.id, g);
            sync(g);
        }
        long t = System.currentTimeMillis();
        for (JsonObject o : objs(s.getAsJsonArray("posts"))) {
            Post p = new Post();
            p.id = ++seq; p.time = t -= 3600_000; p.author = byPhone.get(str(o, "author"));
            p.topicType = str(o, "topicType"); p.channel = str(o, "channel"); p.content = str(o, "content"); p.tag = str(o, "tag");
            p.address = str(o, "address"); p.loanAmount = str(o, "loanAmount"); p.customerTag = str(o, "customerTag"); p.customerCity = str(o, "customerCity");
            p.images = arr(o, "imageUrls"); p.tags = arr(o, "topicTags"); p.isTop = o.has("isTop") ? o.get("isTop").getAsInt() : 0;
            for (JsonObject c : objs(arr(o, "comments"))) p.comments.add(newComment(byPhone.get(str(c, "from")), null, str(c, "content"), p.comments.size() + 1));
            posts.add(p);
        }
    }
}
