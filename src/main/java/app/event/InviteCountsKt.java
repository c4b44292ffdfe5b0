/*
 * Copies the four attendee counts from an attendees response onto an event in place; each count
 * that the response leaves null keeps the event's current value.
 */
package app.event;

import com.pridalor.android.core.data.entities.json.invite.AttendeesResponseJson;
import com.pridalor.core.model.event.IRLEvent;

import kotlin.jvm.internal.Intrinsics;

public final class InviteCountsKt {
    public static final void applyInviteCounts(IRLEvent iRLEvent, AttendeesResponseJson inviteData) {
        Intrinsics.checkNotNullParameter(iRLEvent, "<this>");
        Intrinsics.checkNotNullParameter(inviteData, "inviteData");
        Integer usersAttendingCount = inviteData.getUsersAttendingCount();
        // Example: attending null and interested 5 leave the attending count as it was and set
        // interested to 5; a count of 0 is applied, not skipped.
        iRLEvent.setUsersAttendingCount(usersAttendingCount != null ? usersAttendingCount.intValue() : iRLEvent.getUsersAttendingCount());
        Integer usersInterestedCount = inviteData.getUsersInterestedCount();
        iRLEvent.setUsersInterestedCount(usersInterestedCount != null ? usersInterestedCount.intValue() : iRLEvent.getUsersInterestedCount());
        Integer usersInvitedCount = inviteData.getUsersInvitedCount();
        iRLEvent.setUsersInvitedCount(usersInvitedCount != null ? usersInvitedCount.intValue() : iRLEvent.getUsersInvitedCount());
        Integer usersNextTimeCount = inviteData.getUsersNextTimeCount();
        iRLEvent.setUsersNextTimeCount(usersNextTimeCount != null ? usersNextTimeCount.intValue() : iRLEvent.getUsersNextTimeCount());
    }
}
