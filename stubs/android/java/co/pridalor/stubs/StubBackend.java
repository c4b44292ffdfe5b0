// Part of the stand-ins for Firebase (Firestore, Auth): where the backend stand-in
// (stubs/backend) listens, and the small JSON-over-HTTP calls that the client stand-ins make to it.
package co.pridalor.stubs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The base URL comes from the system property "pridalor.backend.url", else from setBaseUrl,
 * else http://127.0.0.1:8080.
 */
public final class StubBackend {
    private static volatile String baseUrl;

    private StubBackend() {}

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String baseUrl() {
        String url = System.getProperty("pridalor.backend.url", baseUrl != null ? baseUrl : "http://127.0.0.1:8080");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** Sends a request and answers the JSON object that came back; a status of 400 or more throws. */
    public static JSONObject call(String method, String path, JSONObject body, int readTimeoutMillis) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(5_000);
            connection.setReadTimeout(readTimeoutMillis);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : read(in);
            if (status >= 400) throw new IOException("HTTP " + status + " " + method + " " + path + ": " + text);
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            throw new IOException("Not JSON from " + path, e);
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    /** JSON to plain Java values as Firestore gives them: Long for whole numbers, Double otherwise. */
    public static Object toJava(Object json) {
        if (json == null || json == JSONObject.NULL) return null;
        if (json instanceof JSONObject object) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray array) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(toJava(array.opt(i)));
            return list;
        }
        if (json instanceof Integer || json instanceof Long) return ((Number) json).longValue();
        if (json instanceof Number number) return number.doubleValue();
        return json;
    }

    /** Plain Java values to JSON. */
    public static Object toJson(Object value) {
        if (value == null) return JSONObject.NULL;
        if (value instanceof Map<?, ?> map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                try {
                    object.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                } catch (JSONException impossible) {
                    throw new IllegalArgumentException(impossible);
                }
            }
            return object;
        }
        if (value instanceof Iterable<?> items) {
            JSONArray array = new JSONArray();
            for (Object item : items) array.put(toJson(item));
            return array;
        }
        return value;
    }
}
