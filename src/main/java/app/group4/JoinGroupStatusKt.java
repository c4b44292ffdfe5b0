/*
 * Null-safe predicates on a join-group status; each returns false for null before reading the
 * status.
 */
package app.group4;

import com.pridalor.core.model.group.JoinGroupStatus;

public final class JoinGroupStatusKt {
    public static final boolean isPendingRequestToJoin(JoinGroupStatus joinGroupStatus) {
        return joinGroupStatus != null && joinGroupStatus.isRequestToJoin() && joinGroupStatus.getStatus().isPendingOrRequested();
    }

    public static final boolean isActiveStatus(JoinGroupStatus joinGroupStatus) {
        return joinGroupStatus != null && joinGroupStatus.getStatus().isJoinedOrAccepted();
    }

    /**
     * Tests the same pending-or-requested condition as isPendingRequestToJoin but skips its
     * request-to-join check.
     */
    public static final boolean isStatusAccepted(JoinGroupStatus joinGroupStatus) {
        return joinGroupStatus != null && joinGroupStatus.getStatus().isPendingOrRequested();
    }
}
