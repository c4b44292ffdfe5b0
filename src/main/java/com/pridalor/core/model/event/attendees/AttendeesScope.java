/*
 * Describes which group of an event's attendees is in view, tied to one event's EntityId. Each
 * concrete scope passes a fixed scopeFlags value to the base class: 0 for AllAttendeesScope and
 * SearchAttendeesScope, and 4, 16, 64 or 128 for the other four. getDisplayName turns that value
 * into a label through EventStatusKt.toStatusName unless the subclass overrides it.
 * withSearchQuery wraps any scope in a SearchAttendeesScope that keeps the wrapped scope as the
 * one being searched. Each subclass parcels only its event id, plus the query and nested scope for
 * searches; scopeFlags is never written and the subclass constructor sets it again.
 */
package com.pridalor.core.model.event.attendees;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.model.EntityId;

import app.chat.EventStatusKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AttendeesScope implements Parcelable {

    /**
     * Set by the base constructor but read only through getEventId, which every subclass here
     * overrides to return its own field.
     */
    private final EntityId eventId;

    /**
     * Fixed for each subclass at construction; getDisplayName passes it to toStatusName and
     * getScopeFlags exposes it.
     */
    private final int scopeFlags;

    /**
     * Scope whose flags are 0 and whose display name is always "All".
     */
    public static final class AllAttendeesScope extends AttendeesScope {
        public static final Parcelable.Creator<AllAttendeesScope> CREATOR = new AllAttendeesScopeCreator();
        private final EntityId eventId;

        public static final class AllAttendeesScopeCreator implements Parcelable.Creator<AllAttendeesScope> {
            @Override
            public final AllAttendeesScope createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads only the EntityId, the one thing writeToParcel writes.
                return new AllAttendeesScope(EntityId.CREATOR.createFromParcel(parcel));
            }

            @Override
            public final AllAttendeesScope[] newArray(int i) {
                return new AllAttendeesScope[i];
            }
        }

        public AllAttendeesScope(EntityId entityId) {
            // Mask 2 makes the four-argument base constructor ignore the 0 passed and use its
            // default of 0, so scopeFlags ends up 0 either way.
            super(entityId, 0, 2, null);
            Intrinsics.checkNotNullParameter(entityId, "eventId");
            this.eventId = entityId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getDisplayName() {
            // A fixed label, so toStatusName is never called for this scope.
            return "All";
        }

        @Override
        public EntityId getEventId() {
            return this.eventId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AllAttendeesScope)) {
                return false;
            }
            // Equal only to another AllAttendeesScope with an equal event id; a different subclass
            // with the same event id is not equal.
            return Intrinsics.areEqual(getEventId(), ((AllAttendeesScope) obj).getEventId());
        }

        @Override
        public int hashCode() {
            return getEventId().hashCode();
        }

        @Override
        public String toString() {
            EntityId eventId = getEventId();
            return "AllAttendeesScope(eventId=" + eventId + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Writes the EntityId fields directly, with no class name and no scopeFlags; the
            // creator depends on this layout.
            getEventId().writeToParcel(parcel, i);
        }
    }

    public static final class AttendingScope extends AttendeesScope {
        public static final Parcelable.Creator<AttendingScope> CREATOR = new AttendingScopeCreator();
        private final EntityId eventId;

        public static final class AttendingScopeCreator implements Parcelable.Creator<AttendingScope> {
            @Override
            public final AttendingScope createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new AttendingScope(EntityId.CREATOR.createFromParcel(parcel));
            }

            @Override
            public final AttendingScope[] newArray(int i) {
                return new AttendingScope[i];
            }
        }

        public AttendingScope(EntityId entityId) {
            // Flags of 4 go straight through the three-argument base constructor, with no default
            // mask.
            super(entityId, 4, null);
            Intrinsics.checkNotNullParameter(entityId, "eventId");
            this.eventId = entityId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public EntityId getEventId() {
            return this.eventId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AttendingScope)) {
                return false;
            }
            // Equality needs the same subclass, so an AttendingScope never equals another scope
            // type for the same event.
            return Intrinsics.areEqual(getEventId(), ((AttendingScope) obj).getEventId());
        }

        @Override
        public int hashCode() {
            return getEventId().hashCode();
        }

        @Override
        public String toString() {
            EntityId eventId = getEventId();
            return "AttendingScope(eventId=" + eventId + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Only the event id is written, so the flags of 4 come back from the constructor when
            // the parcel is read.
            getEventId().writeToParcel(parcel, i);
        }
    }

    public static final class InterestedScope extends AttendeesScope {
        public static final Parcelable.Creator<InterestedScope> CREATOR = new InterestedScopeCreator();
        private final EntityId eventId;

        public static final class InterestedScopeCreator implements Parcelable.Creator<InterestedScope> {
            @Override
            public final InterestedScope createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new InterestedScope(EntityId.CREATOR.createFromParcel(parcel));
            }

            @Override
            public final InterestedScope[] newArray(int i) {
                return new InterestedScope[i];
            }
        }

        public InterestedScope(EntityId entityId) {
            // Fixes scopeFlags at 16, which getDisplayName passes to toStatusName.
            super(entityId, 16, null);
            Intrinsics.checkNotNullParameter(entityId, "eventId");
            this.eventId = entityId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public EntityId getEventId() {
            return this.eventId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InterestedScope)) {
                return false;
            }
            // Equal only to another InterestedScope with an equal event id.
            return Intrinsics.areEqual(getEventId(), ((InterestedScope) obj).getEventId());
        }

        @Override
        public int hashCode() {
            return getEventId().hashCode();
        }

        @Override
        public String toString() {
            EntityId eventId = getEventId();
            return "InterestedScope(eventId=" + eventId + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            getEventId().writeToParcel(parcel, i);
        }
    }

    public static final class InvitedScope extends AttendeesScope {
        public static final Parcelable.Creator<InvitedScope> CREATOR = new InvitedScopeCreator();
        private final EntityId eventId;

        public static final class InvitedScopeCreator implements Parcelable.Creator<InvitedScope> {
            @Override
            public final InvitedScope createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new InvitedScope(EntityId.CREATOR.createFromParcel(parcel));
            }

            @Override
            public final InvitedScope[] newArray(int i) {
                return new InvitedScope[i];
            }
        }

        public InvitedScope(EntityId entityId) {
            // Fixes scopeFlags at 64, which getDisplayName passes to toStatusName.
            super(entityId, 64, null);
            Intrinsics.checkNotNullParameter(entityId, "eventId");
            this.eventId = entityId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public EntityId getEventId() {
            return this.eventId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InvitedScope)) {
                return false;
            }
            // Equal only to another InvitedScope with an equal event id.
            return Intrinsics.areEqual(getEventId(), ((InvitedScope) obj).getEventId());
        }

        @Override
        public int hashCode() {
            return getEventId().hashCode();
        }

        @Override
        public String toString() {
            EntityId eventId = getEventId();
            return "InvitedScope(eventId=" + eventId + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            getEventId().writeToParcel(parcel, i);
        }
    }

    public static final class NextTimeScope extends AttendeesScope {
        public static final Parcelable.Creator<NextTimeScope> CREATOR = new NextTimeScopeCreator();
        private final EntityId eventId;

        public static final class NextTimeScopeCreator implements Parcelable.Creator<NextTimeScope> {
            @Override
            public final NextTimeScope createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new NextTimeScope(EntityId.CREATOR.createFromParcel(parcel));
            }

            @Override
            public final NextTimeScope[] newArray(int i) {
                return new NextTimeScope[i];
            }
        }

        public NextTimeScope(EntityId entityId) {
            // Fixes scopeFlags at 128, which getDisplayName passes to toStatusName.
            super(entityId, 128, null);
            Intrinsics.checkNotNullParameter(entityId, "eventId");
            this.eventId = entityId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public EntityId getEventId() {
            return this.eventId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NextTimeScope)) {
                return false;
            }
            // Equal only to another NextTimeScope with an equal event id.
            return Intrinsics.areEqual(getEventId(), ((NextTimeScope) obj).getEventId());
        }

        @Override
        public int hashCode() {
            return getEventId().hashCode();
        }

        @Override
        public String toString() {
            EntityId eventId = getEventId();
            return "NextTimeScope(eventId=" + eventId + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            getEventId().writeToParcel(parcel, i);
        }
    }

    /**
     * Search within another scope: holds the text query and the scope being searched, and labels
     * itself "Search".
     */
    public static final class SearchAttendeesScope extends AttendeesScope {
        public static final Parcelable.Creator<SearchAttendeesScope> CREATOR = new SearchAttendeesScopeCreator();
        private final EntityId eventId;
        private final String query;
        private final AttendeesScope searchScope;

        public static final class SearchAttendeesScopeCreator implements Parcelable.Creator<SearchAttendeesScope> {
            @Override
            public final SearchAttendeesScope createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads in write order: EntityId, then the query string, then the nested scope.
                // writeParcelable stored the nested scope's class name, and this class's loader
                // uses it to pick the matching subclass CREATOR. If the query or the nested scope
                // reads back as null, the constructor's not-null checks throw.
                return new SearchAttendeesScope(EntityId.CREATOR.createFromParcel(parcel), parcel.readString(), (AttendeesScope) parcel.readParcelable(SearchAttendeesScope.class.getClassLoader()));
            }

            @Override
            public final SearchAttendeesScope[] newArray(int i) {
                return new SearchAttendeesScope[i];
            }
        }

        public SearchAttendeesScope(EntityId entityId, String query, AttendeesScope searchScope) {
            // As in AllAttendeesScope, mask 2 leaves scopeFlags at 0; the nested scope keeps its
            // own flags inside searchScope.
            super(entityId, 0, 2, null);
            Intrinsics.checkNotNullParameter(entityId, "eventId");
            Intrinsics.checkNotNullParameter(query, "query");
            Intrinsics.checkNotNullParameter(searchScope, "searchScope");
            this.eventId = entityId;
            this.query = query;
            this.searchScope = searchScope;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getDisplayName() {
            return "Search";
        }

        @Override
        public EntityId getEventId() {
            return this.eventId;
        }

        public final String getQuery() {
            return this.query;
        }

        public final AttendeesScope getSearchScope() {
            return this.searchScope;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SearchAttendeesScope)) {
                return false;
            }
            SearchAttendeesScope searchAttendeesScope = (SearchAttendeesScope) obj;
            // Equal only when the event id, query and nested scope all match. Nested scopes
            // compare with their own equals, so the same query over an AttendingScope and over an
            // InterestedScope is not equal.
            return Intrinsics.areEqual(getEventId(), searchAttendeesScope.getEventId()) && Intrinsics.areEqual(this.query, searchAttendeesScope.query) && Intrinsics.areEqual(this.searchScope, searchAttendeesScope.searchScope);
        }

        @Override
        public int hashCode() {
            // Combines the same three fields equals uses: event id hash times 961, plus query hash
            // times 31, plus the nested scope's hash.
            return (((getEventId().hashCode() * 31) + this.query.hashCode()) * 31) + this.searchScope.hashCode();
        }

        @Override
        public String toString() {
            EntityId eventId = getEventId();
            String query = this.query;
            AttendeesScope searchScope = this.searchScope;
            return "SearchAttendeesScope(eventId=" + eventId + ", query=" + query + ", searchScope=" + searchScope + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            getEventId().writeToParcel(parcel, i);
            parcel.writeString(this.query);
            // writeParcelable stores the nested scope's class name before its contents, unlike the
            // direct write used for the EntityId.
            parcel.writeParcelable(this.searchScope, i);
        }
    }

    /**
     * Reached only through the DefaultConstructorMarker overloads below.
     */
    private AttendeesScope(EntityId entityId, int scopeFlags) {
        this.eventId = entityId;
        this.scopeFlags = scopeFlags;
    }

    // Bit 2 of mask means scopeFlags was not given and defaults to 0.
    public AttendeesScope(EntityId entityId, int scopeFlags, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 2 with scopeFlags 5 gives 0, while mask 0 with scopeFlags 5 keeps 5.
        this(entityId, (mask & 2) != 0 ? 0 : scopeFlags, null);
    }

    /**
     * Forwards with no defaults applied; the marker argument is ignored.
     */
    public AttendeesScope(EntityId entityId, int scopeFlags, DefaultConstructorMarker defaultConstructorMarker) {
        this(entityId, scopeFlags);
    }

    /**
     * AttendingScope, InterestedScope, InvitedScope and NextTimeScope use this: they get whatever
     * label toStatusName returns for their flags, or "All" when it returns null.
     */
    public String getDisplayName() {
        String statusName = EventStatusKt.toStatusName(this.scopeFlags);
        return statusName == null ? "All" : statusName;
    }

    public EntityId getEventId() {
        return this.eventId;
    }

    public final int getScopeFlags() {
        return this.scopeFlags;
    }

    public final AttendeesScope withSearchQuery(String query) {
        // Returns this unchanged for a null or empty query; otherwise wraps this scope with its
        // own event id. Calling it on a SearchAttendeesScope nests one search inside another
        // instead of replacing the query.
        if (query != null && query.length() != 0) {
            return new SearchAttendeesScope(getEventId(), query, this);
        }
        return this;
    }
}
