/*
 * Turns a chat message's ChatData or ChatItem into the view states that draw it: audio, media,
 * link, event and group previews, polls, prompts, sender name and role tags, reply quotes and
 * thread reply summaries. Each static method reads the message's fields and swaps missing strings
 * for empty ones or fixed defaults. It returns null, or a shared empty state, when the message
 * lacks the content in question. toChatMessage sends media messages through the private
 * toMediaContent and all others through toMessageItem, and both attach the coloured name from
 * toSenderInfo. The class has no fields, so calls share no state and can come in any order.
 */
package app.chat.state;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.ui.items.ChatItemUtilsKt;
import app.ui.items.ChatMetaDataItem;
import app.ui.items.InviteItem;
import app.ui.items.PollItem;
import app.ui.items.PollItemOption;

import app.chat.UserImageMappers;
import app.chat.viewstate.ChatAudioPreviewViewState;
import app.chat.viewstate.ChatMediaPreviewViewState;
import app.chat2.ChatGroupMetaDataViewState;
import app.linkpreview.state.LinkViewState;
import app.replystate.ReplyState;
import chatevent.ChatEventMetaDataViewState;
import colortag.ColoredTextViewState;
import colortag.UserRoleTagViewState;
import com.pridalor.core.domain.entity.MediaSize;
import com.pridalor.core.domain.entity.UserRoleType;
import com.pridalor.core.extensions.StringKt;
import com.pridalor.core.helpers.DateBaseHelper;
import com.pridalor.core.model.chat.IRLLinkMetadata;
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata;
import com.pridalor.core.model.event.Plan;
import com.pridalor.core.model.items.ChatData;
import com.pridalor.core.model.items.ChatItem;
import com.pridalor.core.model.items.GroupItem;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.Friend;
import com.pridalor.core.presentation.chat.viewstates.media.ChatMediaPreviewType;
import com.pridalor.core.presentation.chat.viewstates.reply.MetadataTextType;
import com.pridalor.design.system.core.Shade;
import irl.thread.model.ThreadMessageData;
import poll.PollMessageData;
import poll.PollViewState;
import prompt.PromptData;
import prompt.PromptViewState;
import reply.ReplyContent;
import reply.ReplyData;
import co.pridalor.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ChatItemMapper {
    /**
     * GIF is tested before WEBP, and anything else falls back to IMAGE, so a URL that isGif
     * accepts is never reported as WEBP.
     */
    private static final ChatMediaPreviewType mediaPreviewTypeOf(String str) {
        return StringKt.isGif(str) ? ChatMediaPreviewType.GIF : StringKt.isWebp(str) ? ChatMediaPreviewType.WEBP : ChatMediaPreviewType.IMAGE;
    }

    /**
     * Returns null in two cases: when the message has no audio, or when its audio URL is not
     * recognised as an audio file. The outgoing flag only picks the bubble background: true gives
     * outgoing_background and false gives incoming_background.
     */
    public static final ChatAudioPreviewViewState toQuotePreview(ChatData chatData, Context context, boolean outgoing) {
        ChatAudioPreviewViewState chatAudioPreviewViewState;
        String audioUrl;
        Intrinsics.checkNotNullParameter(chatData, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        if (!chatData.hasAudio()) {
            return null;
        }
        if (StringKt.isAudioFile(chatData.getAudioUrl(), context)) {
            String rawAudioUrl = chatData.getAudioUrl();
            if (rawAudioUrl == null) {
                audioUrl = "";
            } else {
                audioUrl = rawAudioUrl;
            }
            chatAudioPreviewViewState = new ChatAudioPreviewViewState(audioUrl, outgoing ? R.drawable.outgoing_background : R.drawable.incoming_background, chatData.isSendStatusZero(), chatData.getAudioMillisecondsDuration());
        } else {
            chatAudioPreviewViewState = null;
        }
        return chatAudioPreviewViewState;
    }

    public static final ChatEventMetaDataViewState toEventPreview(ChatData chatData, Context context) {
        String str;
        Intrinsics.checkNotNullParameter(chatData, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the first metadata item is used, and an empty metadata list gives null before any
        // drawable is loaded.
        ChatMetaDataItem chatMetaDataItem = CollectionsKt.firstOrNull(chatData.getMetadata());
        String str2 = null;
        if (chatMetaDataItem == null) {
            return null;
        }
        ChatMetaDataItem chatMetaDataItem2 = CollectionsKt.firstOrNull(chatData.getMetadata());
        InviteItem inviteItem = chatMetaDataItem2 != null ? chatMetaDataItem2.getInviteItem() : null;
        Plan plan;
        // A missing invite or plan counts as an invalid image URL, so the preview gets
        // default_drawable. url_drawable is used only when the plan has a valid image URL.
        Drawable drawable = StringKt.isValidText((inviteItem == null || (plan = inviteItem.getPlan()) == null) ? null : plan.getImageUrl())
                ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.url_drawable)
                : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.default_drawable);
        if (inviteItem != null) {
            Plan plan2 = inviteItem.getPlan();
            if (plan2 != null) {
                str2 = plan2.getImageUrl();
            }
        }
        Plan plan3;
        if (inviteItem == null || (plan3 = inviteItem.getPlan()) == null || (str = plan3.getTitle()) == null) {
            str = "";
        }
        Plan plan4;
        boolean isOwner = (inviteItem != null && (plan4 = inviteItem.getPlan()) != null) ? plan4.isOwner() : false;
        Plan plan5;
        String subtitle;
        if (inviteItem == null || (plan5 = inviteItem.getPlan()) == null || (subtitle = plan5.getDisplayDate(context)) == null) {
            subtitle = "";
        }
        // The full metadata list is passed on, not just the first item. The title and date
        // subtitle fall back to "", while the image URL (str2) stays null when absent.
        return new ChatEventMetaDataViewState(chatData.getMetadata(), drawable, str2, str, isOwner, subtitle);
    }

    public static final ChatGroupMetaDataViewState toGroupPreview(ChatData chatData, Context context) {
        String str;
        Intrinsics.checkNotNullParameter(chatData, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        ChatMetaDataItem chatMetaDataItem = CollectionsKt.firstOrNull(chatData.getMetadata());
        String str2 = null;
        if (chatMetaDataItem == null) {
            return null;
        }
        ChatMetaDataItem chatMetaDataItem2 = CollectionsKt.firstOrNull(chatData.getMetadata());
        GroupItem groupItem = chatMetaDataItem2 != null ? chatMetaDataItem2.getGroupItem() : null;
        // Unlike the event preview, the drawable here depends on whether the group has a valid
        // title, not on any image URL.
        Drawable drawable = StringKt.isValidText(groupItem != null ? groupItem.getTitle() : null)
                ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.url_drawable)
                : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.default_drawable);
        if (groupItem != null) {
            str2 = groupItem.getTitle();
        }
        if (groupItem == null || (str = groupItem.getSubtitle()) == null) {
            str = "";
        }
        // The title may be passed as null, while a missing subtitle becomes "".
        return new ChatGroupMetaDataViewState(chatData.getMetadata(), drawable, str2, str);
    }

    public static final LinkViewState toLinkPreview(ChatData chatData) {
        boolean hasPreview;
        Intrinsics.checkNotNullParameter(chatData, "<this>");
        // A preview exists only when the URL is valid and the link metadata has a valid title or a
        // valid image. For example, a valid URL whose metadata has a null title but a set image
        // still gets a preview.
        boolean isValidCharSequence = StringKt.isValidCharSequence(chatData.getUrl());
        if (isValidCharSequence) {
            IRLLinkMetadata linkMetadata = chatData.getLinkPreview();
            if (!StringKt.isValidCharSequence(linkMetadata != null ? linkMetadata.getTitle() : null)) {
                IRLLinkMetadata linkMetadata2 = chatData.getLinkPreview();
                hasPreview = StringKt.isValidCharSequence(linkMetadata2 != null ? linkMetadata2.getImage() : null);
            } else {
                hasPreview = true;
            }
        } else {
            hasPreview = false;
        }
        if (!hasPreview) {
            return null;
        }
        String linkUrl = chatData.getUrl();
        // The domain becomes "" when the URL is null or getDomain returns null. The title and
        // image are passed through as they are and may be null.
        String domain = linkUrl != null ? StringKt.getDomain(linkUrl) : null;
        if (domain == null) {
            domain = "";
        }
        IRLLinkMetadata linkMetadata3 = chatData.getLinkPreview();
        String title = linkMetadata3 != null ? linkMetadata3.getTitle() : null;
        IRLLinkMetadata linkMetadata4 = chatData.getLinkPreview();
        return new LinkViewState(domain, title, linkMetadata4 != null ? linkMetadata4.getImage() : null);
    }

    public static final ChatMediaPreviewViewState toMediaPreview(ChatData chatData, Context context) {
        ChatMediaPreviewViewState chatMediaPreviewViewState;
        Intrinsics.checkNotNullParameter(chatData, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        if (!chatData.hasMedia()) {
            return null;
        }
        // A size is built only when both width and height are present, otherwise it stays null.
        // intValue drops any fractional part.
        MediaSize mediaSize = null;
        Number width = chatData.getMediaWidth();
        if (width != null) {
            int intValue = width.intValue();
            Number height = chatData.getMediaHeight();
            if (height != null) {
                mediaSize = new MediaSize(intValue, height.intValue());
            }
        }
        // Video is checked before image, so a message with both shows the video. Its preview URL
        // prefers the thumbnail, then the video URL itself, then "".
        if (StringKt.isVideoFile(chatData.getVideoUrl(), context)) {
            String messageId = chatData.getPrimaryKey();
            String previewUrl = chatData.getThumbnail();
            if (previewUrl == null && (previewUrl = chatData.getVideoUrl()) == null) {
                previewUrl = "";
            }
            chatMediaPreviewViewState = new ChatMediaPreviewViewState(messageId, previewUrl, ChatMediaPreviewType.VIDEO, true, chatData.isSendStatusZero(), mediaSize, chatData.getVideoMillisecondsDuration());
        } else {
            // In the non-video branch the play button is hidden, and the preview type comes from
            // the image URL.
            String messageId2 = chatData.getPrimaryKey();
            String imageUrl = chatData.getImageUrl();
            if (imageUrl == null) {
                imageUrl = "";
            }
            // Mask 64: the duration argument takes its default.
            chatMediaPreviewViewState = new ChatMediaPreviewViewState(messageId2, imageUrl, mediaPreviewTypeOf(chatData.getImageUrl()), false, chatData.isSendStatusZero(), mediaSize, null, 64, null);
        }
        return chatMediaPreviewViewState;
    }

    /**
     * Builds the media part of a reply quote. Here the image is checked before the video, the
     * reverse of toMediaPreview. The video branch uses only the thumbnail and falls back to ""
     * rather than to the video URL. If neither file type is recognised the result is null, and
     * toChatMessage then returns null.
     */
    private static final ReplyContent.Media toMediaContent(ChatData chatData, Context context) {
        MediaSize mediaSize = null;
        ReplyContent.Media media = null;
        Number width = chatData.getMediaWidth();
        if (width != null) {
            int intValue = width.intValue();
            Number height = chatData.getMediaHeight();
            if (height != null) {
                mediaSize = new MediaSize(intValue, height.intValue());
            }
        }
        if (StringKt.isImageFile(chatData.getImageUrl(), context)) {
            String imageUrl = chatData.getImageUrl();
            if (imageUrl == null) {
                imageUrl = "";
            }
            media = new ReplyContent.Media(imageUrl, mediaPreviewTypeOf(chatData.getImageUrl()), mediaSize);
        } else if (StringKt.isVideoFile(chatData.getVideoUrl(), context)) {
            String thumbnailUrl = chatData.getThumbnail();
            if (thumbnailUrl == null) {
                thumbnailUrl = "";
            }
            media = new ReplyContent.Media(thumbnailUrl, ChatMediaPreviewType.VIDEO, mediaSize);
        }
        return media;
    }

    public static final PollViewState toPoll(ChatData chatData) {
        Intrinsics.checkNotNullParameter(chatData, "<this>");
        // Missing poll data yields the shared empty PollViewState rather than null, so callers
        // need no null check.
        if (chatData.getPollMessageData() == null) {
            return PollViewState.Companion.getEmpty();
        }
        PollMessageData pollData = chatData.getPollMessageData();
        boolean isDidUserVote = pollData.isDidUserVote();
        String key = pollData.getKey();
        String title = pollData.getTitle();
        boolean isBreakoutEnabled = pollData.isBreakoutEnabled();
        boolean isCanAddItems = pollData.isCanAddItems();
        int totalVotes = pollData.getTotalVotes();
        List<PollItemOption> options = pollData.getOptions();
        Number expiresAt = pollData.getExpiresAt();
        // expiresAt is taken as epoch milliseconds and converted by DateBaseHelper, and a missing
        // expiry stays null. Note that the constructor order differs from the order the fields are
        // read in.
        return new PollViewState(key, title, expiresAt != null ? DateBaseHelper.INSTANCE.dateFromMillis(expiresAt.longValue()) : null, totalVotes, isDidUserVote, options, isBreakoutEnabled, isCanAddItems);
    }

    public static final PromptViewState toSharedPreview(ChatData chatData) {
        Intrinsics.checkNotNullParameter(chatData, "<this>");
        // Same pattern as toPoll: missing prompt data gives the shared empty state.
        if (chatData.getPromptMessageData() == null) {
            return PromptViewState.Companion.getEmpty();
        }
        PromptData promptData = chatData.getPromptMessageData();
        return new PromptViewState(promptData.getUserId(), promptData.getName(), promptData.getImage(), promptData.getTimestamp(), promptData.getTitle(), promptData.getResponseTypes());
    }

    public static final ReplyData toChatMessage(ChatItem chatItem, Context context) {
        ReplyData messageItem;
        Intrinsics.checkNotNullParameter(chatItem, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        ChatData data = chatItem.getData();
        // A media message whose file type is not recognised yields null instead of falling back to
        // a text quote. Quotes built here are always created with dismissible false.
        if (data.hasMedia()) {
            ReplyContent.Media mediaContent = toMediaContent(data, context);
            if (mediaContent != null) {
                messageItem = new ReplyData(ChatItemUtilsKt.senderName(chatItem, context), mediaContent, false, toSenderInfo(data, context));
            } else {
                messageItem = null;
            }
        } else {
            messageItem = toMessageItem(chatItem, context, false);
        }
        return messageItem;
    }

    public static final ColoredTextViewState toSenderInfo(ChatData chatData, Context context) {
        int defaultColorIndex;
        Intrinsics.checkNotNullParameter(chatData, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Friend sender = chatData.getUser();
        String name;
        // The name is chosen in this order: the user's preferred name, then the contact's
        // preferred name, then the localized deleted_user string. The colour below uses the user
        // whenever one exists, even if its name was null. So a user with no name plus a contact
        // named "Ann" gives the name "Ann" with the user's colour.
        if (sender == null || (name = sender.getPreferredName()) == null) {
            Friend author = chatData.getContact();
            name = author != null ? author.getPreferredName() : null;
            if (name == null) {
                name = context.getString(R.string.deleted_user);
                Intrinsics.checkNotNullExpressionValue(name, "context.getString(R.string.deleted_user)");
            }
        }
        Friend sender2 = chatData.getUser();
        if (sender2 != null) {
            defaultColorIndex = sender2.getDefaultColorIndex();
        } else {
            Friend author2 = chatData.getContact();
            if (author2 != null) {
                defaultColorIndex = author2.getDefaultColorIndex();
            } else {
                defaultColorIndex = 0;
            }
        }
        // Every sender label uses Shade._500, and a message with neither user nor contact gets
        // colour index 0.
        return new ColoredTextViewState(defaultColorIndex, name, Shade._500);
    }

    public static final ReplyData toMessageItem(ChatItem chatItem, Context context, boolean dismissible) {
        ReplyContent metadata;
        Intrinsics.checkNotNullParameter(chatItem, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        String str = null;
        // Only the first metadata item is inspected, tested as group, then event, then poll. Any
        // other metadata type is labelled IMAGE with no text.
        if (chatItem.getData().hasMetadata()) {
            ChatMetaDataItem chatMetaDataItem = chatItem.getData().getMetadata().get(0);
            IRLMessageMetadata.Companion typeChecks = IRLMessageMetadata.Companion;
            if (typeChecks.isGroup(chatMetaDataItem.getType())) {
                MetadataTextType metadataTextType2 = MetadataTextType.GROUP;
                GroupItem groupItem = chatMetaDataItem.getGroupItem();
                if (groupItem != null) {
                    str = groupItem.getName();
                }
                metadata = new ReplyContent.Metadata(metadataTextType2, str);
            } else if (typeChecks.isEvent(chatMetaDataItem.getType())) {
                MetadataTextType metadataTextType3 = MetadataTextType.EVENT;
                InviteItem inviteItem = chatMetaDataItem.getInviteItem();
                if (inviteItem != null) {
                    Plan plan = inviteItem.getPlan();
                    if (plan != null) {
                        str = plan.getTitle();
                    }
                }
                metadata = new ReplyContent.Metadata(metadataTextType3, str);
            } else if (typeChecks.isPoll(chatMetaDataItem.getType())) {
                MetadataTextType metadataTextType4 = MetadataTextType.POLL;
                PollItem pollItem = chatMetaDataItem.getPollItem();
                if (pollItem != null) {
                    str = pollItem.getQuestion();
                }
                metadata = new ReplyContent.Metadata(metadataTextType4, str);
            } else {
                metadata = new ReplyContent.Metadata(MetadataTextType.IMAGE, null);
            }
        } else if (StringKt.isValidCharSequence(chatItem.getData().getVideoUrl())) {
            metadata = new ReplyContent.Metadata(MetadataTextType.VIDEO, null);
        } else if (StringKt.isValidCharSequence(chatItem.getData().getAudioUrl())) {
            metadata = new ReplyContent.Metadata(MetadataTextType.AUDIO, null);
        } else if (StringKt.isValidCharSequence(chatItem.getData().getImageUrl()) && StringKt.isGif(chatItem.getData().getImageUrl())) {
            metadata = new ReplyContent.Metadata(MetadataTextType.GIF, null);
        } else if (StringKt.isValidCharSequence(chatItem.getData().getImageUrl())) {
            metadata = new ReplyContent.Metadata(MetadataTextType.IMAGE, null);
        } else if (chatItem.getData().isPrompt()) {
            metadata = new ReplyContent.Metadata(MetadataTextType.PROMPT, null);
        } else {
            String text = chatItem.getData().getMessage();
            if (text == null) {
                text = "";
            }
            // A null message body becomes an empty text quote instead of a null result.
            metadata = new ReplyContent.Text(text);
        }
        return new ReplyData(ChatItemUtilsKt.senderName(chatItem, context), metadata, dismissible, toSenderInfo(chatItem.getData(), context));
    }

    public static final ReplyState toUserListState(ChatData chatData, boolean hasReplies, boolean isLoading) {
        // hasReplies false short-circuits to NoReplies even when thread data exists. A null
        // chatData passes null thread data, which gives Loading or NoReplies depending on
        // isLoading.
        if (!hasReplies) {
            return ReplyState.NoReplies.INSTANCE;
        }
        return toUserList(chatData != null ? chatData.getThreadMessageData() : null, isLoading);
    }

    public static final UserRoleTagViewState toSenderRole(ChatData chatData) {
        int defaultColorIndex;
        Intrinsics.checkNotNullParameter(chatData, "<this>");
        // The role tag colour comes from the user, then the contact, then 0. UserRoleType.NONE
        // returns null, so no tag is shown.
        Friend friend = chatData.getUser();
        if (friend == null) {
            friend = chatData.getContact();
        }
        if (friend != null) {
            defaultColorIndex = friend.getDefaultColorIndex();
        } else {
            defaultColorIndex = 0;
        }
        if (chatData.getUserRoleType() == UserRoleType.NONE) {
            return null;
        }
        return new UserRoleTagViewState(defaultColorIndex, Shade._500, chatData.getUserRoleType());
    }

    public static final ReplyState toUserList(ThreadMessageData threadMessageData, boolean isLoading) {
        ReplyState userListState;
        // Thread data takes priority over isLoading, so loading is reported only when no data has
        // arrived yet. Each replied user is mapped with UserImageMappers.toImageData, keeping
        // their order. The list is pre-sized to the source size, or to 10 when the source is not a
        // collection.
        if (threadMessageData != null) {
            Iterable<IRLUser> iterable = (Iterable<IRLUser>) threadMessageData.getThreadUsers().getRepliedUsers();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (IRLUser irlUser : iterable) {
                arrayList.add(UserImageMappers.toImageData(irlUser));
            }
            // The reply count comes from the thread's message count, not from the number of
            // replied users.
            int replyCount = threadMessageData.getMessagesCount();
            userListState = new ReplyState.Replied(arrayList, replyCount, 0);
        } else if (isLoading) {
            userListState = ReplyState.Loading.INSTANCE;
        } else {
            userListState = ReplyState.NoReplies.INSTANCE;
        }
        return userListState;
    }
}
