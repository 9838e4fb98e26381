/*
 * Stand-in for the app's backend API (the server behind NetworkModule's base URL, which cannot be
 * had here), written from the app's calls in networking/AmediaService and the JSON shapes of
 * networking/serverModel. It serves every endpoint from stubs/backend/data.json and computes each
 * answer from that data and the request. Access checks and package state are a purchase check:
 * they answer unpaid until a test's own call to activatePackage marks a user's package active.
 * It also stands in for the ad service's conversion endpoint and serves the generated images.
 */
package stubs.backend;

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
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;

/**
 * Serves three kinds of request from one HTTP server on the loopback address: the app's API paths,
 * ad conversion pings and PNG images. Each answer is built from data.json and from state kept in
 * memory. For an API request, handle decodes the path segments and merges the query and POST body
 * parameters. answer then picks a handler by a route pattern in which numeric segments, and every
 * segment after search, become {}. Login tokens, active packages, feedback and conversions exist
 * only for the server's lifetime. Tests read feedback and conversions through getFeedback and
 * getConversions, and grant access with activatePackage.
 */
public class BackendServer {

    private static final String API = "/api_ios/v2/";
    private static final String[] FILTERS = {"studio", "genre", "country", "year"};

    private final HttpServer server;
    private final JsonObject data;
    private final Map<Integer, JsonObject> items = new LinkedHashMap<>();
    /** Series (episode) id to the id of the video whose seasons list it. */
    private final Map<Integer, Integer> parents = new HashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> activePackages = new ConcurrentHashMap<>();
    private final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> conversions = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private BackendServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(getClass().getResourceAsStream("/stubs/backend/data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("videos")) {
            items.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonObject video : items.values()) {
            for (JsonElement season : array(video, "seasons")) {
                for (JsonElement id : array(season.getAsJsonObject(), "series")) {
                    parents.put(id.getAsInt(), video.get("id").getAsInt());
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return host() + API;
    }

    public void stop() {
        server.stop(0);
    }

    /** A test's own purchase: marks the package active for the user with that phone. */
    public void activatePackage(String phone, String packageId) {
        // Nothing else here marks a package active, and the USSD purchase in the package data is
        // never carried out. So every check answers unpaid until this is called for that phone and
        // package.
        activePackages.computeIfAbsent(phone, k -> ConcurrentHashMap.newKeySet()).add(packageId);
    }

    /** The accepted reports, each with the keys email, message and token. */
    public List<Map<String, String>> getFeedback() {
        return new ArrayList<>(feedback);
    }

    /** The conversion pings received, each as its query parameters. */
    public List<Map<String, String>> getConversions() {
        return new ArrayList<>(conversions);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith("/pagead/conversion/")) {
                // Stands in for the ad service's conversion endpoint too: keeps each ping's query.
                conversions.add(params(exchange.getRequestURI().getRawQuery()));
                // Every ping gets an empty 200 whatever its query holds; nothing in it is checked.
                send(exchange, 200, "text/plain", new byte[0]);
                return;
            }
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", image(path));
                return;
            }
            JsonObject answer = null;
            if (path.startsWith(API)) {
                String[] segments = path.substring(API.length()).split("/");
                for (int i = 0; i < segments.length; i++) {
                    // Plus signs are escaped before decoding, so a literal + in a segment, such as
                    // in a search term, stays a plus rather than becoming a space.
                    segments[i] = URLDecoder.decode(segments[i].replace("+", "%2B"), StandardCharsets.UTF_8);
                }
                Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
                if ("POST".equals(exchange.getRequestMethod())) {
                    try (InputStream body = exchange.getRequestBody()) {
                        params.putAll(params(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
                    }
                }
                answer = answer(exchange.getRequestMethod(), segments, params);
            }
            byte[] json = new Gson().toJson(answer == null ? new JsonObject() : answer).getBytes(StandardCharsets.UTF_8);
            // Unknown routes get 404 with an empty JSON object. So do known routes whose handler
            // returns null, such as a missing id, or a channel id asked for as a video.
            send(exchange, answer == null ? 404 : 200, "application/json; charset=utf-8", json);
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonObject answer(String method, String[] segments, Map<String, String> params) {
        StringBuilder route = new StringBuilder(method).append(' ').append(segments[0]);
        for (int i = 1; i < segments.length; i++) {
            boolean variable = segments[0].equals("search") || segments[i].matches("-?\\d+");
            route.append('/').append(variable ? "{}" : segments[i]);
        }
        String lang = lang(params.get("lang"));
        String token = params.get("token");
        switch (route.toString()) {
            case "GET application": return single("text", text("about", lang));
            case "GET agreement": return single("text", text("agreement", lang));
            case "GET faq": return single("text", text("faq", lang));
            case "GET rule": return single("rule", text("rule", lang));
            case "GET user_subs": return subscriptions(token, lang);
            case "GET videos/{}": return videoDetail(Integer.parseInt(segments[1]), lang);
            case "GET videos/{}/check": return check(Integer.parseInt(segments[1]), false, token);
            case "GET channel/{}": return channel(Integer.parseInt(segments[1]), lang);
            case "GET channel/{}/check": return check(Integer.parseInt(segments[1]), true, token);
            case "GET login": return login(params.get("phone"), params.get("pass"));
            case "POST feedback": return report(params.get("email"), params.get("message"), token);
            case "GET search_data": return filters(lang);
            case "GET search/{}": return page(search(segments[1], lang), params, lang);
            case "GET categories": return categories(lang);
            case "GET categories/{}/videos": return page(inCategory(Integer.parseInt(segments[1])), params, lang);
            case "GET users/check": return single("logged", token != null && tokens.containsKey(token));
            default: return null;
        }
    }

    private JsonObject categories(String lang) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject category = new JsonObject();
            category.addProperty("id", e.getAsJsonObject().get("id").getAsInt());
            category.addProperty("name", loc(e.getAsJsonObject().get("name"), lang));
            list.add(category);
        }
        return single("categories", list);
    }

    private List<JsonObject> inCategory(int category) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject video : items.values()) {
            if (categoriesOf(video).contains(category)) result.add(video);
        }
        return result;
    }

