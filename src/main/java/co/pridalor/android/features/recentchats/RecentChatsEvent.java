/*
 * Events sent to the recent chats logic. Refresh, Dismiss and ClearSearch carry no data, are
 * single shared instances and compare by identity. ArchiveChat and UnarchiveChat carry a DataItem,
 * LoadStateChanged a paging CombinedLoadStates, PresentationStateChange a RemotePresentationState,
 * and Scroll and Search an optional query string. Each data-carrying event is a value object whose
 * equals, hashCode and toString cover its single field, so repeated events with equal payloads
 * compare equal.
 */
package co.pridalor.android.features.recentchats;

import com.pridalor.core.extensions.RemotePresentationState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.social.DataItem;

public abstract class RecentChatsEvent {
    private RecentChatsEvent() {
    }

    /**
     * Ignores the marker; every nested subclass passes null.
     */
    public RecentChatsEvent(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * ArchiveChat and UnarchiveChat have the same shape but are distinct types, so an archive
     * event never equals an unarchive event for the same item.
     */
    public static final class ArchiveChat extends RecentChatsEvent {
        private final DataItem dataItem;

        public ArchiveChat(DataItem dataItem) {
            super(null);
            this.dataItem = dataItem;
        }

        public final DataItem getDataItem() {
            return this.dataItem;
        }

        @Override
        public boolean equals(Object o) {
            if(this == o) {
                return true;
            }
            if(!(o instanceof ArchiveChat)) {
                return false;
            }
            ArchiveChat other = (ArchiveChat) o;
            return (Intrinsics.areEqual(this.dataItem, other.dataItem)) ? true : false;
        }

        @Override
        public int hashCode() {
            // hashCode needs a non-null dataItem, while equals also accepts null.
            return this.dataItem.hashCode();
        }

        @Override
        public String toString() {
            return "ArchiveChat(dataItem=" + this.dataItem + ")";
        }
    }

    /**
     * Refresh, Dismiss and ClearSearch each rely on their private constructor and single INSTANCE,
     * so identity comparison is enough.
     */
    public static final class Refresh extends RecentChatsEvent {
        public static final RecentChatsEvent.Refresh INSTANCE = new RecentChatsEvent.Refresh();

        private Refresh() {
            super(null);
        }
    }

    public static final class Dismiss extends RecentChatsEvent {
        public static final RecentChatsEvent.Dismiss INSTANCE = new RecentChatsEvent.Dismiss();

        private Dismiss() {
            super(null);
        }
    }

    /**
     * Wraps the paging library's combined refresh, prepend and append load states.
     */
    public static final class LoadStateChanged extends RecentChatsEvent {
        private final androidx.paging.CombinedLoadStates loadState;

        public LoadStateChanged(androidx.paging.CombinedLoadStates loadState) {
            super(null);
            this.loadState = loadState;
        }

        public final androidx.paging.CombinedLoadStates getLoadState() {
            return this.loadState;
        }

        @Override
        public boolean equals(Object o) {
            if(this == o) {
                return true;
            }
            if(!(o instanceof LoadStateChanged)) {
                return false;
            }
            LoadStateChanged other = (LoadStateChanged) o;
            // Equality delegates to CombinedLoadStates.equals through Intrinsics.areEqual, which
            // also accepts null.
            return (Intrinsics.areEqual(this.loadState, other.loadState)) ? true : false;
        }

        @Override
        public int hashCode() {
            return this.loadState.hashCode();
        }

        @Override
        public String toString() {
            return "LoadStateChanged(loadState=" + this.loadState + ")";
        }
    }

    public static final class ClearSearch extends RecentChatsEvent {
        public static final RecentChatsEvent.ClearSearch INSTANCE = new RecentChatsEvent.ClearSearch();

        private ClearSearch() {
            super(null);
        }
    }

    /**
     * hashCode needs a non-null presentationState.
     */
    public static final class PresentationStateChange extends RecentChatsEvent {
        private final RemotePresentationState presentationState;

        public PresentationStateChange(RemotePresentationState presentationState) {
            super(null);
            this.presentationState = presentationState;
        }

        public final RemotePresentationState getPresentationState() {
            return this.presentationState;
        }

        @Override
        public boolean equals(Object o) {
            if(this == o) {
                return true;
            }
            if(!(o instanceof PresentationStateChange)) {
                return false;
            }
            PresentationStateChange other = (PresentationStateChange) o;
            // Uses ==, not equals, so two events match only when they hold the same
            // RemotePresentationState object.
            return this.presentationState == other.presentationState ? true : false;
        }

        @Override
        public int hashCode() {
            return this.presentationState.hashCode();
        }

        @Override
        public String toString() {
            return "PresentationStateChange(presentationState=" + this.presentationState + ")";
        }
    }

    /**
     * currentQuery may be null; equals and hashCode both allow it.
     */
    public static final class Scroll extends RecentChatsEvent {
        private final String currentQuery;

        public Scroll(String currentQuery) {
            super(null);
            this.currentQuery = currentQuery;
        }

        public final String getCurrentQuery() {
            return this.currentQuery;
        }

        @Override
        public boolean equals(Object o) {
            if(this == o) {
                return true;
            }
            if(!(o instanceof Scroll)) {
                return false;
            }
            Scroll other = (Scroll) o;
            return (Intrinsics.areEqual(this.currentQuery, other.currentQuery)) ? true : false;
        }

        @Override
        public int hashCode() {
            // A null query hashes to 0, so every Scroll(null) shares that hash.
            return this.currentQuery == null ? 0 : this.currentQuery.hashCode();
        }

        @Override
        public String toString() {
            return "Scroll(currentQuery=" + this.currentQuery + ")";
        }
    }

    /**
     * Same null handling as Scroll, but a separate type, so Search(q) never equals Scroll(q).
     */
    public static final class Search extends RecentChatsEvent {
        private final String query;

        public Search(String query) {
            super(null);
            this.query = query;
        }

        public final String getQuery() {
            return this.query;
        }

        @Override
        public boolean equals(Object o) {
            if(this == o) {
                return true;
            }
            if(!(o instanceof Search)) {
                return false;
            }
            Search other = (Search) o;
            return (Intrinsics.areEqual(this.query, other.query)) ? true : false;
        }

        @Override
        public int hashCode() {
            return this.query == null ? 0 : this.query.hashCode();
        }

        @Override
        public String toString() {
            return "Search(query=" + this.query + ")";
        }
    }

    /**
     * Mirrors ArchiveChat, with the same non-null rule for hashCode.
     */
    public static final class UnarchiveChat extends RecentChatsEvent {
        private final DataItem dataItem;

        public UnarchiveChat(DataItem dataItem) {
            super(null);
            this.dataItem = dataItem;
        }

        public final DataItem getDataItem() {
            return this.dataItem;
        }

        @Override
        public boolean equals(Object o) {
            if(this == o) {
                return true;
            }
            if(!(o instanceof UnarchiveChat)) {
                return false;
            }
            UnarchiveChat other = (UnarchiveChat) o;
            return (Intrinsics.areEqual(this.dataItem, other.dataItem)) ? true : false;
        }

        @Override
        public int hashCode() {
            return this.dataItem.hashCode();
        }

        @Override
        public String toString() {
            return "UnarchiveChat(dataItem=" + this.dataItem + ")";
        }
    }
}
