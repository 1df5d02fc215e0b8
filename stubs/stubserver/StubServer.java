/*
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on this
 * machine's loopback address that keeps its data in memory. It answers the home request with the
 * forum categories and the app's about data, stores posts in their category and answers share
 * reports with the points and experience they earn. Each reply is JSON with a status code
 * ("500" is success) and a message.
 *
 * Start it by hand with `mvn -q compile exec:java` (port 8090, or -Dexec.args=PORT).
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StubServer {
    static final String SUCCESS = "500";
    static final String FAILURE = "400";
    static final int SHARE_POINTS = 5;
    static final int SHARE_EXPERIENCE = 2;

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<Integer, String> categories = new LinkedHashMap<>();
    private final Map<Integer, List<String>> posts = new HashMap<>();
    private final Set<String> sharedItems = new HashSet<>();
    private int shareReports;

    public StubServer(int port) throws IOException {
        categories.put(0, "推荐");
        categories.put(1, "本地生活");
        categories.put(2, "二手交易");
        categories.put(3, "招聘求职");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/app/home", exchange -> answer(exchange, home()));
        http.createContext("/app/post", exchange -> answer(exchange, post(form(exchange))));
        http.createContext("/app/share", exchange -> answer(exchange, share(form(exchange))));
        http.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stub server on http://localhost:" + server.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The titles posted into a category. */
    public synchronized List<String> posts(int categoryId) {
        return new ArrayList<>(posts.getOrDefault(categoryId, new ArrayList<String>()));
    }

    public synchronized int shareReports() {
        return shareReports;
    }

    synchronized Map<String, Object> home() {
        List<Map<String, Object>> forumCategory = new ArrayList<>();
        for (Map.Entry<Integer, String> category : categories.entrySet()) {
            Map<String, Object> entity = new LinkedHashMap<>();
            entity.put("id", category.getKey());
            entity.put("name", category.getValue());
            forumCategory.add(entity);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("forum_category", forumCategory);
        data.put("about", Map.of("logo_image_url", "http://localhost:" + port() + "/static/logo.png"));
        Map<String, Object> reply = reply(SUCCESS, "");
        reply.put("data", data);
        return reply;
    }

    synchronized Map<String, Object> post(Map<String, String> form) {
        Integer categoryId = parseId(form.get("category_id"));
        if (categoryId == null || !categories.containsKey(categoryId)) {
            return reply(FAILURE, "版块不存在");
        }
        String title = form.getOrDefault("title", "").trim();
        if (title.isEmpty()) {
            return reply(FAILURE, "标题不能为空");
        }
        if (form.getOrDefault("content", "").trim().isEmpty()) {
            return reply(FAILURE, "内容不能为空");
        }
        posts.computeIfAbsent(categoryId, id -> new ArrayList<>()).add(title);
        return reply(SUCCESS, "发帖成功");
    }

    synchronized Map<String, Object> share(Map<String, String> form) {
        String itemId = form.getOrDefault("item_id", "");
        if (itemId.isEmpty()) {
            return reply(FAILURE, "分享内容不存在");
        }
        shareReports++;
        boolean first = sharedItems.add(form.get("item_type") + "/" + itemId);
        Map<String, Object> earned = new LinkedHashMap<>();
        earned.put("add_jifen", first ? SHARE_POINTS : 0);
        earned.put("add_empiric", first ? SHARE_EXPERIENCE : 0);
        return reply(SUCCESS, gson.toJson(earned));
    }

    private static Integer parseId(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, Object> reply(String code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private void answer(HttpExchange exchange, Map<String, Object> reply) throws IOException {
        byte[] json = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }
}
