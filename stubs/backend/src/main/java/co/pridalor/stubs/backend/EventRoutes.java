// Stand-in for the backend's event ("invite") endpoints, activities, reports and the small
// app-wide endpoints (compliance text, blocked country codes, flags, health, prompt and poll
// templates), and the events host's app-event endpoint.
package co.pridalor.stubs.backend;

import static co.pridalor.stubs.backend.BackendServer.badRequest;
import static co.pridalor.stubs.backend.BackendServer.notFound;
import static co.pridalor.stubs.backend.Store.id;
import static co.pridalor.stubs.backend.Store.rec;

import co.pridalor.stubs.backend.BackendServer.ApiError;
import co.pridalor.stubs.backend.BackendServer.Call;
import co.pridalor.stubs.backend.BackendServer.Reply;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class EventRoutes {
    private static final List<String> EDITABLE = List.of("title", "description", "start_date", "end_date",
            "location_name", "address", "city", "latitude", "longitude", "link", "is_public", "is_private", "is_chat_disabled",
            "invitees_can_modify", "is_for_followers", "timezone", "image", "gradient", "category", "group_id",
            "recurring_type", "start_time_set", "end_time_set", "is_personal", "are_people_hidden", "are_actions_hidden",
            // The settings (PermissionsSetting.toMap): guests can invite as "type", the chat's for the guests.
            "type", "chat_messages_disabled_for_members", "chat_images_disabled_for_members", "chat_polls_disabled_for_members", "can_send_invites");
    private static final List<Map<String, Object>> REASONS = List.of(
            rec("id", 1L, "content", "Spam"), rec("id", 2L, "content", "Harassment"), rec("id", 3L, "content", "Inappropriate content"),
            rec("id", 4L, "content", "Something else"));

    private final BackendServer server;
    private final Store store;

    EventRoutes(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("POST", "/2.0/invite/new", c -> rec("invite", store.eventView(createFrom(c), c.myId())));
        server.on("POST", "/1.0/invite/new", c -> rec("invite", store.eventView(createFrom(c), c.myId())));
        server.on("POST", "/2.0/recurring-invites", c -> {
            // With an invite_id, the rule applies to that event (a repeat added in its Edit).
            if (c.str("invite_id") != null) {
                Map<String, Object> event = owned(c, c.str("invite_id"));
                recurring(c, event);
                return rec("invite", store.eventView(event, c.myId()));
            }
            Map<String, Object> event = createFrom(c);
            event.put("is_recurring_invite_template", 1);
            return rec("invite", store.eventView(event, c.myId()));
        });
        server.on("POST", "/2.0/invite/update", c -> rec("invite", store.eventView(update(c, owned(c, c.str("invite_id"))), c.myId())));
        server.on("PUT", "/2.0/invites/recurring/{invite_id}", c -> rec("invite", store.eventView(update(c, owned(c, c.str("invite_id"))), c.myId())));
        server.on("GET", "/1.0/invite/fetch/{invite}", c -> rec("invite", store.eventView(event(c.str("invite")), c.myId())));
        server.on("GET", "/1.0/invite/fetch-by-key/{invite}", c -> rec("invite", store.eventView(event(c.str("invite")), c.myId())));
        server.on("DELETE", "/2.0/invites/{invite_id}", c -> {
            owned(c, c.str("invite_id")).put("is_deleted", 1);
            return rec("deleted", c.lng("invite_id"));
        });
        server.on("DELETE", "/2.0/invites/{invite_id}/users/{user_id}", c -> {
            Map<String, Object> event = owned(c, c.str("invite_id"));
            if (store.guests.getOrDefault(id(event), Map.of()).remove(c.need("user_id")) == null) throw notFound("Guest");
            return rec("removed", c.lng("user_id"));
        });
        server.on("PUT", "/2.0/invites/{invite_id}/add-to-calendar", c -> {
            Map<String, Object> event = event(c.str("invite_id"));
            store.guest(id(event), c.myId()).put("added_to_calendar", 1);
            return rec("invite", store.eventView(event, c.myId()));
        });
        server.on("GET", "/2.0/invites/{invite_id}/users", c -> {
            Map<String, Object> event = event(c.str("invite_id"));
            List<Map<String, Object>> users = new ArrayList<>();
            store.guests.getOrDefault(id(event), Map.of()).forEach((userId, pivot) -> {
                Map<String, Object> view = store.userView(store.users.get(userId), c.myId());
                view.put("pivot", pivot);
                users.add(rec("event_status", status(pivot), "model", view));
            });
            Map<String, Object> counts = store.eventView(event, c.myId());
            Map<String, Object> out = rec("users", c.page(users), "next_page_marker", c.nextPageMarker, "current_timestamp", (long) Store.now());
            for (String k : List.of("users_count", "users_attending_count", "users_interested_count", "users_invited_count", "users_next_time_count")) out.put(k, counts.get(k));
            return out;
        });
        server.on("POST", "/2.0/invite/add", c -> {
            Map<String, Object> event = event(c.str("invite_id"));
            List<Long> added = new ArrayList<>();
            for (long userId : people(c)) {
                if (!store.users.containsKey(userId)) continue;
                store.guest(id(event), userId);
                store.addActivity(userId, "invited", c.me().get("first") + " invited you to " + event.get("title"), rec("object", "invite", "object_id", id(event), "user_id", c.myId()));
                server.docs.set("notifications/" + userId + "/triggers/refresh_plans_trigger", rec("updated_at", Store.now(), "timestamp", System.currentTimeMillis()), true);
                added.add(userId);
            }
            return rec("added", added);
        });
        server.on("POST", "/2.0/invite/remove", c -> {
            Map<String, Object> event = event(c.str("invite_id"));
            store.guests.getOrDefault(id(event), Map.of()).remove(c.myId());
            return rec("removed", id(event));
        });
        server.on("POST", "/2.0/invite/attending", c -> rsvp(c, "attending"));
        server.on("POST", "/2.0/invite/interested", c -> rsvp(c, "interested"));
        server.on("POST", "/2.0/invite/next-time", c -> rsvp(c, "next_time"));
        server.on("POST", "/2.0/invite/unattending", c -> rsvp(c, null));
        server.on("POST", "/2.0/invite/un-interested", c -> rsvp(c, null));
        server.on("POST", "/1.0/invite/not-interested", c -> {
            store.guest(id(event(c.str("invite_id"))), c.myId()).put("not_interested", 1);
            return rec("invite_id", c.lng("invite_id"));
        });
        server.on("POST", "/1.0/invite/tapped", c -> {
            store.guest(id(event(c.str("invite_id"))), c.myId()).put("did_tap_invite", 1);
            return rec("invite_id", c.lng("invite_id"));
        });
        server.on("PUT", "/2.0/invites/{invite_id}/users/self/did-tap-invite", c -> {
            store.guest(id(event(c.str("invite_id"))), c.myId()).put("did_tap_invite", 1);
            return rec("invite_id", c.lng("invite_id"));
        });
        server.on("POST", "/1.0/invite/remove-badges", c -> rec("invite_id", c.lng("invite_id")));
        server.on("POST", "/1.0/invite/ban", c -> {
            Map<String, Object> event = owned(c, c.str("invite_id"));
            store.guest(id(event), c.need("user_id")).put("banned", 1);
            return rec("banned", c.lng("user_id"));
        });
        server.on("POST", "/1.0/invite/report", c -> server.accountRoutes().report(c, "event", c.str("invite_id")));
        server.on("POST", "/v3/events/{event_key}/reports", c -> server.accountRoutes().report(c, "event", c.str("event_key")));
        server.on("POST", "/1.0/invite/emoji-reaction", c -> reaction(c, true));
        server.on("DELETE", "/2.0/invite/{invite_id}/emoji-reactions", c -> reaction(c, false));
        server.on("POST", "/1.0/invite/search", c -> {
            String needle = c.str("search_text") == null ? "" : c.str("search_text").toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> e : publicEvents(c.myId())) if (String.valueOf(e.get("title")).toLowerCase().contains(needle)) found.add(e);
            return rec("invites", c.page(found), "next_page_marker", c.nextPageMarker);
        });
        server.on("GET", "/1.0/invite/recent-locations", c -> {
            List<Map<String, Object>> locations = new ArrayList<>();
            for (Map<String, Object> e : store.events.values()) {
                if (((Number) e.get("user_id")).longValue() == c.myId() && e.get("location_name") != null) {
                    locations.add(rec("location_name", e.get("location_name"), "latitude", e.get("latitude"), "longitude", e.get("longitude")));
                }
            }
            return rec("invite_locations", locations);
        });
        server.on("GET", "/2.0/invites/create-data", c -> rec("suggested_plans", store.suggestedPlans, "filters", store.planFilters, "explore_tags", List.of()));
        server.on("GET", "/2.0/recommendations/invite/{invite_id}", c -> {
            Map<String, Object> event = event(c.str("invite_id"));
            List<Map<String, Object>> others = publicEvents(c.myId());
            others.removeIf(e -> id(e) == id(event));
            DiscoveryRoutes.keepNear(others, c);
            return rec("recommendations", others);
        });
        server.on("GET", "/2.0/user/home", c -> rec("plans", plans(c.myId(), false), "interested_plans", plans(c.myId(), true),
                "deleted_plans", List.of(), "following_birthdays", List.of(), "recurring_invite_templates", List.of()));
        server.on("GET", "/2.0/user/explore", c -> rec("invites", c.page(publicEvents(c.myId())), "next_page_marker", c.nextPageMarker));
        server.on("GET", "/2.0/users/{user_id}/invites", c -> {
            long userId = id(server.accountRoutes().user(c.str("user_id")));
            List<Map<String, Object>> theirs = new ArrayList<>();
            for (Map<String, Object> e : GroupRoutes.sorted(store.events.values())) {
                boolean hosting = ((Number) e.get("user_id")).longValue() == userId;
                if (e.get("is_deleted") == null && (hosting || (!c.flag("hosting_only") && store.guests.getOrDefault(id(e), Map.of()).containsKey(userId)))) {
                    theirs.add(store.eventView(e, c.myId()));
                }
            }
            List<Map<String, Object>> page = c.page(theirs);
            return rec("invites", page, "plans", page, "past_plans", List.of(), "interested_invites", List.of(),
                    "hasMore", c.nextPageMarker != null, "next_page_marker", c.nextPageMarker);
        });
        server.on("GET", "/2.0/users/self/invites/{invite_id}/permissions", c -> {
            Map<String, Object> event = event(c.str("invite_id"));
            return rec("permissions", permissions(event, c.myId()));
        });

        server.on("GET", "/2.0/activities", c -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> a : new ArrayList<>(store.activities.getOrDefault(c.myId(), List.of()))) {
                Map<String, Object> view = new LinkedHashMap<>(a);
                view.put("time_ago", Store.ago((String) a.get("updated_at")));
                if (a.get("user_id") instanceof Number n) view.put("notif_creator", store.userView(store.users.get(n.longValue()), c.myId()));
                mine.add(view);
            }
            return rec("activities", c.page(mine));
        });
        server.on("PATCH", "/1.0/activities/tapped", c -> {
            for (Map<String, Object> a : store.activities.getOrDefault(c.myId(), List.of())) {
                if (String.valueOf(a.get("id")).equals(c.str("activity_id"))) {
                    a.put("tapped", 1);
                    a.put("seen", 1);
                    return rec("activity_id", c.str("activity_id"));
                }
            }
            throw notFound("Activity");
        });
        // The reasons, then which of them (by id) apply to a user, an event and a group.
        server.on("GET", "/v3/report-reasons", c -> Reply.json(rec("reasons", REASONS, "users", List.of(1L, 2L, 3L, 4L), "events", List.of(1L, 3L, 4L), "groups", List.of(1L, 2L, 3L, 4L))));

        server.on("GET", "/2.0/compliance-message", c -> rec("compliance-message",
                "By continuing you agree to the Terms of Service and the Privacy Policy.",
                "message-with-checkbox", "I agree to the Terms of Service and the Privacy Policy.", "checkbox-skippable", false));
        server.on("GET", "/2.0/black-listed-iso-codes", c -> rec("codes", ""));
        server.on("POST", "/v3/flags/clear", c -> {
            c.me().put("flag_" + c.str("flag_id"), 0);
            return rec("cleared", c.str("flag_id"));
        });
        server.on("GET", "/healthcheck-all", c -> rec("status", "ok"));
        server.on("GET", "/v3/prompts/categories", c -> templates("prompt"));
        server.on("GET", "/v3/polls/categories", c -> templates("poll"));
        server.on("POST", "/app-event", c -> {
            String device = c.str("deviceModel") + "/" + c.str("osVersion");
            boolean reinstall = store.seenDevices.contains(device) && c.str("appInstallTime") != null;
            store.seenDevices.add(device);
            return Reply.json(rec("flag_reinstall", reinstall));
        });
    }

    // ---- events

    /** What each chat_*_disabled_for_members setting takes from the guests: the chat keys ending so. */
    private static final Map<String, List<String>> OFF_FOR_GUESTS = Map.of("chat_messages_disabled_for_members", List.of(".message.send", ".audio.send", ".welnovel.send"),
            "chat_images_disabled_for_members", List.of(".image.send", ".video.send"), "chat_polls_disabled_for_members", List.of(".poll.create", ".prompt.create"));

    /**
     * The user's permissions in the event: the host keeps all; a guest lacks what the host's settings take (as a group's
     * disabled_permissions for its participants): chat.* while the chat is off, what chat_*_disabled_for_members turn off,
     * user.add while guests may not invite (type 0).
     */
    static List<String> permissions(Map<String, Object> event, long userId) {
        if (((Number) event.get("user_id")).longValue() == userId) return GroupRoutes.OWNER_PERMISSIONS;
        List<String> guest = new ArrayList<>(GroupRoutes.MEMBER_PERMISSIONS);
        guest.removeIf(key -> key.equals("user.add") ? !Store.one(event.get("type")) : key.startsWith("chat.") && (Store.one(event.get("is_chat_disabled"))
                || OFF_FOR_GUESTS.entrySet().stream().anyMatch(off -> Store.one(event.get(off.getKey())) && off.getValue().stream().anyMatch(key::endsWith))));
        return guest;
    }

    /** Creates an event hosted by creator, who is its first guest; used by the endpoints and the seed. */
    Map<String, Object> create(long creator, Map<String, Object> fields) {
        Object title = fields.get("title");
        if (title == null || String.valueOf(title).isBlank()) throw new ApiError(400, "invalid_title", "An event needs a title");
        long id = store.nextId();
        Map<String, Object> event = rec("id", id, "key", "e" + id + Store.token(3), "user_id", creator, "is_public", 0,
                "chat_key", "invites-" + id, "can_be_modified", 1, "created_at", Store.stamp(0), "updated_at", Store.stamp(0),
                "permissions", List.of(), "hashtags", List.of());
        event.putAll(fields);
        // The app reads is_private alone: an event that is not public says that it is private.
        event.put("is_private", Store.one(event.get("is_public")) ? 0 : 1);
        event.put("share_url", Store.SHARE_LINK + "i=" + event.get("key"));
        store.events.put(id, event);
        store.guest(id, creator).put("attending", 1);
        server.docs.set("invites/" + id + "/public/info", rec("title", title, "chat_rate_limit_seconds", 0L), false);
        return event;
    }

    private Map<String, Object> createFrom(Call c) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String key : EDITABLE) {
            Object v = GroupRoutes.value(c, key);
            if (v != null) fields.put(key, v);
        }
        times(c, fields);
        recurring(c, fields);
        Map<String, Object> event = create(c.myId(), fields);
        imageFrom(c, event);
        for (long userId : people(c)) {
            if (store.users.containsKey(userId)) store.guest(id(event), userId);
        }
        // The groups that get the event come in "group_ids".
        if (GroupRoutes.value(c, "group_ids") instanceof List<?> groups && !groups.isEmpty() && groups.get(0) instanceof Number g) event.put("group_id", g.longValue());
        return event;
    }

    /** A recurring event's rule (recurring_data's object_data) is the series that the event belongs to. */
    private void recurring(Call c, Map<String, Object> event) {
        if (GroupRoutes.value(c, "recurring_data") instanceof Map<?, ?> data && data.get("object_data") instanceof Map<?, ?> rule) {
            long series = event.get("recurring_invite_id") instanceof Number n ? n.longValue() : store.nextId();
            event.put("recurring_invite", rec("id", series, "frequency", rule.get("frequency"), "by_day", rule.get("by_day"),
                    "end_date", rule.get("end_date"), "timezone", event.get("timezone")));
            event.put("recurring_invite_id", series);
        }
    }

    /** The people a new event invites or an event adds: "user_ids", and "invited" (a user_id each), as the app names them. */
    private static List<Long> people(Call c) {
        List<Long> ids = new ArrayList<>();
        for (String id : c.list("user_ids")) ids.add(Long.parseLong(id));
        if (GroupRoutes.value(c, "invited") instanceof List<?> invited) {
            for (Object one : invited) if (one instanceof Map<?, ?> m && m.get("user_id") instanceof Number u) ids.add(u.longValue());
        }
        return ids;
    }

    private Map<String, Object> update(Call c, Map<String, Object> event) {
        for (String key : EDITABLE) {
            Object v = GroupRoutes.value(c, key);
            if (v != null) event.put(key, v);
        }
        // A place cleared comes as location_name null (JSON null, or "null" in a form) or empty: the event's place goes.
        Object name = GroupRoutes.value(c, "location_name");
        if ((c.body.containsKey("location_name") || c.fields.containsKey("location_name")) && (name == null || "".equals(name))) {
            for (String key : List.of("location_name", "address", "city", "latitude", "longitude")) event.remove(key);
        }
        times(c, event);
        imageFrom(c, event);
        event.put("updated_at", Store.stamp(0));
        return event;
    }

    /** A start or end with its time of day comes as start_time/end_time (UTC): the event's date, its time set. */
    private static void times(Call c, Map<String, Object> event) {
        for (String end : List.of("start", "end")) {
            Object time = GroupRoutes.value(c, end + "_time");
            if (time != null) {
                event.put(end + "_date", time);
                event.put(end + "_time_set", 1);
            } else if (GroupRoutes.value(c, end + "_date") != null && GroupRoutes.value(c, end + "_time_set") == null) {
                event.put(end + "_time_set", 0);
            }
        }
    }

    private void imageFrom(Call c, Map<String, Object> event) {
        for (byte[] bytes : c.files.values()) event.put("image", server.chatRoutes().storeMedia(bytes, "image/jpeg", c));
    }

    Map<String, Object> event(String idOrKey) {
        Map<String, Object> event = idOrKey == null ? null : store.event(idOrKey);
        if (event == null || event.get("is_deleted") != null) throw notFound("Event");
        return event;
    }

    private Map<String, Object> owned(Call c, String idOrKey) {
        Map<String, Object> event = event(idOrKey);
        if (((Number) event.get("user_id")).longValue() != c.myId()) throw new ApiError(403, "forbidden", "Only the host can do this");
        return event;
    }

    private Object rsvp(Call c, String state) {
        Map<String, Object> event = event(c.str("invite_id"));
        if (!Store.one(event.get("is_public")) && !store.guests.getOrDefault(id(event), Map.of()).containsKey(c.myId())) {
            throw new ApiError(403, "not_invited", "You are not invited to this event");
        }
        Map<String, Object> pivot = store.guest(id(event), c.myId());
        if (Store.one(pivot.get("banned"))) throw new ApiError(403, "banned", "You cannot join this event");
        for (String s : List.of("attending", "interested", "next_time")) pivot.put(s, s.equals(state) ? 1 : 0);
        if ("attending".equals(state)) {
            store.addActivity(((Number) event.get("user_id")).longValue(), "rsvp", c.me().get("first") + " is going to " + event.get("title"),
                    rec("object", "invite", "object_id", id(event), "user_id", c.myId()));
        }
        return rec("invite_id", id(event), "status", status(pivot));
    }

    static String status(Map<String, Object> pivot) {
        for (String s : List.of("attending", "interested", "next_time")) if (Store.one(pivot.get(s))) return s;
        return "invited";
    }

    private Object reaction(Call c, boolean add) {
        Map<String, Object> event = event(c.str("invite_id"));
        @SuppressWarnings("unchecked")
        Map<String, Object> reactions = (Map<String, Object>) event.computeIfAbsent("emoji_reactions", k -> new LinkedHashMap<>());
        if (add) {
            if (c.str("emoji") == null) throw badRequest("emoji is required");
            reactions.put(String.valueOf(c.myId()), c.str("emoji"));
        } else {
            reactions.remove(String.valueOf(c.myId()));
        }
        return rec("emoji_reactions", reactions);
    }

    /** The user's events: those they are interested in, or the others they are a guest of. */
    List<Map<String, Object>> plans(long me, boolean interested) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : GroupRoutes.sorted(store.events.values())) {
            Map<String, Object> pivot = store.guests.getOrDefault(id(e), Map.of()).get(me);
            if (pivot != null && e.get("is_deleted") == null && Store.one(pivot.get("interested")) == interested) out.add(store.eventView(e, me));
        }
        return out;
    }

    List<Map<String, Object>> publicEvents(long viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : GroupRoutes.sorted(store.events.values())) {
            if (Store.one(e.get("is_public")) && e.get("is_deleted") == null) out.add(store.eventView(e, viewer));
        }
        return out;
    }

    private static List<Map<String, Object>> templates(String kind) {
        return List.of(
                rec("id", 1L, "name", "Get to know each other", "emoji", "\uD83D\uDC4B", "templates", List.of(
                        template(kind, 11L, "What made you smile this week?", "Friends", "Family"),
                        template(kind, 12L, "Coffee or tea?", "Coffee", "Tea"))),
                rec("id", 2L, "name", "Plans", "emoji", "\uD83D\uDCC5", "templates", List.of(
                        template(kind, 21L, "When should we meet next?", "This week", "Next week"))));
    }

    // As the app's template reader tells them apart: a poll's options as {content} records, a prompt's answer types.
    private static Map<String, Object> template(String kind, long id, String title, String... options) {
        return "poll".equals(kind)
                ? rec("id", id, "title", title, "type", kind, "options", Arrays.stream(options).map(o -> rec("content", o)).toList())
                : rec("id", id, "title", title, "type", kind, "permittedResponseTypes", List.of("text", "image"));
    }
}
