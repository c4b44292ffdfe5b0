/*
 * Builds ordered lists of bottom-sheet entries for actions on another user: view, share and report
 * profile, block or unblock, friendship actions, moderator role, and remove or ban. The public
 * get*Items methods start from a new list and append entries through private create* helpers.
 * addFriendItems is the shared core behind the full friend and profile sheets. The first
 * AdvancedSheetItem argument is a string resource id that can differ from the text resolved for
 * display, for example block_user_option against block_user. The object holds no state beyond its
 * singleton INSTANCE.
 */
package friend.sheet;

import co.pridalor.android.R;
import co.pridalor.android.permission.domain.entities.PermissionState;
import co.pridalor.android.view_objects.sheets.advanced.AdvancedSheetItem;

import com.pridalor.core.domain.entity.UserRoleType;
import com.pridalor.core.model.user.Friend;

import appsupport.ResourceProvider;

import app.social.DataItem;

import java.util.ArrayList;
import java.util.List;

import items.DividerItem;
import items.SpacerItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FriendSheetItems {
    /**
     * Only instance, since the constructor is private; every list builder reaches the helpers
     * through it.
     */
    public static final FriendSheetItems INSTANCE = new FriendSheetItems();

    private FriendSheetItems() {
    }

    /**
     * Only shown entry whose fifth argument is true, and the only one with a trailing label,
     * resolved from R.string.groups; it passes no tint colors.
     */
    public final AdvancedSheetItem createAddToGroupsItem(ResourceProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resources");
        return new AdvancedSheetItem(R.string.add_to_groups, Integer.valueOf(R.drawable.ic_add_to_groups), resourceProvider.getString(R.string.add_to_groups), null, true, false, resourceProvider.getString(R.string.groups), null);
    }

    /**
     * z means the user is currently a moderator: true gives remove-as-moderator text with the
     * shield-minus icon, false gives make-moderator text with shield-add. Both use irl_comet_600
     * for the two colors.
     */
    public final AdvancedSheetItem createModeratorItem(ResourceProvider resourceProvider, boolean z) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resources");
        int i = z ? R.string.members_remove_as_moderator : R.string.members_make_moderator;
        int i2 = z ? R.drawable.ic_shield_minus : R.drawable.ic_shield_add;
        return new AdvancedSheetItem(i, Integer.valueOf(i2), z ? resourceProvider.getString(R.string.members_remove_as_moderator) : resourceProvider.getString(R.string.members_make_moderator), Integer.valueOf(R.color.irl_comet_600), false, false, null, Integer.valueOf(R.color.irl_comet_600));
    }

    /**
     * Only entry built here with the sixth argument true; its id is R.string.report while its text
     * comes from R.string.report_profile.
     */
    private final AdvancedSheetItem createReportItem(ResourceProvider resourceProvider) {
        return new AdvancedSheetItem(R.string.report, Integer.valueOf(R.drawable.ic_profile_report), resourceProvider.getString(R.string.report_profile), Integer.valueOf(R.color.irl_comet_600), false, true, null, Integer.valueOf(R.color.irl_comet_600));
    }

    public final AdvancedSheetItem createViewProfileItem(ResourceProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resources");
        return new AdvancedSheetItem(R.string.view_profile, Integer.valueOf(R.drawable.ic_view_profile), resourceProvider.getString(R.string.view_profile), null, false, false, null, null);
    }

    /**
     * A null friend yields an empty list. Otherwise it yields four entries: view profile, share,
     * report, then unblock when isBlocked is true, else block.
     */
    public final ArrayList<DataItem> getBasicFriendItems(ResourceProvider resourceProvider, Friend friend) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resources");
        ArrayList<DataItem> arrayList = new ArrayList<>();
        if (friend != null) {
            arrayList.add(INSTANCE.createViewProfileItem(resourceProvider));
            arrayList.add(INSTANCE.createShareProfileItem(resourceProvider));
            arrayList.add(INSTANCE.createReportItem(resourceProvider));
            if (friend.isBlocked()) {
                arrayList.add(INSTANCE.createUnblockUserItem(resourceProvider));
            } else {
                arrayList.add(INSTANCE.createBlockUserItem(resourceProvider));
            }
        }
        return arrayList;
    }

    /**
     * Block and unblock share the blocked icon and semantic_warning_400 for both colors, and
     * differ only in id and text.
     */
    private final AdvancedSheetItem createUnblockUserItem(ResourceProvider resourceProvider) {
        String string = resourceProvider.getString(R.string.unblock_user);
        Integer valueOf = Integer.valueOf(R.drawable.ic_profile_blocked);
        Integer valueOf2 = Integer.valueOf(R.color.semantic_warning_400);
        return new AdvancedSheetItem(R.string.unblock_user_option, valueOf, string, valueOf2, false, false, null, valueOf2);
    }

    private final AdvancedSheetItem createBlockUserItem(ResourceProvider resourceProvider) {
        String string = resourceProvider.getString(R.string.block_user);
        Integer valueOf = Integer.valueOf(R.drawable.ic_profile_blocked);
        Integer valueOf2 = Integer.valueOf(R.color.semantic_warning_400);
        return new AdvancedSheetItem(R.string.block_user_option, valueOf, string, valueOf2, false, false, null, valueOf2);
    }

    public final AdvancedSheetItem createShareProfileItem(ResourceProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resources");
        return new AdvancedSheetItem(R.string.share_profile, Integer.valueOf(R.drawable.ic_profile_share), resourceProvider.getString(R.string.share_profile), Integer.valueOf(R.color.irl_comet_600), false, false, null, Integer.valueOf(R.color.irl_comet_600));
    }

    /**
     * Maps friendship status to actions. Friends gives unfriend. RequestReceived gives accept,
     * reject and a 24-unit transparent spacer. RequestSent gives cancel. Following gives unfollow.
     * Any other status gives follow for a verified user, else add friend.
     */
    private final List<DataItem> createRelationshipItems(ResourceProvider resourceProvider, Friend friend) {
        List<DataItem> list;
        switch (friend.getFriendStatus()) {
            case Friends:
                list = CollectionsKt.listOf(new AdvancedSheetItem(R.string.unfriend, Integer.valueOf(R.drawable.ic_profile_unfriend), resourceProvider.getString(R.string.unfriend), Integer.valueOf(R.color.irl_comet_600), false, false, null, Integer.valueOf(R.color.irl_comet_600)));
                break;
            case RequestReceived:
                // The spacer reuses R.string.accept as its id, the same id as the accept entry
                // before it.
                list = CollectionsKt.listOf(new DataItem[]{new AdvancedSheetItem(R.string.accept, Integer.valueOf(R.drawable.ic_profile_add_friend), resourceProvider.getString(R.string.accept_friend_request), Integer.valueOf(R.color.irl_comet_600), false, false, null, Integer.valueOf(R.color.irl_comet_600)), new AdvancedSheetItem(R.string.reject_friend_request, Integer.valueOf(R.drawable.ic_profile_unfriend), resourceProvider.getString(R.string.reject_friend_request), Integer.valueOf(R.color.irl_comet_600), false, false, null, Integer.valueOf(R.color.irl_comet_600)), new SpacerItem(R.string.accept, 24, R.color.transparent)});
                break;
            case RequestSent:
                list = CollectionsKt.listOf(new AdvancedSheetItem(R.string.cancel_friend_request, Integer.valueOf(R.drawable.ic_profile_unfriend), resourceProvider.getString(R.string.cancel_friend_request), Integer.valueOf(R.color.irl_comet_600), false, false, null, Integer.valueOf(R.color.irl_comet_600)));
                break;
            case Following:
                list = CollectionsKt.listOf(new AdvancedSheetItem(R.string.unfollow, Integer.valueOf(R.drawable.ic_profile_unfriend), resourceProvider.getString(R.string.unfollow), Integer.valueOf(R.color.irl_comet_600), false, false, null, Integer.valueOf(R.color.irl_comet_600)));
                break;
            default:
                if (friend.isVerified()) {
                    list = CollectionsKt.listOf(new AdvancedSheetItem(R.string.follow, Integer.valueOf(R.drawable.ic_profile_add_friend), resourceProvider.getString(R.string.follow), Integer.valueOf(R.color.irl_comet_600), false, false, null, Integer.valueOf(R.color.irl_comet_600)));
                    break;
                } else {
                    list = CollectionsKt.listOf(new AdvancedSheetItem(R.string.add_friend, Integer.valueOf(R.drawable.ic_profile_add_friend), resourceProvider.getString(R.string.add_friend), Integer.valueOf(R.color.irl_comet_600), false, false, null, Integer.valueOf(R.color.irl_comet_600)));
                    break;
                }
        }
        return list;
    }

    /**
     * Appends to and returns the same list in a fixed order: relationship entries, the moderator
     * toggle only when z, share, report, a divider, then block or unblock. Example: status
     * Friends, z false, not blocked gives unfriend, share, report, divider, block, five entries.
     */
    private final ArrayList<DataItem> addFriendItems(ArrayList<DataItem> arrayList, ResourceProvider resourceProvider, Friend friend, boolean z) {
        arrayList.addAll(createRelationshipItems(resourceProvider, friend));
        if (z) {
            arrayList.add(createModeratorItem(resourceProvider, friend.getRoleType() == UserRoleType.MODERATOR));
        }
        addShareAndReportItems(arrayList, resourceProvider);
        // The divider sits between the report entry and the block or unblock entry at the end.
        arrayList.add(new DividerItem(1));
        if (friend.isBlocked()) {
            arrayList.add(createUnblockUserItem(resourceProvider));
        } else {
            arrayList.add(createBlockUserItem(resourceProvider));
        }
        return arrayList;
    }

    /**
     * z true gives remove-from-event wording, false gives ban wording. Both use the remove-user
     * icon and the warning color.
     */
    private final AdvancedSheetItem createRemoveOrBanItem(ResourceProvider resourceProvider, boolean z) {
        Integer valueOf = Integer.valueOf(R.drawable.ic_remove_user);
        Integer valueOf2 = Integer.valueOf(R.color.semantic_warning_400);
        if (z) {
            return new AdvancedSheetItem(R.string.remove_user_from_event_option, valueOf, resourceProvider.getString(R.string.remove_user_from_event_option), valueOf2, false, false, null, valueOf2);
        }
        return new AdvancedSheetItem(R.string.ban_user, valueOf, resourceProvider.getString(R.string.ban_user), valueOf2, false, false, null, valueOf2);
    }

    /**
     * Report plus block or unblock; a null friend gives an empty list.
     */
    public final ArrayList<DataItem> getMinimalFriendItems(ResourceProvider resourceProvider, Friend friend) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resources");
        ArrayList<DataItem> arrayList = new ArrayList<>();
        if (friend != null) {
            arrayList.add(INSTANCE.createReportItem(resourceProvider));
            if (friend.isBlocked()) {
                arrayList.add(INSTANCE.createUnblockUserItem(resourceProvider));
            } else {
                arrayList.add(INSTANCE.createBlockUserItem(resourceProvider));
            }
        }
        return arrayList;
    }

    /**
     * Unlike the other builders, this requires a non-null friend. It always passes false, so it
     * never adds the moderator toggle.
     */
    public final ArrayList<DataItem> getFriendSheetItems(ResourceProvider resourceProvider, Friend friend) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resources");
        Intrinsics.checkNotNullParameter(friend, "userProfile");
        return addFriendItems(new ArrayList(), resourceProvider, friend, false);
    }

    /**
     * z enables moderator and removal actions and z2 selects event wording. The moderator toggle
     * appears only when z is true and z2 false. Example: a moderator friend with status Friends,
     * not blocked, z true, z2 false, null permission state gives unfriend, remove as moderator,
     * share, report, divider, block, ban, seven entries.
     */
    public final ArrayList<DataItem> getProfileSheetItems(ResourceProvider resourceProvider, Friend friend, boolean z, boolean z2, PermissionState permissionState) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resources");
        ArrayList<DataItem> arrayList = new ArrayList<>();
        if (friend != null) {
            INSTANCE.addFriendItems(arrayList, resourceProvider, friend, !z2 && z);
        }
        // Without a permission state, z alone decides whether the remove or ban entry is added.
        // With one, a null friend counts as not being the owner.
        if (permissionState == null) {
            if (z) {
                arrayList.add(INSTANCE.createRemoveOrBanItem(resourceProvider, z2));
            }
        } else if (permissionState.getCanRemoveUser() && (friend != null ? friend.getRoleType() : null) != UserRoleType.OWNER) {
            // The owner can never be removed or banned
            arrayList.add(INSTANCE.createRemoveOrBanItem(resourceProvider, z2));
        }
        return arrayList;
    }

    /**
     * Returns the list it was given, so it adds to the caller's list rather than building a new
     * one.
     */
    private final ArrayList<DataItem> addShareAndReportItems(ArrayList<DataItem> arrayList, ResourceProvider resourceProvider) {
        arrayList.add(INSTANCE.createShareProfileItem(resourceProvider));
        arrayList.add(INSTANCE.createReportItem(resourceProvider));
        return arrayList;
    }
}
