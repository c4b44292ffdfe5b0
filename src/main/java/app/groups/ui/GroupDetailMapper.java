/*
 * Turns a group item into the detail screen's UI model, building a plural member-count label from
 * resources and choosing a membership state. A membership state passed by the caller wins, and
 * membershipStateFromStatus() is used only when that argument is null.
 */
package app.groups.ui;

import co.pridalor.android.R;

import app.chat.CompactNumbersKt;

import appsupport.ResourceProvider;

import com.pridalor.core.model.group.MembershipState;
import com.pridalor.core.model.items.GroupItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GroupDetailMapper {
    private final ResourceProvider resources;

    public GroupDetailMapper(ResourceProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resources");
        this.resources = resourceProvider;
    }

    public final GroupDetailUiModel toUiModel(GroupItem groupItem, MembershipState membershipState) {
        Intrinsics.checkNotNullParameter(groupItem, "group");
        long id = groupItem.getId();
        String title = groupItem.getTitle();
        String name = groupItem.getName();
        String statusText = groupItem.getStatusText();
        // A missing status text becomes an empty string, because the model rejects a null
        // description.
        if (statusText == null) {
            statusText = "";
        }
        List emptyList = CollectionsKt.emptyList();
        ResourceProvider resourceProvider = this.resources;
        // The member count is used twice: as the plural quantity that picks the string form, and,
        // after formatCount with 0, as the format argument shown inside it. Interests are always
        // an empty list here.
        return new GroupDetailUiModel(id, title, name, statusText, emptyList, ResourceProvider.DefaultImpls.getQuantityString2(resourceProvider, R.plurals.members_count_plural, groupItem.getMemberCount(), new Object[]{CompactNumbersKt.formatCount(groupItem.getMemberCount(), 0)}, null, 8, null), membershipState == null ? membershipStateFromStatus(groupItem.getStatus()) : membershipState);
    }

    // Status flag 2 means joined; flags 4 and 64 both mean the membership is pending.
    public final MembershipState membershipStateFromStatus(int status) {
        // The joined check runs first, so a status that passes it maps to IS_A_MEMBER even if a
        // pending flag is also set. A status that matches none of the three checks maps to
        // NOT_A_MEMBER.
        return CompactNumbersKt.hasFlag(Integer.valueOf(status), 2) ? MembershipState.IS_A_MEMBER : CompactNumbersKt.hasFlag(Integer.valueOf(status), 4) ? MembershipState.MEMBERSHIP_PENDING : CompactNumbersKt.hasFlag(Integer.valueOf(status), 64) ? MembershipState.MEMBERSHIP_PENDING : MembershipState.NOT_A_MEMBER;
    }
}
