// Stand-in for the backend endpoints whose Retrofit interfaces the tree lacks (search, places,
// hashtag categories, analytics) and for the GIF-template service: its templates, search shortcuts,
// image uploads and generated media (no rendering: a preview is a plain image of the template's size).
package co.pridalor.stubs.backend;

import static co.pridalor.stubs.backend.BackendServer.notFound;
import static co.pridalor.stubs.backend.Store.rec;

import co.pridalor.stubs.backend.BackendServer.Reply;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import javax.imageio.ImageIO;

/**
 * GET /v3/search?query=&section=top|users|groups|events, GET /v3/places?query=, GET /v3/places/{slug},
 * GET /v3/hashtag-categories, POST /v3/analytics/events, GET /v3/welnovel/search-shortcuts, GET /templates?text=&q=&limit=,
 * POST /templates/{id}?format=&text=, GET /templates/{id}/preview?text=, POST /images (an image's bytes; answers its id).
 */
final class DiscoveryRoutes {
    private static final List<Map<String, Object>> PLACES = List.of(
            place("new-york", "New York, NY, USA", 40.7128, -74.0060),
            place("san-francisco", "San Francisco, CA, USA", 37.7749, -122.4194),
            place("london", "London, UK", 51.5074, -0.1278),
            place("paris", "Paris, France", 48.8566, 2.3522),
            place("berlin", "Berlin, Germany", 52.5200, 13.4050),
            place("tokyo", "Tokyo, Japan", 35.6762, 139.6503));
    private static final List<Map<String, Object>> HASHTAG_CATEGORIES = List.of(
            rec("id", 1L, "key", "sports", "name", "Sports", "color", "#2E7D32", "image", "", "hashtags", List.of(
                    rec("id", 11L, "name", "running", "hashtag_category_id", 1L, "is_active", 1),
                    rec("id", 12L, "name", "climbing", "hashtag_category_id", 1L, "is_active", 1))),
            rec("id", 2L, "key", "culture", "name", "Culture", "color", "#6A1B9A", "image", "", "hashtags", List.of(
                    rec("id", 21L, "name", "film", "hashtag_category_id", 2L, "is_active", 1),
                    rec("id", 22L, "name", "music", "hashtag_category_id", 2L, "is_active", 1))));
    private static final List<Map<String, Object>> TEMPLATES = List.of(
            rec("id", "t-wave", "width", 480L, "height", 270L, "messageZones", 1L, "examples", List.of(rec("caption", "Hi!"))),
            rec("id", "t-cheers", "width", 480L, "height", 270L, "messageZones", 1L, "examples", List.of(rec("caption", "Cheers"))));
    /** A shortcut's query asks for the templates it matches; pre-filled ones start with the template's example caption. */
    private static final List<Map<String, Object>> SEARCH_SHORTCUTS = List.of(
            rec("label", "\uD83D\uDC4B Hello", "query", "wave", "slug", "hello", "cleanLabel", "Hello", "pre-filled", true,
                    "generate-full-welnovel", false),
            rec("label", "\uD83E\uDD42 Cheers", "query", "cheers", "slug", "cheers", "cleanLabel", "Cheers", "pre-filled", true,
                    "generate-full-welnovel", true));

    private final BackendServer server;
    private final AtomicLong analyticsEvents = new AtomicLong();

    DiscoveryRoutes(BackendServer server) {
        this.server = server;
    }

    private static Map<String, Object> place(String slug, String name, double lat, double lng) {
        return rec("id", slug, "locationSlug", slug, "name", name, "description", name, "location", rec("latitude", lat, "longitude", lng));
    }

