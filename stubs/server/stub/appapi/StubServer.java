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
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Answers the app's calls under /appapi/ on 127.0.0.1 BY PATH, from the data files of one folder, and
 * keeps what the app posts, so that a later read shows it.
 *
 * Data format: every *.json file of the folder (one a job area: start.json, home.json, game.json,
 * community.json, account.json, welfare.json, search.json, chat.json, cloud.json ...) is
 *   {"tables": {"name": [row, ...]}, "paths": {"path/of/the/call": route, ...}}
 * The files merge: the rows of a table named in several files join; a path is named in one file only.
 * A route reads rows of a table, or a named write handler (a method of this class) makes them:
 *   "table":   the table read (or written by the handler).
 *   "filter":  {"requestParameter": "column"}: only rows whose column equals the parameter (a list column:
 *              holds it); "~column": the column's text contains it; ">column": its number is greater;
 *              "=column": equals it, 0 included; "column.field": a field of an object column. An absent, empty or
 *              (but for "=") 0 parameter filters nothing. "where": {"column": value}: fixed
 *              conditions (null: the column is absent, 0 or ""; "$me.column": the user's own column, from "profile").
 *   "join":    {"field": {"table": t, "key": column of t, "from": column of the row}}: the rows of t whose
 *              key equals (or is in, or holds) row[from]; with "count": true their number (with "values":
 *              [none, some] the first value when there are none, else the second), "sum": column the total
 *              of that (joined) column over them, "first": true
 *              the first one, "merge": true the first one's columns added to the row. A join's own
 *              "where" keeps only the rows it names; its "fields" and "join" shape the joined rows.
 *   "fields":  {"field": "column"}: adds a field holding a (joined) column's value, under the name the
 *              path's bean reads; {"field": null} leaves out a column whose type that bean reads otherwise.
 *   "having":  {"field": value}: only the rows whose (joined) field then holds the value, as "where" reads it.
 *   "group":   [{"by": [columns], "into": field, "names": {"field": column}}, ...]: the rows grouped by the first
 *              level's columns: a row a value, with those columns, its rows grouped by the next levels in
 *              "into", with "names" a field of its rows' column values joined by "、" and with "sums" {"field":
 *              column} a field of their column's total.
 *   "handler": a write: keep, update, set, delete, front, toggle, praise, vote, sendCode, loginByCode, pickAccount,
 *              login, register, verify, claim, order, orderStatus, upload (each method below says the route keys it
 *              reads).
 *   "none":    a route of its own (table, filter, where, join, fields) whose rows fill "$none" when this
 *              route has no rows (else "$none" is empty): what a search offers when nothing matches.
 *   "me":      {"join": ..., "fields": ...}: the user's row (from "profile") with these joins, whose columns fill
 *              "$me.column" in the shape: what a route tells of the user, with or without rows.
 *   "shape":   where the rows go in the answer {"code": 0, "message": "success", ...}: a template whose
 *              strings "$rows" (the asked page's rows), "$row" (the first row; none is an error with the
 *              route's "notFound" message), "$first" (the first row or null), "$none", "$row.column",
 *              "$rows.column", "$me.column", "$page" ({firstResult, pageNo, pageSize, result, totalCount, totalPages}),
 *              "$pageNo", "$pageSize", "$totalCount", "$totalPages", "$firstResult" and "$param.name"
 *              are replaced; the template "$row" puts the row's fields at the top level. Named shapes:
 *              "row" {"data": "$row"}, "list" {"data": "$rows"}, "dataList" {"dataList": "$rows"},
 *              "page" {"dataPage": "$page"}, "dataPage" {"data": "$page"}, "top" "$row", "ok" {}.
 * A request's parameters are its query, form fields or JSON body (a signed body's "data" unwrapped);
 * pageNo and pageSize cut "$rows" (all rows without pageSize). A path that no file names is an error.
 * Settings (system properties): appapi.port (8917), appapi.data (the folder, stubs/server/data).
 * Run: java stub.appapi.StubServer [port] [folder].
 */
