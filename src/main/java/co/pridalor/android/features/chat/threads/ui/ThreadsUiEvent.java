/*
 * Models the events fed into the threads logic as a closed family of immutable values: loading or
 * force-refreshing a channel, paging load-state changes, an insertion position, item visibility
 * and clicks, and a refresh keyed by channel and parent message key. Each subclass validates its
 * reference arguments when built, keeps them in final fields and implements value equality. Two
 * events built from equal arguments therefore compare equal and hash alike. Hash codes combine
 * fields in declaration order with the usual multiplier of 31.
 */
package co.pridalor.android.features.chat.threads.ui;

import com.pridalor.core.model.items.ChatItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThreadsUiEvent {

    private ThreadsUiEvent() {
    }

    /**
     * The marker parameter is never read; each nested subclass calls super(null) to reach the
     * private constructor through this one.
     */
    public ThreadsUiEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class LoadThreadsForChannel extends ThreadsUiEvent {

        public LoadThreadsForChannel(String channelId) {
            super(null);
            // checkNotNullParameter throws at once on a null channelId, so every instance holds a
            // non-null id and hashCode can call channelId.hashCode() without a guard.
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            this.channelId = channelId;
        }

        private final String channelId;

        public final String getChannelId() {
            return this.channelId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ThreadsUiEvent.LoadThreadsForChannel)) {
                return false;
            }
            ThreadsUiEvent.LoadThreadsForChannel otherEvent = (ThreadsUiEvent.LoadThreadsForChannel) other;
            // areEqual is true when both sides are null and otherwise uses String.equals; after
            // the constructor check both ids are non-null here.
            if (!Intrinsics.areEqual(this.channelId, otherEvent.channelId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Only the id contributes to the hash, matching equals.
            return this.channelId.hashCode();
        }

        @Override
        public String toString() {
            return "LoadThreadsForChannel(channelId=" + this.channelId + ")";
        }
    }

    public static final class ForceRefreshContent extends ThreadsUiEvent {

        /**
         * isUserInteraction is stored as userInteraction; toString still prints it under the
         * isUserInteraction label.
         */
        public ForceRefreshContent(String channelId, boolean isUserInteraction) {
            super(null);
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            this.channelId = channelId;
            this.userInteraction = isUserInteraction;
        }

        private final String channelId;

        public final String getChannelId() {
            return this.channelId;
        }

        private final boolean userInteraction;

        public final boolean getUserInteraction() {
            return this.userInteraction;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ThreadsUiEvent.ForceRefreshContent)) {
                return false;
            }
            ThreadsUiEvent.ForceRefreshContent otherEvent = (ThreadsUiEvent.ForceRefreshContent) other;
            if (!Intrinsics.areEqual(this.channelId, otherEvent.channelId)) {
                return false;
            }
            // The id and the flag must both match, so two refreshes of one channel that differ
            // only in the flag are unequal.
            return this.userInteraction == otherEvent.userInteraction;
        }

        @Override
        public int hashCode() {
            int channelIdHash = this.channelId.hashCode();
            boolean userInteraction = this.userInteraction;
            // A boolean hashes as 1 or 0, so for a channel-id hash h the two flag values give 31h
            // + 1 and 31h; the multiply wraps silently on int overflow.
            int userInteractionHash = userInteraction ? 1 : 0;
            return channelIdHash * 31 + userInteractionHash;
        }

        @Override
        public String toString() {
            return "ForceRefreshContent(channelId=" + this.channelId + ", isUserInteraction=" + this.userInteraction + ")";
        }
    }

    public static final class OnPaginationLoadStateChange extends ThreadsUiEvent {

        /**
         * Only loadState needs a null check; hasData is a primitive.
         */
        public OnPaginationLoadStateChange(androidx.paging.CombinedLoadStates loadState, boolean hasData) {
            super(null);
            Intrinsics.checkNotNullParameter(loadState, "loadState");
            this.loadState = loadState;
            this.hasData = hasData;
        }

        /**
         * hasData takes part in equals, hashCode and toString alongside loadState.
         */
        private final boolean hasData;

        private final androidx.paging.CombinedLoadStates loadState;

        public final androidx.paging.CombinedLoadStates getLoadState() {
            return this.loadState;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ThreadsUiEvent.OnPaginationLoadStateChange)) {
                return false;
            }
            ThreadsUiEvent.OnPaginationLoadStateChange otherEvent = (ThreadsUiEvent.OnPaginationLoadStateChange) other;
            // CombinedLoadStates equality is tested first, then hasData must match as well.
            if (!Intrinsics.areEqual(this.loadState, otherEvent.loadState)) {
                return false;
            }
            return this.hasData == otherEvent.hasData;
        }

        @Override
        public int hashCode() {
            int loadStateHash = this.loadState.hashCode();
            boolean hasData = this.hasData;
            int hasDataHash = hasData ? 1 : 0;
            return loadStateHash * 31 + hasDataHash;
        }

        @Override
        public String toString() {
            androidx.paging.CombinedLoadStates loadState = this.loadState;
            boolean hasData = this.hasData;
            return "OnPaginationLoadStateChange(loadState=" + loadState + ", hasData=" + hasData + ")";
        }
    }

    public static final class OnItemRangeInserted extends ThreadsUiEvent {

        /**
         * No bounds check is made; any int, including a negative one, is stored as given.
         */
        public OnItemRangeInserted(int position) {
            super(null);
            this.position = position;
        }

        private final int position;

        public final int getPosition() {
            return this.position;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof ThreadsUiEvent.OnItemRangeInserted)) {
                return false;
            }

            ThreadsUiEvent.OnItemRangeInserted otherEvent = (ThreadsUiEvent.OnItemRangeInserted) other;
            return this.position == otherEvent.position;
        }

        @Override
        public int hashCode() {
            // The hash is the position itself, e.g. 3 hashes to 3.
            return this.position;
        }

        @Override
        public String toString() {
            return "OnItemRangeInserted(position=" + this.position + ")";
        }
    }

    public static final class OnItemVisible extends ThreadsUiEvent {

        public OnItemVisible(String channelId, ChatItem item) {
            super(null);
            // channelId is checked before item, so a null channelId is reported even when item is
            // null too.
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            Intrinsics.checkNotNullParameter(item, "item");
            this.channelId = channelId;
            this.item = item;
        }

        private final String channelId;

        public final String getChannelId() {
            return this.channelId;
        }

        private final ChatItem item;

        public final ChatItem getItem() {
            return this.item;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ThreadsUiEvent.OnItemVisible)) {
                return false;
            }
            ThreadsUiEvent.OnItemVisible otherEvent = (ThreadsUiEvent.OnItemVisible) other;
            if (!Intrinsics.areEqual(this.channelId, otherEvent.channelId)) {
                return false;
            }
            // Item equality is left to ChatItem.equals through areEqual, so what counts as the
            // same item is decided by that class.
            if (!Intrinsics.areEqual(this.item, otherEvent.item)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A channel hash h and item hash i combine as 31h + i, wrapping on overflow.
            return this.channelId.hashCode() * 31 + this.item.hashCode();
        }

        @Override
        public String toString() {
            return "OnItemVisible(channelId=" + this.channelId + ", item=" + this.item + ")";
        }
    }

    /**
     * Same fields, checks and equality shape as OnItemVisible, but a separate class; equals tests
     * the exact subclass, so a click never equals a visibility event with the same channel and
     * item.
     */
    public static final class OnItemClick extends ThreadsUiEvent {

        public OnItemClick(String channelId, ChatItem item) {
            super(null);
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            Intrinsics.checkNotNullParameter(item, "item");
            this.channelId = channelId;
            this.item = item;
        }

        private final String channelId;

        public final String getChannelId() {
            return this.channelId;
        }

        private final ChatItem item;

        public final ChatItem getItem() {
            return this.item;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ThreadsUiEvent.OnItemClick)) {
                return false;
            }
            ThreadsUiEvent.OnItemClick otherEvent = (ThreadsUiEvent.OnItemClick) other;
            if (!Intrinsics.areEqual(this.channelId, otherEvent.channelId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.item, otherEvent.item)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.channelId.hashCode() * 31 + this.item.hashCode();
        }

        @Override
        public String toString() {
            return "OnItemClick(channelId=" + this.channelId + ", item=" + this.item + ")";
        }
    }

    public static final class RefreshThreadsContent extends ThreadsUiEvent {

        /**
         * Both strings must be non-null; no check is made that either is non-empty.
         */
        public RefreshThreadsContent(String channelId, String parentMessageKey) {
            super(null);
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            Intrinsics.checkNotNullParameter(parentMessageKey, "parentMessageKey");
            this.channelId = channelId;
            this.parentMessageKey = parentMessageKey;
        }

        private final String channelId;

        public final String getChannelId() {
            return this.channelId;
        }

        private final String parentMessageKey;

        public final String getParentMessageKey() {
            return this.parentMessageKey;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ThreadsUiEvent.RefreshThreadsContent)) {
                return false;
            }
            ThreadsUiEvent.RefreshThreadsContent otherEvent = (ThreadsUiEvent.RefreshThreadsContent) other;
            if (!Intrinsics.areEqual(this.channelId, otherEvent.channelId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.parentMessageKey, otherEvent.parentMessageKey)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is 31 times the channel hash plus the parent-key hash, so swapping the two
            // strings generally changes the hash, and equals treats the swapped event as different
            // anyway.
            return this.channelId.hashCode() * 31 + this.parentMessageKey.hashCode();
        }

        @Override
        public String toString() {
            return "RefreshThreadsContent(channelId=" + this.channelId + ", parentMessageKey=" + this.parentMessageKey + ")";
        }
    }
}
