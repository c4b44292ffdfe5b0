/*
 * Pairs a list key (id) with a paging cursor (marker) so that a paginated list can go on from
 * where its last page ended. NextPageMarker is an immutable value whose equality covers both
 * fields, and it is Parcelable, writing and reading id then marker. The companion factory builds
 * key strings from fixed prefixes plus the caller's ids, and its for… methods wrap those keys with
 * a cursor. Two markers for the same list compare equal only when the caller builds the same key
 * string both times, so the fallbacks inside the key builders decide which inputs share a key.
 */
package com.pridalor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.chat.EventStatusKt;

import com.pridalor.core.domain.entity.ExploreScope;
import com.pridalor.core.model.event.attendees.AttendeesScope;
import com.pridalor.core.model.explore.IRLExploreCategories;
import com.pridalor.core.model.people.IRLInvitableIndex;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The id names which list is being paged and must not be null; marker is the cursor for that
 * list's next page and may be null.
 */
public final class NextPageMarker implements Parcelable {
    /**
     * One stateless factory instance, through which all key and marker builders are reached.
     */
    public static final NextPageMarkerFactory Companion = new NextPageMarkerFactory(null);
    /**
     * The Parcelable machinery uses this to rebuild instances, so it has to read fields in the
     * order that writeToParcel writes them.
     */
    public static final Parcelable.Creator<NextPageMarker> CREATOR = new NextPageMarkerCreator();
    private final String id;
    private final String marker;

    /**
     * A null id fails the Kotlin parameter check here, while a null marker is accepted and stored
     * as is.
     */
    public NextPageMarker(String id, String marker) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.marker = marker;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMarker() {
        return this.marker;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both fields must match; Intrinsics.areEqual counts two null markers as equal, so two
        // markers with the same key and no cursor are equal.
        if (obj instanceof NextPageMarker) {
            NextPageMarker nextPageMarker = (NextPageMarker) obj;
            return Intrinsics.areEqual(this.id, nextPageMarker.id) && Intrinsics.areEqual(this.marker, nextPageMarker.marker);
        }
        return false;
    }

    public int hashCode() {
        // Uses the usual 31-based combination, and a null marker adds 0, so a key with no cursor
        // hashes to exactly 31 times the id's hash.
        int hashCode = this.id.hashCode() * 31;
        String str = this.marker;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "NextPageMarker(id=" + this.id + ", marker=" + this.marker + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        // The id goes first and the marker second, which is the order createFromParcel reads them
        // back; if either side changed order, the two fields would come back swapped.
        dest.writeString(this.id);
        dest.writeString(this.marker);
    }

    public static final class NextPageMarkerCreator implements Parcelable.Creator<NextPageMarker> {
        @Override
        public NextPageMarker createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If the parcel gives back a null id, the constructor's check throws instead of
            // building a marker with no key.
            return new NextPageMarker(parcel.readString(), parcel.readString());
        }

