package app.chat;

import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.group.IRLGroupPivot;
import com.pridalor.core.model.group.MembershipState;

import app.mute.MuteUtils;

import app.res.ResourceIds;

import co.pridalor.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class GroupExtensionsKt {
    /**
     * Packs membership facts into bits. 2 means member, 4 pending, 8 muted, 32 join needs a
     * request (non-members only) and 64 requested. An owner gets 3, which is bit 1 plus the member
     * bit. A null group gives 0. For example, a muted non-member of a request-to-join group gets 8
     * | 32 = 40.
     */
    public static final int groupMembershipFlags(Group group, Boolean isOwner) {
        int flags = 0;
        if (group == null) {
            return 0;
        }
        if (Intrinsics.areEqual(isOwner, Boolean.TRUE)) {
            flags = 3;
        } else {
            boolean isMember = group.toJoinStatus().isJoinedOrAccepted();
            if (isMember) {
                flags = 2;
            }
            if (!isMember && group.getIrlGroup().isRequestToJoin()) {
                flags |= 32;
            }
        }
        IRLGroupPivot groupPivot = group.getGroupPivot();
        if (groupPivot != null) {
            if (MuteUtils.isMuted(groupPivot)) {
                flags |= 8;
            }
            if (groupPivot.isPending()) {
                flags |= 4;
            }
            if (groupPivot.isRequested()) {
                return flags | 64;
            }
        }
        return flags;
    }

    public static final MembershipState membershipState(Integer flags) {
        // The member bit wins. Otherwise either the pending bit or the requested bit gives a
        // pending state.
        return CompactNumbersKt.hasFlag(flags, 2) ? MembershipState.IS_A_MEMBER : (CompactNumbersKt.hasFlag(flags, 4) || CompactNumbersKt.hasFlag(flags, 64)) ? MembershipState.MEMBERSHIP_PENDING : MembershipState.NOT_A_MEMBER;
    }

    public static final int membershipLabelRes(Integer flags) {
        // Bit 32 selects the request-to-join label; any other value selects the plain join label.
        return CompactNumbersKt.hasFlag(flags, 32) ? ResourceIds.requestToJoin : R.string.join;
    }
}
