// Stand-in for the app backend's database: users, sessions, groups, members, events and their
// guests, direct messages, friends and requests, activities and reports, kept in memory.
package co.pridalor.stubs.backend;

import com.google.gson.reflect.TypeToken;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** Records are plain maps with the snake_case keys that the app's JSON classes read. */
public final class Store {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final PhoneNumberUtil PHONES = PhoneNumberUtil.getInstance();
    /** Links handed out to share, in the form the app opens (its DeepLinkParser): "i" an event's key, "g" a group's, "u" a username. */
    static final String SHARE_LINK = "https://share.example/dl?";
    private final AtomicLong ids = new AtomicLong(1000);

    final Map<Long, Map<String, Object>> users = new ConcurrentHashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, Long> sessions = new ConcurrentHashMap<>();
    final Map<String, Long> customTokens = new ConcurrentHashMap<>();
    final Map<Long, Map<String, Object>> groups = new ConcurrentHashMap<>();
    /** group id to (user id to membership pivot), in joining order. */
    final Map<Long, Map<Long, Map<String, Object>>> members = new ConcurrentHashMap<>();
    final Map<Long, Map<String, Object>> events = new ConcurrentHashMap<>();
    /** event id to (user id to guest pivot). */
    final Map<Long, Map<Long, Map<String, Object>>> guests = new ConcurrentHashMap<>();
    final Map<Long, Map<String, Object>> dms = new ConcurrentHashMap<>();
    final Set<String> friends = ConcurrentHashMap.newKeySet();
    /** addressee id to the ids of the users who asked, in order. */
    final Map<Long, Set<Long>> friendRequests = new ConcurrentHashMap<>();
    final Map<String, String> requestTimes = new ConcurrentHashMap<>();
    final Set<String> follows = ConcurrentHashMap.newKeySet();
    final Set<String> blocks = ConcurrentHashMap.newKeySet();
    final Map<Long, List<Map<String, Object>>> activities = new ConcurrentHashMap<>();
    /** The Firestore documents (BackendServer.docs): an activity added sets its user's "missed" trigger. */
    final DocStore docs = new DocStore();
    final List<Map<String, Object>> reports = Collections.synchronizedList(new ArrayList<>());
    /** user id to the contacts (phone, first, last; an id given here) they last synced. */
    final Map<Long, List<Map<String, Object>>> syncedContacts = new ConcurrentHashMap<>();
    final Map<String, byte[]> media = new ConcurrentHashMap<>();
    final Map<String, String> mediaTypes = new ConcurrentHashMap<>();
    /** The plan suggestions of the create-event screen (seed.json), each with its filter. */
    final List<Map<String, Object>> suggestedPlans = new ArrayList<>(), planFilters = new ArrayList<>();
    final Set<String> seenDevices = ConcurrentHashMap.newKeySet();

    long nextId() {
        return ids.incrementAndGet();
    }

