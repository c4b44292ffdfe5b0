/*
 * Models the requests the poll browser can receive as value objects: ten nested subclasses of an
 * abstract base, each holding only final fields set once in its constructor. Constructors reject
 * null for every reference argument through Kotlin's parameter check, so later reads of the fields
 * need no null tests. Equality, hash codes and text forms are built field by field, so two actions
 * created from equal arguments compare equal and can be matched by value. The only behaviour
 * beyond holding data is Vote's defaulting constructor, which lets a caller omit the remove flag
 * through a bit mask.
 */
package co.pridalor.android.features.polls.chat.browser;

import com.pridalor.core.model.items.ChatData;
import com.pridalor.core.model.items.ChatItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.chatoptions.ChatOptionsData;

/**
 * Abstract root with no fields of its own; a subclass's super(null) passes one argument, so it
 * selects the marker-taking constructor at the end of the class rather than the private
 * no-argument one.
 */
public abstract class PollBrowserAction {
    private PollBrowserAction() {
    }

    /**
     * Carries a single chat item, and its equality and hash rest entirely on that item's own
     * equals and hashCode.
     */
    public static final class LoadPoll extends PollBrowserAction {
        private final ChatItem chatItem;

        public LoadPoll(ChatItem chatItem) {
            super(null);
            // The check runs before the assignment, so a null chatItem throws and no half-built
            // action is ever created.
            Intrinsics.checkNotNullParameter(chatItem, "chatItem");
            this.chatItem = chatItem;
        }

        public final ChatItem getChatItem() {
            return this.chatItem;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoadPoll)) {
                return false;
            }
            LoadPoll loadPoll = (LoadPoll) other;
            // Intrinsics.areEqual is a null-tolerant equals, though the constructor check already
            // keeps chatItem non-null here.
            if (!Intrinsics.areEqual(this.chatItem, loadPoll.chatItem)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With one field, the item's hash is returned directly and no 31 factor is needed.
            return this.chatItem.hashCode();
        }

