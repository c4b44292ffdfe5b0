// Stand-in for the backend's group endpoints: create, read, update, delete, join and leave,
// members and join requests, roles, the user's groups, related and suggested groups, explore.
package co.pridalor.stubs.backend;

import static co.pridalor.stubs.backend.BackendServer.badRequest;
import static co.pridalor.stubs.backend.BackendServer.notFound;
import static co.pridalor.stubs.backend.Store.id;
import static co.pridalor.stubs.backend.Store.rec;

import co.pridalor.stubs.backend.BackendServer.ApiError;
import co.pridalor.stubs.backend.BackendServer.Call;
import co.pridalor.stubs.backend.BackendServer.Reply;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GroupRoutes {
    /** The permission keys of the app's ChatPermission, BrareRioPermission, GroupPermission and UserPermission. */
    static final List<String> MEMBER_PERMISSIONS = List.of("chat.message.send", "chat.image.send", "chat.video.send",
            "chat.audio.send", "chat.welnovel.send", "chat.poll.create", "chat.prompt.create", "chat.self.any.delete",
            "chat.thread.message.send", "chat.thread.image.send", "chat.thread.video.send", "chat.thread.audio.send",
            "chat.thread.poll.create", "chat.thread.welnovel.send", "event.send", "user.add");
    static final List<String> OWNER_PERMISSIONS = concat(MEMBER_PERMISSIONS, List.of("update", "user.approve", "user.remove",
            "chat.other.any.delete"));

    private static List<String> concat(List<String> a, List<String> b) {
        List<String> out = new ArrayList<>(a);
        out.addAll(b);
        return List.copyOf(out);
    }

    private final BackendServer server;
    private final Store store;

    GroupRoutes(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        String g = "/2.0/groups/";
        server.on("POST", "/2.0/groups", c -> rec("group", store.groupView(createFrom(c), c.myId())));
        server.on("PUT", g + "key/{group_key}/users", this::join);
        server.on("GET", g + "{group}", c -> {
            long me = c.myId();
            return rec("group", store.groupView(group(c.str("group")), me), "join_status", Store.joinStatus(store.members.getOrDefault(id(group(c.str("group"))), Map.of()).get(me)));
        });
        server.on("POST", g + "{group}", c -> rec("group", store.groupView(update(c, managed(c)), c.myId())));
        server.on("PUT", g + "{group}", c -> rec("group", store.groupView(update(c, managed(c)), c.myId())));
        server.on("DELETE", g + "{group}", c -> {
            Map<String, Object> group = managed(c);
            store.groups.remove(id(group));
            store.members.remove(id(group));
            return rec("deleted", id(group));
        });
        server.on("GET", g + "{group}/members", this::members);
        server.on("PUT", g + "{group}/users", c -> {
            Map<String, Object> group = memberOf(c);
            for (Long userId : userIds(c)) {
                if (store.users.containsKey(userId)) store.addMember(id(group), userId, "participant", false);
                store.addActivity(userId, "added_to_group", c.me().get("first") + " added you to " + group.get("name"), rec("object", "group", "object_id", id(group), "group_id", id(group), "user_id", c.myId()));
                server.docs.set("notifications/" + userId + "/triggers/new_groups_trigger", rec("updated_at", Store.now(), "timestamp", System.currentTimeMillis()), true);
                // the added user's chat tab gains the group: its trigger's time (read as timestamp) tells the app to reload the tab
                server.refreshChatTab(userId, Store.now());
            }
            return rec("group", store.groupView(group, c.myId()));
        });
        server.on("DELETE", g + "{group}/users", c -> {
            Map<String, Object> group = managed(c);
            for (Long userId : userIds(c)) store.members.get(id(group)).remove(userId);
            return rec("group", store.groupView(group, c.myId()));
        });
        server.on("PUT", g + "{group}/member-requests", c -> {
            Map<String, Object> group = managed(c);
            // The app names the users under users_accepted or users_denied.
            boolean accept = !"deny".equals(c.str("action")) && !"0".equals(c.str("accept")) && !"false".equals(c.str("accept"))
                    && value(c, "users_denied") == null;
            Map<Long, Map<String, Object>> pivots = store.members.get(id(group));
            for (Long userId : userIds(c)) {
                Map<String, Object> pivot = pivots.get(userId);
                if (pivot == null) continue;
                if (accept) pivot.put("is_requested", 0);
                else pivots.remove(userId);
            }
            return rec("group", store.groupView(group, c.myId()));
        });
        server.on("DELETE", g + "{group}/users/self", c -> {
            Map<String, Object> group = group(c.str("group"));
            if (store.members.getOrDefault(id(group), Map.of()).remove(c.myId()) == null) throw notFound("Membership");
            return rec("left", id(group));
        });
        server.on("PUT", g + "{group}/users/self/did-tap-group", c -> {
            Map<String, Object> pivot = pivot(c, group(c.str("group")));
            pivot.put("is_seen", 1);
            pivot.put("last_opened_at", Store.stamp(0));
            return rec("group_id", pivot.get("group_id"));
        });
        server.on("PUT", g + "{group}/emoji-reactions", c -> {
            Map<String, Object> group = memberOf(c);
            @SuppressWarnings("unchecked")
            Map<String, Object> reactions = (Map<String, Object>) group.computeIfAbsent("emoji_reactions", k -> new LinkedHashMap<>());
            reactions.put(String.valueOf(c.myId()), c.str("emoji"));
            return rec("emoji_reactions", reactions);
        });
        server.on("GET", g + "{group}/invites", c -> {
            long groupId = id(memberOf(c));
            List<Map<String, Object>> invites = new ArrayList<>();
            for (Map<String, Object> e : store.events.values()) {
                if (e.get("group_id") instanceof Number n && n.longValue() == groupId && e.get("is_deleted") == null) invites.add(store.eventView(e, c.myId()));
            }
            return rec("invites", invites);
        });
        server.on("DELETE", g + "{group}/invites", c -> {
            long groupId = id(managed(c));
            List<Long> removed = new ArrayList<>();
            for (String id : c.list("invite_ids")) {
                Map<String, Object> e = store.events.get(Long.parseLong(id));
                if (e != null && e.get("group_id") instanceof Number n && n.longValue() == groupId) {
                    e.remove("group_id");
                    removed.add(Long.parseLong(id));
                }
            }
            return rec("removed", removed);
        });
        server.on("GET", "/2.0/suggested-groups", c -> rec("groups", views(notJoined(c.myId()), c.myId())));
        server.on("GET", "/v3/groups/{group_key}/related-groups", c -> {
            List<Map<String, Object>> related = views(notJoined(c.myId()), c.myId());
            related.removeIf(v -> v.get("key").equals(c.str("group_key")));
            return Reply.json(rec("groups", c.page(related), "nextPageMarker", c.nextPageMarker, "total", related.size()));
        });
        server.on("POST", "/v3/groups/{group_key}/reports", c -> server.accountRoutes().report(c, "group", c.str("group_key")));

        String us = "/2.0/users/";
        server.on("GET", us + "self/groups", c -> {
            long me = c.myId();
            List<Map<String, Object>> joined = new ArrayList<>(), pending = new ArrayList<>();
            for (Map<String, Object> group : sorted(store.groups.values())) {
                Map<String, Object> pivot = store.members.getOrDefault(id(group), Map.of()).get(me);
                if (pivot == null || (c.str("is_seen") != null && c.lng("is_seen").intValue() != ((Number) pivot.get("is_seen")).intValue())) continue;
                (Store.one(pivot.get("is_requested")) ? pending : joined).add(store.groupView(group, me));
            }
            return rec("groups", c.page(joined), "pending_groups", pending, "current_timestamp", (long) Store.now(), "next_page_marker", c.nextPageMarker);
        });
        server.on("GET", us + "self/organizations/{organization_id}/groups", c -> {
            // The organization's own public groups (those given its organization_id) are its official groups; the
            // other public groups are offered as interest groups. The page's subheader is the user's school.
            List<Map<String, Object>> official = new ArrayList<>(), other = new ArrayList<>();
            for (Map<String, Object> group : publicGroups()) {
                (c.str("organization_id").equals(String.valueOf(group.get("organization_id"))) ? official : other).add(store.groupView(group, c.myId()));
            }
            return rec("official_groups", official, "non_official_groups", other, "onboarding_header_copy", null, "onboarding_subheader_copy", c.me().get("school"));
        });
        server.on("GET", us + "self/groups/{group}/permissions", c -> rec("permissions", permissions(c.myId(), group(c.str("group")))));
        server.on("GET", us + "{user_id}/common-groups", c -> {
            long me = c.myId(), other = id(server.accountRoutes().user(c.str("user_id")));
            List<Map<String, Object>> common = new ArrayList<>();
            for (Map<String, Object> group : sorted(store.groups.values())) {
                Map<Long, Map<String, Object>> pivots = store.members.getOrDefault(id(group), Map.of());
                if (pivots.containsKey(me) && pivots.containsKey(other)) common.add(store.groupView(group, me));
            }
            return rec("groups", c.page(common), "common_groups_count", common.size(), "current_timestamp", (long) Store.now(), "next_page_marker", c.nextPageMarker == null ? "" : c.nextPageMarker);
        });
        server.on("GET", us + "{user_id}/group-member", c -> {
            Map<String, Object> user = server.accountRoutes().user(c.str("user_id"));
            Map<String, Object> view = store.userView(user, c.myId());
            Long groupId = c.lng("group_id");
            if (groupId != null) view.put("role", store.members.getOrDefault(groupId, Map.of()).getOrDefault(id(user), Map.of()).get("role"));
            return view;
        });
        server.on("GET", us + "ufc/public-groups", c -> rec("groups", c.page(views(publicGroups(), c.myId())), "next_page_marker", c.nextPageMarker));
        server.on("GET", "/v3/users/{user_key}/groups", c -> {
            long userId = id(server.accountRoutes().user(c.str("user_key")));
            List<Map<String, Object>> theirs = new ArrayList<>();
            for (Map<String, Object> group : sorted(store.groups.values())) {
                // filter: "common" (the user's groups that the caller is in too), else public ones ("public"; "public_created": those he created);
                // a group that he only asked to join is none of his
                Map<Long, Map<String, Object>> pivots = store.members.getOrDefault(id(group), Map.of());
                if ("joined".equals(Store.joinStatus(pivots.get(userId))) && ("common".equals(c.str("filter")) ? pivots.containsKey(c.myId()) : Store.one(group.get("is_public"))
                        && (!"public_created".equals(c.str("filter")) || ((Number) group.get("user_id")).longValue() == userId))) theirs.add(store.groupView(group, c.myId()));
            }
            return Reply.json(rec("groups", c.page(theirs), "nextPageMarker", c.nextPageMarker, "total", theirs.size()));
        });

        server.on("GET", "/2.0/{entity_type}/{entity_id}/roles", c -> {
            // A group's participants lack what its owner disabled for them (disabled_permissions.participant: key -> true).
            List<String> participant = new ArrayList<>(MEMBER_PERMISSIONS);
            if (c.str("entity_type").startsWith("group") && group(c.str("entity_id")).get("disabled_permissions") instanceof Map<?, ?> off
                    && off.get("participant") instanceof Map<?, ?> disabled) participant.removeIf(key -> Boolean.TRUE.equals(disabled.get(key)));
            return rec("enabledPermissionsPerRole", rec("owner", OWNER_PERMISSIONS, "moderator", OWNER_PERMISSIONS, "participant", participant),
                    "supportedPermissionsPerRole", rec("owner", supported(OWNER_PERMISSIONS, "Owner"), "moderator", supported(OWNER_PERMISSIONS, "Moderator"),
                            "participant", supported(MEMBER_PERMISSIONS, "Participant")));
        });
        server.on("POST", "/2.0/{entity_type}/{entity_id}/roles", this::setRole);
        server.on("PUT", "/2.0/{entity_type}/{entity_id}/roles", this::setRole);
        server.on("POST", "/v3/{entity_type}/{entity_id}/users/roles", c -> Reply.json(rec("roles", roles(c))));

        String x = "/v3/explore";
        server.on("GET", x, c -> {
            // The sections of the asked entity types ("groups", "events"), each under its type as ExploreScope names it.
            List<String> types = c.list("entity_types");
            List<Map<String, Object>> sections = new ArrayList<>();
            if (types.isEmpty() || types.contains("groups")) sections.add(section(1, "public_groups", "Groups", "groups", views(publicGroups(), c.myId())));
            List<Map<String, Object>> events = server.eventRoutes().publicEvents(c.myId());
            DiscoveryRoutes.keepNear(events, c);
            if (types.isEmpty() || types.contains("events")) sections.add(section(2, "upcoming_events", "Events", "events", events));
            return Reply.json(rec("exploreSections", c.page(sections), "nextPageMarker", c.nextPageMarker, "total", sections.size()));
        });
        server.on("GET", x + "/groups", c -> c.page(views(publicGroups(), c.myId())));
        server.on("GET", x + "/filter", c -> {
            // The public groups and events that have a hashtag of the asked categories.
            List<String> categories = c.list("category_ids");
            List<Map<String, Object>> groups = views(publicGroups(), c.myId());
            List<Map<String, Object>> events = server.eventRoutes().publicEvents(c.myId());
            groups.removeIf(group -> !DiscoveryRoutes.inCategories(group, categories));
            events.removeIf(event -> !DiscoveryRoutes.inCategories(event, categories));
            return Reply.json(rec("groups", groups, "events", events, "nextPageMarker", "", "total", groups.size() + events.size()));
        });
        server.on("GET", x + "/trending", c -> Reply.json(rec("trendingChatMessages", c.page(server.chatRoutes().trending()), "nextPageMarker", c.nextPageMarker == null ? "" : c.nextPageMarker)));
        server.on("GET", x + "/{section_key}", c -> {
            String key = c.str("section_key");
            // people_you_may_know: the signed-up users who are not the caller, not friends and not blocked by the caller.
            String type = key.equals("people_you_may_know") ? "users" : key.contains("event") ? "events" : "groups";
            List<Map<String, Object>> entities = type.equals("users") ? server.accountRoutes().peopleYouMayKnow(c.myId())
                    : type.equals("events") ? server.eventRoutes().publicEvents(c.myId()) : views(publicGroups(), c.myId());
            return Reply.json(section(1, key, key, type, c.page(entities)));
        });
    }

    private static Map<String, Object> supported(List<String> permissions, String description) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (String key : permissions) items.add(rec("id", key, "description", key));
        return rec("description", description, "permissions", items);
    }

    private static Map<String, Object> section(long id, String key, String name, String type, List<Map<String, Object>> entities) {
        return rec("id", id, "section_key", key, "name", name, "priority", id, "entityType", type, "entities", entities, "visibility", 1);
    }

    // ---- creating and changing

    /** Creates a group with its creator as owner and the given members; used by POST /2.0/groups and the seed. */
    Map<String, Object> create(long creator, String name, String description, boolean isPublic, Collection<Long> memberIds) {
        if (name == null || name.isBlank()) throw new ApiError(400, "invalid_name", "A group needs a name");
        long id = store.nextId();
        Map<String, Object> group = rec("id", id, "key", "g" + id + Store.token(3), "name", name, "title", name,
                "description", description, "user_id", creator, "is_public", isPublic ? 1 : 0, "is_request_to_join", 0,
                "is_dm", 0, "chat_key", "groups-" + id, "chat_settings", 0, "chat_rate_limit_seconds", 0,
                "permissions", List.of(), "hashtags", List.of(), "created_at", Store.stamp(0));
        group.put("share_url", Store.SHARE_LINK + "g=" + group.get("key"));
        store.groups.put(id, group);
        store.addMember(id, creator, "owner", false);
        for (Long member : memberIds) if (member != creator && store.users.containsKey(member)) store.addMember(id, member, "participant", false);
        server.docs.set("groups/" + id + "/public/info", rec("name", name, "chat_rate_limit_seconds", 0L), false);
        return group;
    }

    private Map<String, Object> createFrom(Call c) {
        long me = c.myId();
        List<Long> memberIds = new ArrayList<>();
        // A multipart create names each member as user_and_or_contacts[i][user_id]: a map by index.
        Object members = form(c, "user_and_or_contacts");
        if (members instanceof Map<?, ?> byIndex) members = new ArrayList<>(byIndex.values());
        if (members instanceof List<?> list) {
            for (Object o : list) {
                if (o instanceof Number n) memberIds.add(n.longValue());
                else if (o instanceof Map<?, ?> m && m.get("user_id") instanceof Number n) memberIds.add(n.longValue());
                else if (o instanceof Map<?, ?> m && m.get("id") instanceof Number n) memberIds.add(n.longValue());
            }
        }
        Map<String, Object> group = create(me, text(c, "name"), text(c, "description"), "1".equals(text(c, "is_public")), memberIds);
        update(c, group);
        return group;
    }

    private Map<String, Object> update(Call c, Map<String, Object> group) {
        // one at a time with Store.groupView, which copies the group: a test reads it while the app saves it
        synchronized (store) {
            return updateGroup(c, group);
        }
    }

    private Map<String, Object> updateGroup(Call c, Map<String, Object> group) {
        for (String key : List.of("name", "description", "is_public", "is_request_to_join", "image", "chat_settings",
                "chat_rate_limit_seconds", "suggested_group_id", "chat_messages_disabled_for_members",
                "chat_images_disabled_for_members", "chat_polls_disabled_for_members", "organization_id", "max_members")) {
            Object v = value(c, key);
            if (v != null) group.put(key, v instanceof Double d && d == Math.rint(d) ? (Object) d.longValue() : v);
        }
        if (group.get("image") != null) group.put("image_url", group.get("image"));
        // The app sends the place as location[location_name], location[latitude], location[longitude], and reads it back under location.
        if (form(c, "location") instanceof Map<?, ?> m) {
            group.put("location", rec("location_name", m.get("location_name"), "latitude", m.get("latitude"), "longitude", m.get("longitude")));
            group.put("address", m.get("location_name"));
            group.put("latitude", m.get("latitude"));
            group.put("longitude", m.get("longitude"));
        }
        Object hashtags = value(c, "hashtags");
        if (hashtags instanceof List<?> list) {
            List<Map<String, Object>> tags = new ArrayList<>();
            for (Object t : list) tags.add(rec("name", String.valueOf(t)));
            group.put("hashtags", tags);
        }
        if (value(c, "disabled_permissions") != null) group.put("disabled_permissions", value(c, "disabled_permissions"));
        byte[] image = c.files.get("image_file");
        if (image != null) {
            String url = server.chatRoutes().storeMedia(image, "image/jpeg", c);
            group.put("image", url);
            group.put("image_url", url);
        }
        group.put("title", group.get("name"));
        // the chat's slow mode, as the app listens to it
        server.docs.set("groups/" + id(group) + "/public/info", rec("name", group.get("name"), "chat_rate_limit_seconds",
                Long.parseLong(String.valueOf(group.getOrDefault("chat_rate_limit_seconds", 0)))), true);
        return group;
    }

    /** A body key, or a multipart/form field whose text may be JSON. */
    static Object value(Call c, String key) {
        if (c.body.containsKey(key)) return c.body.get(key);
        String text = c.str(key);
        if (text == null) return null;
        try {
            return BackendServer.GSON.fromJson(JsonParser.parseString(text), Object.class);
        } catch (RuntimeException plain) {
            return text;
        }
    }

    /** A value as value() reads it, else the fields key[a][b]... of a multipart form, as nested maps (by key, or by index for a list). */
    @SuppressWarnings("unchecked")
    private static Object form(Call c, String key) {
        Object whole = value(c, key);
        if (whole != null) return whole;
        Map<String, Object> out = new LinkedHashMap<>();
        for (String name : c.fields.keySet()) {
            if (!name.startsWith(key + "[") || !name.endsWith("]")) continue;
            String[] path = name.substring(key.length() + 1, name.length() - 1).split("]\\[");
            Map<String, Object> at = out;
            for (int i = 0; i < path.length - 1; i++) at = (Map<String, Object>) at.computeIfAbsent(path[i], k -> new LinkedHashMap<String, Object>());
            at.put(path[path.length - 1], value(c, name));
        }
        return out.isEmpty() ? null : out;
    }

    private static String text(Call c, String key) {
        Object v = value(c, key);
        if (v instanceof Number n && n.doubleValue() == Math.rint(n.doubleValue())) return String.valueOf(n.longValue());
        return v == null ? null : String.valueOf(v);
    }

    // ---- membership

    private Object join(Call c) {
        Map<String, Object> group = group(c.str("group_key"));
        long me = c.myId();
        boolean request = Store.one(group.get("is_request_to_join"))
                || (!Store.one(group.get("is_public")) && !Store.one(group.get("can_access")));
        // A full group (its member limit, max_members, reached) takes no one more.
        if (!store.members.getOrDefault(id(group), Map.of()).containsKey(me) && Store.one(store.groupView(group, me).get("is_at_capacity"))) {
            return rec("group", store.groupView(group, me), "join_status", "at_capacity");
        }
        Map<String, Object> pivot = store.addMember(id(group), me, "participant", request);
        long owner = ((Number) group.get("user_id")).longValue();
        store.addActivity(owner, request ? "group_join_request" : "group_join",
                c.me().get("first") + (request ? " asked to join " : " joined ") + group.get("name"), rec("object", "group", "object_id", id(group), "group_id", id(group), "user_id", me));
        return rec("group", store.groupView(group, me), "join_status", Store.joinStatus(pivot));
    }

    private Object members(Call c) {
        Map<String, Object> group = group(c.str("group"));
        boolean requesting = c.flag("requesting_members");
        boolean moderators = "moderator".equals(c.str("filter"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Long, Map<String, Object>> e : store.members.getOrDefault(id(group), Map.of()).entrySet()) {
            Map<String, Object> pivot = e.getValue();
            if (requesting != Store.one(pivot.get("is_requested"))) continue;
            if (moderators && !List.of("owner", "moderator").contains(pivot.get("role"))) continue;
            Map<String, Object> view = store.userView(store.users.get(e.getKey()), c.myId());
            // a member's role as the app's member lists read it: owner, moderator, or none ("") for a participant
            view.put("role", "participant".equals(pivot.get("role")) ? "" : pivot.get("role"));
            view.put("currentUserPivot", pivot);
            out.add(view);
        }
        List<Map<String, Object>> page = c.page(out);
        return rec("members", page, "next_page_marker", c.nextPageMarker, "user_id", group.get("user_id"),
                "members_count", out.size(), "current_timestamp", (long) Store.now());
    }

    private List<Long> userIds(Call c) {
        List<Long> out = new ArrayList<>();
        for (String key : List.of("user_ids", "users", "member_ids", "user_and_or_contacts", "users_accepted", "users_denied")) {
            Object v = value(c, key);
            if (v instanceof List<?> list) {
                for (Object o : list) {
                    if (o instanceof Number n) out.add(n.longValue());
                    else if (o instanceof Map<?, ?> m && m.get("user_id") instanceof Number n) out.add(n.longValue());
                    else if (o instanceof String s && s.matches("\\d+")) out.add(Long.parseLong(s));
                }
            }
        }
        if (c.lng("user_id") != null) out.add(c.lng("user_id"));
        if (out.isEmpty()) throw badRequest("user_ids is required");
        return out;
    }

    Map<String, Object> group(String idOrKey) {
        Map<String, Object> group = idOrKey == null ? null : store.group(idOrKey);
        if (group == null) throw notFound("Group");
        return group;
    }

    private Map<String, Object> pivot(Call c, Map<String, Object> group) {
        Map<String, Object> pivot = store.members.getOrDefault(id(group), Map.of()).get(c.myId());
        if (pivot == null || Store.one(pivot.get("is_requested"))) {
            throw new ApiError(403, "not_a_member", "You are not a member of this group");
        }
        return pivot;
    }

    private Map<String, Object> memberOf(Call c) {
        Map<String, Object> group = group(c.str("group"));
        pivot(c, group);
        return group;
    }

    private Map<String, Object> managed(Call c) {
        Map<String, Object> group = group(c.str("group"));
        if (!List.of("owner", "moderator").contains(pivot(c, group).get("role"))) {
            throw new ApiError(403, "forbidden", "Only the group's owner or moderators can do this");
        }
        return group;
    }

    List<String> permissions(long userId, Map<String, Object> group) {
        Map<String, Object> pivot = store.members.getOrDefault(id(group), Map.of()).get(userId);
        if (pivot == null) return List.of();
        return List.of("owner", "moderator").contains(pivot.get("role")) ? OWNER_PERMISSIONS : MEMBER_PERMISSIONS;
    }

    private List<Map<String, Object>> roles(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (c.str("entity_type").startsWith("group")) {
            for (Map<String, Object> pivot : store.members.getOrDefault(id(group(c.str("entity_id"))), Map.of()).values()) {
                out.add(rec("userId", pivot.get("user_id"), "roleName", pivot.get("role")));
            }
        } else {
            Map<String, Object> event = server.eventRoutes().event(c.str("entity_id"));
            out.add(rec("userId", event.get("user_id"), "roleName", "owner"));
        }
        return out;
    }

    private Object setRole(Call c) {
        if (!c.str("entity_type").startsWith("group")) throw badRequest("Roles can be set on groups only");
        c.vars.put("group", c.str("entity_id"));
        Map<String, Object> group = managed(c);
        String role = c.str("role");
        if (role == null) throw badRequest("role is required");
        for (Long userId : userIds(c)) {
            Map<String, Object> pivot = store.members.get(id(group)).get(userId);
            if (pivot == null) throw notFound("Member");
            pivot.put("role", role);
        }
        return rec("roles", roles(c));
    }

    // ---- listing

    private List<Map<String, Object>> publicGroups() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> group : sorted(store.groups.values())) if (Store.one(group.get("is_public"))) out.add(group);
        return out;
    }

    private List<Map<String, Object>> notJoined(long me) {
        List<Map<String, Object>> out = publicGroups();
        out.removeIf(group -> store.members.getOrDefault(id(group), Map.of()).containsKey(me));
        return out;
    }

    private List<Map<String, Object>> views(List<Map<String, Object>> groups, long me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> group : groups) out.add(store.groupView(group, me));
        return out;
    }

    static List<Map<String, Object>> sorted(Collection<Map<String, Object>> records) {
        List<Map<String, Object>> out = new ArrayList<>(records);
        out.sort((a, b) -> Long.compare(id(a), id(b)));
        return out;
    }
}
