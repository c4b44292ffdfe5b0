/*
 * Holds the paging position for the chat tab and renders it as the marker string sent with the
 * request. fromLoadedItems builds the next marker from everything loaded so far: the offset is the
 * count of loaded items, and the ids of invite, group and dm items are listed for exclusion.
 * empty() gives the first page. toQueryString turns either kind into text, and equals and hashCode
 * compare all five fields, so two markers built from the same items match.
 */
package co.pridalor.android.network.pagingsource;

import java.util.ArrayList;
import java.util.List;

import app.chat.model2.LastChatActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatTabNextMarker {

    public static final Companion Companion = new Companion(null);

    /** Kotlin callers name the companion's builders on the class. */
    public static ChatTabNextMarker empty() {
        return Companion.empty();
    }

    public static ChatTabNextMarker fromLoadedItems(List<LastChatActivity> loadedItems) {
        return Companion.fromLoadedItems(loadedItems);
    }

    public static final int $stable = 8;
    private final int offset;
    private final int limit;
    /**
     * Each excluded list may be null (as from empty()) or empty; toQueryString leaves out its key
     * in both cases.
     */
    private final List<Long> excludedInviteIds;
    private final List<Long> excludedGroupIds;
    private final List<Long> excludedDirectMessageIds;

    public ChatTabNextMarker(int offset, int limit, List<Long> excludedInviteIds, List<Long> excludedGroupIds, List<Long> excludedDirectMessageIds) {
        this.offset = offset;
        this.limit = limit;
        this.excludedInviteIds = excludedInviteIds;
        this.excludedGroupIds = excludedGroupIds;
        this.excludedDirectMessageIds = excludedDirectMessageIds;
    }

    // Builds the marker string from the offset and each non-empty excluded id list joined with "-".
    public final String toQueryString() {
        // The limit segment is fixed at 20. For example, offset 3 with invite ids [7] and dm ids
        // [1, 2] gives offset:3,limit:20,excluded_invite_ids:7,excluded_dm_ids:1-2.
        StringBuilder markerBuilder = new StringBuilder("offset:" + this.offset + ",limit:20");
        List<Long> inviteIds = this.excludedInviteIds;
        if (!(inviteIds == null || inviteIds.isEmpty())) {
            // joinToString with separator "-", no prefix or postfix and limit -1 joins every id,
            // so the "..." truncation text never appears.
            markerBuilder.append(",excluded_invite_ids:" + CollectionsKt.joinToString(this.excludedInviteIds, "-", "", "", -1, "...", null));
        }
        List<Long> groupIds = this.excludedGroupIds;
        if (!(groupIds == null || groupIds.isEmpty())) {
            markerBuilder.append(",excluded_group_ids:" + CollectionsKt.joinToString(this.excludedGroupIds, "-", "", "", -1, "...", null));
        }
        List<Long> dmIds = this.excludedDirectMessageIds;
        if (!(dmIds == null || dmIds.isEmpty())) {
            markerBuilder.append(",excluded_dm_ids:" + CollectionsKt.joinToString(this.excludedDirectMessageIds, "-", "", "", -1, "...", null));
        }
        String marker = markerBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(marker, "markerBuilder.toString()");
        return marker;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatTabNextMarker)) {
            return false;
        }
        ChatTabNextMarker marker = (ChatTabNextMarker) other;
        if (this.offset != marker.offset || this.limit != marker.limit || !Intrinsics.areEqual(this.excludedInviteIds, marker.excludedInviteIds) || !Intrinsics.areEqual(this.excludedGroupIds, marker.excludedGroupIds) || !Intrinsics.areEqual(this.excludedDirectMessageIds, marker.excludedDirectMessageIds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with factor 31, counting null lists as 0, so the
        // result agrees with equals.
        int offsetHash = (this.offset * 31 + this.limit) * 31;
        List<Long> inviteIds = this.excludedInviteIds;
        int i = 0;
        int hash = (offsetHash + (inviteIds == null ? 0 : inviteIds.hashCode())) * 31;
        List<Long> groupIds = this.excludedGroupIds;
        int groupHash = (hash + (groupIds == null ? 0 : groupIds.hashCode())) * 31;
        List<Long> dmIds = this.excludedDirectMessageIds;
        if (dmIds != null) {
            i = dmIds.hashCode();
        }
        return groupHash + i;
    }

    @Override
    public String toString() {
        return "ChatTabNextMarker(offset=" + this.offset + ", limit=" + this.limit + ", excludedInviteIds=" + this.excludedInviteIds + ", excludedGroupIds=" + this.excludedGroupIds + ", excludedDirectMessageIds=" + this.excludedDirectMessageIds + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * First-page marker: offset 0, limit 20 and no exclusions, so its string is just
         * offset:0,limit:20.
         */
        public final ChatTabNextMarker empty() {
            return new ChatTabNextMarker(0, 20, null, null, null);
        }

        public final ChatTabNextMarker fromLoadedItems(List<LastChatActivity> loadedItems) {
            // Throws on a null list. An empty list gives offset 0 and three empty id lists.
            Intrinsics.checkNotNullParameter(loadedItems, "loadedItems");
            // Makes three passes over the same items, one per content type. Items of any other
            // type still raise the offset but appear in no id list.
            Iterable<LastChatActivity> items = loadedItems;
            List<LastChatActivity> invites = new ArrayList<>();
            for (LastChatActivity item : items) {
                if (Intrinsics.areEqual(item.getContentType(), "invite")) {
                    invites.add(item);
                }
            }
            // collectionSizeOrDefault presizes each id list to the filtered count.
            List<Long> excludedInviteIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(invites, 10));
            for (LastChatActivity invite : invites) {
                excludedInviteIds.add(invite.getObjectId());
            }
            List<LastChatActivity> groups = new ArrayList<>();
            for (LastChatActivity item : items) {
                if (Intrinsics.areEqual(item.getContentType(), "group")) {
                    groups.add(item);
                }
            }
            List<Long> excludedGroupIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
            for (LastChatActivity group : groups) {
                excludedGroupIds.add(group.getObjectId());
            }
            List<LastChatActivity> directMessages = new ArrayList<>();
            for (LastChatActivity item : items) {
                if (Intrinsics.areEqual(item.getContentType(), "dm")) {
                    directMessages.add(item);
                }
            }
            List<Long> excludedDirectMessageIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(directMessages, 10));
            for (LastChatActivity directMessage : directMessages) {
                excludedDirectMessageIds.add(directMessage.getObjectId());
            }
            // The offset is the total loaded count. For example, 5 items with 2 invites and 1 dm
            // give offset 5, those two invite ids, that one dm id and an empty group list.
            return new ChatTabNextMarker(loadedItems.size(), 20, excludedInviteIds, excludedGroupIds, excludedDirectMessageIds);
        }
    }
}