        @Override
        public String toString() {
            return "LoadPoll(chatItem=" + this.chatItem + ")";
        }
    }

    /**
     * Holds a channel id string; two requests built with equal ids are equal whatever instances
     * created them.
     */
    public static final class LoadPromptsForChannel extends PollBrowserAction {
        private final String channelId;

        public LoadPromptsForChannel(String channelId) {
            super(null);
            // A null id fails here rather than later in hashCode, which calls channelId.hashCode()
            // with no null guard.
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            this.channelId = channelId;
        }

        public final String getChannelId() {
            return this.channelId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoadPromptsForChannel)) {
                return false;
            }
            LoadPromptsForChannel loadPromptsForChannel = (LoadPromptsForChannel) other;
            if (!Intrinsics.areEqual(this.channelId, loadPromptsForChannel.channelId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.channelId.hashCode();
        }

        @Override
        public String toString() {
            return "LoadPromptsForChannel(channelId=" + this.channelId + ")";
        }
    }

    /**
     * Identifies the target by the poll key alone, so equality and hash follow that string's.
     */
    public static final class JoinBreakoutRoom extends PollBrowserAction {
        private final String pollKey;

        public JoinBreakoutRoom(String pollKey) {
            super(null);
            Intrinsics.checkNotNullParameter(pollKey, "pollKey");
            this.pollKey = pollKey;
        }

        public final String getPollKey() {
            return this.pollKey;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof JoinBreakoutRoom)) {
                return false;
            }
            JoinBreakoutRoom joinBreakoutRoom = (JoinBreakoutRoom) other;
            if (!Intrinsics.areEqual(this.pollKey, joinBreakoutRoom.pollKey)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.pollKey.hashCode();
        }

        @Override
        public String toString() {
            return "JoinBreakoutRoom(pollKey=" + this.pollKey + ")";
        }
    }

    /**
     * Wraps a chat-options data object; equality delegates wholly to that object's equals, so it
     * decides whether two deletions match.
     */
    public static final class DeletePrompt extends PollBrowserAction {
        private final ChatOptionsData data;

        public DeletePrompt(ChatOptionsData data) {
            super(null);
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        public final ChatOptionsData getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DeletePrompt)) {
                return false;
            }
            DeletePrompt deletePrompt = (DeletePrompt) other;
            if (!Intrinsics.areEqual(this.data, deletePrompt.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.data.hashCode();
        }

        @Override
        public String toString() {
            return "DeletePrompt(data=" + this.data + ")";
        }
    }

    /**
     * Pairs a poll key with a list of option strings. The list is stored as passed, not copied, so
     * later changes the caller makes to it show through getOptions, equals and hashCode.
     */
    public static final class AddAdditionalOptions extends PollBrowserAction {
        private final List<String> options;
        private final String pollKey;

        public AddAdditionalOptions(String pollKey, List<String> options) {
            super(null);
            Intrinsics.checkNotNullParameter(pollKey, "pollKey");
            Intrinsics.checkNotNullParameter(options, "options");
            this.pollKey = pollKey;
            this.options = options;
        }

        public final List<String> getOptions() {
            return this.options;
        }

        public final String getPollKey() {
            return this.pollKey;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddAdditionalOptions)) {
                return false;
            }
            AddAdditionalOptions addAdditionalOptions = (AddAdditionalOptions) other;
            // Compares the key first and the list second; List equality is element by element in
            // order, so [a, b] and [b, a] differ.
            if (!Intrinsics.areEqual(this.pollKey, addAdditionalOptions.pollKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.options, addAdditionalOptions.options)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Usual 31-multiplier mix: a key hash of 5 and a list hash of 7 give 5*31+7 = 162.
            return (this.pollKey.hashCode() * 31) + this.options.hashCode();
        }

        @Override
        public String toString() {
            return "AddAdditionalOptions(pollKey=" + this.pollKey + ", options=" + this.options + ")";
        }
    }

    /**
     * Pairs a chat data item with an emoji string; both must be non-null and both take part in
     * equality.
     */
    public static final class AddReaction extends PollBrowserAction {
        private final ChatData data;
        private final String emoji;

        public AddReaction(ChatData data, String emoji) {
            super(null);
            Intrinsics.checkNotNullParameter(data, "data");
            // The data check runs first, so when both arguments are null the exception names data.
            Intrinsics.checkNotNullParameter(emoji, "emoji");
            this.data = data;
            this.emoji = emoji;
        }

        public final ChatData getData() {
            return this.data;
        }

        public final String getEmoji() {
            return this.emoji;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddReaction)) {
                return false;
            }
            AddReaction addReaction = (AddReaction) other;
            if (!Intrinsics.areEqual(this.data, addReaction.data)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.emoji, addReaction.emoji)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (this.data.hashCode() * 31) + this.emoji.hashCode();
        }

        @Override
        public String toString() {
            return "AddReaction(data=" + this.data + ", emoji=" + this.emoji + ")";
        }
    }

    /**
     * Records a vote on one option of one poll; the boolean flag is part of equality, so two votes
     * that differ only in it are not equal.
     */
    public static final class Vote extends PollBrowserAction {
        private final String optionKey;
        private final String pollKey;
        private final boolean remove;

        public Vote(String pollKey, String optionKey, boolean remove) {
            super(null);
            Intrinsics.checkNotNullParameter(pollKey, "pollKey");
            Intrinsics.checkNotNullParameter(optionKey, "optionKey");
            this.pollKey = pollKey;
            this.optionKey = optionKey;
            this.remove = remove;
        }

        // Bit 4 of mask makes remove default to false.
        public Vote(String pollKey, String optionKey, boolean remove, int mask, DefaultConstructorMarker marker) {
            // Only bit value 4 is tested and the marker is ignored: mask 4 with remove true yields
            // false, mask 0 keeps true, and the other constructor then runs the null checks.
            this(pollKey, optionKey, (mask & 4) != 0 ? false : remove);
        }

        public final String getOptionKey() {
            return this.optionKey;
        }

        public final String getPollKey() {
            return this.pollKey;
        }

        public final boolean isRemove() {
            return this.remove;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Vote)) {
                return false;
            }
            Vote vote = (Vote) other;
            if (!Intrinsics.areEqual(this.pollKey, vote.pollKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.optionKey, vote.optionKey)) {
                return false;
            }
            if (this.remove != vote.remove) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Mixes pollKey then optionKey with 31 and leaves room for the flag: key hashes 2 and
            // 3 give (2*31+3)*31 = 2015.
            int result = ((this.pollKey.hashCode() * 31) + this.optionKey.hashCode()) * 31;
            int removeHash = this.remove ? 1 : 0;
            // Both branches of the ternary give the flag as 0 or 1, so remove true adds 1, turning
            // 2015 into 2016.
            return result + (removeHash != 0 ? 1 : removeHash);
        }

        @Override
        public String toString() {
            return "Vote(pollKey=" + this.pollKey + ", optionKey=" + this.optionKey + ", remove=" + this.remove + ")";
        }
    }

    /**
     * Wraps one chat data item. ShowReactions and OpenEmojiSelect below share this exact shape but
     * are separate final classes whose equals checks its own type, so instances of different ones
     * holding the same data are never equal.
     */
    public static final class ShowContextMenu extends PollBrowserAction {
        private final ChatData data;

        public ShowContextMenu(ChatData data) {
            super(null);
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        public final ChatData getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowContextMenu)) {
                return false;
            }
            ShowContextMenu showContextMenu = (ShowContextMenu) other;
            if (!Intrinsics.areEqual(this.data, showContextMenu.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.data.hashCode();
        }

        @Override
        public String toString() {
            return "ShowContextMenu(data=" + this.data + ")";
        }
    }

    /**
     * Same single-field shape as ShowContextMenu; its equals accepts only ShowReactions instances.
     */
    public static final class ShowReactions extends PollBrowserAction {
        private final ChatData data;

        public ShowReactions(ChatData data) {
            super(null);
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        public final ChatData getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowReactions)) {
                return false;
            }
            ShowReactions showReactions = (ShowReactions) other;
            if (!Intrinsics.areEqual(this.data, showReactions.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.data.hashCode();
        }

        @Override
        public String toString() {
            return "ShowReactions(data=" + this.data + ")";
        }
    }

    /**
     * Last single-data action; equality and hash come straight from the wrapped ChatData.
     */
    public static final class OpenEmojiSelect extends PollBrowserAction {
        private final ChatData data;

        public OpenEmojiSelect(ChatData data) {
            super(null);
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        public final ChatData getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenEmojiSelect)) {
                return false;
            }
            OpenEmojiSelect openEmojiSelect = (OpenEmojiSelect) other;
            if (!Intrinsics.areEqual(this.data, openEmojiSelect.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.data.hashCode();
        }

        @Override
        public String toString() {
            return "OpenEmojiSelect(data=" + this.data + ")";
        }
    }

    /**
     * Every subclass reaches the base through this constructor via super(null); the marker value
     * is never read and it simply forwards to the private no-argument constructor.
     */
    public PollBrowserAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
