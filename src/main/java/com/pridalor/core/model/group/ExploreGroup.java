/*
 * Mutable, nullable holder for a group's explore-list fields, with converters in both directions.
 * Companion.fromGroup builds one from a Group by taking its group id and copying the rest from the
 * nested IRLGroup, and fromGroups maps a whole list that way. toIRLGroup goes the other way and
 * fills gaps with defaults. The no-argument constructor routes through the mask constructor with
 * every bit set, so all fields start at zero, false or null.
 */
package com.pridalor.core.model.group;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tells the Android code shrinker to keep this class rather than strip or rename it.
 */
@Keep
public class ExploreGroup {

    public static final Companion Companion = new Companion(null);

    private String description;
    private long id;
    private String imageUrl;
    private String joinStatus;
    private String key;
    private Integer membersCount;
    private String name;
    private boolean isRequestToJoin;

    public ExploreGroup(long id, String key, String name, String description, Integer membersCount, String imageUrl, String joinStatus, boolean isRequestToJoin) {
        this.id = id;
        this.key = key;
        this.name = name;
        this.description = description;
        this.membersCount = membersCount;
        this.imageUrl = imageUrl;
        this.joinStatus = joinStatus;
        this.isRequestToJoin = isRequestToJoin;
    }

    /**
     * Only id, name, key, description, image URL and member count come from this object; every
     * other argument to IRLGroup is a fixed zero, false or null literal.
     */
    public final IRLGroup toIRLGroup() {
        long groupId = this.id;
        String groupName = this.name;
        // A missing name becomes the empty string here, and a null member count becomes 0 below,
        // so the IRLGroup gets non-null values for both.
        if (groupName == null) {
            groupName = "";
        }
        String groupKey = this.key;
        String groupDescription = this.description;
        Integer count = this.membersCount;
        int membersCountValue = count != null ? count.intValue() : 0;
        String groupImageUrl = this.imageUrl;
        return new IRLGroup(groupId, groupName, 0L, null, null, 0L, groupKey, 0L, false, groupDescription, null, groupImageUrl, membersCountValue, false, false, false, false, false, false, false, false, null, 0, false, null, 0, null, 0, null, 0, null);
    }

    // Default-arguments constructor: each bit set in mask replaces the matching argument with its default value.
    public ExploreGroup(long id, String key, String name, String description, Integer membersCount, String imageUrl, String joinStatus, boolean isRequestToJoin, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order, from 1 for id up to 0x80 for isRequestToJoin; mask 0x06,
        // for example, nulls key and name and keeps the rest.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : key, (mask & 4) != 0 ? null : name,
                (mask & 8) != 0 ? null : description, (mask & 0x10) != 0 ? null : membersCount,
                (mask & 0x20) != 0 ? null : imageUrl, (mask & 0x40) != 0 ? null : joinStatus,
                (mask & 0x80) != 0 ? false : isRequestToJoin);
    }

    public ExploreGroup() {
        // Mask 255 sets all eight bits, so every passed value is replaced: id 0, six null
        // references and isRequestToJoin false.
        this(0, null, null, null, null, null, null, false, 255, null);
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getJoinStatus() {
        return this.joinStatus;
    }

    public final String getKey() {
        return this.key;
    }

    public final Integer getMembersCount() {
        return this.membersCount;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isRequestToJoin() {
        return this.isRequestToJoin;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setMembersCount(Integer membersCount) {
        this.membersCount = membersCount;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRequestToJoin(boolean isRequestToJoin) {
        this.isRequestToJoin = isRequestToJoin;
    }

    public static List<ExploreGroup> fromGroups(List<Group> groups) {
        return Companion.fromGroups(groups);
    }

    public static final class Companion {
        /**
         * The id comes from Group itself and every other field from its IRLGroup; membersCount is
         * boxed from an int, so it is never null on objects built here.
         */
        public final ExploreGroup fromGroup(Group group) {
            Intrinsics.checkNotNullParameter(group, "group");
            IRLGroup irlGroup = group.getIrlGroup();
            return new ExploreGroup(group.getGroupId(), irlGroup.getKey(), irlGroup.getName(), irlGroup.getDescription(), Integer.valueOf(irlGroup.getMembersCount()), irlGroup.getImageURL(), irlGroup.getJoinStatus(), irlGroup.isRequestToJoin());
        }

        public final List<ExploreGroup> fromGroups(List<Group> groups) {
            Intrinsics.checkNotNullParameter(groups, "groups");
            Iterable<Group> iterable = groups;
            // Sizes the list to the input size when the input is a Collection, and to 10
            // otherwise.
            ArrayList<ExploreGroup> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            // The output keeps input order with one entry per group; an empty input yields an
            // empty list.
            for (Group group : iterable) {
                arrayList.add(ExploreGroup.Companion.fromGroup(group));
            }
            return arrayList;
        }

        private Companion() {
        }

        /**
         * Only this marker overload is public, and the static Companion field is built through it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