public class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private static final Map<String, Object> SHAPES = GSON.fromJson("{\"row\": {\"data\": \"$row\"},"
            + " \"list\": {\"data\": \"$rows\"}, \"dataList\": {\"dataList\": \"$rows\"},"
            + " \"page\": {\"dataPage\": \"$page\"}, \"dataPage\": {\"data\": \"$page\"}, \"top\": \"$row\", \"ok\": {}}",
            Map.class);

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> paths = new LinkedHashMap<>();
    private HttpServer server;
    /** Calls being answered now (a test waits for the app's calls to settle before closing its screens). */
    public final AtomicInteger open = new AtomicInteger();
    private long nextId = 100000;

    /** A failed call: answered with a non-zero code (1 unless named) and this message, and its data if any. */
    private static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(String message) {
            this(message, 1, null);
        }

        Fail(String message, int code, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    @SuppressWarnings("unchecked")
    public StubServer(String dataFolder) throws IOException {
        Map<String, String> namedIn = new LinkedHashMap<>();
        List<Path> files;
        try (Stream<Path> list = Files.list(Paths.get(dataFolder))) {
            files = list.filter(f -> f.toString().endsWith(".json")).sorted().collect(Collectors.toList());
        }
        for (Path file : files) {
            Map<String, Object> data;
            try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                data = GSON.fromJson(r, Map.class);
            }
            Map<String, Object> t = (Map<String, Object>) data.getOrDefault("tables", new LinkedHashMap<>());
            for (Map.Entry<String, Object> e : t.entrySet()) {
                tables.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).addAll((List<Map<String, Object>>) e.getValue());
            }
            Map<String, Object> p = (Map<String, Object>) data.getOrDefault("paths", new LinkedHashMap<>());
            for (Map.Entry<String, Object> e : p.entrySet()) {
                String before = namedIn.put(e.getKey(), file.getFileName().toString());
                if (before != null) {
                    throw new IllegalStateException(e.getKey() + " is named in " + before + " and " + file.getFileName());
                }
                Map<String, Object> route = (Map<String, Object>) e.getValue();
                if (route.get("handler") != null) handler(String.valueOf(route.get("handler")));
                paths.put(e.getKey(), route);
            }
        }
    }

    // ---- answering a path ----

    /** What a path answers: its route's rows in its route's shape; an unknown path is an error. */
    public synchronized Object answer(String path, Map<String, Object> q) {
        Map<String, Object> route = paths.get(path);
        if (route == null) return fail(404, "unknown path: " + path);
        try {
            List<Map<String, Object>> rows = route.get("handler") != null ? call(route, q) : read(route, q);
            Map<String, Object> having = castMap(route.getOrDefault("having", new LinkedHashMap<>()));
            rows = group(rows.stream().map(r -> decorate(route, r)).filter(r -> meets(r, having)).collect(Collectors.toList()), castList(route.get("group")));
            return shape(route, q, rows);
        } catch (Fail f) {
            Map<String, Object> failed = fail(f.code, f.getMessage());
            if (f.data != null) failed.put("data", f.data);
            return failed;
        }
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> read(Map<String, Object> route, Map<String, Object> q) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> filter = (Map<String, Object>) route.getOrDefault("filter", new LinkedHashMap<>());
        Map<String, Object> where = (Map<String, Object>) route.getOrDefault("where", new LinkedHashMap<>());
        for (Map<String, Object> row : table(String.valueOf(route.get("table")))) {
            boolean keep = true;
            for (Map.Entry<String, Object> f : filter.entrySet()) {
                Object v = q.get(f.getKey());
                String column = String.valueOf(f.getValue());
                if (column.startsWith("=") ? v == null || "".equals(v) : blank(v)) continue;
                keep &= column.startsWith("=") ? same(field(row, column.substring(1)), v)
                        : column.startsWith("~") ? text(field(row, column.substring(1))).contains(text(v))
                        : column.startsWith(">") ? decimal(field(row, column.substring(1))) > decimal(v)
                        : holds(field(row, column), v);
            }
            if (keep && meets(row, where)) out.add(row);
        }
        return out;
    }

    /** The row's column, or with "column.field" the field of its object column. */
    private static Object field(Map<String, Object> row, String column) {
        Object v = row;
        for (String part : column.split("\\.")) v = v instanceof Map ? castMap(v).get(part) : null;
        return v;
    }

    /** A row with the route's extra fields and joined rows (a copy: the table keeps its own). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> decorate(Map<String, Object> route, Map<String, Object> row) {
        Map<String, Object> d = new LinkedHashMap<>(row);
        Map<String, Object> joins = (Map<String, Object>) route.getOrDefault("join", new LinkedHashMap<>());
        for (Map.Entry<String, Object> j : joins.entrySet()) {
            Map<String, Object> spec = (Map<String, Object>) j.getValue();
            Object from = row.get(String.valueOf(spec.get("from")));
            Map<String, Object> where = (Map<String, Object>) spec.getOrDefault("where", new LinkedHashMap<>());
            List<Map<String, Object>> found = table(String.valueOf(spec.get("table"))).stream()
                    .filter(r -> from != null && (holds(from, r.get(String.valueOf(spec.get("key"))))
                            || holds(r.get(String.valueOf(spec.get("key"))), from)) && meets(r, where))
                    .map(r -> decorate(spec, r)).collect(Collectors.toList());
            if (Boolean.TRUE.equals(spec.get("count"))) {
                List<Object> values = (List<Object>) spec.get("values");
                d.put(j.getKey(), values == null ? found.size() : values.get(found.isEmpty() ? 0 : 1));
            } else if (spec.get("sum") != null) {
                d.put(j.getKey(), found.stream().mapToLong(r -> number(r.get(String.valueOf(spec.get("sum"))))).sum());
            } else if (Boolean.TRUE.equals(spec.get("merge"))) {
                if (!found.isEmpty()) found.get(0).forEach(d::putIfAbsent);
            } else if (Boolean.TRUE.equals(spec.get("first"))) {
                d.put(j.getKey(), found.isEmpty() ? null : found.get(0));
            } else {
                d.put(j.getKey(), found);
            }
        }
        Map<String, Object> fields = (Map<String, Object>) route.getOrDefault("fields", new LinkedHashMap<>());
        Map<String, Object> joined = new LinkedHashMap<>(d);
        for (Map.Entry<String, Object> f : fields.entrySet()) {
            if (f.getValue() == null) d.remove(f.getKey());
            else if (joined.get(String.valueOf(f.getValue())) != null) d.put(f.getKey(), joined.get(String.valueOf(f.getValue())));
        }
        return d;
    }

    /** The rows grouped by the levels of a route's "group" (none: the rows as they are). */
    private static List<Map<String, Object>> group(List<Map<String, Object>> rows, List<Object> levels) {
        if (levels == null || levels.isEmpty()) return rows;
        Map<String, Object> level = castMap(levels.get(0));
        List<Object> by = castList(level.get("by"));
        Map<List<Object>, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> r : rows) {
            groups.computeIfAbsent(by.stream().map(c -> r.get(String.valueOf(c))).collect(Collectors.toList()), k -> new ArrayList<>()).add(r);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        groups.forEach((values, members) -> {
            Map<String, Object> g = new LinkedHashMap<>();
            for (int i = 0; i < by.size(); i++) g.put(String.valueOf(by.get(i)), values.get(i));
            g.put(String.valueOf(level.get("into")), group(members, levels.subList(1, levels.size())));
            castMap(level.getOrDefault("names", new LinkedHashMap<>())).forEach((field, column) -> g.put(field,
                    members.stream().map(m -> String.valueOf(m.get(String.valueOf(column)))).collect(Collectors.joining("、"))));
            castMap(level.getOrDefault("sums", new LinkedHashMap<>())).forEach((field, column) -> g.put(field,
                    members.stream().mapToLong(m -> number(m.get(String.valueOf(column)))).sum()));
            out.add(g);
        });
        return out;
    }

    private Map<String, Object> shape(Map<String, Object> route, Map<String, Object> q, List<Map<String, Object>> all) {
        int size = q.get("pageSize") != null ? Math.max(1, number(q.get("pageSize"))) : Math.max(1, all.size());
        int no = q.get("pageNo") != null ? Math.max(1, number(q.get("pageNo"))) : 1;
        List<Map<String, Object>> rows = all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size));
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("$rows", rows);
        v.put("$pageNo", no);
        v.put("$pageSize", size);
        v.put("$totalCount", all.size());
        v.put("$totalPages", (all.size() + size - 1) / size);
        v.put("$firstResult", String.valueOf((no - 1) * size));
        Map<String, Object> page = new LinkedHashMap<>();
        for (String k : new String[]{"firstResult", "pageNo", "pageSize", "result", "totalCount", "totalPages"}) {
            page.put(k, v.get(k.equals("result") ? "$rows" : "$" + k));
        }
        v.put("$page", page);
        Map<String, Object> none = castMap(route.get("none"));
        v.put("$none", none == null || !all.isEmpty() ? new ArrayList<>()
                : read(none, q).stream().map(r -> decorate(none, r)).collect(Collectors.toList()));
        Map<String, Object> me = castMap(route.get("me"));
        if (me != null) decorate(me, profile()).forEach((k, x) -> v.put("$me." + k, x));
        Object shape = route.getOrDefault("shape", "list");
        if (SHAPES.containsKey(shape)) shape = SHAPES.get(shape);
        Object body = fill(shape, v, rows, q, String.valueOf(route.getOrDefault("notFound", "not found")));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("message", "success");
        if (body instanceof Map) answer.putAll(castMap(body));
        return answer;
    }

    /** The template with its placeholders replaced. */
    private Object fill(Object t, Map<String, Object> v, List<Map<String, Object>> rows, Map<String, Object> q, String notFound) {
        if (t instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : castMap(t).entrySet()) m.put(e.getKey(), fill(e.getValue(), v, rows, q, notFound));
            return m;
        }
        if (t instanceof List) {
            return ((List<?>) t).stream().map(x -> fill(x, v, rows, q, notFound)).collect(Collectors.toList());
        }
        if (!(t instanceof String) || !((String) t).startsWith("$")) return t;
        String s = (String) t;
        if (s.startsWith("$param.")) return q.get(s.substring(7));
        if (s.startsWith("$rows.")) return rows.stream().map(r -> r.get(s.substring(6))).collect(Collectors.toList());
        if (s.equals("$first")) return rows.isEmpty() ? null : rows.get(0);
        if (s.equals("$row") || s.startsWith("$row.")) {
            if (rows.isEmpty()) throw new Fail(notFound);
            return s.startsWith("$row.") ? rows.get(0).get(s.substring(5)) : rows.get(0);
        }
        return v.containsKey(s) ? v.get(s) : s;
    }

    // ---- write handlers: each reads its route's keys and the request, and gives the rows it made ----

    private Method handler(String name) {
        try {
            Method m = StubServer.class.getDeclaredMethod(name, Map.class, Map.class);
            m.setAccessible(true);
            return m;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("no handler " + name, e);
        }
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> call(Map<String, Object> route, Map<String, Object> q) {
        try {
            Object made = handler(String.valueOf(route.get("handler"))).invoke(this, route, q);
            return made instanceof List ? (List<Map<String, Object>>) made : new ArrayList<>(Arrays.asList((Map<String, Object>) made));
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keeps what is posted as a row of "table": "id" names the columns that get the row's id (an id posted
     * in the first of them replaces that row), "copy" {"column": "parameter"} fills a column the post left
     * out with the parameter when that is posted, "lists" names columns posted as comma text and kept as
     * lists, "author" adds the user's
     * userId, openid, nickname and avatar, "defaults" {"column": value} ("$now": seconds, "$now:pattern": the
     * time as text in that SimpleDateFormat pattern, "$id": a new id; "column.field": that field of the posted
     * object, or of each object of a posted list, in the column) fills the rest.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> keep(Map<String, Object> route, Map<String, Object> q) {
        Map<String, Object> row = posted(q);
        ((Map<String, Object>) route.getOrDefault("copy", new LinkedHashMap<>()))
                .forEach((column, param) -> { if (blank(row.get(column)) && q.get(String.valueOf(param)) != null) row.put(column, q.get(String.valueOf(param))); });
        for (Object column : (List<Object>) route.getOrDefault("lists", new ArrayList<>())) {
            Object text = row.get(String.valueOf(column));
            if (text instanceof String) {
                row.put(String.valueOf(column), ((String) text).isEmpty() ? new ArrayList<>() : Arrays.asList(((String) text).split(",")));
            }
        }
        if (Boolean.TRUE.equals(route.get("author"))) {
            Map<String, Object> me = profile();
            for (String k : new String[]{"userId", "openid", "nickname", "avatar"}) row.put(k, me.get(k));
        }
        ((Map<String, Object>) route.getOrDefault("defaults", new LinkedHashMap<>()))
                .forEach((column, value) -> fill(row, column, "$now".equals(value) ? System.currentTimeMillis() / 1000
                        : String.valueOf(value).startsWith("$now:")
                        ? new java.text.SimpleDateFormat(String.valueOf(value).substring(5), Locale.ROOT).format(new java.util.Date()) : value));
        List<Object> ids = (List<Object>) route.getOrDefault("id", Arrays.asList("id"));
        Object given = q.get(String.valueOf(ids.get(0)));
        long id = given != null && number(given) > 0 ? number(given) : ++nextId;
        for (Object column : ids) row.put(String.valueOf(column), id);
        List<Map<String, Object>> list = table(String.valueOf(route.get("table")));
        list.removeIf(r -> same(r.get(String.valueOf(ids.get(0))), id));
        list.add(0, row);
        return row;
    }

    /** Puts value (a new id for "$id") in the field that path ("column" or "column.field...") names, where it is absent. */
    private void fill(Object at, String path, Object value) {
        if (at instanceof List) {
            for (Object each : (List<?>) at) fill(each, path, value);
        } else if (at instanceof Map) {
            int dot = path.indexOf('.');
            if (dot >= 0) fill(castMap(at).get(path.substring(0, dot)), path.substring(dot + 1), value);
            else if (castMap(at).get(path) == null) castMap(at).put(path, "$id".equals(value) ? ++nextId : value);
        }
    }

    /**
     * Changes a row of "table" by what is posted and the route's "set"; gives the row. The row is the one
     * that "key" {"parameter": "column"} names (none is an error, "notFound"), or without "key" the first (the user).
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> update(Map<String, Object> route, Map<String, Object> q) {
        List<Map<String, Object>> list = table(String.valueOf(route.get("table")));
        Map<String, Object> key = keyOf(route, q);
        if (list.isEmpty() && route.get("key") == null) list.add(new LinkedHashMap<>());
        Map<String, Object> row = route.get("key") == null ? list.get(0) : list.stream()
                .filter(r -> !key.isEmpty() && matches(r, key)).findFirst()
                .orElseThrow(() -> new Fail(String.valueOf(route.getOrDefault("notFound", "not found"))));
        row.putAll(posted(q));
        row.putAll((Map<String, Object>) route.getOrDefault("set", new LinkedHashMap<>()));
        return row;
    }

    /**
     * Gives the rows of "table" that "key" {"parameter": "column"} names (every row when the route has no
     * "key"; none is an error) the columns of "set" {"column": value} (value "$flip": the column's
     * true/false turned over; {"parameter": [values]}: the value at the posted parameter's number;
     * {"$is": {"parameter": "column"}}: 1 on the row whose column equals the posted parameter, else 0; "$param.name":
     * the posted parameter); a "where" keeps only the rows it names (as a read's);
     * gives the changed rows.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> set(Map<String, Object> route, Map<String, Object> q) {
        Map<String, Object> key = keyOf(route, q);
        if (route.get("key") != null && key.isEmpty()) throw new Fail("missing " + route.get("key"));
        Map<String, Object> where = (Map<String, Object>) route.getOrDefault("where", new LinkedHashMap<>());
        List<Map<String, Object>> changed = table(String.valueOf(route.get("table"))).stream()
                .filter(r -> matches(r, key) && meets(r, where)).collect(Collectors.toList());
        if (changed.isEmpty() && route.get("key") != null) throw new Fail(String.valueOf(route.getOrDefault("notFound", "not found")));
        ((Map<String, Object>) route.getOrDefault("set", new LinkedHashMap<>())).forEach((column, value) -> changed.forEach(r ->
                r.put(column, "$flip".equals(value) ? !Boolean.TRUE.equals(r.get(column))
                        : value instanceof Map && castMap(value).containsKey("$is")
                        ? (matches(r, keyOf(Collections.singletonMap("key", castMap(value).get("$is")), q)) ? 1 : 0)
                        : value instanceof Map ? picked(castMap(value), q)
                        : String.valueOf(value).startsWith("$param.") ? q.get(String.valueOf(value).substring(7)) : value)));
        return changed;
    }

    /** The value of {"parameter": [values]} at the number the request posts in the parameter. */
    private static Object picked(Map<String, Object> choice, Map<String, Object> q) {
        Map.Entry<String, Object> e = choice.entrySet().iterator().next();
        return ((List<?>) e.getValue()).get(number(q.get(e.getKey())));
    }

    /** Removes the rows of "table" that "key" {"parameter": "column"} names (a list or comma text: each); none is an error. */
    private Map<String, Object> delete(Map<String, Object> route, Map<String, Object> q) {
        Map<String, Object> key = keyOf(route, q);
        if (key.isEmpty() || !table(String.valueOf(route.get("table"))).removeIf(r ->
                key.entrySet().stream().allMatch(e -> holds(e.getValue(), r.get(e.getKey()))))) {
            throw new Fail("not found");
        }
        return key;
    }

    /** Moves the rows of "table" that "key" names (a list or comma text: in its order) to the front; gives them. */
    private List<Map<String, Object>> front(Map<String, Object> route, Map<String, Object> q) {
        Map.Entry<String, Object> key = keyOf(route, q).entrySet().stream().findFirst().orElseThrow(() -> new Fail("missing " + route.get("key")));
        List<Map<String, Object>> list = table(String.valueOf(route.get("table"))), moved = new ArrayList<>();
        for (Object id : key.getValue() instanceof List ? castList(key.getValue()) : Arrays.asList(String.valueOf(key.getValue()).split(","))) {
            list.stream().filter(r -> same(r.get(key.getKey()), id) && moved.stream().noneMatch(m -> m == r)).findFirst().ifPresent(moved::add);
        }
        list.removeIf(r -> moved.stream().anyMatch(m -> m == r));
        list.addAll(0, moved);
        return moved;
    }

    /**
     * Sets or flips a state (a reservation, a follow, a collection): a row of "table" with the "key"
     * {"parameter": "column"} columns (with "author": true also the user's userId) is there while it is on.
     * The first "state" parameter posted says on (1) or off (else); none flips it. Gives the key with "status" (1 or 0), "on" (true or false)
     * and "count" (the rows now kept for the key).
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> toggle(Map<String, Object> route, Map<String, Object> q) {
        Map<String, Object> key = keyOf(route, q);
        if (key.isEmpty()) throw new Fail("missing " + route.get("key"));
        if (Boolean.TRUE.equals(route.get("author"))) key.put("userId", profile().get("userId"));
        List<Map<String, Object>> list = table(String.valueOf(route.get("table")));
        boolean was = list.stream().anyMatch(r -> matches(r, key));
        Object state = ((List<Object>) route.getOrDefault("state", new ArrayList<>())).stream()
                .map(k -> q.get(String.valueOf(k))).filter(v -> v != null && !"".equals(v)).findFirst().orElse(null);
        boolean on = state == null ? !was : number(state) == 1;
        list.removeIf(r -> matches(r, key));
        Map<String, Object> row = new LinkedHashMap<>(key);
        if (on) list.add(0, new LinkedHashMap<>(key));
        row.put("status", on ? 1 : 0);
        row.put("on", on);
        row.put("count", list.stream().filter(r -> matches(r, key)).count());
        return row;
    }

    /**
     * Likes or unlikes a thing: flips a row {"id"} of "table" (the likes); the rows of the "targets"
     * tables whose "id" is the liked one get their likeNum and isLike. Gives the new state and count.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> praise(Map<String, Object> route, Map<String, Object> q) {
        Map<String, Object> key = keyOf(route, q);
        if (key.isEmpty()) throw new Fail("missing " + route.get("key"));
        Object id = key.values().iterator().next();
        Map<String, Object> state = toggle(route, q);
        boolean on = number(state.get("status")) == 1;
        Map<String, Object> row = new LinkedHashMap<>();
        int likes = 0;
        for (Object t : (List<Object>) route.getOrDefault("targets", new ArrayList<>())) {
            for (Map<String, Object> r : table(String.valueOf(t))) {
                if (same(r.get("id"), id)) {
                    likes = Math.max(0, number(r.get("likeNum")) + (on ? 1 : -1));
                    r.put("likeNum", likes);
                    r.put("isLike", on ? 1 : 0);
                }
            }
        }
        row.put("id", id);
        row.put("status", on ? 1 : 0);
        row.put("isLike", on ? 1 : 0);
        row.put("type", on ? 1 : 0);
        row.put("likeNum", likes);
        row.put("likeShow", String.valueOf(likes));
        return row;
    }

    /**
     * Votes: the "column" object (the vote) of the row of "table" whose "key" {"parameter": "field of the
     * vote"} fields equal the posted ones (none is an error) counts one voter more in "voteTotal" and
     * takes the route's "set"; its "voteOptions" named in the "choice" parameter (ids) count one more
     * "voteNum" and are the user's (status 1); each option's "percent" and "process" are its share of
     * the voters. With "undo": true the user's vote is taken back instead: one voter less, and the user's
     * options (status 1) one "voteNum" less and status 0. Gives the vote.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> vote(Map<String, Object> route, Map<String, Object> q) {
        Map<String, Object> key = keyOf(route, q);
        Map<String, Object> vote = table(String.valueOf(route.get("table"))).stream()
                .map(r -> r.get(String.valueOf(route.get("column")))).filter(v -> v instanceof Map).map(StubServer::castMap)
                .filter(v -> !key.isEmpty() && matches(v, key)).findFirst()
                .orElseThrow(() -> new Fail(String.valueOf(route.getOrDefault("notFound", "not found"))));
        Object chosen = q.get(String.valueOf(route.get("choice")));
        int step = Boolean.TRUE.equals(route.get("undo")) ? -1 : 1;
        int voters = Math.max(0, number(vote.get("voteTotal")) + step);
        vote.put("voteTotal", voters);
        for (Map<String, Object> option : (List<Map<String, Object>>) vote.getOrDefault("voteOptions", new ArrayList<>())) {
            if (step > 0 ? holds(chosen, option.get("voteOptionId")) : number(option.get("status")) == 1) {
                option.put("voteNum", number(option.get("voteNum")) + step);
                option.put("status", step > 0 ? 1 : 0);
            }
            int share = voters == 0 ? 0 : Math.round(100f * number(option.get("voteNum")) / voters);
            option.put("process", share);
            option.put("percent", share + "%");
        }
        vote.putAll((Map<String, Object>) route.getOrDefault("set", new LinkedHashMap<>()));
        return vote;
    }

    /**
     * Sends a code to the posted "key" parameter (the mobile): keeps {mobile, code} in "table", the code
     * "digits" long (6 unless named).
     */
    private Map<String, Object> sendCode(Map<String, Object> route, Map<String, Object> q) {
        Object mobile = q.get(String.valueOf(route.get("key")));
        if (blank(mobile)) throw new Fail("请输入手机号");
        int digits = route.containsKey("digits") ? number(route.get("digits")) : 6;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("mobile", mobile);
        row.put("code", String.format("%0" + digits + "d", new java.util.Random().nextInt((int) Math.pow(10, digits))));
        List<Map<String, Object>> list = table(String.valueOf(route.get("table")));
        list.removeIf(r -> same(r.get("mobile"), mobile));
        list.add(row);
        return row;
    }

    /** Uses up the code sent to the mobile (kept by sendCode in "codes"); a wrong or unsent one is an error. */
    private void takeCode(String codes, Object mobile, Object code) {
        boolean sent = table(codes).stream().anyMatch(r -> same(r.get("mobile"), mobile) && same(r.get("code"), code));
        if (!sent) throw new Fail("验证码错误");
        table(codes).removeIf(r -> same(r.get("mobile"), mobile));
    }

    /** A new user of "users" with the given columns, a new id and a nickname. */
    private Map<String, Object> newUser(String users, Map<String, Object> columns) {
        Map<String, Object> user = new LinkedHashMap<>(columns);
        long id = ++nextId;
        user.put("userId", id);
        user.put("memberId", id);
        user.putIfAbsent("nickname", "玩家" + id);
        user.put("isRegiest", 1);
        table(users).add(user);
        return user;
    }

    /** The user becomes the current one (the "profile"); gives the user's row with a new token. */
    private Map<String, Object> signIn(Map<String, Object> user) {
        Map<String, Object> row = new LinkedHashMap<>(user);
        row.put("token", "t" + (++nextId));
        row.put("yyToken", row.get("token"));
        profile().clear();
        profile().putAll(row);
        return row;
    }

    /**
     * Logs in with the code sent to the mobile ("key": mobile parameter, "code": code parameter, checked
     * against "table"); the user ("users" table, made on first login) becomes the current one.
     * Gives the user's row with a new token. A mobile of several users is answered with code 1005 and
     * {token, userListData: [{username, loginGameName}]}: the token, kept with the mobile in "tickets",
     * lets pickAccount log one of them in.
     */
    private Map<String, Object> loginByCode(Map<String, Object> route, Map<String, Object> q) {
        Object mobile = q.get(String.valueOf(route.get("key")));
        takeCode(String.valueOf(route.get("table")), mobile, q.get(String.valueOf(route.get("code"))));
        String users = String.valueOf(route.get("users"));
        List<Map<String, Object>> accounts = table(users).stream()
                .filter(r -> same(r.get("mobile"), mobile)).collect(Collectors.toList());
        if (accounts.size() > 1) {
            Map<String, Object> ticket = new LinkedHashMap<>();
            ticket.put("token", "p" + (++nextId));
            ticket.put("mobile", mobile);
            table(String.valueOf(route.get("tickets"))).add(ticket);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", ticket.get("token"));
            data.put("userListData", accounts.stream().map(a -> {
                Map<String, Object> account = new LinkedHashMap<>();
                account.put("username", a.get("username"));
                account.put("loginGameName", a.get("loginGameName"));
                return account;
            }).collect(Collectors.toList()));
            throw new Fail("请选择要登录的账号", 1005, data);
        }
        Map<String, Object> user = accounts.isEmpty() ? null : accounts.get(0);
        if (user == null) {
            Map<String, Object> columns = new LinkedHashMap<>();
            columns.put("mobile", mobile);
            user = newUser(users, columns);
        }
        return signIn(user);
    }

    /**
     * Logs in one of the users that share a mobile, after loginByCode's 1005: the posted "token" is a ticket
     * of "tickets" (used up here); "type" 1 picks the user of "table" with that mobile and the posted
     * "username", 2 makes a new user with the mobile. The user becomes the current one; gives its row with a
     * new token.
     */
    private Map<String, Object> pickAccount(Map<String, Object> route, Map<String, Object> q) {
        List<Map<String, Object>> tickets = table(String.valueOf(route.get("tickets")));
        Map<String, Object> ticket = tickets.stream().filter(r -> same(r.get("token"), q.get("token")))
                .findFirst().orElseThrow(() -> new Fail("登录已失效，请重新登录"));
        String users = String.valueOf(route.get("table"));
        Map<String, Object> mobile = new LinkedHashMap<>();
        mobile.put("mobile", ticket.get("mobile"));
        Map<String, Object> user = number(q.get("type")) == 2 ? newUser(users, mobile) : table(users).stream()
                .filter(r -> matches(r, mobile) && same(r.get("username"), q.get("username")))
                .findFirst().orElseThrow(() -> new Fail("账号不存在"));
        tickets.remove(ticket);
        return signIn(user);
    }

    /**
     * Logs in with an account and its password: the row of "table" (the users) whose "key"
     * {"parameter": "column"} columns all equal the posted ones; none is an error ("notFound").
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> login(Map<String, Object> route, Map<String, Object> q) {
        Map<String, Object> key = keyOf(route, q);
        int wanted = ((Map<String, Object>) route.get("key")).size();
        Map<String, Object> user = table(String.valueOf(route.get("table"))).stream()
                .filter(r -> key.size() == wanted && matches(r, key)).findFirst()
                .orElseThrow(() -> new Fail(String.valueOf(route.getOrDefault("notFound", "账号或密码错误"))));
        return signIn(user);
    }

    /**
     * Registers an account: a new user of "table" made of what is posted, whose "key" {"parameter":
     * "column"} columns no user has yet ("taken" is the error); it becomes the current one.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> register(Map<String, Object> route, Map<String, Object> q) {
        Map<String, Object> key = keyOf(route, q);
        if (key.size() < ((Map<String, Object>) route.get("key")).size()) throw new Fail("missing " + route.get("key"));
        String users = String.valueOf(route.get("table"));
        if (table(users).stream().anyMatch(r -> matches(r, key))) {
            throw new Fail(String.valueOf(route.getOrDefault("taken", "账号已存在")));
        }
        Map<String, Object> columns = posted(q);
        columns.remove("userid");
        return signIn(newUser(users, columns));
    }

    /**
     * Changes a user of "table" after a proof. The user is the row that "user" {"parameter": "column"}
     * names, else the current one. "proof" {"kind": "parameter"}: the first kind whose parameter is
     * posted is checked ("code": a code sent to the "mobile" parameter, else to the user's mobile, kept
     * in "codes"; "password": the user's password; "verification": the one this handler gave the user
     * last); none posted is an error; a route without "proof" needs none. Then "set" {"column":
     * "parameter"} and "values" {"column": value} change the user, "remove": true deletes it and
     * "signOut": true ends the current login. Gives the user, with a new "verification" after a proof.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> verify(Map<String, Object> route, Map<String, Object> q) {
        List<Map<String, Object>> users = table(String.valueOf(route.get("table")));
        Map<String, Object> me = profile();
        Map<String, Object> user;
        if (route.containsKey("user")) {
            Map<String, Object> key = keyOf(java.util.Collections.singletonMap("key", route.get("user")), q);
            user = users.stream().filter(r -> !key.isEmpty() && matches(r, key)).findFirst().orElse(null);
        } else {
            user = users.stream().filter(r -> same(r.get("userId"), me.get("userId"))).findFirst().orElse(me);
        }
        if (user == null || user.isEmpty()) throw new Fail(String.valueOf(route.getOrDefault("notFound", "用户不存在")));
        Map<String, Object> proof = (Map<String, Object>) route.get("proof");
        if (proof != null) {
            String kind = proof.keySet().stream().filter(k -> !blank(q.get(String.valueOf(proof.get(k))))).findFirst()
                    .orElseThrow(() -> new Fail("missing " + proof.values()));
            Object given = q.get(String.valueOf(proof.get(kind)));
            if ("code".equals(kind)) {
                Object mobile = q.get(String.valueOf(route.getOrDefault("mobile", "mobile")));
                takeCode(String.valueOf(route.getOrDefault("codes", "smsCodes")), blank(mobile) ? user.get("mobile") : mobile, given);
            } else if (!same(user.get(kind), given)) {
                throw new Fail("password".equals(kind) ? "密码错误" : "验证已失效");
            }
            user.put("verification", "v" + (++nextId));
        }
        for (Map.Entry<String, Object> e : ((Map<String, Object>) route.getOrDefault("set", new LinkedHashMap<>())).entrySet()) {
            user.put(e.getKey(), q.get(String.valueOf(e.getValue())));
        }
        user.putAll((Map<String, Object>) route.getOrDefault("values", new LinkedHashMap<>()));
        boolean current = user == me || same(user.get("userId"), me.get("userId"));
        if (Boolean.TRUE.equals(route.get("remove"))) users.remove(user);
        Map<String, Object> row = new LinkedHashMap<>(user);
        if (current && (Boolean.TRUE.equals(route.get("remove")) || Boolean.TRUE.equals(route.get("signOut")))) {
            me.clear();
        } else if (current && user != me) {
            me.putAll(user);
        }
        return row;
    }

    /**
     * Claims one code of a gift: the row of "table" that "key" names gives the first of its "codes"
     * (and its "surplus" drops); kept with the gift's columns and the user's userId, changed by the
     * route's "set", in "into" (the user's gifts). A gift the user has claimed before is refused.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> claim(Map<String, Object> route, Map<String, Object> q) {
        Map<String, Object> key = keyOf(route, q);
        Map<String, Object> gift = table(String.valueOf(route.get("table"))).stream()
                .filter(r -> !key.isEmpty() && matches(r, key)).findFirst().orElseThrow(() -> new Fail("礼包不存在"));
        List<Object> codes = (List<Object>) gift.getOrDefault("codes", new ArrayList<>());
        Object me = profile().get("userId");
        if (table(String.valueOf(route.get("into"))).stream().anyMatch(r -> matches(r, key) && same(r.get("userId"), me))) {
            throw new Fail("您已领取过该礼包");
        }
        if (codes.isEmpty()) throw new Fail("礼包已领完");
        Map<String, Object> mine = new LinkedHashMap<>(gift);
        mine.put("userId", me);
        mine.remove("codes");
        mine.put("giftCode", codes.remove(0));
        mine.put("giftRecordId", ++nextId);
        gift.put("surplus", codes.size());
        mine.put("surplus", codes.size());
        mine.put("addTime", System.currentTimeMillis() / 1000);
        mine.putAll((Map<String, Object>) route.getOrDefault("set", new LinkedHashMap<>()));
        table(String.valueOf(route.get("into"))).add(0, mine);
        return mine;
    }

    /** Makes an order in "table" from what is posted, status 0 (unpaid), with a new "orderId". */
    private Map<String, Object> order(Map<String, Object> route, Map<String, Object> q) {
        Map<String, Object> row = posted(q);
        row.put("orderId", "NO" + (++nextId));
        row.put("status", 0);
        table(String.valueOf(route.get("table"))).add(0, row);
        return row;
    }

    /** The order that "key" names: an error unless its status is 1 (paid). */
    private Map<String, Object> orderStatus(Map<String, Object> route, Map<String, Object> q) {
        Map<String, Object> key = keyOf(route, q);
        Map<String, Object> row = table(String.valueOf(route.get("table"))).stream()
                .filter(r -> !key.isEmpty() && matches(r, key)).findFirst().orElseThrow(() -> new Fail("订单不存在"));
        if (number(row.get("status")) != 1) throw new Fail("订单未支付");
        return row;
    }

    /** An upload: gives {"url"} of the stored file (nothing is stored here). */
    private Map<String, Object> upload(Map<String, Object> route, Map<String, Object> q) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("url", "http://127.0.0.1/upload/" + (++nextId) + ".png");
        return row;
    }

    // ---- HTTP ----

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            open.incrementAndGet();
            try {
                handle(ex);
            } finally {
                open.decrementAndGet();
            }
        });
        server.start();
    }

    /** Not synchronized: stop waits for the dispatcher, whose open exchange may be waiting for answer's lock. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) running.stop(0);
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
        byte[] out = GSON.toJson(answer(path, q)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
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
    private static final List<String> COMMON = Arrays.asList("os", "clientType", "timestamp", "androidId",
            "wexinChannel", "versionName", "version", "versionCode", "mac", "manufacturer", "ua", "model",
            "systemVersion", "packageName", "networkType", "expandJson", "oaid", "guestId", "guestid", "pcguestid",
            "imei", "isEmulator", "pageNo", "pageSize", "token", "yyToken", "sign");

    private List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The current user: the first row of the "profile" table. */
    private Map<String, Object> profile() {
        List<Map<String, Object>> p = table("profile");
        if (p.isEmpty()) p.add(new LinkedHashMap<>());
        return p.get(0);
    }

    private static Map<String, Object> posted(Map<String, Object> q) {
        Map<String, Object> row = new LinkedHashMap<>();
        q.forEach((k, v) -> { if (!COMMON.contains(k)) row.put(k, v); });
        return row;
    }

    /** The columns and values that the route's "key" {"parameter": "column"} takes from the request. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> keyOf(Map<String, Object> route, Map<String, Object> q) {
        Map<String, Object> key = new LinkedHashMap<>();
        ((Map<String, Object>) route.getOrDefault("key", new LinkedHashMap<>())).forEach((param, column) -> {
            if (!blank(q.get(param)) && !key.containsKey(String.valueOf(column))) key.put(String.valueOf(column), q.get(param));
        });
        return key;
    }

    /**
     * The row meets a "where": each column equals its value (null: the column is absent, 0 or ""; "$me.column":
     * the user's own column).
     */
    private boolean meets(Map<String, Object> row, Map<String, Object> where) {
        return where.entrySet().stream().allMatch(w -> {
            Object want = String.valueOf(w.getValue()).startsWith("$me.") ? profile().get(String.valueOf(w.getValue()).substring(4)) : w.getValue();
            return want == null ? blank(row.get(w.getKey())) : holds(row.get(w.getKey()), want);
        });
    }

    private static boolean matches(Map<String, Object> row, Map<String, Object> key) {
        return key.entrySet().stream().allMatch(e -> same(row.get(e.getKey()), e.getValue()));
    }

    /** A column's value equals the wanted one (or one of a wanted list), or (a list, or comma text of numbers) holds it. */
    private static boolean holds(Object column, Object wanted) {
        if (wanted instanceof List) return ((List<?>) wanted).stream().anyMatch(w -> holds(column, w));
        if (column instanceof List) return ((List<?>) column).stream().anyMatch(x -> same(x, wanted));
        if (column instanceof String && ((String) column).matches("[0-9]+(,[0-9]+)+")) {
            return Arrays.asList(((String) column).split(",")).contains(norm(wanted));
        }
        return same(column, wanted);
    }

    private static boolean blank(Object v) {
        return v == null || "".equals(v) || "0".equals(norm(v));
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && norm(a).equals(norm(b));
    }

    private static String norm(Object o) {
        String s = String.valueOf(o);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    private static String text(Object o) {
        return o == null ? "" : String.valueOf(o).toLowerCase(Locale.ROOT);
    }

    private static double decimal(Object o) {
        try {
            return o == null ? 0 : Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int number(Object o) {
        try {
            return o == null ? 0 : (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> castList(Object o) {
        return (List<Object>) o;
    }

    public static int port() {
        return Integer.getInteger("appapi.port", 8917);
    }

    /** The data folder (setting appapi.data). */
    public static String dataFile() {
        return System.getProperty("appapi.data", "stubs/server/data");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : port();
        StubServer s = new StubServer(args.length > 1 ? args[1] : dataFile());
        s.start(port);
        System.out.println("appapi stand-in on http://127.0.0.1:" + port + "/appapi/");
    }
}
