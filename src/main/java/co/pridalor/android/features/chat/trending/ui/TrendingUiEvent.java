/*
 * Closed family of immutable events for the trending logic: paging load-state changes, a load
 * request for a channel, an insertion position, item visibility and clicks, and a refresh keyed by
 * channel and parent message key. Constructors reject null references, getters expose each field,
 * and equals, hashCode and toString are built from all fields. Events made from equal arguments
 * are equal and hash alike. Events of different kinds never compare equal, because each equals
 * tests its exact nested type.
 */
package co.pridalor.android.features.chat.trending.ui;

import com.pridalor.core.model.items.ChatItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TrendingUiEvent {

    private TrendingUiEvent() {
    }

    /**
     * The marker argument is ignored; each nested subclass calls super(null) so construction
     * always runs through the private constructor.
     */
    public TrendingUiEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class OnPaginationLoadStateChange extends TrendingUiEvent {

        public OnPaginationLoadStateChange(androidx.paging.CombinedLoadStates loadState, boolean hasData) {
            super(null);
            // Only loadState needs a null check; hasData is a primitive.
            Intrinsics.checkNotNullParameter(loadState, "loadState");
            this.loadState = loadState;
            this.hasData = hasData;
        }

        private final boolean hasData;

        /**
         * hasData is carried as given alongside the load state; nothing in this class computes it.
         */
        public final boolean getHasData() {
            return this.hasData;
        }

        private final androidx.paging.CombinedLoadStates loadState;

        public final androidx.paging.CombinedLoadStates getLoadState() {
            return this.loadState;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TrendingUiEvent.OnPaginationLoadStateChange)) {
                return false;
            }
            TrendingUiEvent.OnPaginationLoadStateChange otherEvent = (TrendingUiEvent.OnPaginationLoadStateChange) other;
            // CombinedLoadStates equality is tested first, then hasData must match too.
            if (!Intrinsics.areEqual(this.loadState, otherEvent.loadState)) {
                return false;
            }
            return this.hasData == otherEvent.hasData;
        }

        @Override
        public int hashCode() {
            int loadStateHash = this.loadState.hashCode();
            boolean hasData = this.hasData;
            // hasData hashes as 1 or 0, giving 31s + 1 or 31s for a load-state hash s.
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

    public static final class LoadTrendingForChannel extends TrendingUiEvent {

        public LoadTrendingForChannel(String channelId) {
            super(null);
            // A null channelId throws here, so hashCode can call channelId.hashCode() safely.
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
            if (!(other instanceof TrendingUiEvent.LoadTrendingForChannel)) {
                return false;
            }
            TrendingUiEvent.LoadTrendingForChannel otherEvent = (TrendingUiEvent.LoadTrendingForChannel) other;
            // Null-safe String comparison; after the constructor check both ids are non-null.
            if (!Intrinsics.areEqual(this.channelId, otherEvent.channelId)) {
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
            return "LoadTrendingForChannel(channelId=" + this.channelId + ")";
        }
    }

    public static final class OnItemRangeInserted extends TrendingUiEvent {

        /**
         * No range check is made; any int, negative included, is stored.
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

            if (!(other instanceof TrendingUiEvent.OnItemRangeInserted)) {
                return false;
            }

            TrendingUiEvent.OnItemRangeInserted otherEvent = (TrendingUiEvent.OnItemRangeInserted) other;
            return this.position == otherEvent.position;
        }

        @Override
        public int hashCode() {
            // The hash is the position itself, matching equals.
            return this.position;
        }

        @Override
        public String toString() {
            return "OnItemRangeInserted(position=" + this.position + ")";
        }
    }

    public static final class OnItemVisible extends TrendingUiEvent {

        public OnItemVisible(String channelId, ChatItem item) {
            super(null);
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            // channelId is checked before item, so a null channelId is reported first when both
            // are null.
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
            if (!(other instanceof TrendingUiEvent.OnItemVisible)) {
                return false;
            }
            TrendingUiEvent.OnItemVisible otherEvent = (TrendingUiEvent.OnItemVisible) other;
            if (!Intrinsics.areEqual(this.channelId, otherEvent.channelId)) {
                return false;
            }
            // Item equality rests on ChatItem.equals through null-safe areEqual.
            if (!Intrinsics.areEqual(this.item, otherEvent.item)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Channel hash h and item hash i combine as 31h + i, wrapping on int overflow.
            return this.channelId.hashCode() * 31 + this.item.hashCode();
        }

        @Override
        public String toString() {
            return "OnItemVisible(channelId=" + this.channelId + ", item=" + this.item + ")";
        }
    }

    /**
     * Same fields and checks as OnItemVisible, but a distinct class, so a click never equals a
     * visibility event built from the same channel and item.
     */
    public static final class OnItemClick extends TrendingUiEvent {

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
            if (!(other instanceof TrendingUiEvent.OnItemClick)) {
                return false;
            }
            TrendingUiEvent.OnItemClick otherEvent = (TrendingUiEvent.OnItemClick) other;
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

    public static final class RefreshThreadsContent extends TrendingUiEvent {

        public RefreshThreadsContent(String channelId, String parentMessageKey) {
            super(null);
            // Both strings must be non-null; empty strings are accepted.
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
            if (!(other instanceof TrendingUiEvent.RefreshThreadsContent)) {
                return false;
            }
            TrendingUiEvent.RefreshThreadsContent otherEvent = (TrendingUiEvent.RefreshThreadsContent) other;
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
            // The hash is 31 times the channel hash plus the parent-key hash, so both fields count
            // and their order matters.
            return this.channelId.hashCode() * 31 + this.parentMessageKey.hashCode();
        }

        @Override
        public String toString() {
            return "RefreshThreadsContent(channelId=" + this.channelId + ", parentMessageKey=" + this.parentMessageKey + ")";
        }
    }
}