    static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static Map<String, Object> rec(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    static long id(Map<String, Object> record) {
        return ((Number) record.get("id")).longValue();
    }

    /** A JSON flag that is set: 1, 1.0 or true. */
    static boolean one(Object value) {
        return value instanceof Number n ? n.doubleValue() == 1 : Boolean.TRUE.equals(value) || "1".equals(value);
    }

    /** A date as the app's JSON reads it: "yyyy-MM-dd HH:mm:ss" in UTC, secondsFromNow away. */
    static String stamp(double secondsFromNow) {
        return stampFormat().format(new Date(System.currentTimeMillis() + (long) (secondsFromNow * 1000)));
    }

    private static SimpleDateFormat stampFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** How long ago a stamp was, as a feed tells it beside each activity: "now", then "5m", "3h", "2d", "4w". */
    static String ago(String stamp) {
        long minutes;
        try {
            minutes = (System.currentTimeMillis() - stampFormat().parse(stamp).getTime()) / 60_000;
        } catch (java.text.ParseException e) {
            throw new IllegalStateException("not a stamp: " + stamp, e);
        }
        if (minutes < 1) return "now";
        if (minutes < 60) return minutes + "m";
        if (minutes < 24 * 60) return minutes / 60 + "h";
        return minutes < 7 * 24 * 60 ? minutes / (24 * 60) + "d" : minutes / (7 * 24 * 60) + "w";
    }

    /** Seconds since the epoch, as Firestore documents and current_timestamp carry time. */
    static double now() {
        return System.currentTimeMillis() / 1000.0;
    }

    static String pair(long a, long b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    // ---- sign-in

    /** Sends a code to a phone number or e-mail address: here it is logged and kept for /debug/codes. */
    synchronized String sendCode(String target) {
        String code = String.format("%05d", RANDOM.nextInt(100_000)); // five digits: the app's code input, its SMS reader and the verify step take five
        codes.put(target, code);
        BackendServer.LOG.info("sign-in code for " + target + ": " + code);
        return code;
    }

    synchronized boolean checkCode(String target, String code) {
        String expected = codes.get(target);
        if (expected == null || code == null || !expected.equals(code.trim())) return false;
        codes.remove(target);
        return true;
    }

    Map<String, Object> userBy(String key, String value) {
        if (value == null) return null;
        if (key.equals("phone")) return userByPhone(value, null);
        for (Map<String, Object> u : users.values()) if (value.equals(u.get(key))) return u;
        return null;
    }

    /**
     * The account of a phone number, whatever its formatting ("2025550342", "(202) 555-0342", "+1 202-555-0342"): numbers
     * compare in E.164, a national one read in isoCode's country (each account's own where none is given).
     */
    Map<String, Object> userByPhone(String phone, String isoCode) {
        for (Map<String, Object> u : users.values()) {
            String country = (String) u.get("iso_code");
            if (u.get("phone") != null && e164(phone, isoCode != null ? isoCode : country).equals(e164((String) u.get("phone"), country))) return u;
        }
        return null;
    }

    private static String e164(String phone, String isoCode) {
        try {
            return PHONES.format(PHONES.parse(phone, isoCode == null ? "US" : isoCode.toUpperCase(Locale.ROOT)), PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException notANumber) {
            return phone.trim();
        }
    }

    Map<String, Object> newUser(String first, String last, String phone, String isoCode, String email) {
        long id = nextId();
        Map<String, Object> u = rec("id", id, "key", "u" + id + token(3), "first", first, "last", last,
                "phone", phone, "iso_code", isoCode, "email", email, "username", null, "bio", "",
                "image", null, "is_public", 1, "is_verified", 0, "signed_up", first == null ? 0 : 1,
                "created_at", stamp(0));
        users.put(id, u);
        return u;
    }

    /** A new session for the user: the "Auth" token and the Firebase custom token. */
    Map<String, String> openSession(long userId) {
        String session = "s-" + token(16);
        String custom = "ct-" + token(16);
        sessions.put(session, userId);
        customTokens.put(custom, userId);
        return Map.of("token", session, "firebase_token", custom);
    }

    Map<String, Object> userForToken(String token) {
        Long id = token == null ? null : sessions.get(token);
        return id == null ? null : users.get(id);
    }

    // ---- views as the app reads them

    Map<String, Object> userView(Map<String, Object> u, Long viewerId) {
        if (u == null) return null;
        Map<String, Object> v = new LinkedHashMap<>(u);
        long id = id(u);
        if (viewerId == null || viewerId != id) {
            v.remove("phone");
            v.remove("email");
        }
        if (viewerId != null && viewerId != id) {
            v.put("friendship_status", friendship(viewerId, id));
            v.put("is_blocked", blocks.contains(viewerId + ">" + id) ? 1 : 0);
            // A user takes direct messages from anyone who has not blocked them and whom they have not blocked.
            v.put("can_dm", !blocks.contains(viewerId + ">" + id) && !blocks.contains(id + ">" + viewerId));
        }
        // a user with no username yet is linked by key, which the profile lookup takes as well
        v.put("share_url", SHARE_LINK + "u=" + URLEncoder.encode(String.valueOf(u.get("username") != null ? u.get("username") : u.get("key")), StandardCharsets.UTF_8));
        v.put("group_count", (int) members.values().stream().filter(m -> m.containsKey(id)).count());
        v.put("follower_count", (int) follows.stream().filter(f -> f.endsWith(">" + id)).count());
        return v;
    }

    /** b as a seen by a, in the app's words (FriendStatusKt.parseFriendStatus). */
    String friendship(long a, long b) {
        if (blocks.contains(a + ">" + b)) return "you_blocked";
        if (friends.contains(pair(a, b))) return "friend";
        if (friendRequests.getOrDefault(b, Set.of()).contains(a)) return "you_requested";
        if (friendRequests.getOrDefault(a, Set.of()).contains(b)) return "they_requested";
        if (follows.contains(a + ">" + b)) return "following";
        return "none";
    }

    List<Map<String, Object>> userViews(Iterable<Long> ids, Long viewerId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Long id : ids) if (users.containsKey(id)) out.add(userView(users.get(id), viewerId));
        return out;
    }

    Map<String, Object> group(String idOrKey) {
        try {
            Map<String, Object> g = groups.get(Long.parseLong(idOrKey));
            if (g != null) return g;
        } catch (NumberFormatException notAnId) {
            // a key
        }
        for (Map<String, Object> g : groups.values()) if (idOrKey.equals(g.get("key"))) return g;
        return null;
    }

    synchronized Map<String, Object> groupView(Map<String, Object> g, Long viewerId) {
        Map<String, Object> v = new LinkedHashMap<>(g);
        long id = id(g);
        Map<Long, Map<String, Object>> pivots = members.getOrDefault(id, Map.of());
        List<Long> joined = new ArrayList<>();
        int requesting = 0;
        for (Map.Entry<Long, Map<String, Object>> e : pivots.entrySet()) {
            if (Store.one(e.getValue().get("is_requested"))) requesting++;
            else joined.add(e.getKey());
        }
        v.put("creator", userView(users.get(((Number) g.get("user_id")).longValue()), viewerId));
        v.put("members", userViews(joined.subList(0, Math.min(10, joined.size())), viewerId));
        v.put("members_count", joined.size());
        v.put("is_at_capacity", g.get("max_members") instanceof Number max && joined.size() >= max.longValue());
        v.put("requesting_members_count", requesting);
        Map<String, Object> pivot = viewerId == null ? null : pivots.get(viewerId);
        v.put("current_user_pivot", pivot);
        v.put("join_status", joinStatus(pivot));
        v.put("permissions", pivot == null || one(pivot.get("is_requested")) ? List.of()
                : List.of("owner", "moderator").contains(pivot.get("role")) ? GroupRoutes.OWNER_PERMISSIONS : GroupRoutes.MEMBER_PERMISSIONS);
        return v;
    }

    static String joinStatus(Map<String, Object> pivot) {
        if (pivot == null) return "not_joined";
        return Store.one(pivot.get("is_requested")) ? "requested" : "joined";
    }

    Map<String, Object> addMember(long groupId, long userId, String role, boolean request) {
        Map<String, Object> pivot = rec("id", nextId(), "group_id", groupId, "user_id", userId, "role", role,
                "pending", 0, "is_requested", request ? 1 : 0, "removed", 0, "is_seen", 0, "is_hidden", 0,
                "invited_at", stamp(0), "mute_until", null);
        members.computeIfAbsent(groupId, k -> Collections.synchronizedMap(new LinkedHashMap<>()))
                .putIfAbsent(userId, pivot);
        return members.get(groupId).get(userId);
    }

    Map<String, Object> event(String idOrKey) {
        try {
            Map<String, Object> e = events.get(Long.parseLong(idOrKey));
            if (e != null) return e;
        } catch (NumberFormatException notAnId) {
            // a key
        }
        for (Map<String, Object> e : events.values()) if (idOrKey.equals(e.get("key"))) return e;
        return null;
    }

    Map<String, Object> eventView(Map<String, Object> e, Long viewerId) {
        Map<String, Object> v = new LinkedHashMap<>(e);
        Map<Long, Map<String, Object>> pivots = guests.getOrDefault(id(e), Map.of());
        v.put("creator", userView(users.get(((Number) e.get("user_id")).longValue()), viewerId));
        for (String state : List.of("attending", "interested", "next_time", "invited")) {
            long n = pivots.values().stream().filter(p -> state.equals(EventRoutes.status(p))).count();
            v.put("users_" + state + "_count", (int) n);
        }
        v.put("users_count", pivots.size());
        v.put("current_user_pivot", viewerId == null ? null : pivots.get(viewerId));
        v.put("pivot", v.get("current_user_pivot"));
        // The viewer's permissions, which the app stores with the event (InviteRepository.saveInvite).
        if (viewerId != null) v.put("permissions", EventRoutes.permissions(e, viewerId));
        // An event made in a group names it: the app links a stored event to the groups its answer names (EventDao.insertTrans).
        if (e.get("group_id") instanceof Number g && groups.get(g.longValue()) != null) v.put("groups", List.of(groupView(groups.get(g.longValue()), viewerId)));
        return v;
    }

    Map<String, Object> guest(long eventId, long userId) {
        return guests.computeIfAbsent(eventId, k -> Collections.synchronizedMap(new LinkedHashMap<>()))
                .computeIfAbsent(userId, k -> rec("id", nextId(), "invite_id", eventId, "user_id", userId,
                        "attending", 0, "interested", 0, "next_time", 0, "invited", 1, "banned", 0,
                        "invited_at", stamp(0)));
    }

    void addActivity(long userId, String type, String text, Map<String, Object> extra) {
        long id = nextId();
        Map<String, Object> a = rec("id", id, "activity_id", String.valueOf(id), "type", type, "message", text,
                "updated_at", stamp(0), "seen", 0, "tapped", 0, "is_secondary", 0);
        a.putAll(extra);
        activities.computeIfAbsent(userId, k -> Collections.synchronizedList(new ArrayList<>())).add(0, a);
        // the user's app marks its bell while the trigger stands (NotificationRepository.listenNewActivity reads its timestamp)
        docs.set("notifications/" + userId + "/triggers/missed", rec("updated_at", now(), "timestamp", System.currentTimeMillis()), true);
    }

    // ---- seed data

    /** Loads people, groups and events from seed.json so that a new user finds something to explore. */
    void seed(BackendServer server) {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> seed = BackendServer.GSON.fromJson(in,
                    new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
            List<Long> people = new ArrayList<>();
            for (Map<String, Object> p : seed.get("people")) {
                Map<String, Object> u = newUser((String) p.get("first"), (String) p.get("last"),
                        (String) p.get("phone"), (String) p.get("iso_code"), (String) p.get("email"));
                u.put("username", p.get("username"));
                u.put("bio", p.get("bio"));
                if (Boolean.TRUE.equals(p.get("verified"))) u.put("is_verified", 1);
                // as a new account's (AccountRoutes.verify), the chat tab trigger stands from the start
                server.refreshChatTab(id(u), now());
                people.add(id(u));
            }
            for (Map<String, Object> g : seed.get("groups")) {
                List<Long> memberIds = new ArrayList<>();
                for (Object index : (List<?>) g.get("members")) memberIds.add(people.get(((Number) index).intValue()));
                server.groupsRoutes().create(memberIds.get(0), (String) g.get("name"), (String) g.get("description"),
                        Boolean.TRUE.equals(g.get("is_public")), memberIds).put("hashtags", DiscoveryRoutes.hashtags((List<?>) g.getOrDefault("hashtags", List.of())));
            }
            for (Map<String, Object> e : seed.get("events")) {
                long creator = people.get(((Number) e.get("creator")).intValue());
                Map<String, Object> fields = new LinkedHashMap<>(e);
                fields.remove("creator");
                double start = ((Number) e.getOrDefault("days_from_now", 1L)).doubleValue() * 86400;
                fields.remove("days_from_now");
                fields.put("hashtags", DiscoveryRoutes.hashtags((List<?>) e.getOrDefault("hashtags", List.of())));
                fields.put("start_date", stamp(start));
                fields.put("end_date", stamp(start + 7200));
                fields.put("start_time_set", 1);
                fields.put("end_time_set", 1);
                server.eventRoutes().create(creator, fields);
            }
            planFilters.addAll(seed.get("plan_filters"));
            for (Map<String, Object> p : seed.get("suggested_plans")) {
                Map<String, Object> plan = new LinkedHashMap<>(p);
                plan.put("filter", planFilters.get(((Number) p.get("filter")).intValue()));
                suggestedPlans.add(plan);
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json: " + e, e);
        }
    }

    static Set<Long> linked() {
        return Collections.synchronizedSet(new LinkedHashSet<>());
    }
}