    /** The videos of the catalogue: those in a category (series of another video have none), channels aside. */
    private List<JsonObject> catalogue() {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject video : items.values()) {
            if (array(video, "categories").size() > 0 && !isChannel(video)) result.add(video);
        }
        return result;
    }

    private List<JsonObject> search(String term, String lang) {
        String needle = term.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject video : catalogue()) {
            for (String field : new String[]{"name", "genre", "studio", "country", "year"}) {
                if (!needle.isEmpty() && value(video, field, lang).toLowerCase(Locale.ROOT).contains(needle)) {
                    result.add(video);
                    break;
                }
            }
        }
        return result;
    }

    private JsonObject page(List<JsonObject> videos, Map<String, String> params, String lang) {
        int offset = number(params.get("offset"), 0);
        int limit = number(params.get("limit"), 20);
        JsonArray list = new JsonArray();
        for (int i = offset; i < videos.size() && i < offset + limit; i++) list.add(listItem(videos.get(i), lang));
        return single("videos", list);
    }

    private JsonObject listItem(JsonObject video, String lang) {
        int id = video.get("id").getAsInt();
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(id));
        for (String field : new String[]{"name", "year", "duration", "studio", "rated"}) {
            item.addProperty(field, value(video, field, lang));
        }
        item.addProperty("cnt_seasons", String.valueOf(array(video, "seasons").size()));
        item.add("countres", entities("country", video, lang));
        item.add("genres", entities("genre", video, lang));
        item.addProperty("cover", image("cover", id));
        item.addProperty("screen", image("screen", id));
        item.addProperty("channel", isChannel(video));
        return item;
    }

    private JsonObject videoDetail(int id, String lang) {
        JsonObject video = items.get(id);
        if (video == null || isChannel(video)) return null;
        JsonObject top = parents.containsKey(id) ? items.get(parents.get(id)) : video;
        JsonObject detail = new JsonObject();
        detail.addProperty("id", id);
        for (String field : new String[]{"name", "description", "studio"}) {
            detail.addProperty(field, value(video, field, lang));
        }
        detail.addProperty("year", number(value(video, "year", lang), 0));
        detail.addProperty("duration", number(value(video, "duration", lang), 0));
        String rated = value(video, "rated", lang);
        detail.addProperty("reted", rated.isEmpty() ? 0f : Float.parseFloat(rated));
        detail.addProperty("video", "/stream/" + id);
        detail.addProperty("cover", image("cover", id));
        detail.addProperty("screen", image("screen", id));
        detail.add("countries", entities("country", video, lang));
        detail.add("genres", entities("genre", video, lang));
        JsonArray seasons = new JsonArray();
        String seasonName = "";
        for (JsonElement e : array(top, "seasons")) {
            JsonObject season = new JsonObject();
            season.addProperty("name", loc(e.getAsJsonObject().get("name"), lang));
            JsonArray series = new JsonArray();
            for (JsonElement seriesId : array(e.getAsJsonObject(), "series")) {
                JsonObject one = new JsonObject();
                one.addProperty("id", seriesId.getAsInt());
                one.addProperty("name", value(items.get(seriesId.getAsInt()), "name", lang));
                one.addProperty("screen", image("screen", seriesId.getAsInt()));
                series.add(one);
                if (seriesId.getAsInt() == id || seasonName.isEmpty() && top == video) {
                    seasonName = season.get("name").getAsString();
                }
            }
            season.add("videos", series);
            seasons.add(season);
        }
        detail.add("seasons", seasons);
        detail.addProperty("cnt_seasons", seasons.size());
        detail.addProperty("name_seasons", seasonName);
        detail.addProperty("name_ser", top == video ? "" : value(video, "name", lang));
        detail.add("similar", similar(top, lang));
        return single("video", detail);
    }

    /** Other catalogue videos of the same genre first, then of a shared category; six at most. */
    private JsonObject similar(JsonObject video, String lang) {
        List<JsonObject> sameGenre = new ArrayList<>();
        List<JsonObject> sameCategory = new ArrayList<>();
        for (JsonObject other : catalogue()) {
            if (other == video) continue;
            if (value(other, "genre", lang).equals(value(video, "genre", lang))) {
                sameGenre.add(other);
            } else if (!Collections.disjoint(categoriesOf(other), categoriesOf(video))) {
                sameCategory.add(other);
            }
        }
        sameGenre.addAll(sameCategory);
        return page(sameGenre, Map.of("limit", "6"), lang);
    }

    private JsonObject channel(int id, String lang) {
        JsonObject source = items.get(id);
        if (source == null || !isChannel(source)) return null;
        JsonObject channel = new JsonObject();
        channel.addProperty("id", String.valueOf(id));
        channel.addProperty("description", value(source, "description", lang));
        channel.addProperty("cover", image("cover", id));
        channel.addProperty("url", host() + "/stream/" + id + ".m3u8");
        // Each day keeps the slot times and moves the shows on by one slot.
        JsonArray slots = array(source, "programme");
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int day = 0; day < data.get("programme_days").getAsInt(); day++) {
            JsonArray programme = new JsonArray();
            for (int i = 0; i < slots.size(); i++) {
                // Slot times stay fixed while the shows shift by one slot per day. For example,
                // with 3 slots on day 1, slot 0 shows slot 1's show, slot 1 shows slot 2's, and
                // slot 2 wraps round to slot 0's.
                JsonObject show = slots.get((i + day) % slots.size()).getAsJsonObject();
                JsonObject slot = new JsonObject();
                slot.addProperty("time", slots.get(i).getAsJsonObject().get("time").getAsString());
                for (String field : new String[]{"title", "description", "season", "episode", "genre", "year"}) {
                    slot.addProperty(field, value(show, field, lang));
                }
                programme.add(slot);
            }
            JsonObject program = new JsonObject();
            // Dates count from the server's current local date, so the listed days move with the
            // clock rather than coming from data.json.
            program.addProperty("date", today.plusDays(day).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")));
            program.add("tv_program", programme);
            days.add(program);
        }
        channel.add("days", days);
        return single("channel", channel);
    }

    private JsonObject filters(String lang) {
        JsonObject filters = new JsonObject();
        for (String field : FILTERS) {
            JsonArray list = new JsonArray();
            for (String value : values(field, lang)) list.add(value);
            filters.add(field, list);
        }
        return filters;
    }

    /** The distinct values of a field over the catalogue, sorted; years newest first. */
    private List<String> values(String field, String lang) {
        TreeSet<String> set = new TreeSet<>(field.equals("year") ? Collections.reverseOrder() : null);
        for (JsonObject video : catalogue()) {
            String value = value(video, field, lang);
            if (!value.isEmpty()) set.add(value);
        }
        return new ArrayList<>(set);
    }

    private JsonArray entities(String field, JsonObject video, String lang) {
        JsonArray list = new JsonArray();
        String name = value(video, field, lang);
        if (!name.isEmpty()) {
            JsonObject entity = new JsonObject();
            // Entity ids are 1-based positions in the sorted values over the catalogue, so they
            // change when the data changes. A name found only outside the catalogue, such as a
            // channel's genre, gets 0 (indexOf gives -1, plus 1).
            entity.addProperty("id", values(field, lang).indexOf(name) + 1);
            entity.addProperty("name", name);
            list.add(entity);
        }
        return list;
    }

    private JsonObject login(String phone, String password) {
        JsonObject user = phone == null ? null : find("users", "phone", phone);
        boolean logged = user != null && user.get("password").getAsString().equals(password);
        String token = "";
        if (logged) {
            // The token is a random 128-bit number in hex without leading zeros, so it can be
            // shorter than 32 characters. It lives only in the tokens map.
            token = new BigInteger(128, random).toString(16);
            tokens.put(token, phone);
        }
        JsonObject login = new JsonObject();
        login.addProperty("phone", phone == null ? "" : phone);
        login.addProperty("token", token);
        login.addProperty("logged", logged);
        return single("login", login);
    }

    private JsonObject subscriptions(String token, String lang) {
        String phone = token == null ? null : tokens.get(token);
        JsonArray info = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("packages")) {
            JsonObject source = e.getAsJsonObject();
            JsonObject variant = new JsonObject();
            variant.addProperty("PackageID", source.get("id").getAsString());
            variant.addProperty("USSD", source.get("ussd").getAsString());
            variant.addProperty("Replay", loc(source.get("manual"), lang));
            variant.addProperty("PackageName", loc(source.get("name"), lang));
            variant.addProperty("Descr", loc(source.get("description"), lang));
            variant.addProperty("Subs", phone != null
                    && activePackages.getOrDefault(phone, Collections.emptySet()).contains(source.get("id").getAsString()));
            info.add(variant);
        }
        JsonObject variants = new JsonObject();
        variants.add("info", info);
        variants.addProperty("url", image("subscriptions", 0));
        return single("subscribtions", variants);
    }

    /** Access only through an active package of the token's user that covers the video's category. */
    private JsonObject check(int id, boolean channel, String token) {
        String phone = token == null ? null : tokens.get(token);
        JsonObject video = items.get(id);
        boolean ok = false;
        if (phone != null && video != null && isChannel(video) == channel) {
            JsonObject top = parents.containsKey(id) ? items.get(parents.get(id)) : video;
            for (String packageId : activePackages.getOrDefault(phone, Collections.emptySet())) {
                // A series is checked by its parent video's categories. One shared category with
                // any active package grants access: a package with categories {1, 2} opens a video
                // in category 2.
                ok |= !Collections.disjoint(categoriesOf(find("packages", "id", packageId)), categoriesOf(top));
            }
        }
        JsonObject check = new JsonObject();
        check.addProperty("is_subscribe", ok);
        return single("check", check);
    }

    private JsonObject report(String email, String message, String token) {
        boolean ok = email != null && !email.trim().isEmpty() && message != null && !message.trim().isEmpty();
        if (ok) {
            Map<String, String> report = new LinkedHashMap<>();
            report.put("email", email);
            report.put("message", message);
            report.put("token", token == null ? "" : token);
            feedback.add(report);
        }
        return single("result", ok);
    }

    /** The user or package whose key field holds the value, or null. */
    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private String text(String name, String lang) {
        return loc(data.getAsJsonObject("texts").get(name), lang);
    }

    /** A known lang key or alias, else the default language. */
    private String lang(String lang) {
        JsonObject langs = data.getAsJsonObject("langs");
        return langs.has(lang) ? langs.get(lang).getAsString() : data.get("default_lang").getAsString();
    }

    /** A field of the video (or of the video listing it as a series) in the language, "" if none. */
    private String value(JsonObject video, String field, String lang) {
        JsonElement element = video.get(field);
        JsonElement id = video.get("id");
        if (element == null && id != null && parents.containsKey(id.getAsInt())) {
            element = items.get(parents.get(id.getAsInt())).get(field);
        }
        String value = loc(element, lang);
        JsonObject dict = data.getAsJsonObject("dict");
        return dict.has(value) ? loc(dict.get(value), lang) : value;
    }

    private String loc(JsonElement element, String lang) {
        if (element == null || element.isJsonNull()) return "";
        if (!element.isJsonObject()) return element.getAsString();
        JsonObject texts = element.getAsJsonObject();
        JsonElement text = texts.has(lang) ? texts.get(lang) : texts.get(data.get("default_lang").getAsString());
        return text == null ? "" : text.getAsString();
    }

    private Set<Integer> categoriesOf(JsonObject source) {
        Set<Integer> result = new TreeSet<>();
        for (JsonElement e : array(source, "categories")) result.add(e.getAsInt());
        return result;
    }

    private static boolean isChannel(JsonObject video) {
        return video.has("channel") && video.get("channel").getAsBoolean();
    }

    private static JsonArray array(JsonObject source, String name) {
        return source.has(name) ? source.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonObject single(String name, Object value) {
        JsonObject result = new JsonObject();
        if (value instanceof JsonElement) result.add(name, (JsonElement) value);
        else if (value instanceof Boolean) result.addProperty(name, (Boolean) value);
        else result.addProperty(name, String.valueOf(value));
        return result;
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private String image(String kind, int id) {
        return host() + "/img/" + kind + "/" + id + ".png";
    }

    /** A small solid-colour PNG whose colour follows from its path. */
    private static byte[] image(String path) {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        // The hue comes from the low 8 bits of the path's hash, so the same path always gets the
        // same colour.
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.75f);
        int[] pixels = new int[160 * 90];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 160, 90, pixels, 0, 160);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }
}