    void register() {
        server.on("GET", "/v3/search", c -> {
            String section = c.str("section") == null ? c.str("filter") : c.str("section");
            String query = c.str("query") == null ? "" : c.str("query").toLowerCase(Locale.ROOT);
            long me = c.myId();
            List<Map<String, Object>> users = List.of(), groups = List.of(), events = List.of();
            if (section == null || section.equals("top") || section.equals("users")) users = server.accountRoutes().search(query, me);
            if (section == null || section.equals("top") || section.equals("groups")) groups = matching(server.store.groups.values(), "name", query, me, true);
            if (section == null || section.equals("top") || section.equals("events")) events = matching(server.store.events.values(), "title", query, me, false);
            List<List<Map<String, Object>>> parts = List.of(users, groups, events);
            List<Map<String, Object>> longest = parts.stream().max((a, b) -> a.size() - b.size()).orElse(List.of());
            c.page(longest);
            String marker = c.nextPageMarker;
            return Reply.json(rec("users", c.page(users), "groups", c.page(groups), "events", c.page(events), "nextPageMarker", marker));
        });
        server.on("GET", "/v3/places", c -> {
            String query = c.str("query") == null ? "" : c.str("query").toLowerCase(Locale.ROOT);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> p : PLACES) if (String.valueOf(p.get("name")).toLowerCase(Locale.ROOT).contains(query)) found.add(p);
            return Reply.json(rec("places", found));
        });
        server.on("GET", "/v3/places/{slug}", c -> {
            for (Map<String, Object> p : PLACES) if (p.get("locationSlug").equals(c.str("slug"))) return Reply.json(p);
            throw notFound("Place");
        });
        server.on("GET", "/v3/hashtag-categories", c -> Reply.json(rec("hashtagCategories", HASHTAG_CATEGORIES)));
        server.on("POST", "/v3/analytics/events", c -> Reply.json(rec("received", analyticsEvents.incrementAndGet())));
        server.on("GET", "/v3/welnovel/search-shortcuts", c -> Reply.json(rec("shortcuts", SEARCH_SHORTCUTS)));
        server.on("GET", "/templates", c -> {
            // q: the templates whose id or an example caption holds it (none given: all); limit: at most that many
            String q = c.str("q") == null ? "" : c.str("q").toLowerCase(Locale.ROOT);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> t : TEMPLATES) if (matches(t, q)) found.add(t);
            Long limit = c.lng("limit");
            return Reply.json(rec("templates", limit == null || limit <= 0 ? found : found.subList(0, (int) Math.min(limit, found.size()))));
        });
        server.on("POST", "/templates/{id}", c -> {
            Map<String, Object> t = template(c.str("id"));
            String text = c.str("text") == null ? "" : c.str("text");
            String format = c.str("format") == null ? "gif" : c.str("format");
            String url = ChatRoutes.baseUrl(c) + "templates/" + c.str("id") + "/preview?text=" + URLEncoder.encode(text, StandardCharsets.UTF_8);
            return Reply.json(rec("id", c.str("id") + "-" + Store.token(4), "url", url, "type", "image/" + format,
                    "width", t.get("width"), "height", t.get("height"), "welnovelTemplate", c.str("id"),
                    "welnovelText", text, "frame_count", 1L));
        });
        server.on("GET", "/templates/{id}/preview", c -> {
            Map<String, Object> t = template(c.str("id"));
            BufferedImage image = new BufferedImage(((Number) t.get("width")).intValue(), ((Number) t.get("height")).intValue(), BufferedImage.TYPE_INT_RGB);
            var g = image.createGraphics();
            g.setColor(new Color(0x3949AB));
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.dispose();
            return new Reply(200, png(image), "image/png");
        });
        server.on("POST", "/images", c -> {
            if (c.raw.length == 0) throw BackendServer.badRequest("no image");
            String id = Store.token(8);
            server.store.media.put(id, c.raw);
            return Reply.json(rec("image_id", id));
        });
    }

    /** The hashtags of the categories by name (unknown names left out), as the app reads them on a group or event. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> hashtags(List<?> names) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> category : HASHTAG_CATEGORIES) {
            for (Map<String, Object> tag : (List<Map<String, Object>>) category.get("hashtags")) if (names.contains(tag.get("name"))) out.add(tag);
        }
        return out;
    }

    /** Whether a group or event has a hashtag of one of the categories (all pass when none is asked for). */
    @SuppressWarnings("unchecked")
    static boolean inCategories(Map<String, Object> entity, List<String> categoryIds) {
        if (categoryIds.isEmpty()) return true;
        for (Map<String, Object> tag : (List<Map<String, Object>>) entity.getOrDefault("hashtags", List.of())) {
            if (categoryIds.contains(String.valueOf(tag.get("hashtag_category_id")))) return true;
        }
        return false;
    }

    /**
     * Keeps the events within 100 km of the place that the explore call names (latitude and longitude, lat and
     * lon as a recommendation's call sends them, or a place's location_id); all stay when it names none.
     */
    @SuppressWarnings("unchecked")
    static void keepNear(List<Map<String, Object>> events, BackendServer.Call c) {
        double[] at = null;
        if (c.str("latitude") != null && c.str("longitude") != null) at = new double[] {Double.parseDouble(c.str("latitude")), Double.parseDouble(c.str("longitude"))};
        if (c.str("lat") != null && c.str("lon") != null) at = new double[] {Double.parseDouble(c.str("lat")), Double.parseDouble(c.str("lon"))};
        for (Map<String, Object> p : PLACES) if (p.get("id").equals(c.str("location_id"))) {
            Map<String, Object> point = (Map<String, Object>) p.get("location");
            at = new double[] {(Double) point.get("latitude"), (Double) point.get("longitude")};
        }
        if (at == null) return;
        double lat = at[0], lng = at[1];
        events.removeIf(e -> !(e.get("latitude") instanceof Number la && e.get("longitude") instanceof Number lo)
                || kilometres(lat, lng, la.doubleValue(), lo.doubleValue()) > 100);
    }

    private static double kilometres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static Map<String, Object> template(String id) {
        for (Map<String, Object> t : TEMPLATES) if (t.get("id").equals(id)) return t;
        throw notFound("Template");
    }

    @SuppressWarnings("unchecked")
    private static boolean matches(Map<String, Object> template, String q) {
        if (String.valueOf(template.get("id")).toLowerCase(Locale.ROOT).contains(q)) return true;
        for (Map<String, Object> e : (List<Map<String, Object>>) template.get("examples")) {
            if (String.valueOf(e.get("caption")).toLowerCase(Locale.ROOT).contains(q)) return true;
        }
        return false;
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private List<Map<String, Object>> matching(Iterable<Map<String, Object>> records, String field, String query, long me, boolean groups) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : records) {
            if (!Store.one(r.get("is_public")) || r.get("is_deleted") != null) continue;
            if (String.valueOf(r.get(field)).toLowerCase(Locale.ROOT).contains(query)) {
                out.add(groups ? server.store.groupView(r, me) : server.store.eventView(r, me));
            }
        }
        return out;
    }
}
