// Stand-in for the backend endpoints whose Retrofit interfaces the tree lacks (search, places,
// hashtag categories, analytics) and for the GIF-template service's metadata (no rendering).
package co.pridalor.stubs.backend;

import static co.pridalor.stubs.backend.BackendServer.notFound;
import static co.pridalor.stubs.backend.Store.rec;

import co.pridalor.stubs.backend.BackendServer.Reply;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * GET /v3/search?query=&section=top|users|groups|events, GET /v3/places?query=, GET /v3/places/{slug},
 * GET /v3/hashtag-categories, POST /v3/analytics/events, GET /templates, POST /templates/{id}.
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
            rec("id", 1L, "key", "sports", "name", "Sports", "color", "#2E7D32", "hashtags", List.of(
                    rec("id", 11L, "name", "running", "hashtag_category_id", 1L, "is_active", 1),
                    rec("id", 12L, "name", "climbing", "hashtag_category_id", 1L, "is_active", 1))),
            rec("id", 2L, "key", "culture", "name", "Culture", "color", "#6A1B9A", "hashtags", List.of(
                    rec("id", 21L, "name", "film", "hashtag_category_id", 2L, "is_active", 1),
                    rec("id", 22L, "name", "music", "hashtag_category_id", 2L, "is_active", 1))));
    private static final List<Map<String, Object>> TEMPLATES = List.of(
            rec("id", "t-wave", "width", 480L, "height", 270L, "messageZones", 1L, "examples", List.of(rec("caption", "Hi!"))),
            rec("id", "t-cheers", "width", 480L, "height", 270L, "messageZones", 1L, "examples", List.of(rec("caption", "Cheers"))));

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
        server.on("GET", "/templates", c -> Reply.json(rec("templates", TEMPLATES)));
        server.on("POST", "/templates/{id}", c -> {
            for (Map<String, Object> t : TEMPLATES) {
                if (t.get("id").equals(c.str("id"))) {
                    return Reply.json(rec("id", c.str("id") + "-" + Store.token(4), "url", "", "type", "image/gif",
                            "width", t.get("width"), "height", t.get("height"), "welnovelTemplate", c.str("id"),
                            "welnovelText", c.str("text") == null ? "" : c.str("text"), "frame_count", 1L));
                }
            }
            throw notFound("Template");
        });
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
