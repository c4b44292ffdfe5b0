/*
 * Three membership states: not a member, a member, or pending.
 */
package com.pridalor.core.model.group;

public enum MembershipState {
    NOT_A_MEMBER,
    IS_A_MEMBER,
    MEMBERSHIP_PENDING
}