        @Override
        public NextPageMarker[] newArray(int i11) {
            return new NextPageMarker[i11];
        }
    }

    public static final class NextPageMarkerFactory {
        private NextPageMarkerFactory() {
        }

        public /* synthetic */ NextPageMarkerFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds "invite_<eventId>_attendees_<status>" and writes a null status as All, so event
         * 42 with no status gives "invite_42_attendees_All", the same key as passing "All"
         * outright.
         */
        public final String attendeesKey(long eventId, String status) {
            String str;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("invite_");
            sb2.append(eventId);
            sb2.append("_attendees_");
            if (status != null) {
                str = status;
            } else {
                str = "All";
            }
            sb2.append(str);
            return sb2.toString();
        }

        public final String commonGroupKey(String userKey) {
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            return "common_group_" + userKey;
        }

        /**
         * Uses the same "explore_v2_section_<scope value>_" prefix as exploreSectionKey; the rest
         * of the key comes from IRLExploreCategories.categoryKey, built from the category ids and
         * the filter flag.
         */
        public final String exploreCategoriesKey(ExploreScope scope, List<Long> categoriesIds, boolean isFiltered) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            Intrinsics.checkNotNullParameter(categoriesIds, "categoriesIds");
            return "explore_v2_section_" + scope.getValue() + "_" + IRLExploreCategories.Companion.categoryKey(categoriesIds, isFiltered);
        }

        public final String exploreSectionKey(ExploreScope scope, String sectionKey) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            Intrinsics.checkNotNullParameter(sectionKey, "sectionKey");
            return "explore_v2_section_" + scope.getValue() + "_" + sectionKey;
        }

        public final String groupKey(long groupId) {
            return "group_" + groupId;
        }

        public final String groupModeratorKey(long groupId) {
            return "group_moderator_" + groupId;
        }

        public final String hostingEventsKey(String userKey) {
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            return "user_events_hosting_" + userKey;
        }

        public final String invitableGroupKey(String targetId) {
            return invitableKey(IRLInvitableIndex.TargetType.GROUP, targetId);
        }

        /**
         * Appends the target type through its toString, and string concatenation writes a null
         * targetId as the text null, since neither argument is checked here.
         */
        private final String invitableKey(IRLInvitableIndex.TargetType targetType, String targetId) {
            return "invitable_" + ((Object) targetType) + "_" + targetId;
        }

        public final String mutualFriendKey(String userKey) {
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            return "mutual_friend_" + userKey;
        }

        public final String pastEventsKey(String userKey) {
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            return "user_events_past_" + userKey;
        }

        public final String publicCreatedGroupKey(String userKey) {
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            return "public_created_group_" + userKey;
        }

        public final String publicGroupKey(String userKey) {
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            return "public_group_" + userKey;
        }

        public final String relatedGroupKey(String groupKey) {
            Intrinsics.checkNotNullParameter(groupKey, "groupKey");
            return "related_group_" + groupKey;
        }

        /**
         * Laid out like attendeesKey with an extra search_ segment, so an event's search results
         * and its plain attendee list keep separate cursors; event 42 with no status gives
         * "invite_42_attendees_search_All".
         */
        public final String searchAttendeesKey(long eventId, String status) {
            String str;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("invite_");
            sb2.append(eventId);
            sb2.append("_attendees_search_");
            if (status != null) {
                str = status;
            } else {
                str = "All";
            }
            sb2.append(str);
            return sb2.toString();
        }

        public final String upcomingEventsKey(String userKey) {
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            return "user_events_upcoming_" + userKey;
        }

        public final NextPageMarker forAttendees(long eventId, AttendeesScope scope, String marker) {
            // A null scope skips toStatusName and goes straight to the All key; otherwise the
            // scope flags are boxed and turned into a status name, and a null name from that call
            // also ends up as All.
            return new NextPageMarker(attendeesKey(eventId, scope != null ? EventStatusKt.toStatusName(Integer.valueOf(scope.getScopeFlags())) : null), marker);
        }

        public final NextPageMarker forCommonGroup(String userKey, String marker) {
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            return new NextPageMarker(commonGroupKey(userKey), marker);
        }

        /**
         * The showFree flag is passed as the isFiltered argument of exploreCategoriesKey, so it
         * takes part in the key.
         */
        public final NextPageMarker forExploreCategories(String marker, ExploreScope scope, List<Long> categoriesIds, boolean showFree) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            Intrinsics.checkNotNullParameter(categoriesIds, "categoriesIds");
            return new NextPageMarker(exploreCategoriesKey(scope, categoriesIds, showFree), marker);
        }

        public final NextPageMarker forExploreSection(String marker, ExploreScope scope, String sectionKey) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            Intrinsics.checkNotNullParameter(sectionKey, "sectionKey");
            return new NextPageMarker(exploreSectionKey(scope, sectionKey), marker);
        }

        /**
         * Moderator listings get their own prefix, so group 7 is paged as "group_7" normally and
         * as "group_moderator_7" from a moderator, and the two cursors never replace each other.
         */
        public final NextPageMarker forGroup(long groupId, String marker, boolean fromModerator) {
            String groupModeratorKey;
            if (fromModerator) {
                groupModeratorKey = groupModeratorKey(groupId);
            } else {
                groupModeratorKey = groupKey(groupId);
            }
            return new NextPageMarker(groupModeratorKey, marker);
        }

        /**
         * This cursor is a number turned into text rather than a server string: current 3 becomes
         * marker "3", and a null current leaves the marker null.
         */
        public final NextPageMarker forHostingEvents(String userKey, Integer current) {
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            String str = null;
            if (current != null) {
                str = current.toString();
            }
            return new NextPageMarker(hostingEventsKey(userKey), str);
        }

        public final NextPageMarker forInvitableGroup(String targetId, String marker) {
            return new NextPageMarker(invitableGroupKey(targetId), marker);
        }

        public final NextPageMarker forMutualFriend(String userKey, String marker) {
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            return new NextPageMarker(mutualFriendKey(userKey), marker);
        }

        /**
         * Turns the number into a cursor the same way forHostingEvents does, under the
         * user_events_past_ prefix.
         */
        public final NextPageMarker forPastEvents(String userKey, Integer current) {
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            String str = null;
            if (current != null) {
                str = current.toString();
            }
            return new NextPageMarker(pastEventsKey(userKey), str);
        }

        public final NextPageMarker forPublicCreatedGroup(String userKey, String marker) {
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            return new NextPageMarker(publicCreatedGroupKey(userKey), marker);
        }

        public final NextPageMarker forPublicGroup(String userKey, String marker) {
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            return new NextPageMarker(publicGroupKey(userKey), marker);
        }

        public final NextPageMarker forRelatedGroup(String groupKey, String marker) {
            Intrinsics.checkNotNullParameter(groupKey, "groupKey");
            return new NextPageMarker(relatedGroupKey(groupKey), marker);
        }

        public final NextPageMarker forSearchAttendees(long eventId, AttendeesScope.SearchAttendeesScope searchScope, String marker) {
            AttendeesScope attendeesScope;
            Integer code;
            // A null searchScope and a null inner scope both give a null code, and that null still
            // goes to toStatusName; whatever name comes back is used, and searchAttendeesKey turns
            // a null name into All.
            if (searchScope != null && (attendeesScope = searchScope.getSearchScope()) != null) {
                code = attendeesScope.getScopeFlags();
            } else {
                code = null;
            }
            return new NextPageMarker(searchAttendeesKey(eventId, EventStatusKt.toStatusName(code)), marker);
        }

        /**
         * Turns the number into a cursor the same way forHostingEvents does, under the
         * user_events_upcoming_ prefix.
         */
        public final NextPageMarker forUpcomingEvents(String userKey, Integer current) {
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            String str = null;
            if (current != null) {
                str = current.toString();
            }
            return new NextPageMarker(upcomingEventsKey(userKey), str);
        }
    }
}
