/*
 * Null-safe checks that a membership state is one particular constant, comparing by identity; null
 * always yields false, as does any other constant.
 */
package app.group4;

import com.pridalor.core.model.group.MembershipState;

public final class MembershipStateKt {
    public static final boolean isMember(MembershipState membershipState) {
        return membershipState != null && membershipState == MembershipState.IS_A_MEMBER;
    }

    public static final boolean isNotAMember(MembershipState membershipState) {
        return membershipState != null && membershipState == MembershipState.NOT_A_MEMBER;
    }

    public static final boolean isMembershipPending(MembershipState membershipState) {
        return membershipState != null && membershipState == MembershipState.MEMBERSHIP_PENDING;
    }
}
