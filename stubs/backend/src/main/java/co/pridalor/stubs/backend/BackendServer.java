// Stand-in for the app's REST backend, the fixed events host (https://events.example/) and the
// Firestore document store: a small in-memory server on loopback only, for runs and tests.
package co.pridalor.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the endpoints that the app's Retrofit interfaces call, answering in the envelope that
 * RawResponse reads ({"data": ..., "error": ..., "next_page_marker": ...}) and, for a failure,
 * with the HTTP status and the keys that BaseException reads (error_code, error_message, error).
 * Args: port (default 8080). Binds 127.0.0.1 only.
 */
public final class BackendServer {
    static final Logger LOG = Logger.getLogger("backend-stub");
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    final Store store = new Store();
    final DocStore docs = store.docs;
    private final List<Route> routes = new ArrayList<>();
    /** Requests served so far, by "METHOD path" (for GET /debug/requests). */
    final Map<String, Integer> requests = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Tells the user's app that its chat tab changed: the app reloads the tab when the trigger's "timestamp" differs from the
     * one it read last, so it is given in milliseconds (two changes within a second differ); {@code updatedAt} is the change's time.
     */
    void refreshChatTab(long userId, double updatedAt) {
        docs.set("notifications/" + userId + "/triggers/refresh_chat_tab_trigger", Store.rec("updated_at", updatedAt, "timestamp", System.currentTimeMillis()), true);
    }
    private final AccountRoutes accountRoutes = new AccountRoutes(this);
    private final GroupRoutes groupRoutes = new GroupRoutes(this);
    private final ChatRoutes chatRoutes = new ChatRoutes(this);
    private final EventRoutes eventRoutes = new EventRoutes(this);
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer() {
        accountRoutes.register();
        groupRoutes.register();
        chatRoutes.register();
        eventRoutes.register();
        new DiscoveryRoutes(this).register();
        new FirestoreRoutes(this).register();
        store.seed(this);
    }

