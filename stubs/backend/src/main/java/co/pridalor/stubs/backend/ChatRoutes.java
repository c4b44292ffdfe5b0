// Stand-in for the backend's chat endpoints: messages written into the Firestore documents that the
// app listens to, reactions, typing and read marks, mute and hide, polls, media uploads, direct
// messages, the chat tab, message and member search.
package co.pridalor.stubs.backend;

import static co.pridalor.stubs.backend.BackendServer.badRequest;
import static co.pridalor.stubs.backend.BackendServer.notFound;
import static co.pridalor.stubs.backend.Store.id;
import static co.pridalor.stubs.backend.Store.rec;

import co.pridalor.stubs.backend.BackendServer.ApiError;
import co.pridalor.stubs.backend.BackendServer.Call;
import co.pridalor.stubs.backend.BackendServer.Reply;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatRoutes {
    private final BackendServer server;
    private final Store store;

    ChatRoutes(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    /** A chat: the Firestore path of its document ("groups/12"), its kind and object id. */
    record Chat(String kind, long objectId) {
        String path() {
            return kind + "/" + objectId;
        }

        String key() {
            return kind + "-" + objectId;
        }
    }

    void register() {
        server.on("POST", "/2.0/chat/message", this::send);
        server.on("DELETE", "/2.0/chat/message/{firebase_key}", c -> {
            Chat chat = chat(c);
            String path = chat.path() + "/messages/" + c.str("firebase_key");
            Map<String, Object> message = message(path);
            if (((Number) message.get("user_id")).longValue() != c.myId() && !server.groupsRoutes().permissions(c.myId(), groupOf(chat)).contains("chat.other.any.delete")) {
                throw new ApiError(403, "forbidden", "You cannot delete this message");
            }
            server.docs.set(path, rec("is_deleted", true, "modified_at", Store.now()), true);
            return rec("deleted", c.str("firebase_key"));
        });
        server.on("PUT", "/2.0/chat/emoji-reaction", c -> {
            Chat chat = chat(c);
            String key = c.str("firebase_key") != null ? c.str("firebase_key") : c.str("message_key");
            String path = chat.path() + "/messages/" + key;
            Map<String, Object> message = message(path);
            @SuppressWarnings("unchecked")
            Map<String, Object> emojis = message.get("emojis") instanceof Map<?, ?> m ? new LinkedHashMap<>((Map<String, Object>) m) : new LinkedHashMap<>();
            String emoji = c.str("emoji");
            if (emoji == null) throw badRequest("emoji is required");
            @SuppressWarnings("unchecked")
            Map<String, Object> users = emojis.get(emoji) instanceof Map<?, ?> m ? new LinkedHashMap<>((Map<String, Object>) m) : new LinkedHashMap<>();
            if (c.str("should_add_emoji") == null || c.flag("should_add_emoji")) users.put(String.valueOf(c.myId()), rec("t", Store.now())); // the times of a reaction, as the app reads them
            else users.remove(String.valueOf(c.myId()));
            emojis.put(emoji, users);
            // a public group's message with reactions trends, as trending() lists them
            boolean trends = chat.kind.equals("groups") && Store.one(store.groups.get(chat.objectId).get("is_public"));
            server.docs.set(path, rec("emojis", emojis, "modified_at", Store.now(), "is_trending_chat", trends), true);
            return rec("emojis", emojis);
        });
        server.on("POST", "/2.0/chats/typing-indicator", c -> {
            server.docs.set(chat(c).path() + "/chat_metadata_typing/" + c.myId(), rec("timestamp", Store.now(), "user_id", c.myId()), false);
            return rec("typing", true);
        });
        server.on("DELETE", "/2.0/chats/typing-indicator", c -> rec("typing", !server.docs.delete(chat(c).path() + "/chat_metadata_typing/" + c.myId())));
        server.on("PUT", "/2.0/chat/last-seen", c -> {
            server.docs.set(chat(c).path() + "/chat_metadata_read/" + c.myId(), rec("timestamp", Store.now(), "user_id", c.myId(), "primaryKey", c.str("primary_key")), false);
            return rec("seen", true);
        });
        server.on("PUT", "/2.0/chat/last-seen-thread-tab", c -> {
            server.docs.set(chat(c).path() + "/threads_seen_v2/" + c.myId(), rec("timestamp", Store.now()), true);
            return rec("seen", true);
        });
        server.on("PUT", "/v3/chats/{chat_key}/threads/{parent_message_id}/tapped", c -> {
            server.docs.set(chat(c).path() + "/threads_seen_v2/" + c.myId(), rec(c.str("parent_message_id"), Store.now()), true);
            return rec("tapped", c.str("parent_message_id"));
        });
        server.on("PUT", "/2.0/chats/messages/mute", c -> {
            Chat chat = chat(c);
            Map<String, Object> pivot = pivot(c, chat);
            // The app sends the end of the mute as "mute_until" (a UTC "yyyy-MM-dd HH:mm:ss"); null unmutes.
            String until = c.str("mute_until");
            pivot.put("mute_until", until == null || until.equals("null") ? null : until);
            return rec("content_type", chat.kind.substring(0, chat.kind.length() - 1), "model", model(chat, c.myId()));
        });
        server.on("PUT", "/v3/chats/{chat_key}/hide", c -> hide(c, 1));
        server.on("PUT", "/v3/chats/{chat_key}/unhide", c -> hide(c, 0));
        server.on("POST", "/2.0/chats/media/uploads", this::uploads);
        server.on("PUT", "/media/upload/{chat_kind}/{object_id}/{metadata_id}", this::receiveUpload);
        server.on("GET", "/media/{id}", c -> {
            // a media URL may end in the file's extension, as a media server's URLs do: the id is the name before it
            String id = c.str("id").split("\\.")[0];
            byte[] bytes = store.media.get(id);
            if (bytes == null) throw notFound("Media");
            return new Reply(200, bytes, store.mediaTypes.getOrDefault(id, "application/octet-stream"));
        });
        server.on("POST", "/2.0/chat/polls", this::createPoll);
        server.on("DELETE", "/2.0/chat/polls", c -> {
            String path = chat(c).path() + "/polls/" + c.str("key");
            if (!server.docs.delete(path)) throw notFound("Poll");
            server.docs.set(chat(c).path() + "/messages/" + c.str("key"), rec("is_deleted", true, "modified_at", Store.now()), true);
            return rec("deleted", c.str("key"));
        });
        server.on("POST", "/2.0/chats/polls-options", c -> editOptions(c, true));
        server.on("DELETE", "/2.0/chats/polls-options", c -> editOptions(c, false));
        server.on("POST", "/2.0/chat/polls-vote", this::vote);
        server.on("POST", "/v3/chats/polls/{poll_id}/breakout-groups", this::breakout);
        server.on("GET", "/2.0/chat/search", c -> {
            String needle = String.valueOf(c.str("search_text")).toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Chat chat : chatsOf(c.myId())) {
                for (Map.Entry<String, Map<String, Object>> e : server.docs.list(chat.path() + "/messages").entrySet()) {
                    Object text = e.getValue().get("message");
                    if (text != null && String.valueOf(text).toLowerCase().contains(needle) && !Boolean.TRUE.equals(e.getValue().get("is_deleted"))) {
                        found.add(rec("chat_key", chat.key(), "key", e.getKey().substring(e.getKey().lastIndexOf('/') + 1), "message", e.getValue()));
                    }
                }
            }
            return rec("messages", c.page(found), "next_page_marker", c.nextPageMarker);
        });
        server.on("GET", "/2.0/chat/url-metadata", c -> {
            String url = c.str("url");
            if (url == null) throw badRequest("url is required");
            String host = URI.create(url.trim()).getHost();
            return rec("metadata", rec("url", url, "title", host == null ? url : host, "description", null, "image", null));
        });
        server.on("GET", "/2.0/chat/users/search", c -> {
            List<Map<String, Object>> users = new ArrayList<>();
            Chat chat = chat(c);
            String needle = c.str("search_text") == null ? "" : c.str("search_text").toLowerCase();
            for (Long id : participants(chat)) {
                Map<String, Object> view = store.userView(store.users.get(id), c.myId());
                // An event's page keeps the guests of its filter (no filter: all), each with its event_status.
                if (chat.kind.equals("invites")) view.put("event_status", EventRoutes.status(store.guests.get(chat.objectId).get(id)));
                if (c.str("filter") != null && !c.str("filter").equals(view.get("event_status"))) continue;
                if ((view.get("first") + " " + view.get("last")).toLowerCase().contains(needle)) users.add(view);
            }
            return rec("users", c.page(users), "current_timestamp", (long) Store.now(), "next_page_marker", c.nextPageMarker);
        });
        server.on("POST", "/2.0/users/self/chat-tab", c -> {
            List<Map<String, Object>> models = new ArrayList<>();
            boolean hidden = false;
            for (Chat chat : chatsOf(c.myId())) {
                Map<String, Object> pivot = pivotOrNull(chat, c.myId());
                if (pivot != null && Store.one(pivot.get("is_hidden"))) {
                    hidden = true;
                    continue;
                }
                models.add(rec("content_type", chat.kind.substring(0, chat.kind.length() - 1), "model", model(chat, c.myId()),
                        "last_active_at", lastActive(chat), "unseen_count", 0));
            }
            models.sort((a, b) -> String.valueOf(b.get("last_active_at")).compareTo(String.valueOf(a.get("last_active_at"))));
            return rec("models", models, "current_timestamp", Store.now(), "show_suggested_groups", models.isEmpty(), "user_has_hidden_chats", hidden);
        });
        server.on("POST", "/2.0/dms", c -> {
            long me = c.myId();
            List<String> others = c.list("user_ids");
            if (others.isEmpty()) throw badRequest("user_ids is required");
            long other = Long.parseLong(others.get(0));
            if (!store.users.containsKey(other)) throw notFound("User");
            for (Map<String, Object> dm : store.dms.values()) {
                if (dm.get("users").equals(List.of(Math.min(me, other), Math.max(me, other)))) return rec("dm", dmView(dm, me));
            }
            long id = store.nextId();
            Map<String, Object> dm = rec("id", id, "key", "d" + id + Store.token(3), "users", List.of(Math.min(me, other), Math.max(me, other)),
                    "chat_key", "dms-" + id, "creator_id", me, "created_at", Store.stamp(0), "pivots", new LinkedHashMap<String, Object>());
            store.dms.put(id, dm);
            return rec("dm", dmView(dm, me));
        });
        server.on("GET", "/2.0/dms/{id_or_key}", c -> rec("dm", dmView(dm(c.str("id_or_key")), c.myId())));
        server.on("PUT", "/2.0/dms/{direct_message_id}/users/self/did-tap", c -> {
            Map<String, Object> dm = dm(c.str("direct_message_id"));
            pivot(c, new Chat("dms", id(dm))).put("last_opened_at", Store.stamp(0));
            return rec("dm_id", id(dm));
        });
    }

    // ---- chats

    /** The chat that a request names: invite_id, group_id, dm_id, or a chat_key such as "groups-12". */
    Chat chat(Call c) {
        Chat chat;
        if (c.lng("invite_id") != null) chat = new Chat("invites", c.lng("invite_id"));
        else if (c.lng("group_id") != null) chat = new Chat("groups", c.lng("group_id"));
        else if (c.lng("dm_id") != null) chat = new Chat("dms", c.lng("dm_id"));
        else if (c.str("chat_key") != null && c.str("chat_key").matches("(invites|groups|dms)-\\d+")) {
            String[] parts = c.str("chat_key").split("-");
            chat = new Chat(parts[0], Long.parseLong(parts[1]));
        } else {
            throw badRequest("invite_id, group_id, dm_id or chat_key is required");
        }
        if (!participants(chat).contains(c.myId())) throw new ApiError(403, "not_a_member", "You are not in this chat");
        return chat;
    }

    List<Long> participants(Chat chat) {
        return switch (chat.kind) {
            case "groups" -> {
                List<Long> out = new ArrayList<>();
                store.members.getOrDefault(chat.objectId, Map.of()).forEach((id, pivot) -> {
                    if (!Store.one(pivot.get("is_requested"))) out.add(id);
                });
                yield out;
            }
            case "invites" -> new ArrayList<>(store.guests.getOrDefault(chat.objectId, Map.of()).keySet());
            default -> {
                Map<String, Object> dm = store.dms.get(chat.objectId);
                List<Long> out = new ArrayList<>();
                if (dm != null) for (Object id : (List<?>) dm.get("users")) out.add(((Number) id).longValue());
                yield out;
            }
        };
    }

    private List<Chat> chatsOf(long userId) {
        List<Chat> out = new ArrayList<>();
        store.members.forEach((groupId, pivots) -> {
            if (pivots.containsKey(userId) && store.groups.containsKey(groupId)) out.add(new Chat("groups", groupId));
        });
        store.guests.forEach((eventId, pivots) -> {
            if (pivots.containsKey(userId) && store.events.containsKey(eventId)) out.add(new Chat("invites", eventId));
        });
        for (Map<String, Object> dm : store.dms.values()) {
            if (((List<?>) dm.get("users")).contains(userId)) out.add(new Chat("dms", id(dm)));
        }
        return out;
    }

    private Map<String, Object> pivotOrNull(Chat chat, long userId) {
        return switch (chat.kind) {
            case "groups" -> store.members.getOrDefault(chat.objectId, Map.of()).get(userId);
            case "invites" -> store.guests.getOrDefault(chat.objectId, Map.of()).get(userId);
            default -> {
                @SuppressWarnings("unchecked")
                Map<String, Object> pivots = (Map<String, Object>) store.dms.get(chat.objectId).get("pivots");
                @SuppressWarnings("unchecked")
                Map<String, Object> pivot = (Map<String, Object>) pivots.computeIfAbsent(String.valueOf(userId), k -> rec("user_id", userId, "dm_id", chat.objectId));
                yield pivot;
            }
        };
    }

    private Map<String, Object> pivot(Call c, Chat chat) {
        Map<String, Object> pivot = pivotOrNull(chat, c.myId());
        if (pivot == null) throw new ApiError(403, "not_a_member", "You are not in this chat");
        return pivot;
    }

    private Object hide(Call c, int hidden) {
        pivot(c, chat(c)).put("is_hidden", hidden);
        return rec("is_hidden", hidden);
    }

    private Map<String, Object> model(Chat chat, long me) {
        return switch (chat.kind) {
            case "groups" -> withLastChat(store.groupView(store.groups.get(chat.objectId), me), chat);
            case "invites" -> withLastChat(store.eventView(store.events.get(chat.objectId), me), chat);
            default -> withLastChat(dmView(store.dms.get(chat.objectId), me), chat);
        };
    }

    private Map<String, Object> withLastChat(Map<String, Object> view, Chat chat) {
        view.put("last_chat", store.groups.containsKey(chat.objectId) ? store.groups.get(chat.objectId).get("last_chat")
                : store.events.containsKey(chat.objectId) ? store.events.get(chat.objectId).get("last_chat")
                : store.dms.get(chat.objectId).get("last_chat"));
        return view;
    }

    /** The time of the chat's latest message, else of its creation, as a date string. */
    private String lastActive(Chat chat) {
        double last = 0;
        for (Map<String, Object> m : server.docs.list(chat.path() + "/messages").values()) {
            if (m.get("timestamp") instanceof Number n) last = Math.max(last, n.doubleValue());
        }
        if (last > 0) return Store.stamp(last - Store.now());
        Map<String, Object> owner = chat.kind.equals("groups") ? store.groups.get(chat.objectId)
                : chat.kind.equals("invites") ? store.events.get(chat.objectId) : store.dms.get(chat.objectId);
        return String.valueOf(owner.get("created_at"));
    }

    private Map<String, Object> groupOf(Chat chat) {
        Map<String, Object> group = chat.kind.equals("groups") ? store.groups.get(chat.objectId) : null;
        return group == null ? rec("id", -1L) : group;
    }

    private Map<String, Object> message(String path) {
        Map<String, Object> message = server.docs.get(path);
        if (message == null) throw notFound("Message");
        return message;
    }

    // ---- messages

    @SuppressWarnings("unchecked")
    private Object send(Call c) {
        Chat chat = chat(c);
        long me = c.myId();
        Map<String, Object> post = c.body.get("post_chat_data") instanceof Map<?, ?> m ? (Map<String, Object>) m : new LinkedHashMap<>();
        String text = c.str("chat") != null ? c.str("chat") : (String) post.get("message");
        String key = post.get("primaryKey") != null ? String.valueOf(post.get("primaryKey")) : "m" + Store.token(10);
        String parent = c.str("parent_message_id") == null ? "" : c.str("parent_message_id");
        if ((text == null || text.isBlank()) && post.get("picture") == null && post.get("video") == null && post.get("audio") == null && !c.body.containsKey("metadata")) {
            throw badRequest("A message needs text or media");
        }
        double timestamp = Store.now();
        Map<String, Object> doc = rec("message", text, "timestamp", timestamp, "modified_at", timestamp, "is_deleted", false,
                "message_type", post.getOrDefault("message_type", "text"), "user_id", me, "primaryKey", key,
                "reply_chat_key", post.get("reply_chat_key"), "picture", post.get("picture"), "video", post.get("video"),
                "audio", post.get("audio"), "parent_message", parent, "is_parent_message", false,
                "entity_id", chat.objectId, "entity_type", chat.kind, "users_subscribed", List.of(me), "is_trending_chat", false);
        if (c.body.get("metadata") instanceof Map<?, ?> meta) doc.put("metadata", meta);
        // the app sends its metadata entries as a list; its MessageParser reads them keyed by their id
        if (c.body.get("metadata") instanceof List<?> entries) {
            Map<String, Object> meta = new LinkedHashMap<>();
            for (Object entry : entries) if (entry instanceof Map<?, ?> m) meta.put(String.valueOf(m.get("id")), m);
            doc.put("metadata", meta);
        }
        post(chat, me, key, doc, parent);
        // a link in the text is listed in the chat's metadata, where the chat's Links tab reads it
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("https?://\\S+").matcher(text == null ? "" : text);
        if (link.find()) {
            String metadataId = "md" + Store.token(8);
            server.docs.set(chat.path() + "/metadata/" + metadataId, rec("id", metadataId, "type", "text/url", "url", link.group(), "user_id", me,
                    "timestamp", timestamp, "message_key", key), false);
        }
        Map<String, Object> postOut = new LinkedHashMap<>(post);
        postOut.putAll(doc);
        return rec("message", rec("chat", text, "key", key, "picture_url", post.get("picture"), "post_chat_data", postOut));
    }

    /** Stores the message [doc] under [key] as the chat's latest (a reply in the thread of [parent] when given) and tells the other participants' chat tabs. */
    private void post(Chat chat, long me, String key, Map<String, Object> doc, String parent) {
        doc.values().removeIf(v -> v == null);
        double timestamp = ((Number) doc.get("timestamp")).doubleValue();
        String text = (String) doc.get("message");
        server.docs.set(chat.path() + "/messages/" + key, doc, false);
        if (!parent.isEmpty()) threadReply(chat, parent, me, timestamp);
        Map<String, Object> lastChat = rec("description", text == null ? "" : text, "chat_sent_at", Store.stamp(0), "user_id", me,
                "last_message_type", 0, "user", store.userView(store.users.get(me), null));
        Map<String, Object> owner = chat.kind.equals("groups") ? store.groups.get(chat.objectId)
                : chat.kind.equals("invites") ? store.events.get(chat.objectId) : store.dms.get(chat.objectId);
        if (owner != null) owner.put("last_chat", lastChat);
        for (Long id : participants(chat)) {
            if (id != me) server.refreshChatTab(id, timestamp);
        }
    }

    private void threadReply(Chat chat, String parent, long me, double timestamp) {
        String path = chat.path() + "/messages/" + parent;
        Map<String, Object> parentDoc = server.docs.get(path);
        if (parentDoc == null) throw notFound("Parent message");
        List<Object> subscribed = new ArrayList<>((List<?>) parentDoc.getOrDefault("users_subscribed", List.of()));
        if (!subscribed.contains(me)) subscribed.add(me);
        List<Object> replied = new ArrayList<>((List<?>) parentDoc.getOrDefault("users_replied", List.of()));
        if (!replied.contains(me)) replied.add(me);
        long count = ((Number) parentDoc.getOrDefault("thread_message_count", 0L)).longValue() + 1;
        server.docs.set(path, rec("is_parent_message", true, "thread_message_count", count, "users_subscribed", subscribed,
                "users_replied", replied, "modified_at", timestamp), true);
    }

    /** The public groups whose chats hold messages with reactions, each with those messages (a thread's id is its parent's key). */
    List<Map<String, Object>> trending() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> group : GroupRoutes.sorted(store.groups.values())) {
            if (!Store.one(group.get("is_public"))) continue;
            List<Map<String, Object>> messages = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : server.docs.list("groups/" + id(group) + "/messages").entrySet()) {
                Map<String, Object> m = e.getValue();
                if (m.get("emojis") instanceof Map<?, ?> emojis && !emojis.isEmpty() && !Boolean.TRUE.equals(m.get("is_deleted"))) {
                    String key = e.getKey().substring(e.getKey().lastIndexOf('/') + 1);
                    messages.add(rec("trendingMessageId", key, "threadId", Store.one(m.get("is_parent_message")) ? key : null));
                }
            }
            if (!messages.isEmpty()) out.add(rec("group", store.groupView(group, null), "trendingMessages", messages));
        }
        return out;
    }

    // ---- media

    /** Stores bytes and answers the loopback URL that serves them. */
    String storeMedia(byte[] bytes, String type, Call c) {
        String id = Store.token(12);
        store.media.put(id, bytes);
        store.mediaTypes.put(id, type);
        // the URL ends in the file's extension (the MIME subtype), as a media server's URLs do
        return baseUrl(c) + "media/" + id + (type.contains("/") ? "." + type.substring(type.indexOf('/') + 1).split(";")[0] : "");
    }

    static String baseUrl(Call c) {
        String host = c.headers.getFirst("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/";
    }

    /** Answers presigned_urls: MIME type to {metadata id: upload URL}, one per requested upload. */
    private Object uploads(Call c) {
        Chat chat = chat(c);
        if (!(c.body.get("uploads") instanceof Map<?, ?> uploads) || uploads.isEmpty()) throw badRequest("uploads is required");
        Map<String, Object> urls = new LinkedHashMap<>();
        for (Object type : uploads.keySet()) {
            String metadataId = "md" + Store.token(8);
            Map<String, Object> metadata = rec("id", metadataId, "upload_state", 202L, "type", type, "user_id", c.myId(), "timestamp", Store.now(),
                    "parent_message_id", c.str("parent_message_id"));
            // what the app tells of the media (an image's width and height, a video's or voice note's size and length in ms)
            if (uploads.get(type) instanceof List<?> infos && !infos.isEmpty() && infos.get(0) instanceof Map<?, ?> info) {
                info.forEach((k, v) -> metadata.put(String.valueOf(k), v));
            }
            metadata.values().removeIf(v -> v == null);
            server.docs.set(chat.path() + "/metadata/" + metadataId, metadata, false);
            urls.put(String.valueOf(type), rec(metadataId, baseUrl(c) + "media/upload/" + chat.kind + "/" + chat.objectId + "/" + metadataId));
        }
        return rec("presigned_urls", urls);
    }

    private Object receiveUpload(Call c) {
        String path = c.str("chat_kind") + "/" + c.str("object_id") + "/metadata/" + c.str("metadata_id");
        Map<String, Object> metadata = server.docs.get(path);
        if (metadata == null) throw notFound("Upload");
        String url = storeMedia(c.raw, String.valueOf(metadata.get("type")), c);
        // the upload done, the media is posted to the chat as a message from its uploader, its metadata entry keyed by its id
        String key = "m" + Store.token(10);
        server.docs.set(path, rec("upload_state", 200L, "url", url, "size", (long) c.raw.length, "message_key", key), true);
        Map<String, Object> entry = new LinkedHashMap<>(server.docs.get(path));
        if (entry.get("length") instanceof Number length) entry.put("duration", length.doubleValue() / 1000);
        Chat chat = new Chat(c.str("chat_kind"), Long.parseLong(c.str("object_id")));
        long me = ((Number) entry.get("user_id")).longValue();
        String parent = entry.get("parent_message_id") == null ? "" : String.valueOf(entry.get("parent_message_id"));
        double now = Store.now();
        post(chat, me, key, rec("timestamp", now, "modified_at", now, "is_deleted", false, "message_type", entry.get("type"), "user_id", me,
                "primaryKey", key, "parent_message", parent, "is_parent_message", false, "metadata", rec(c.str("metadata_id"), entry),
                "entity_id", chat.objectId, "entity_type", chat.kind, "users_subscribed", List.of(me), "is_trending_chat", false), parent);
        return new Reply(200, new byte[0], "text/plain");
    }

    // ---- polls

    private Object createPoll(Call c) {
        Chat chat = chat(c);
        String key = c.str("key") != null ? c.str("key") : "p" + Store.token(8);
        Map<String, Object> options = new LinkedHashMap<>();
        Object given = c.body.get("options");
        if (!(given instanceof List<?> list) || list.isEmpty()) throw badRequest("options is required");
        addOptions(options, list, c.myId());
        Map<String, Object> poll = rec("key", key, "title", c.str("title"), "options", options, "user_id", c.myId(),
                "breakout_group_enabled", c.flag("breakout_group_enabled"), "can_add_options", c.flag("can_add_options"),
                "timestamp", Store.now());
        server.docs.set(chat.path() + "/polls/" + key, poll, false);
        // the poll shows in the chat as a message whose metadata entry names it
        double now = Store.now();
        String parent = c.str("parent_message_id") == null ? "" : c.str("parent_message_id");
        server.docs.set(chat.path() + "/messages/" + key, rec("message", c.str("title"), "timestamp", now, "modified_at", now,
                "is_deleted", false, "message_type", "irl/poll", "user_id", c.myId(), "primaryKey", key, "parent_message", parent,
                "is_parent_message", false, "metadata", rec(key, rec("id", key, "type", "irl/poll", "key", key)), "entity_id", chat.objectId,
                "entity_type", chat.kind, "users_subscribed", List.of(c.myId()), "is_trending_chat", false), false);
        return rec("poll", poll);
    }

    /** As the app reads a poll's document: its options keyed by their key, each with its author, time and votes keyed by voter id. */
    @SuppressWarnings("unchecked")
    private static void addOptions(Map<String, Object> options, List<?> given, long userId) {
        for (Object o : given) {
            Map<String, Object> option = o instanceof Map<?, ?> m ? new LinkedHashMap<>((Map<String, Object>) m) : rec("title", String.valueOf(o));
            option.putIfAbsent("key", "o" + Store.token(6));
            option.put("user_id", userId);
            option.put("timestamp", Store.now());
            option.put("votes", new LinkedHashMap<String, Object>());
            options.put(String.valueOf(option.get("key")), option);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> poll(Chat chat, String key) {
        Map<String, Object> poll = server.docs.get(chat.path() + "/polls/" + key);
        if (poll == null) throw notFound("Poll");
        Map<String, Object> options = new LinkedHashMap<>();
        ((Map<String, Object>) poll.get("options")).forEach((optionKey, o) -> {
            Map<String, Object> option = new LinkedHashMap<>((Map<String, Object>) o);
            option.put("votes", new LinkedHashMap<>((Map<String, Object>) option.get("votes")));
            options.put(optionKey, option);
        });
        poll.put("options", options);
        return poll;
    }

    @SuppressWarnings("unchecked")
    private Object editOptions(Call c, boolean add) {
        Chat chat = chat(c);
        Map<String, Object> poll = poll(chat, c.str("key"));
        Map<String, Object> options = (Map<String, Object>) poll.get("options");
        if (add) {
            if (!(c.body.get("options") instanceof List<?> list)) throw badRequest("options is required");
            addOptions(options, list, c.myId());
        } else {
            List<String> keys = c.list("option_keys");
            if (c.str("option_key") != null) keys = List.of(c.str("option_key"));
            options.keySet().removeAll(keys);
        }
        server.docs.set(chat.path() + "/polls/" + c.str("key"), poll, false);
        return rec("poll", poll);
    }

    @SuppressWarnings("unchecked")
    private Object vote(Call c) {
        Chat chat = chat(c);
        Map<String, Object> poll = poll(chat, c.str("key"));
        boolean found = false;
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) poll.get("options")).entrySet()) {
            Map<String, Object> votes = (Map<String, Object>) ((Map<String, Object>) entry.getValue()).get("votes");
            votes.remove(String.valueOf(c.myId()));
            if (entry.getKey().equals(c.str("option_key"))) {
                found = true;
                if (!"remove".equals(c.str("action"))) votes.put(String.valueOf(c.myId()), Store.now());
            }
        }
        if (!found) throw notFound("Poll option");
        server.docs.set(chat.path() + "/polls/" + c.str("key"), poll, false);
        return rec("result", "remove".equals(c.str("action")) ? "removed" : "voted");
    }

    /** Makes one group per poll option from the members who voted for it. */
    @SuppressWarnings("unchecked")
    private Object breakout(Call c) {
        Chat chat = chat(c);
        Map<String, Object> poll = poll(chat, c.str("poll_id"));
        Map<String, Object> last = null;
        for (Object o : ((Map<String, Object>) poll.get("options")).values()) {
            Map<String, Object> option = (Map<String, Object>) o;
            List<Long> voters = new ArrayList<>();
            for (String v : ((Map<String, Object>) option.get("votes")).keySet()) voters.add(Long.parseLong(v));
            if (voters.isEmpty()) continue;
            last = server.groupsRoutes().create(c.myId(), String.valueOf(option.get("title")), poll.get("title") == null ? null : String.valueOf(poll.get("title")), false, voters);
            last.put("breakout_poll_id", c.str("poll_id"));
        }
        if (last == null) throw badRequest("No option has votes");
        return rec("group", store.groupView(last, c.myId()));
    }

    // ---- direct messages

    private Map<String, Object> dm(String idOrKey) {
        for (Map<String, Object> dm : store.dms.values()) {
            if (String.valueOf(dm.get("id")).equals(idOrKey) || idOrKey.equals(dm.get("key"))) return dm;
        }
        throw notFound("Direct message");
    }

    private Map<String, Object> dmView(Map<String, Object> dm, long me) {
        Map<String, Object> view = new LinkedHashMap<>(dm);
        view.remove("pivots");
        List<Long> ids = new ArrayList<>();
        for (Object id : (List<?>) dm.get("users")) ids.add(((Number) id).longValue());
        List<Map<String, Object>> users = store.userViews(ids, me);
        view.put("users", users);
        view.put("members", users);
        view.put("user_id", dm.get("creator_id"));
        List<Map<String, Object>> avatars = new ArrayList<>();
        StringBuilder title = new StringBuilder();
        for (Map<String, Object> u : users) {
            if (id(u) == me) continue;
            title.append(title.length() == 0 ? "" : ", ").append(u.get("first"));
            avatars.add(rec("type", u.get("image") == null ? "initials" : "image",
                    "content", u.get("image") == null ? String.valueOf(u.get("first")).substring(0, 1) : u.get("image")));
        }
        view.put("title", title.toString());
        view.put("avatar_components", avatars);
        return view;
    }
}
