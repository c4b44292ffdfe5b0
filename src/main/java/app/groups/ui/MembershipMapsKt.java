/*
 * Extension helper over a map from group id to membership state, telling whether at least one
 * group is joined or pending.
 */
package app.groups.ui;

import app.group4.MembershipStateKt;

import com.pridalor.core.model.group.MembershipState;

import java.util.Collection;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipMapsKt {
    // True when any group in the map is joined or has a pending membership.
    public static final boolean isMemberOrPending(Map<Long, ? extends MembershipState> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Iterable<? extends MembershipState> values = map.values();
        // An empty map returns false without looping.
        if ((values instanceof Collection) && ((Collection) values).isEmpty()) {
            return false;
        }
        for (MembershipState state : values) {
            // Stops at the first joined or pending state; the keys are never looked at.
            if (MembershipStateKt.isMember(state) || MembershipStateKt.isMembershipPending(state)) {
                return true;
            }
        }
        return false;
    }
}