    public static void main(String[] args) throws IOException {
        int port = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        LOG.info("backend stand-in listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts on the given port (0 picks a free one) and returns the port bound. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    AccountRoutes accountRoutes() {
        return accountRoutes;
    }

    GroupRoutes groupsRoutes() {
        return groupRoutes;
    }

    ChatRoutes chatRoutes() {
        return chatRoutes;
    }

    EventRoutes eventRoutes() {
        return eventRoutes;
    }

    // ---- routing

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {}

    /** A template like "/2.0/groups/{group_id}/users"; a last segment "{*}" takes the rest. */
    void on(String method, String template, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder("^");
        for (String part : template.split("/")) {
            if (part.isEmpty()) continue;
            regex.append('/');
            if (part.equals("{*}")) {
                names.add("*");
                regex.append("(.+)");
            } else if (part.startsWith("{")) {
                names.add(part.substring(1, part.length() - 1));
                regex.append("([^/]+)");
            } else {
                regex.append(Pattern.quote(part));
            }
        }
        regex.append("/?$");
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Call call = new Call(this, ex);
            Object result;
            int status = 200;
            try {
                result = dispatch(call);
            } catch (ApiError e) {
                status = e.status;
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("data", null);
                body.put("error", e.getMessage());
                body.put("error_code", e.code);
                body.put("error_message", e.getMessage());
                result = new Reply(status, new GsonBuilder().serializeNulls().create().toJson(body));
            } catch (Exception e) {
                LOG.warning(call.method + " " + call.path + ": " + e);
                status = 500;
                result = new Reply(500, GSON.toJson(Map.of("error", String.valueOf(e), "error_code", "internal")));
            }
            Reply reply;
            if (result instanceof Reply r) {
                reply = r;
            } else {
                Map<String, Object> envelope = new LinkedHashMap<>();
                envelope.put("data", result == null ? Map.of() : result);
                if (call.nextPageMarker != null) envelope.put("next_page_marker", call.nextPageMarker);
                reply = new Reply(status, GSON.toJson(envelope));
            }
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
            if (reply.bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.bytes);
                }
            }
        }
    }

    private Object dispatch(Call c) throws Exception {
        requests.merge(c.method + " " + c.path, 1, Integer::sum);
        boolean pathSeen = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(c.path);
            if (!m.matches()) continue;
            pathSeen = true;
            if (!r.method.equals(c.method)) continue;
            for (int i = 0; i < r.names.size(); i++) {
                // a path keeps "+" as it is (a phone number's); only %XX is decoded
                c.vars.put(r.names.get(i), URLDecoder.decode(m.group(i + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            return r.handler.handle(c);
        }
        throw pathSeen ? new ApiError(405, "method_not_allowed", c.method + " not allowed on " + c.path)
                : new ApiError(404, "not_found", "No endpoint " + c.method + " " + c.path);
    }

    // ---- request, reply, errors

    /** An answer sent as it is, without the envelope. */
    static final class Reply {
        final int status;
        final byte[] bytes;
        final String contentType;

        Reply(int status, byte[] bytes, String contentType) {
            this.status = status;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        Reply(int status, String json) {
            this(status, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        static Reply json(Object body) {
            return new Reply(200, GSON.toJson(body));
        }
    }

    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static ApiError notFound(String what) {
        return new ApiError(404, "not_found", what + " not found");
    }

    static ApiError badRequest(String message) {
        return new ApiError(400, "bad_request", message);
    }

    /** One request: path variables, query and form fields, a JSON body, multipart files. */
    static final class Call {
        final BackendServer server;
        final String method;
        final String path;
        final Headers headers;
        final Map<String, String> vars = new LinkedHashMap<>();
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final byte[] raw;
        Map<String, Object> body = new LinkedHashMap<>();
        String nextPageMarker;

        Call(BackendServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.method = ex.getRequestMethod().toUpperCase();
            // A base URL ending in "/" joined to "/2.0/user/" gives "//2.0/...", which URI reads as an authority.
            URI uri = ex.getRequestURI();
            String rawPath = uri.getScheme() == null && uri.getRawAuthority() != null
                    ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
            this.path = rawPath.replaceAll("/{2,}", "/");
            this.headers = ex.getRequestHeaders();
            parseForm(ex.getRequestURI().getRawQuery());
            this.raw = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(headers.getFirst("Content-Type")).toLowerCase();
            if (raw.length == 0) return;
            if (type.startsWith("multipart/")) {
                Multipart.parse(raw, type, fields, files);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(raw, StandardCharsets.UTF_8));
            } else if (!path.startsWith("/media/")) {
                try {
                    JsonElement json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (json.isJsonObject()) {
                        body = GSON.fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
                    }
                } catch (RuntimeException notJson) {
                    // a body that is no JSON object is left to the handler through raw
                }
            }
        }

        private void parseForm(String text) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                fields.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }

        /** A value by name: path variable, then query or form field, then JSON body key. */
        String str(String name) {
            if (vars.containsKey(name)) return vars.get(name);
            List<String> values = fields.get(name);
            if (values == null) values = fields.get(name + "[]");
            if (values != null && !values.isEmpty()) return values.get(0);
            Object value = body.get(name);
            if (value instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
            return value == null ? null : String.valueOf(value);
        }

        List<String> list(String name) {
            List<String> values = fields.get(name);
            if (values == null) values = fields.get(name + "[]");
            if (values != null) return values;
            Object value = body.get(name);
            List<String> out = new ArrayList<>();
            if (value instanceof List<?> l) {
                for (Object o : l) out.add(o instanceof Number n ? String.valueOf(n.longValue()) : String.valueOf(o));
            } else if (value != null) {
                for (String s : String.valueOf(value).split(",")) if (!s.isBlank()) out.add(s.trim());
            }
            return out;
        }

        Long lng(String name) {
            String value = str(name);
            if (value == null || value.isBlank() || value.equals("null")) return null;
            try {
                return (long) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw badRequest(name + " is not a number");
            }
        }

        long need(String name) {
            Long value = lng(name);
            if (value == null) throw badRequest(name + " is required");
            return value;
        }

        boolean flag(String name) {
            String value = str(name);
            return value != null && (value.equals("1") || value.equalsIgnoreCase("true"));
        }

        /** The signed-in user, from the session token in the "Auth" header. */
        Map<String, Object> me() {
            Map<String, Object> user = server.store.userForToken(headers.getFirst("Auth"));
            if (user == null) throw new ApiError(401, "unauthorized", "Not signed in");
            return user;
        }

        long myId() {
            return Store.id(me());
        }

        /**
         * One page of items; next_page_marker is the offset of the next page, or the app's first-page form
         * of "name:value" pairs ("limit:10", "offset:20,limit:20", "limit:60,page:2").
         */
        <T> List<T> page(List<T> items) {
            int from = 0;
            Long limit = lng("limit");
            int size = limit == null || limit <= 0 ? 20 : limit.intValue();
            String marker = str("next_page_marker");
            if (marker != null && !marker.isBlank()) {
                try {
                    Map<String, Integer> pairs = new HashMap<>();
                    for (String pair : marker.split(",")) {
                        String[] nameValue = pair.split(":", 2);
                        if (nameValue.length == 1) pairs.put("offset", Integer.parseInt(pair.trim()));
                        else if (nameValue[1].trim().matches("-?\\d+")) pairs.put(nameValue[0].trim(), Integer.parseInt(nameValue[1].trim()));
                    }
                    if (pairs.containsKey("limit") && pairs.get("limit") > 0) size = pairs.get("limit");
                    from = pairs.containsKey("page") ? (pairs.get("page") - 1) * size : pairs.getOrDefault("offset", 0);
                } catch (NumberFormatException e) {
                    throw badRequest("bad next_page_marker");
                }
            }
            int to = Math.min(items.size(), from + size);
            nextPageMarker = to < items.size() ? String.valueOf(to) : null;
            return from >= items.size() ? List.of() : new ArrayList<>(items.subList(from, to));
        }
    }

    /** multipart/form-data: text parts become fields, parts with a file name become files. */
    static final class Multipart {
        static void parse(byte[] raw, String type, Map<String, List<String>> fields, Map<String, byte[]> files) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!m.find()) return;
            byte[] sep = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, sep, 0);
            while (pos >= 0) {
                int start = pos + sep.length + 2;
                int next = indexOf(raw, sep, start);
                if (next < 0 || start >= raw.length) break;
                int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                content.write(raw, headEnd + 4, Math.max(0, next - 2 - (headEnd + 4)));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                String partName = name.find() ? name.group(1) : "part";
                if (head.contains("filename=")) {
                    files.put(partName, content.toByteArray());
                } else {
                    fields.computeIfAbsent(partName, k -> new ArrayList<>())
                            .add(content.toString(StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
