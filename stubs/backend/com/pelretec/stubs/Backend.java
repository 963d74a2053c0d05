// Stand-in for the app's own backend server (services 10001-10017), which can't
// be reached here: an HTTP server on loopback keeping users, wallets, referrals, poll votes and
// notifications in memory, seeded from data/backend.json. Every answer is computed from that state.
package com.pelretec.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Tests: {@code int port = Backend.start(0); Constant.BASE_URL = Backend.baseUrl(); ... Backend.stop();}
 * start() begins with empty state; {@link #call} runs a service in-process, e.g. to sign a user in.
 */
public class Backend {

    static class User {
        String id, token, type, socialId, name, email, phone = "", referBy = "", pollFlag = "0", joined = "";
        int credits;
        final List<Map<String, Object>> transactions = new ArrayList<>(), redeems = new ArrayList<>(),
                notifications = new ArrayList<>();
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Set<String> IDS = Set.of("10001", "10002", "10003", "10004", "10005", "10006", "10007",
            "10009", "10010", "10011", "10012", "10013", "10014", "10015", "10016", "10017");
    private static final Set<String> OPEN = Set.of("10001", "10011", "10017");
    private static final Map<String, String[]> REQUIRED = Map.of(
            "10001", new String[]{"name", "email", "social_id", "type"}, "10002", new String[]{"phone"},
            "10003", new String[]{"title", "amount"}, "10005", new String[]{"number", "amount", "method"},
            "10006", new String[]{"type", "page"}, "10012", new String[]{"question_id", "answer_id"},
            "10014", new String[]{"level"}, "10016", new String[]{"flag"});
    private static final String[] METHODS = {"Paytm", "PayPal", "Bitcoin"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer server;
    private static String base = "";
    private static JsonObject data;
    private static final List<User> users = new ArrayList<>();
    // question id -> (user id -> answer id)
    private static final Map<String, Map<String, String>> votes = new HashMap<>();
    private static int rowSeq;

    /** Starts on 127.0.0.1 (port 0 = any free one) with empty state; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        String text = load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::serve);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        reset(text);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void reset(String text) {
        users.clear();
        votes.clear();
        rowSeq = 0;
        data = new JsonParser().parse(text.replace("{base}", base)).getAsJsonObject();
    }

    private static String load() throws IOException {
        return new String(Files.readAllBytes(dir().resolve("data/backend.json")), UTF_8);
    }

    /** The value for Constant.BASE_URL, e.g. "http://127.0.0.1:8080/". */
    public static String baseUrl() {
        return base + "/";
    }

    /** Runs a service in-process: call(10001, null, "name", "Ann", "email", ...) returns its JSON answer. */
    public static String call(int id, String token, String... fields) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            p.put(fields[i], fields[i + 1]);
        }
        String answer = handle(String.valueOf(id), token, p);
        return answer != null ? answer : fail("Unknown service " + id);
    }

    /** The stubs/backend folder: -Dstubs.backend, else found above the working folder or this class. */
    static Path dir() {
        String set = System.getProperty("stubs.backend");
        if (set != null) {
            return Paths.get(set);
        }
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            starts.add(Paths.get(Backend.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
        }
        for (Path start : starts) {
            for (Path d = start; d != null; d = d.getParent()) {
                if (Files.isDirectory(d.resolve("stubs/backend/data"))) {
                    return d.resolve("stubs/backend");
                }
            }
        }
        throw new IllegalStateException("stubs/backend not found; set -Dstubs.backend=<folder>");
    }

    private static void serve(HttpExchange ex) throws IOException {
        Map<String, String> p = parse(ex.getRequestURI().getRawQuery());
        p.putAll(parse(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
        String path = ex.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        String body;
        int code = 200;
        if (path.startsWith("/page/")) {
            type = "text/html; charset=utf-8";
            body = page(path.substring(6), p);
        } else {
            body = handle(path.substring(1), ex.getRequestHeaders().getFirst("token"), p);
        }
        if (body == null) {
            code = 404;
            type = "application/json; charset=utf-8";
            body = fail("Not found: " + path);
        }
        byte[] bytes = body.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                map.put(URLDecoder.decode(key, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return map;
    }

    /** The JSON answer of service {@code id}, or null for an unknown id. */
    static synchronized String handle(String id, String token, Map<String, String> p) {
        if (!IDS.contains(id)) {
            return null;
        }
        User u = null;
        if (!OPEN.contains(id)) {
            if (token == null || token.isEmpty()) {
                return fail("Token is missing, please sign in");
            }
            for (User x : users) {
                if (x.token.equals(token)) {
                    u = x;
                }
            }
            if (u == null) {
                return fail("Invalid token, please sign in again");
            }
        }
        for (String field : REQUIRED.getOrDefault(id, new String[0])) {
            if (p.get(field) == null || p.get(field).trim().isEmpty()) {
                return fail("Missing field: " + field);
            }
        }
        switch (id) {
            case "10001":
                return signIn(p);
            case "10002":
                return signUp(u, p.get("phone").trim(), p.getOrDefault("refer_by", "").trim());
            case "10003": {
                BigDecimal amount = number(p.get("amount"));
                if (amount == null || amount.signum() <= 0) {
                    return fail(amount == null ? "Amount must be a number" : "Amount must be more than 0");
                }
                String msg = money(amount) + " coins added to your wallet";
                u.transactions.add(row("title", p.get("title"), "amount", money(amount), "date", now()));
                notify(u, p.get("title"), msg);
                u.credits++;
                return ok(msg, u.credits % 2 == 1 ? "click" : "install");
            }
            case "10004":
                return ok("Your balance", map("balance", money(balance(u))));
            case "10005":
                return redeem(u, p.get("number").trim(), p.get("amount"), p.get("method"));
            case "10006": {
                List<Map<String, Object>> rows = p.get("type").equals("0") ? u.transactions
                        : p.get("type").equals("1") ? u.redeems : null;
                int page = integer(p.get("page"));
                if (rows == null || page < 0) {
                    return fail(rows == null ? "Unknown history type" : "Page must be a number, 0 or more");
                }
                List<Map<String, Object>> newest = new ArrayList<>(rows);
                Collections.reverse(newest);
                int from = Math.min(page * 30, newest.size());
                return ok("History page " + page, newest.subList(from, Math.min(from + 30, newest.size())));
            }
            case "10007": {
                List<Map<String, Object>> rows = new ArrayList<>(u.notifications);
                Collections.reverse(rows);
                return ok("Notifications", rows);
            }
            case "10009":
                return network(u);
            case "10010": {
                boolean all = true;
                for (JsonElement q : data.getAsJsonArray("questions")) {
                    all &= votes.getOrDefault(id(q), Map.of()).containsKey(u.id);
                }
                return ok("Questions", map("complete_count", all ? "1" : "0", "data", data.get("questions")));
            }
            case "10011":
                return ok(LocalDate.now().toString(), null);
            case "10012":
                return vote(u, p.get("question_id"), p.get("answer_id"));
            case "10013":
                return ok("Subscribe links", data.get("subscribe"));
            case "10014": {
                int level = integer(p.get("level"));
                if (level < 1 || level > 8) {
                    return fail("Level must be 1 to 8");
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (User x : levels(u).get(level - 1)) {
                    rows.add(map("user_id", x.id, "name", x.name, "email", x.email, "date", x.joined));
                }
                return ok("Level " + level + " team", rows);
            }
            case "10015":
                return ok("How it works", List.of(map("url", data.getAsJsonObject("config").get("how_it_work"))));
            case "10016": {
                if (!p.get("flag").matches("[01]")) {
                    return fail("Flag must be 0 or 1");
                }
                u.pollFlag = p.get("flag");
                return ok("Poll flag saved", null);
            }
            default: {
                JsonObject config = data.getAsJsonObject("config").deepCopy();
                config.addProperty("date", LocalDate.now().toString());
                return ok("App config", config);
            }
        }
    }

    private static String signIn(Map<String, String> p) {
        String type = p.get("type");
        if (!type.equals("g") && !type.equals("f")) {
            return fail("Unknown sign-in type " + type);
        }
        User u = null;
        for (User x : users) {
            if (x.type.equals(type) && x.socialId.equals(p.get("social_id"))) {
                u = x;
            }
        }
        if (u == null) {
            u = new User();
            u.id = String.valueOf(1001 + users.size());
            u.token = String.format("%032x", new BigInteger(128, RANDOM));
            u.type = type;
            u.socialId = p.get("social_id");
            users.add(u);
        }
        u.name = p.get("name");
        u.email = p.get("email");
        boolean signUp = u.phone.isEmpty();
        return ok(signUp ? "Welcome" : "Welcome back", map("user_id", u.id, "name", u.name, "email", u.email,
                "phone", u.phone, "token", u.token, "is_signup", signUp ? "1" : "0", "is_active", signUp ? "0" : "1"));
    }

    private static String signUp(User u, String phone, String referBy) {
        if (!u.phone.isEmpty()) {
            return fail("Sign-up details are already saved");
        }
        User referrer = null;
        for (User x : users) {
            if (x.id.equals(referBy) && x != u) {
                referrer = x;
            }
        }
        if (!referBy.isEmpty() && referrer == null) {
            return fail("Invalid referral code " + referBy);
        }
        u.phone = phone;
        u.referBy = referBy;
        u.joined = now();
        if (referrer != null) {
            notify(referrer, "New team member", u.name + " joined your team with your referral code");
        }
        return ok("Sign-up complete", null);
    }

    private static String redeem(User u, String number, String text, String method) {
        BigDecimal amount = number(text);
        if (!method.matches("[012]")) {
            return fail("Unknown redeem method " + method);
        }
        if (amount == null || amount.signum() <= 0) {
            return fail(amount == null ? "Amount must be a number" : "Amount must be more than 0");
        }
        if (amount.compareTo(balance(u)) > 0) {
            return fail("Insufficient balance: you have " + money(balance(u)) + " coins");
        }
        String via = METHODS[Integer.parseInt(method)];
        u.redeems.add(row("number", number, "amount", money(amount), "method", method, "status", "0", "date", now()));
        notify(u, "Redeem request", "Your request to redeem " + money(amount) + " coins to " + via + " " + number
                + " is pending");
        return ok("Your redeem request of " + money(amount) + " coins to " + via + " has been sent", null);
    }

    private static String network(User u) {
        List<Map<String, Object>> team = new ArrayList<>();
        int total = 0;
        BigDecimal earn = BigDecimal.ZERO;
        for (List<User> level : levels(u)) {
            BigDecimal e = BigDecimal.ZERO;
            for (User x : level) {
                e = e.add(credited(x));
            }
            team.add(map("total", String.valueOf(level.size()), "earning", money(e)));
            total += level.size();
            earn = earn.add(e);
        }
        return ok("Your network", map("total_team", String.valueOf(total), "total_earn", money(earn), "team", team));
    }

    /** Levels 1-8 below u: level n holds the users n referral steps below. */
    private static List<List<User>> levels(User u) {
        List<List<User>> levels = new ArrayList<>();
        List<User> above = List.of(u);
        for (int n = 0; n < 8; n++) {
            List<User> level = new ArrayList<>();
            for (User x : users) {
                for (User a : above) {
                    if (x.referBy.equals(a.id)) {
                        level.add(x);
                    }
                }
            }
            levels.add(level);
            above = level;
        }
        return levels;
    }

    private static String vote(User u, String questionId, String answerId) {
        JsonObject question = null;
        for (JsonElement q : data.getAsJsonArray("questions")) {
            if (id(q).equals(questionId)) {
                question = q.getAsJsonObject();
            }
        }
        if (question == null) {
            return fail("Unknown question " + questionId);
        }
        JsonArray options = question.getAsJsonArray("options");
        if (!id(options.get(0)).equals(answerId) && !id(options.get(1)).equals(answerId)) {
            return fail("Unknown answer " + answerId + " for question " + questionId);
        }
        Map<String, String> answers = votes.computeIfAbsent(questionId, k -> new HashMap<>());
        answers.put(u.id, answerId);
        List<Map<String, Object>> split = new ArrayList<>();
        for (JsonElement option : options) {
            long count = answers.values().stream().filter(id(option)::equals).count();
            split.add(map("answer", option.getAsJsonObject().get("answer").getAsString(),
                    "vote", String.valueOf(Math.round(100.0 * count / answers.size()))));
        }
        return ok("Thanks for your vote", split);
    }

    private static String page(String name, Map<String, String> p) {
        if (name.equals("how-it-works")) {
            JsonObject how = data.getAsJsonObject("how_it_works");
            StringBuilder steps = new StringBuilder();
            for (JsonElement step : how.getAsJsonArray("steps")) {
                steps.append("<li>").append(html(step.getAsString())).append("</li>");
            }
            return html(how.get("title").getAsString(), "<ol>" + steps + "</ol>");
        }
        if (name.equals("news")) {
            // NewsDetailActivity posts image, title, description, userId and a random q.
            return html(p.getOrDefault("title", ""), "<img style=\"width:100%\" src=\""
                    + html(p.getOrDefault("image", "")) + "\"><p>" + html(p.getOrDefault("description", ""))
                    + "</p><p><small>Reader " + html(p.getOrDefault("userId", "")) + "</small></p>");
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title></head><body><h1>"
                + html(title) + "</h1>" + body + "</body></html>";
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsString();
    }

    private static BigDecimal credited(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> t : u.transactions) {
            sum = sum.add(new BigDecimal((String) t.get("amount")));
        }
        return sum;
    }

    private static BigDecimal balance(User u) {
        BigDecimal sum = credited(u);
        for (Map<String, Object> r : u.redeems) {
            sum = sum.subtract(new BigDecimal((String) r.get("amount")));
        }
        return sum;
    }

    private static void notify(User u, String title, String message) {
        u.notifications.add(row("title", title, "message", message, "date", now()));
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> row = map("id", String.valueOf(++rowSeq));
        row.putAll(map(kv));
        return row;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static BigDecimal number(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int integer(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String ok(String msg, Object data) {
        return GSON.toJson(map("status", "1", "msg", msg, "data", data));
    }

    private static String fail(String msg) {
        return GSON.toJson(map("status", "0", "msg", msg, "data", null));
    }
}
