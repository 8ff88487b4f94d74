// Stands for the app's own backend (the "appapi" behind HttpServer / HttpServerKt): a small local server.
package stub.appapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

/**
 * Answers every path under /appapi/ on 127.0.0.1 from a JSON data file (games, categories, topics,
 * users, community posts, comments, gifts, welfare items) and keeps what the app posts, so that a
 * later read shows it. Settings (system properties): appapi.port (8917), appapi.data
 * (stubs/server/data.json). Run: java stub.appapi.StubServer [port] [data file].
 */
public class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    /** Paths whose answer carries its rows as a plain list in "data" (BaseDataModel<List<..>>). */
    private final List<String> listDataPaths = new ArrayList<>();
    private final Map<String, Object> profile = new LinkedHashMap<>();
    /** Fixed "data" of paths that answer one object of their own (data file key "answers", by path). */
    private final Map<String, Object> fixedAnswers = new LinkedHashMap<>();
    private HttpServer server;
    private long nextId = 100000;

    /** One row of the routing table: a path family and what answers it. */
    private static final class Route {
        final String[] words;
        final BiFunction<String, Map<String, Object>, Object> answer;

        Route(BiFunction<String, Map<String, Object>, Object> answer, String... words) {
            this.words = words;
            this.answer = answer;
        }

        boolean matches(String path) {
            for (String w : words) {
                if (path.contains(w)) return true;
            }
            return false;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public StubServer(String dataFile) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            Map<String, Object> data = GSON.fromJson(r, Map.class);
            for (Map.Entry<String, Object> e : data.entrySet()) {
                if ("listDataPaths".equals(e.getKey())) {
                    listDataPaths.addAll((List<String>) e.getValue());
                } else if ("profile".equals(e.getKey())) {
                    profile.putAll((Map<String, Object>) e.getValue());
                } else if ("answers".equals(e.getKey())) {
                    fixedAnswers.putAll((Map<String, Object>) e.getValue());
                } else if (e.getValue() instanceof List) {
                    tables.put(e.getKey(), new ArrayList<>((List<Map<String, Object>>) e.getValue()));
                }
            }
        }
        // Writes first (a path that posts), then reads by the table they read; order matters.
        routes.add(new Route(this::addComment, "addorupdatecomment", "addcomment", "imcommentreply",
                "immessage2comment", "postreward"));
        routes.add(new Route(this::addPost, "addorupdatecommunity", "publishpost"));
        routes.add(new Route(this::deleteRow, "deletecomment", "deleteappcommunitycomment"));
        routes.add(new Route(this::praise, "praise"));
        routes.add(new Route(this::toggle, "focus", "follow", "collect", "reserve"));
        routes.add(new Route(this::updateProfile, "updateappuser", "setframe", "updatemembersdesc",
                "setuserbubbleframe", "updateyunxinext", "updateopenonlinetime"));
        routes.add(new Route(this::readProfile, "memberinfo", "getuserinfo", "postbody", "getmembersdetails",
                "getuserresume", "getuserinfobyst", "getapptokenbyst"));
        routes.add(new Route(this::gameDetail, "getgamedetail", "gamedetail/get", "imgetgamedetail"));
        routes.add(new Route(this::replyNest, "getcommentreplynestlist", "getcommentreplynestdetail"));
        routes.add(new Route((p, q) -> page(p, q, rows("comments", q, "objId", "articleId", "communityId")),
                "comment"));
        routes.add(new Route((p, q) -> page(p, q, rows("posts", q, "gameId", "circleId", "moduleId")),
                "community", "article", "squareapp", "circle"));
        routes.add(new Route((p, q) -> page(p, q, rows("topics", q, "subjectId", "id")), "subject", "topic"));
        routes.add(new Route((p, q) -> page(p, q, rows("gifts", q, "gameId")), "gift"));
        routes.add(new Route((p, q) -> page(p, q, rows("welfare", q, "gameId", "welfareId")),
                "welfare", "activity", "voucher", "investcard"));
        routes.add(new Route((p, q) -> page(p, q, rows("users", q, "userId", "memberId")),
                "members", "fans", "user"));
        routes.add(new Route((p, q) -> page(p, q, tables.getOrDefault("categories", new ArrayList<>())),
                "gettaglist", "categorytag", "getlabellist", "tag/list", "getcategory"));
        routes.add(new Route((p, q) -> page(p, q, games(q)), "game", "search", "rank", "category", "home", "kf",
                "openserver"));
    }

    // ---- answers ----

    private Object addComment(String path, Map<String, Object> q) {
        Map<String, Object> row = newRow(q);
        Object text = q.containsKey("content") ? q.get("content") : q.get("comment");
        row.put("content", text);
        row.put("comment", text);
        putIfAbsent(row, "objId", q.get("gameId"));
        long id = saveRow("comments", row, q.get("commentId"));
        if (q.get("relaArticleId") != null) {
            // a reply on a community post is an article of its own, under the post (relaArticleId)
            // and, when it answers another reply, under that one (relaReplyArticleId)
            row.put("articleId", id);
        }
        return success(idData(id, row));
    }

    /**
     * A post's replies (list: relaArticleId is the asked articleId, not answering another reply),
     * or a reply's floor (detail: relaReplyArticleId is the asked articleId); each with its own
     * floor replies in replyVoList.
     */
    private Object replyNest(String path, Map<String, Object> q) {
        Object id = q.get("articleId");
        boolean detail = path.toLowerCase(Locale.ROOT).contains("detail");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : tables.getOrDefault("comments", new ArrayList<>())) {
            boolean underReply = number(r.get("relaReplyArticleId")) > 0;
            if (detail ? same(r.get("relaReplyArticleId"), id) : same(r.get("relaArticleId"), id) && !underReply) {
                Map<String, Object> d = withPicList(r);
                List<Map<String, Object>> floor = tables.get("comments").stream()
                        .filter(c -> same(c.get("relaReplyArticleId"), r.get("articleId")))
                        .map(StubServer::withPicList).collect(Collectors.toList());
                d.put("replyVoList", floor);
                d.put("replyNum", floor.size());
                out.add(d);
            }
        }
        return page(path, q, out);
    }

    /** A reply as the reply-nest answers give it: picList, posted as comma-joined text, as a list. */
    private static Map<String, Object> withPicList(Map<String, Object> r) {
        Map<String, Object> d = new LinkedHashMap<>(r);
        Object p = d.get("picList");
        if (p instanceof String) d.put("picList", p.toString().isEmpty() ? new ArrayList<>() : java.util.Arrays.asList(p.toString().split(",")));
        return d;
    }

    private Object addPost(String path, Map<String, Object> q) {
        Map<String, Object> row = newRow(q);
        return success(idData(saveRow("posts", row, q.get("articleId")), row));
    }

    private Object deleteRow(String path, Map<String, Object> q) {
        String table = path.toLowerCase(Locale.ROOT).contains("community") ? "posts" : "comments";
        Object id = first(q, "commentId", "articleId", "id");
        boolean removed = tables.getOrDefault(table, new ArrayList<>()).removeIf(r -> same(r.get("id"), id));
        return removed ? success(null) : fail("not found");
    }

    private Object praise(String path, Map<String, Object> q) {
        Object id = first(q, "commentId", "articleId", "subjectId", "id");
        String key = "praise:" + id;
        boolean on = !Boolean.TRUE.equals(profile.get(key));
        profile.put(key, on);
        Map<String, Object> data = new LinkedHashMap<>();
        for (String t : new String[]{"comments", "posts", "topics"}) {
            for (Map<String, Object> r : tables.getOrDefault(t, new ArrayList<>())) {
                if (same(r.get("id"), id)) {
                    int n = number(r.get("likeNum")) + (on ? 1 : -1);
                    r.put("likeNum", n);
                    r.put("isLike", on ? 1 : 0);
                    data.put("likeNum", n);
                    data.put("likeShow", String.valueOf(n));
                }
            }
        }
        data.put("status", on ? 1 : 0);
        data.put("isLike", on ? 1 : 0);
        data.put("type", on ? 1 : 0);
        return success(data);
    }

    /** Follows, focuses, collections and reservations: kept as a set per kind, toggled or set by "status". */
    @SuppressWarnings("unchecked")
    private Object toggle(String path, Map<String, Object> q) {
        String lp = path.toLowerCase(Locale.ROOT);
        String kind = lp.contains("reserve") ? "reserve" : lp.contains("collect") ? "collect" : "follow";
        List<Object> set = (List<Object>) profile.computeIfAbsent(kind, k -> new ArrayList<>());
        Object id = first(q, "gameId", "memberId", "focusMemberId", "businessId", "id", "userId");
        boolean reads = lp.contains("get") || lp.contains("list") || lp.contains("my") || lp.contains("check");
        if (reads || id == null) {
            return page(path, q, tables.getOrDefault("games", new ArrayList<>()).stream()
                    .filter(g -> set.stream().anyMatch(s -> same(s, g.get("gameId"))))
                    .collect(Collectors.toList()));
        }
        Object status = first(q, "status", "focusStatus", "isReserve", "type");
        boolean on = status == null ? set.stream().noneMatch(s -> same(s, id)) : number(status) == 1;
        set.removeIf(s -> same(s, id));
        if (on) set.add(String.valueOf(id));
        // The game's reserve and follow calls read the new state alone as data.
        if (lp.endsWith("game/reserve") || lp.endsWith("game/follow")) return success(on ? 1 : 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", on ? 1 : 0);
        data.put("reserveNum", set.size());
        return success(data);
    }

    private Object updateProfile(String path, Map<String, Object> q) {
        for (Map.Entry<String, Object> e : q.entrySet()) {
            if (!COMMON.contains(e.getKey())) profile.put(e.getKey(), e.getValue());
        }
        return success(profileData());
    }

    private Object readProfile(String path, Map<String, Object> q) {
        return success(profileData());
    }

    private Object gameDetail(String path, Map<String, Object> q) {
        Object id = first(q, "gameId", "gameid", "id");
        for (Map<String, Object> g : tables.getOrDefault("games", new ArrayList<>())) {
            if (id == null || same(g.get("gameId"), id)) {
                Map<String, Object> d = new LinkedHashMap<>(g);
                d.put("commentNum", rows("comments", objQuery(g.get("gameId")), "objId").size());
                return success(d);
            }
        }
        return fail("game not found");
    }

    // ---- the rows ----

    private List<Map<String, Object>> games(Map<String, Object> q) {
        Object cat = first(q, "categoryId", "tagId", "classifyId", "labelId");
        Object word = first(q, "keyword", "keyWord", "searchKey", "name");
        return tables.getOrDefault("games", new ArrayList<>()).stream()
                .filter(g -> cat == null || String.valueOf(g.get("tags")).contains(String.valueOf(cat).replace(".0", ""))
                        || same(g.get("categoryId"), cat))
                .filter(g -> word == null || String.valueOf(g.get("gameName")).contains(String.valueOf(word)))
                .collect(Collectors.toList());
    }

    /** The rows of a table whose first given key that the query names matches; all rows when none is named. */
    private List<Map<String, Object>> rows(String table, Map<String, Object> q, String... keys) {
        List<Map<String, Object>> all = tables.getOrDefault(table, new ArrayList<>());
        for (String k : keys) {
            Object v = q.get(k);
            if (v != null && !"".equals(v)) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> r : all) if (same(r.get(k), v)) out.add(r);
                return out;
            }
        }
        return all;
    }

    private Map<String, Object> newRow(Map<String, Object> q) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : q.entrySet()) {
            if (!COMMON.contains(e.getKey())) row.put(e.getKey(), e.getValue());
        }
        row.put("userId", profile.get("userId"));
        row.put("nickname", profile.get("nickname"));
        row.put("avatar", profile.get("avatar"));
        row.put("addTime", System.currentTimeMillis() / 1000);
        row.put("likeNum", 0);
        row.put("replyNum", 0);
        return row;
    }

    /** Adds a row with a new id, or replaces the row with the given id; newest rows come first. */
    private synchronized long saveRow(String table, Map<String, Object> row, Object id) {
        List<Map<String, Object>> list = tables.computeIfAbsent(table, k -> new ArrayList<>());
        long key = id != null && number(id) > 0 ? number(id) : ++nextId;
        row.put("id", key);
        row.put(table.equals("comments") ? "commentId" : "articleId", key);
        list.removeIf(r -> same(r.get("id"), key));
        list.add(0, row);
        return key;
    }

    // ---- answer shapes ----

    private Object page(String path, Map<String, Object> q, List<Map<String, Object>> rows) {
        int size = Math.max(1, q.containsKey("pageSize") ? number(q.get("pageSize")) : 20);
        int no = Math.max(1, q.containsKey("pageNo") ? number(q.get("pageNo")) : 1);
        List<Map<String, Object>> part = rows.subList(Math.min(rows.size(), (no - 1) * size),
                Math.min(rows.size(), no * size));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("firstResult", String.valueOf((no - 1) * size));
        page.put("pageNo", no);
        page.put("pageSize", size);
        page.put("result", part);
        page.put("totalCount", rows.size());
        page.put("totalPages", (rows.size() + size - 1) / size);
        Map<String, Object> data = new LinkedHashMap<>(page);
        data.put("dataPage", page);
        data.put("list", part);
        Map<String, Object> answer = success(listDataPaths.contains(path) ? part : data);
        answer.put("dataList", part);
        answer.put("dataPage", page);
        return answer;
    }

    private Map<String, Object> success(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("message", "success");
        m.put("data", data);
        return m;
    }

    private Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("message", message);
        return m;
    }

    private Map<String, Object> idData(long id, Map<String, Object> row) {
        Map<String, Object> d = new LinkedHashMap<>(row);
        d.put("commentId", id);
        d.put("id", id);
        return d;
    }

    private Map<String, Object> profileData() {
        Map<String, Object> d = new LinkedHashMap<>(profile);
        d.keySet().removeIf(k -> k.contains(":"));
        return d;
    }

    private static Map<String, Object> objQuery(Object gameId) {
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("objId", gameId);
        return q;
    }

    // ---- HTTP ----

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/(appapi/)?", "");
        Map<String, Object> q = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), q);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.length > 0 && type.contains("json")) {
            try {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject() && json.getAsJsonObject().has("sign")) {
                    // a signed body (cn.dalsalor.anjiukey.PostEntry) carries the request as JSON text in "data"
                    json = JsonParser.parseString(json.getAsJsonObject().get("data").getAsString());
                }
                if (json.isJsonObject()) q.putAll(flat(json.getAsJsonObject()));
            } catch (RuntimeException badJson) {
                q.put("body", new String(body, StandardCharsets.UTF_8));
            }
        } else if (body.length > 0 && type.contains("urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), q);
        }
        Object answer;
        synchronized (this) {
            answer = answer(path, q, type.contains("multipart"));
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** What a path answers: the first route of the table that names its family, else an empty success. */
    @SuppressWarnings("unchecked")
    public synchronized Object answer(String path, Map<String, Object> q, boolean upload) {
        String p = path.toLowerCase(Locale.ROOT);
        if (upload || p.contains("upload")) {
            List<Object> urls = new ArrayList<>();
            urls.add("http://127.0.0.1/upload/" + (++nextId) + ".png");
            Map<String, Object> m = success(urls.get(0));
            m.put("dataList", urls);
            return m;
        }
        if (fixedAnswers.containsKey(path)) return success(fixedAnswers.get(path));
        for (Route r : routes) {
            if (r.matches(p)) return r.answer.apply(path, q);
        }
        Map<String, Object> empty = (Map<String, Object>) page(path, q, new ArrayList<>());
        empty.put("data", null);
        return empty;
    }

    private static Map<String, Object> flat(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            m.put(e.getKey(), v.isJsonNull() ? null : GSON.fromJson(v, Object.class));
        }
        return m;
    }

    private static void parseForm(String s, Map<String, Object> q) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            q.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    // ---- helpers ----

    /** The common fields BasePresenter adds to every call; they are not part of what is stored. */
    private static final List<String> COMMON = java.util.Arrays.asList("os", "clientType", "timestamp", "androidId",
            "wexinChannel", "versionName", "version", "versionCode", "mac", "manufacturer", "ua", "model",
            "systemVersion", "packageName", "networkType", "expandJson", "oaid", "guestId", "guestid", "pcguestid",
            "imei", "isEmulator", "pageNo", "pageSize");

    private static Object first(Map<String, Object> q, String... keys) {
        for (String k : keys) {
            Object v = q.get(k);
            if (v != null && !"".equals(v)) return v;
        }
        return null;
    }

    private static void putIfAbsent(Map<String, Object> m, String k, Object v) {
        if (m.get(k) == null && v != null) m.put(k, v);
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && norm(a).equals(norm(b));
    }

    private static String norm(Object o) {
        String s = String.valueOf(o);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    private static int number(Object o) {
        try {
            return o == null ? 0 : (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int port() {
        return Integer.getInteger("appapi.port", 8917);
    }

    public static String dataFile() {
        return System.getProperty("appapi.data", "stubs/server/data.json");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : port();
        StubServer s = new StubServer(args.length > 1 ? args[1] : dataFile());
        s.start(port);
        System.out.println("appapi stand-in on http://127.0.0.1:" + port + "/appapi/");
    }
}
