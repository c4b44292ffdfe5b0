/*
 * Turns chat domain objects into flat String-to-Object maps that are sent as request parameters
 * for posting messages, uploading media, polls, reactions and muting. The channel-based builders
 * go through putChannelIds, which adds at most one of invite_id, group_id or dm_id according to
 * the channel kind. The message and poll builders then add parent_message_id from the channel's
 * thread id. chatRequestParams also calls attachmentPayload, which inspects the tag carried by the
 * ChatRequestData and may rewrite it. The class keeps no state beyond the shared INSTANCE, and
 * each call returns a new map.
 */
package app.chat.model2;

import android.content.Context;
import android.net.Uri;

import app.chat.BooleanExtensionsKt;
import app.chat.DateExtensionsKt;
import app.chat.JsonMaps;
import app.chat.UriUtilsKt;
import app.chat3.ChatRequestData;
import app.directmessage.item.ChatItem;
import app.directmessage.item.DirectMessageItem;
import app.ui.items.InviteItem;
import app.util.FileUtils;

import com.pridalor.core.extensions.StringKt;
import com.pridalor.core.model.MimeType;
import com.pridalor.core.model.chat.IRLUploadingChatMetadata;
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata;
import com.pridalor.core.model.event.Plan;
import com.pridalor.core.model.items.ChatChannelItem;
import com.pridalor.core.model.items.GroupItem;
import com.pridalor.core.model.welnovel.WelnoVelMediaMetadata;
import com.pridalor.core.model.prompts.IRLPromptMetadata;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kotlin.TuplesKt;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ChatRequestMapper {

    /**
     * Single shared instance; the constructor is private, so callers reach the builders through
     * INSTANCE.
     */
    public static final ChatRequestMapper INSTANCE = new ChatRequestMapper();

    private ChatRequestMapper() {}

    /**
     * Builds the post-message request. The top level holds the channel id and optional flags, a
     * nested post_chat_data map holds the message type, primaryKey, media references and reply
     * key, and an optional metadata list follows. chat and message are stored with plain put, so
     * both keys exist even when the message is null; the other values go through
     * JsonMaps.putIfNotEmpty. Calling this may replace chatRequestData's tag, as described at
     * attachmentPayload.
     */
    public final HashMap<String, Object> chatRequestParams(
            ChatChannelItem channel,
            String primaryKey,
            double timestamp,
            ChatRequestData chatRequestData) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(primaryKey, "primaryKey");
        Intrinsics.checkNotNullParameter(chatRequestData, "chatRequestData");

        HashMap<String, Object> params = new HashMap<>();
        putChannelIds(params, channel);

        params.put("chat", chatRequestData.getMessage());
        JsonMaps.putIfNotEmpty(params, "timestamp", timestamp);
        JsonMaps.putIfNotEmpty(params, "has_picture", chatRequestData.getHasPicture());
        JsonMaps.putIfNotEmpty(params, "has_giphy", chatRequestData.getHasGiphy());
        JsonMaps.putIfNotEmpty(params, "has_video", chatRequestData.getHasVideo());
        JsonMaps.putIfNotEmpty(params, "has_audio", chatRequestData.getHasAudio());
        JsonMaps.putIfNotEmpty(params, "is_default", chatRequestData.isDefault());

        JsonMaps.putIfNotEmpty(params, "parent_message_id", channel.getThreadId());

        HashMap<String, Object> postChatData = new HashMap<>();
        JsonMaps.putIfNotEmpty(postChatData, "message_type", chatRequestData.getMessageType());
        JsonMaps.putIfNotEmpty(postChatData, "primaryKey", primaryKey);
        JsonMaps.putIfNotEmpty(postChatData, "picture", chatRequestData.getPicture());
        JsonMaps.putIfNotEmpty(postChatData, "video", chatRequestData.getVideo());
        JsonMaps.putIfNotEmpty(postChatData, "audio", chatRequestData.getAudio());
        // has_giphy is written both here and at the top level of params, so a change to one copy
        // needs the same change to the other.
        JsonMaps.putIfNotEmpty(postChatData, "has_giphy", chatRequestData.getHasGiphy());

        JsonMaps.putIfNotEmpty(postChatData, "reply_chat_key", chatRequestData.getReplyChatKey());
        postChatData.put("message", chatRequestData.getMessage());

        JsonMaps.putIfNotEmpty(params, "post_chat_data", postChatData);

        // When an attachment entry exists, it is wrapped in a one-element list under metadata.
        // With no matching tag and no giphy flag, the metadata key is left out.
        Map<String,Object> meta = attachmentPayload(chatRequestData);
        if (meta != null) {
            params.put("metadata", CollectionsKt.listOf(meta));
        }

        return params;
    }

    /**
     * Describes a local file about to be uploaded, using the MIME type resolved from the local
     * path to choose what is measured. An image gives width and height, video or audio give size
     * and length from getDurationMs, and any other type gives an empty map. The result is nested
     * as uploads -> {mime: [info]}, for example image/jpeg -> [{width=1080, height=720}]. When no
     * MIME type is found, the uploads key is absent and only the channel ids remain.
     */
    public final Map<String, Object> uploadParams(Context context,
                                                  ChatChannelItem channel,
                                                  IRLUploadingChatMetadata media) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(media, "media");

        HashMap<String, Object> params = new HashMap<>();
        putChannelIds(params, channel);
        JsonMaps.putIfNotEmpty(params, "parent_message_id", channel.getThreadId());

        String mime = FileUtils.INSTANCE.getMimeTypeFromUriString(context, media.getLocalPath());
        if (mime != null) {
            Map<String, Object> uploadInfo;
            if (MimeType.Companion.isImage(mime)) {
                Uri uri = Uri.parse(media.getLocalPath());
                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                Pair<Integer, Integer> wh = UriUtilsKt.getImageSize(uri, context);
                uploadInfo = MapsKt.hashMapOf(
                        TuplesKt.to("width", wh.getFirst()),
                        TuplesKt.to("height", wh.getSecond())
                );
            } else if (MimeType.Companion.isVideo(mime)) {
                Uri uri = Uri.parse(media.getLocalPath());
                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                long size = UriUtilsKt.getFileSize(uri, context);
                long len  = UriUtilsKt.getDurationMs(uri, context);
                uploadInfo = MapsKt.hashMapOf(
                        TuplesKt.to("size", size),
                        TuplesKt.to("length", len)
                );
            } else if (MimeType.Companion.isAudio(mime)) {
                Uri uri = Uri.parse(media.getLocalPath());
                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                long size = UriUtilsKt.getFileSize(uri, context);
                long len  = UriUtilsKt.getDurationMs(uri, context);
                uploadInfo = MapsKt.hashMapOf(
                        TuplesKt.to("size", size),
                        TuplesKt.to("length", len)
                );
            } else {
                uploadInfo = MapsKt.emptyMap();
            }
            params.put("uploads", MapsKt.mapOf(TuplesKt.to(mime, CollectionsKt.listOf(uploadInfo))));
        }

        return params;
    }

    /**
     * Builds poll creation parameters. options is always stored, as the array object itself. key,
     * title, breakoutGroupEnabled and canAddOptions are each added only when non-null, so a null
     * means the key is absent rather than sent as null. Channel ids and parent_message_id are
     * added after the poll fields.
     */
    public final Map<String, Object> createPollParams(
            ChatChannelItem channel,
            String key,
            String title,
            String[] options,
            Boolean breakoutGroupEnabled,
            Boolean canAddOptions
    ) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(options, "options");

        HashMap<String, Object> params = new HashMap<>();
        params.put("options", options);

        if (key != null) params.put("key", key);
        if (title != null) params.put("title", title);
        if (breakoutGroupEnabled != null) params.put("breakout_group_enabled", breakoutGroupEnabled);
        if (canAddOptions != null) params.put("can_add_options", canAddOptions);

        putChannelIds(params, channel);
        JsonMaps.putIfNotEmpty(params, "parent_message_id", channel.getThreadId());
        return params;
    }

    /**
     * Adds the channel id plus the thread id, the same pair that the message and poll builders
     * add.
     */
    public final Map<String, Object> channelMessageParams(ChatChannelItem channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        HashMap<String, Object> params = new HashMap<>();
        putChannelIds(params, channel);
        JsonMaps.putIfNotEmpty(params, "parent_message_id", channel.getThreadId());
        return params;
    }

    /**
     * Holds only the channel id key; its content matches channelIdsMap, which differs only in
     * declaring HashMap as its return type.
     */
    public final Map<String, Object> channelIdParams(ChatChannelItem channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        HashMap<String, Object> params = new HashMap<>();
        putChannelIds(params, channel);
        return params;
    }

    public final HashMap<String, Object> channelIdsMap(ChatChannelItem channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        HashMap<String, Object> params = new HashMap<>();
        putChannelIds(params, channel);
        return params;
    }

    /**
     * Builds an option request for a poll; action=remove is added only when remove is true, and
     * otherwise no action key is sent. Unlike createPollParams, it never adds parent_message_id.
     */
    public final Map<String, Object> optionRemoveParams(
            ChatChannelItem channel,
            String key,
            String optionKey,
            boolean remove
    ) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        HashMap<String, Object> params = new HashMap<>();
        if (key != null) params.put("key", key);
        if (optionKey != null) params.put("option_key", optionKey);
        if (remove) params.put("action", "remove");
        putChannelIds(params, channel);
        return params;
    }

    /**
     * Picks the add or remove emoji map, both of which carry should_add_emoji as the int from
     * BooleanExtensionsKt.toInt, then adds dm_id as a long when dmId is given. No channel id key
     * is added, so dmId is the only channel reference this map can hold.
     */
    public final Map<String, Object> reactionParams(
            boolean shouldAdd,
            String emojiValue,
            String firebaseKey,
            Long dmId
    ) {
        Intrinsics.checkNotNullParameter(emojiValue, "emojiValue");
        Map<String, Object> params = shouldAdd
                ? emojiAddParams(emojiValue, firebaseKey)
                : emojiRemoveParams(emojiValue, firebaseKey);
        if (dmId != null) params.put("dm_id", dmId.longValue());
        return params;
    }

    /**
     * Invite version of reactionParams with a different encoding: should_add_emoji is Boolean.TRUE
     * when adding and is left out entirely when removing, rather than sent as an int. invite_id is
     * always present.
     */
    public final Map<String, Object> inviteReactionParams(
            boolean shouldAdd,
            String emojiKey,
            String firebaseKey,
            long inviteId
    ) {
        Intrinsics.checkNotNullParameter(emojiKey, "emojiKey");
        Map<String, Object> params = new HashMap<>();
        params.put("invite_id", inviteId);
        params.put("emoji", emojiKey);
        if (firebaseKey != null) params.put("firebase_key", firebaseKey);
        if (shouldAdd) params.put("should_add_emoji", Boolean.TRUE);
        return params;
    }

    /* --------------------- Internal helpers --------------------- */


    private void putChannelIds(HashMap<String, Object> params, ChatChannelItem channel) {
        // The kinds are checked in this order, so a channel that reports more than one kind uses
        // the first match. A channel that matches none gets no id key, and the request then names
        // no channel.
        if (channel.isTypeZeroChannel()) {
            params.put("invite_id", channel.getObjectId());
        } else if (channel.isGroupChannel()) {
            params.put("group_id", channel.getObjectId());
        } else if (channel.isDirectChannel()) {
            params.put("dm_id", channel.getObjectId());
        }
    }

    private Map<String, Object> emojiAddParams(String emoji, String firebaseKey) {
        // MapsKt.toMutableMap makes a further copy of the new map before firebase_key and the flag
        // are added to it.
        Map<String, Object> params = MapsKt.toMutableMap(MapsKt.hashMapOf(TuplesKt.to("emoji", emoji)));
        if (firebaseKey != null) params.put("firebase_key", firebaseKey);
        params.put("should_add_emoji", BooleanExtensionsKt.toInt(true));
        return params;
    }

    private Map<String, Object> emojiRemoveParams(String emoji, String firebaseKey) {
        Map<String, Object> params = MapsKt.hashMapOf(
                TuplesKt.to("emoji", emoji),
                TuplesKt.to("should_add_emoji", BooleanExtensionsKt.toInt(false))
        );
        if (firebaseKey != null) params.put("firebase_key", firebaseKey);
        return params;
    }

    // Builds the metadata entry for the object attached to the request; null when there is none
    private Map<String, Object> attachmentPayload(ChatRequestData data) {
        // Tag types are tested in this order and the first match wins. Event, group and prompt
        // entries get a fresh random id from generateUuid on every call, so two calls for the same
        // data give different ids. Uploaded media keep their own type and metadata id and are
        // flagged uploaded=true.
        Object tagged = data.getTag();

        if (tagged instanceof Plan) {
            Plan plan = (Plan) tagged;
            return MapsKt.hashMapOf(
                    TuplesKt.to("type",
                            IRLMessageMetadata.MetaDataType.EVENT.getLabel()),
                    TuplesKt.to("id", StringKt.generateUuid()),
                    TuplesKt.to("key", plan.getInvitedKey())
            );
        }

        if (tagged instanceof InviteItem) {
            // Replaces the tag on the caller's ChatRequestData with the invite's plan and
            // recurses, so the entry is built by whichever branch matches that plan. The data
            // object keeps the plan as its tag afterwards. If the plan matches no branch, the
            // giphy fallback or null applies.
            data.setTag(((InviteItem) tagged).getPlan());
            return attachmentPayload(data);
        }

        if (tagged instanceof GroupItem) {
            GroupItem gi = (GroupItem) tagged;
            return MapsKt.hashMapOf(
                    TuplesKt.to("type",
                            IRLMessageMetadata.MetaDataType.GROUP.getLabel()),
                    TuplesKt.to("id", StringKt.generateUuid()),
                    TuplesKt.to("key", gi.getKey())
            );
        }

        if (tagged instanceof IRLUploadingChatMetadata) {
            IRLUploadingChatMetadata md = (IRLUploadingChatMetadata) tagged;
            return MapsKt.hashMapOf(
                    TuplesKt.to("type", md.getType()),
                    TuplesKt.to("id", md.getMetadataId()),
                    TuplesKt.to("uploaded", Boolean.TRUE)
            );
        }

        if (tagged instanceof IRLPromptMetadata) {
            IRLPromptMetadata p = (IRLPromptMetadata) tagged;
            return MapsKt.hashMapOf(
                    TuplesKt.to("permitted_response_types", p.getPermittedResponseTypes()),
                    TuplesKt.to("title", p.getTitle()),
                    TuplesKt.to("type",
                            IRLMessageMetadata.MetaDataType.PROMPT.getLabel()),
                    TuplesKt.to("id", StringKt.generateUuid()),
                    TuplesKt.to("template_id", p.getTemplateId())
            );
        }

        if (tagged instanceof WelnoVelMediaMetadata) {
            WelnoVelMediaMetadata m = (WelnoVelMediaMetadata) tagged;
            return MapsKt.hashMapOf(
                    TuplesKt.to("id", m.getId()),
                    TuplesKt.to("url", m.getUrl()),
                    TuplesKt.to("height", m.getHeight()),
                    TuplesKt.to("width", m.getWidth()),
                    TuplesKt.to("type", m.getType()),
                    TuplesKt.to("welnovel_template", m.getTemplateId()),
                    TuplesKt.to("welnovel_text", m.getText())
            );
        }

        // Gif fallback
        if (data.getHasGiphy()) {
            // This is reached only when the tag matched none of the types above, including a null
            // tag. The GIF is described by the request's picture URL and media dimensions, with a
            // fresh uuid.
            return MapsKt.hashMapOf(
                    TuplesKt.to("id", StringKt.generateUuid()),
                    TuplesKt.to("url", data.getPicture()),
                    TuplesKt.to("height", data.getMediaHeight()),
                    TuplesKt.to("width", data.getMediaWidth()),
                    TuplesKt.to("type", MimeType.GIF.toString())
            );
        }
        // No attachment, so chatRequestParams omits the metadata key.
        return null;
    }

    /**
     * mute_until is always present: it holds the formatted date, or JSONObject.NULL when date is
     * null or the formatter returns null, so a JSON body carries an explicit null instead of
     * dropping the key. A GroupItem adds group_id from its own id, and a DirectMessageItem adds
     * dm_id from the wrapped direct message; any other ChatItem gets neither. apply_all_recurring
     * is added only when non-null.
     */
    public final HashMap<String, Object> muteGroupParams(ChatItem groupItem, Date date, Boolean applyAllRecurring) {
        Intrinsics.checkNotNullParameter(groupItem, "groupItem");
        Object muteUntil = date != null ? DateExtensionsKt.formatDateLabel(date) : null;
        if (muteUntil == null) {
            muteUntil = JSONObject.NULL;
        }
        HashMap<String, Object> params = MapsKt.hashMapOf(TuplesKt.to("mute_until", muteUntil));
        if (groupItem instanceof GroupItem) {
            params.put("group_id", groupItem.getId());
        }

        else if (groupItem instanceof DirectMessageItem) {
            params.put("dm_id", ((DirectMessageItem) groupItem).getDirectMessage().getId());
        }

        if (applyAllRecurring != null) {
            params.put("apply_all_recurring", applyAllRecurring.booleanValue());
        }

        return params;
    }

    /**
     * Follows the same mute_until and apply_all_recurring rules as muteGroupParams, with invite_id
     * always set from inviteId.
     */
    public final HashMap<String, Object> muteInviteParams(long inviteId, Date date, Boolean applyAllRecurring) {
        Object muteUntil = date != null ? DateExtensionsKt.formatDateLabel(date) : null;
        if (muteUntil == null) {
            muteUntil = JSONObject.NULL;
        }
        HashMap<String, Object> params = MapsKt.hashMapOf(
                TuplesKt.to("invite_id", inviteId),
                TuplesKt.to("mute_until", muteUntil)
        );

        if (applyAllRecurring != null) {
            params.put("apply_all_recurring", applyAllRecurring.booleanValue());
        }

        return params;
    }

    /**
     * Applies defaults chosen by mask bits before delegating: bit 4 nulls title, 0x10 nulls
     * breakoutGroupEnabled and 0x20 nulls canAddOptions. key and options are never defaulted. For
     * example mask 0x30 keeps the title but sends neither boolean.
     */
    public static Map<String, Object> createPollParams$default(ChatRequestMapper mapper, ChatChannelItem channel,
            String key, String title, String[] options, Boolean breakoutGroupEnabled, Boolean canAddOptions,
            int mask, Object obj) {
        if ((mask & 4) != 0) {
            title = null;
        }
        if ((mask & 0x10) != 0) {
            breakoutGroupEnabled = null;
        }
        if ((mask & 0x20) != 0) {
            canAddOptions = null;
        }
        return mapper.createPollParams(channel, key, title, options, breakoutGroupEnabled, canAddOptions);
    }

    /**
     * Bit 8 of mask replaces dmId with null, so no dm_id key is sent; other bits are ignored.
     */
    public static Map<String, Object> reactionParams$default(ChatRequestMapper mapper, boolean shouldAdd,
            String emojiValue, String firebaseKey, Long dmId, int mask, Object obj) {
        if ((mask & 8) != 0) {
            dmId = null;
        }
        return mapper.reactionParams(shouldAdd, emojiValue, firebaseKey, dmId);
    }

    /**
     * Bit 8 of mask forces remove to false, so the request carries no action key.
     */
    public static Map<String, Object> optionRemoveParams$default(ChatRequestMapper mapper, ChatChannelItem channel,
            String key, String optionKey, boolean remove, int mask, Object obj) {
        if ((mask & 8) != 0) {
            remove = false;
        }
        return mapper.optionRemoveParams(channel, key, optionKey, remove);
    }
}
