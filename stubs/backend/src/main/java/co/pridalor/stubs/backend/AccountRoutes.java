// Stand-in for the backend's account endpoints: sign-in by phone or e-mail code, sign-up,
// sessions, profiles, follows, blocks, friends and friend requests, contacts, user search.
package co.pridalor.stubs.backend;

import static co.pridalor.stubs.backend.BackendServer.badRequest;
import static co.pridalor.stubs.backend.BackendServer.notFound;
import static co.pridalor.stubs.backend.Store.id;
import static co.pridalor.stubs.backend.Store.rec;

import co.pridalor.stubs.backend.BackendServer.ApiError;
import co.pridalor.stubs.backend.BackendServer.Call;
import co.pridalor.stubs.backend.BackendServer.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class AccountRoutes {
    /** Profile fields that an update may set. */
    private static final List<String> EDITABLE = List.of("first", "last", "username", "bio", "birthday", "gender",
            "image", "picture", "is_public", "timezone", "language", "latitude", "longitude", "profile_background",
            "feed_background", "school", "organization_id", "opted_in_for_sms_to_contacts", "granted_notifs");

    private final BackendServer server;
    private final Store store;

    AccountRoutes(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        String u = "/2.0/user/";
        server.on("POST", u + "auth", this::auth);
        server.on("POST", u + "verify", this::verify);
        server.on("GET", u + "resend-code/{phone}/{country_code}", c -> sent(c.str("phone")));
        server.on("GET", u + "resend-code-email", c -> sent(c.str("email")));
        server.on("POST", u + "signup", this::signUp);
        server.on("GET", u + "self", c -> rec("firebase_token", freshCustomToken(c.myId()), "user", store.userView(c.me(), c.myId())));
        server.on("POST", u + "start-session", c -> rec("user_id", c.myId(), "started_at", Store.stamp(0)));
        server.on("POST", u + "ended-session", c -> rec("user_id", c.myId(), "ended_at", Store.stamp(0)));
        server.on("POST", u + "logout", c -> {
            c.me();
            store.sessions.remove(c.headers.getFirst("Auth"));
            return rec("logged_out", true);
        });
        server.on("POST", u + "delete-account", c -> {
            long me = c.myId();
            store.users.get(me).put("is_deleted", 1);
            store.sessions.values().removeIf(id -> id == me);
            return rec("deleted", true);
        });
        server.on("GET", u + "fetch/{user}", c -> rec("user", store.userView(user(c.str("user")), c.myId())));
        server.on("GET", u + "fetch-multiple", c -> rec("users", store.userViews(ids(c.list("user_ids")), c.myId())));
        server.on("POST", u + "update", c -> rec("user", update(c)));
        server.on("POST", u + "search", c -> rec("users", c.page(search(c.str("search_text") != null ? c.str("search_text") : c.str("query"), c.myId())), "next_page_marker", c.nextPageMarker));
        server.on("POST", u + "follow", this::follow);
        server.on("POST", u + "unfollow", c -> rec("unfollowed", store.follows.remove(c.myId() + ">" + c.need("user_id"))));
        server.on("DELETE", u + "follower", c -> rec("removed", store.follows.remove(c.need("user_id") + ">" + c.myId())));
        server.on("POST", u + "block-friend", c -> {
            long me = c.myId(), other = c.need("user_id");
            store.blocks.add(me + ">" + other);
            store.friends.remove(Store.pair(me, other));
            // a block ends the pending friend requests between the two, either way
            requestsTo(me).remove(other);
            requestsTo(other).remove(me);
            return rec("blocked", other);
        });
        server.on("POST", u + "unblock-friend", c -> rec("unblocked", store.blocks.remove(c.myId() + ">" + c.need("user_id"))));
        server.on("POST", u + "ignore-friend", c -> rec("ignored", requestsTo(c.myId()).remove(c.need("user_id"))));
        server.on("POST", u + "register-notifications", c -> {
            c.me().put("device_token", c.str("device_token"));
            c.me().put("granted_notifs", c.flag("granted") ? 1.0 : 0.0);
            return rec("registered", true);
        });
        server.on("GET", u + "init-data/{version}", c -> rec("user", store.userView(c.me(), c.myId()),
                "complete_profile_items", missingProfileItems(c.me()), "google_accounts", googleAccounts(c.me()), "needs_re_auth", List.of(),
                "show_contacts_prompt", false, "you_blocked", store.userViews(blockedBy(c.myId()), c.myId()),
                "plans", server.eventRoutes().plans(c.myId(), false), "interested_invites", server.eventRoutes().plans(c.myId(), true), "past_plans", List.of()));
        server.on("GET", u + "recent-and-suggested-search-items", c -> rec(
                "plans", rec("recent", List.of(), "recent_search", List.of(), "suggested", List.of()),
                "users", rec("recent", List.of(), "recent_search", List.of(),
                        "suggested", store.userViews(others(c.myId()).subList(0, Math.min(5, others(c.myId()).size())), c.myId()))));
        server.on("GET", u + "complete-profile-items", c -> rec("complete_profile_items", missingProfileItems(c.me())));
        server.on("POST", u + "sync-google-account", c -> {
            c.me().put("google_email", c.str("email"));
            return rec("google_accounts", googleAccounts(c.me()), "user", store.userView(c.me(), c.myId()));
        });
        server.on("DELETE", u + "desync/{email}", c -> rec("removed", c.me().remove("google_email") != null));
        // the calendar settings' toggle (UserUpdateApi, on /2.0/user-calendar/): the account's calendar on or off
        server.on("POST", "/2.0/user-calendar/update", c -> {
            c.me().put("calendar_enabled", Boolean.TRUE.equals(c.body.get("calendar_enabled")));
            return rec("user", store.userView(c.me(), c.myId()));
        });

        String us = "/2.0/users/";
        server.on("POST", us + "app-download-token", c -> rec("app_download_token", "adt-" + Store.token(8)));
        server.on("POST", us + "email", c -> contactChange(c, "email"));
        server.on("POST", us + "phone", c -> contactChange(c, "phone"));
        server.on("POST", us + "self/phone-or-email-verification", c -> {
            String target = c.str("phone") != null ? c.str("phone") : c.str("email");
            if (target == null) throw badRequest("phone or email is required");
            if (!store.checkCode(target, c.str("code"))) throw new ApiError(400, "invalid_code", "Invalid code");
            c.me().put(target.contains("@") ? "email" : "phone", target);
            return rec("user", store.userView(c.me(), c.myId()));
        });
        server.on("PUT", us + "sync-google", c -> {
            c.me().put("google_email", c.str("email"));
            return rec("verified", "1", "user_id", c.myId());
        });
        server.on("GET", us + "{user_id}/profile", c -> rec("user", store.userView(user(c.str("user_id")), c.myId())));
        server.on("GET", us + "self/followings/close-friends/suggestions", c -> rec("close_friend_suggestions", store.userViews(friendIds(c.myId()), c.myId())));
        server.on("GET", us + "subscriptions", c -> rec("users", store.userViews(followed(c.myId()), c.myId())));
        server.on("GET", us + "suggested-subscriptions", c -> rec("users", store.userViews(others(c.myId()), c.myId())));
        server.on("PUT", us + "subscribe-to-calendars", c -> {
            for (String id : c.list("user_ids")) store.follows.add(c.myId() + ">" + id);
            return rec("subscribed", c.list("user_ids"));
        });
        server.on("PUT", us + "unsubscribe-from-calendar/{user_id}", c -> rec("unsubscribed", store.follows.remove(c.myId() + ">" + c.need("user_id"))));
        server.on("DELETE", us + "self/notification-paths", c -> {
            // a handled trigger (the app names it under paths) is deleted, so that its listener reads it no more
            for (String path : c.list("paths")) server.docs.delete("notifications/" + c.myId() + "/triggers/" + path);
            return rec("user_id", c.myId());
        });
        server.on("GET", us + "self/organizations", c -> rec("organizations", List.of()));
        server.on("GET", us + "self/organizations/{organization_id}/contacts-suggestions", c -> rec("suggestions", List.of()));
        server.on("POST", "/2.0/contacts/sync", this::syncContacts);
        server.on("GET", "/v3/profiles", c -> {
            // The profile of the user named by username or key (ProfileApi.getProfileDataSyncV3), the caller's when neither is given.
            String name = c.str("username") == null || c.str("username").isEmpty() ? c.str("key") : c.str("username");
            return store.userView(name == null || name.isEmpty() ? c.me() : user(name), c.myId());
        });

        String v3 = "/v3/users/";
        server.on("POST", v3 + "validate", c -> {
            String first = c.str("first"), last = c.str("last");
            if (first == null || first.isBlank() || last == null || last.isBlank()) {
                throw new ApiError(400, "invalid_name", "First and last name are required");
            }
            return rec("valid", true);
        });
        server.on("GET", v3 + "me/friends", c -> friendsPage(c, c.myId()));
        server.on("GET", v3 + "{user_key}/friends", c -> friendsPage(c, id(user(c.str("user_key")))));
        server.on("DELETE", v3 + "me/friends/{user_key}", c -> {
            store.friends.remove(Store.pair(c.myId(), id(user(c.str("user_key")))));
            return List.of();
        });
        server.on("GET", v3 + "me/friend-requests", c -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Long from : c.page(new ArrayList<>(requestsTo(c.myId())))) {
                data.add(rec("requester", store.userView(store.users.get(from), c.myId()),
                        "requested_at", store.requestTimes.get(from + ">" + c.myId())));
            }
            return Reply.json(rec("data", data, "nextPageMarker", c.nextPageMarker, "total", requestsTo(c.myId()).size(),
                    "flags", rec("showCelebrationModal", Store.one(c.me().get("flag_showCelebrationModal")))));
        });
        server.on("POST", v3 + "me/friend-requests", this::sendFriendRequest);
        server.on("DELETE", v3 + "me/friend-requests", c -> rec("deleted", requestsTo(id(user(c.str("friend_key")))).remove(c.myId())));
        server.on("POST", v3 + "me/friend-requests/accept", c -> {
            Map<String, Object> other = user(c.str("friend_key"));
            if (!requestsTo(c.myId()).remove(id(other))) throw notFound("Friend request");
            store.friends.add(Store.pair(c.myId(), id(other)));
            other.put("flag_showCelebrationModal", 1);
            store.addActivity(id(other), "friend_request_accepted", c.me().get("first") + " accepted your friend request", rec("object", "user", "object_id", c.myId(), "user_id", c.myId()));
            return rec("friendship_status", "friend");
        });
        server.on("POST", v3 + "me/friend-requests/ignore", c -> rec("ignored", requestsTo(c.myId()).remove(id(user(c.str("friend_key"))))));
        server.on("GET", v3 + "me/invitables", c -> {
            List<Long> candidates = c.str("target") != null && c.str("target").equals("sign_up") ? others(c.myId()) : friendIds(c.myId());
            List<Map<String, Object>> found = new ArrayList<>();
            // Those who may sign up: first the user's synced contacts who are not on the app.
            if ("sign_up".equals(c.str("target"))) for (Map<String, Object> contact : filterByName(store.syncedContacts.getOrDefault(c.myId(), List.of()), c.str("search_text")))
                if (store.userBy("phone", String.valueOf(contact.get("phone"))) == null) found.add(rec("contact", contact));
            for (Map<String, Object> view : filterByName(store.userViews(candidates, c.myId()), c.str("search_text"))) found.add(rec("user", view));
            return Reply.json(rec("invitables", c.page(found), "nextPageMarker", c.nextPageMarker));
        });
        server.on("POST", v3 + "{user_key}/reports", c -> report(c, "user", c.str("user_key")));
        // Debug, as /debug/codes: the signed-in user's synced contacts.
        server.on("GET", "/debug/contacts", c -> Reply.json(rec("contacts", store.syncedContacts.getOrDefault(c.myId(), List.of()))));
        // Debug, as /debug/codes: how many requests "of" (METHOD path) has had so far.
        server.on("GET", "/debug/requests", c -> Reply.json(rec("count", server.requests.getOrDefault(c.str("of"), 0))));
        // Debug, as /debug/codes: the reports received so far.
        server.on("GET", "/debug/reports", c -> {
            synchronized (store.reports) {
                return Reply.json(rec("reports", new ArrayList<>(store.reports)));
            }
        });
    }

    // ---- sign-in

    private Object auth(Call c) {
        String target = target(c);
        Map<String, Object> existing = target.contains("@") ? store.userBy("email", target) : store.userByPhone(target, c.str("iso_code"));
        store.sendCode(target);
        boolean signedUp = existing != null && Store.one(existing.get("signed_up"));
        return rec("action", signedUp ? "signin" : "signup");
    }

    private Object sent(String target) {
        if (target == null || target.isBlank()) throw badRequest("phone or email is required");
        store.sendCode(target);
        return rec("sent", true);
    }

    /** Checks the code; a new phone or e-mail gets an account that sign-up completes. */
    private Object verify(Call c) {
        String target = target(c);
        if (!store.checkCode(target, c.str("code"))) {
            throw new ApiError(400, "invalid_code", "The code is not valid or has expired");
        }
        boolean email = target.contains("@");
        Map<String, Object> user = email ? store.userBy("email", target) : store.userByPhone(target, c.str("iso_code"));
        if (user == null) {
            user = store.newUser(null, null, email ? null : target, c.str("iso_code"), email ? target : null);
            // the account's chat tab trigger stands from its start: the app reloads the tab only on a change after its first reading
            server.refreshChatTab(id(user), Store.now());
        }
        user.put("device_token", c.str("device_token"));
        return session(user);
    }

    private Map<String, Object> session(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>(store.openSession(id(user)));
        out.put("user", store.userView(user, id(user)));
        return out;
    }

    private Object signUp(Call c) {
        Map<String, Object> me = c.me();
        String first = c.str("first") != null ? c.str("first") : c.str("first_name");
        String last = c.str("last") != null ? c.str("last") : c.str("last_name");
        if (first == null || first.isBlank()) throw new ApiError(400, "invalid_name", "First name is required");
        me.put("first", first);
        me.put("last", last);
        String birthday = c.str("birthday") != null ? c.str("birthday") : c.str("birth_date");
        if (birthday != null) me.put("birthday", birthday);
        if (c.str("timezone") != null) me.put("timezone", c.str("timezone"));
        me.put("signed_up", 1);
        // The server names the new user (the app's sign-up sends no username; its profiles show "@" and the username).
        if (me.get("username") == null) me.put("username", freeUsername(first + (last == null ? "" : last)));
        Map<String, Object> out = session(me);
        out.put("token", c.headers.getFirst("Auth"));
        return out;
    }

    /** The name's letters and digits, lower case ("user" where none), a number added while another user has it. */
    private String freeUsername(String name) {
        String base = name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
        if (base.isEmpty()) base = "user";
        String username = base;
        for (int n = 2; store.userBy("username", username) != null; n++) username = base + n;
        return username;
    }

    private String freshCustomToken(long userId) {
        String custom = "ct-" + Store.token(16);
        store.customTokens.put(custom, userId);
        return custom;
    }

    private static String target(Call c) {
        String email = c.str("email");
        String phone = c.str("phone");
        String target = email != null && !email.isBlank() ? email.trim().toLowerCase() : phone == null ? null : phone.trim();
        if (target == null || target.isEmpty()) throw badRequest("phone or email is required");
        return target;
    }

    // ---- profile

    private Map<String, Object> update(Call c) {
        Map<String, Object> me = c.me();
        for (String key : EDITABLE) {
            if (c.body.containsKey(key)) me.put(key, c.body.get(key) instanceof Boolean b ? (b ? 1 : 0) : c.body.get(key));
            else if (c.fields.containsKey(key)) me.put(key, c.str(key));
        }
        // the edit screen names the two names as sign-up does
        if (c.str("first_name") != null) me.put("first", c.str("first_name"));
        if (c.str("last_name") != null) me.put("last", c.str("last_name"));
        for (Map.Entry<String, byte[]> file : c.files.entrySet()) {
            me.put("image", server.chatRoutes().storeMedia(file.getValue(), "image/jpeg", c));
        }
        return store.userView(me, c.myId());
    }

    private Object contactChange(Call c, String field) {
        String value = c.str(field);
        if (value == null || value.isBlank()) throw badRequest(field + " is required");
        Map<String, Object> owner = store.userBy(field, value);
        if (owner != null && id(owner) != c.myId()) throw new ApiError(409, "taken", "This " + field + " is already in use");
        store.sendCode(value);
        return rec("verified", "0", "user_id", c.myId());
    }

    Map<String, Object> user(String idKeyOrName) {
        if (idKeyOrName == null) throw badRequest("user is required");
        Map<String, Object> u = null;
        try {
            u = store.users.get(Long.parseLong(idKeyOrName));
        } catch (NumberFormatException notAnId) {
            // a key or a username
        }
        if (u == null) u = store.userBy("key", idKeyOrName);
        if (u == null) u = store.userBy("username", idKeyOrName);
        if (u == null) throw notFound("User");
        return u;
    }

    private static List<Long> ids(List<String> values) {
        List<Long> out = new ArrayList<>();
        for (String v : values) for (String s : v.split(",")) if (!s.isBlank()) out.add(Long.parseLong(s.trim()));
        return out;
    }

    private List<Long> others(long me) {
        List<Long> out = new ArrayList<>();
        for (Map<String, Object> u : store.users.values()) {
            if (id(u) != me && Store.one(u.get("signed_up")) && u.get("is_deleted") == null) out.add(id(u));
        }
        out.sort(null);
        return out;
    }

    List<Map<String, Object>> peopleYouMayKnow(long me) {
        List<Long> ids = others(me);
        ids.removeAll(friendIds(me));
        ids.removeAll(blockedBy(me));
        return store.userViews(ids, me);
    }

    List<Map<String, Object>> search(String text, long me) {
        return filterByName(store.userViews(others(me), me), text);
    }

    private static List<Map<String, Object>> filterByName(List<Map<String, Object>> users, String text) {
        if (text == null || text.isBlank()) return users;
        String needle = text.toLowerCase();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : users) {
            String name = (u.get("first") + " " + u.get("last") + " " + u.get("username")).toLowerCase();
            if (name.contains(needle)) out.add(u);
        }
        return out;
    }

    private List<Long> blockedBy(long me) {
        List<Long> out = new ArrayList<>();
        for (String b : store.blocks) if (b.startsWith(me + ">")) out.add(Long.parseLong(b.substring(b.indexOf('>') + 1)));
        return out;
    }

    /** One item per profile step, completed when the user's field is filled in (find_people_to_follow: when the user follows someone). */
    private List<Map<String, Object>> missingProfileItems(Map<String, Object> me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String key : List.of("image", "bio", "username", "birthday")) {
            boolean done = me.get(key) != null && !"".equals(me.get(key));
            out.add(rec("step", key, "completed", done, "title_copy", "Add your " + key, "sub_title_copy", "Help friends find you"));
        }
        // done once the user follows someone
        out.add(rec("step", "find_people_to_follow", "completed", !followed(id(me)).isEmpty(),
                "title_copy", "Find people to follow", "sub_title_copy", "See what friends are up to"));
        return out;
    }

    private static List<Map<String, Object>> googleAccounts(Map<String, Object> me) {
        return me.get("google_email") == null ? List.of()
                : List.of(rec("id", id(me), "email", me.get("google_email"), "first", me.get("first"), "image", me.get("image"),
                        // the account's calendar, which the calendar settings list and turn on or off (calendar_enabled)
                        "user_calendars", List.of(rec("id", id(me), "email", me.get("google_email"), "name", me.get("google_email"),
                                "is_enabled", Boolean.TRUE.equals(me.get("calendar_enabled")) ? 1 : 0, "user_id", id(me)))));
    }

    // ---- follows, friends

    private Object follow(Call c) {
        long me = c.myId();
        Map<String, Object> other = c.str("user_id") != null ? user(c.str("user_id"))
                : c.str("phone") != null ? store.userBy("phone", c.str("phone")) : store.userBy("email", c.str("email"));
        if (other == null) throw notFound("User");
        store.follows.add(me + ">" + id(other));
        store.addActivity(id(other), "new_follower", c.me().get("first") + " follows you", rec("object", "user", "object_id", me, "user_id", me));
        return rec("user", store.userView(other, me));
    }

    private List<Long> followed(long me) {
        List<Long> out = new ArrayList<>();
        for (String f : store.follows) if (f.startsWith(me + ">")) out.add(Long.parseLong(f.substring(f.indexOf('>') + 1)));
        return out;
    }

    Set<Long> requestsTo(long userId) {
        return store.friendRequests.computeIfAbsent(userId, k -> Store.linked());
    }

    List<Long> friendIds(long userId) {
        List<Long> out = new ArrayList<>();
        for (String f : store.friends) {
            String[] ab = f.split(":");
            if (Long.parseLong(ab[0]) == userId) out.add(Long.parseLong(ab[1]));
            else if (Long.parseLong(ab[1]) == userId) out.add(Long.parseLong(ab[0]));
        }
        out.sort(null);
        return out;
    }

    /** A user's friends; another user's are those the caller shares with them (the app's mutual friends). */
    private Object friendsPage(Call c, long userId) {
        List<Long> ids = friendIds(userId);
        if (userId != c.myId()) ids.retainAll(friendIds(c.myId()));
        List<Map<String, Object>> all = store.userViews(ids, c.myId());
        return Reply.json(rec("data", c.page(all), "status", "ok", "nextPageMarker", c.nextPageMarker == null ? "" : c.nextPageMarker, "total", all.size()));
    }

    private Object sendFriendRequest(Call c) {
        long me = c.myId();
        Map<String, Object> other = user(c.str("friend_key"));
        if (id(other) == me) throw badRequest("You cannot add yourself");
        if (store.friends.contains(Store.pair(me, id(other)))) throw new ApiError(409, "already_friends", "Already friends");
        if (requestsTo(me).remove(id(other))) {
            store.friends.add(Store.pair(me, id(other)));
        } else {
            requestsTo(id(other)).add(me);
            store.requestTimes.put(me + ">" + id(other), Store.stamp(0));
            store.addActivity(id(other), "friend_request", c.me().get("first") + " sent you a friend request", rec("object", "user", "object_id", me, "user_id", me));
            server.docs.set("notifications/" + id(other) + "/triggers/new_friend_requests_trigger", rec("updated_at", Store.now(), "timestamp", Store.now()), true);
        }
        return rec("requesterKey", c.me().get("key"), "requestedKey", other.get("key"), "friendshipStatus", store.friendship(me, id(other)));
    }

    private Object syncContacts(Call c) {
        List<String> matched = new ArrayList<>();
        Object contacts = c.body.get("contacts");
        List<String> phones = new ArrayList<>();
        List<Map<String, Object>> synced = new ArrayList<>();
        if (contacts instanceof List<?> list) {
            for (Object o : list) {
                if (o instanceof Map<?, ?> m && m.get("phone") != null) {
                    phones.add(String.valueOf(m.get("phone")));
                    synced.add(rec("id", store.nextId(), "phone", m.get("phone"), "first", m.get("first"), "last", m.get("last")));
                } else if (o instanceof String s) phones.add(s);
            }
        }
        phones.addAll(c.list("phones"));
        store.syncedContacts.put(c.myId(), synced);
        for (String phone : phones) {
            Map<String, Object> u = store.userBy("phone", phone);
            if (u != null && id(u) != c.myId()) matched.add(String.valueOf(u.get("key")));
        }
        return matched;
    }

    Object report(Call c, String type, String target) {
        Map<String, Object> r = rec("id", store.nextId(), "type", type, "target", target, "reason_id", c.str("reason_id"),
                "reporter_id", c.myId(), "created_at", Store.stamp(0));
        store.reports.add(r);
        return Reply.json(rec("report", r));
    }
}
