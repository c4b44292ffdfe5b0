/*
 * Declares storage for invite attendees and sub-attendees, scoped by an invite id and a tab
 * string, with reads delivered as suspend results, LiveData, Flow or PagingSource, plus
 * synchronous variants without a Continuation. Most members are abstract; the concrete ones
 * compose them. updateAttendee reads the existing row and the tab's count before inserting, and
 * removeUnknownContactAttendee counts, may resolve a contact to a user, then deletes. The static
 * $default bridges substitute the tab "All" when the mask bit for the tab's parameter position is
 * set.
 */
package app.user.db;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;

import com.pridalor.core.model.event.IRLInviteAttendee;
import com.pridalor.core.model.event.IRLSubInviteAttendee;
import com.pridalor.core.model.people.IRLUser;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public abstract class InviteAttendeeDao {
    public abstract Object insertAttendees(List<IRLInviteAttendee> list, Continuation<? super Unit> continuation);

    public abstract Object insertSubAttendees(List<IRLSubInviteAttendee> list, Continuation<? super Unit> continuation);

    public abstract void insertAttendeesSync(List<IRLInviteAttendee> list);

    public abstract void insertAttendee(IRLInviteAttendee irlInviteAttendee);

    public abstract Object getAttendeesList(long inviteId, String searchKey, int status, String tab, Continuation<? super List<IRLInviteAttendee>> continuation);

    /**
     * Both paging sources yield UserWithEventStatus rows; the Filtered variant adds a searchKey
     * argument on top of the same invite, status and tab.
     */
    public abstract PagingSource<Integer, UserWithEventStatus> getAttendeesPagingSource(long inviteId, int status, String tab);

    public abstract PagingSource<Integer, UserWithEventStatus> getAttendeesPagingSourceFiltered(long inviteId, String searchKey, int status, String tab);

    public abstract int indexOfSubEventAttendee(long inviteId, String tab);

    // Default-argument bridge: a set bit 2 in the mask means the tab falls back to "All".
    public static int indexOfSubEventAttendee$default(InviteAttendeeDao dao, long inviteId, String tab, int mask, Object handler) {
        // A non-null handler marks a super call with default arguments, which is rejected by
        // throwing; the same check opens every bridge in this class.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSubEventAttendeeIndex");
        }
        if ((mask & 2) != 0) {
            tab = "All";
        }
        return dao.indexOfSubEventAttendee(inviteId, tab);
    }

    public abstract Object setSubAttendeeStatus(long inviteId, int status, Continuation<? super Unit> continuation);

    public abstract Object setAttendeeStatus(long inviteId, int status, Continuation<? super Unit> continuation);

    // Keeps the stored index of an existing attendee; a new one is appended after the current count.
    public void updateAttendee(long userId, long inviteId, int status, String tab) {
        // A null tab is rejected with an exception before any lookup, so callers relying on the
        // "All" default must go through update$default.
        Intrinsics.checkNotNullParameter(tab, "tab");
        IRLInviteAttendee existing = getInviteAttendeeSyncByTab(userId, inviteId, tab);
        // Example: with three attendees already counted in the tab, a new user gets index 3, while
        // a user already stored there keeps whatever index it had.
        insertAttendee(new IRLInviteAttendee(userId, inviteId, null, existing != null ? existing.getIndex() : countInviteAttendees(inviteId, tab), status, tab));
    }

    /**
     * tab is the fourth parameter (userId, inviteId, status, tab), so its default bit is 8, that
     * is 1 << 3.
     */
    public static void update$default(InviteAttendeeDao dao, long userId, long inviteId, int status, String tab, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: update");
        }
        if ((mask & 8) != 0) {
            tab = "All";
        }
        dao.updateAttendee(userId, inviteId, status, tab);
    }

    public abstract Object deleteAttendeesOfTab(long inviteId, String tab, Continuation<? super Unit> continuation);

    public abstract void deleteAllAttendeeOfInvite(long inviteId, String tab);

    /**
     * tab is the second parameter, so bit 2 selects "All" before the synchronous delete runs.
     */
    public static void deleteAllAttendeeOfInviteSync$default(InviteAttendeeDao dao, long inviteId, String tab, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteAllAttendeeOfInviteSync");
        }
        if ((mask & 2) != 0) {
            tab = "All";
        }
        dao.deleteAllAttendeeOfInvite(inviteId, tab);
    }

    public void clearAttendeeStatus(long eventId, long userId) {
        // Both helpers take the user id first, so the arguments go in the reverse of this method's
        // parameter order.
        countAttendeeByInviteAndUser(userId, eventId);
        deleteAttendeeByInviteAndUser(userId, eventId);
    }

    public abstract int countAttendeeByInviteAndUser(long userId, long inviteId);

    public abstract void deleteAttendeeByInviteAndUser(long userId, long inviteId);

    // A non-empty contact is also resolved to a known user when nothing matched the given user id.
    public void removeUnknownContactAttendee(long inviteId, long originCurrentUserId, String contact) {
        // Example: a count of 0 with contact "" skips the contact lookup, and so does any positive
        // count, whatever the contact.
        if (countAttendeeByInviteAndUser(originCurrentUserId, inviteId) <= 0 && contact != null && contact.length() != 0) {
            // Mask 4 sets the tab bit, so the null tab argument is replaced with "All".
            IRLUser matchingUser = findUnknowContactMember$default(this, inviteId, contact, null, 4, null);
            if (matchingUser != null) {
                // When no user matches the contact, nothing extra is removed and only the deletion
                // below runs.
                deleteAttendeeByInviteAndUser(matchingUser.getId(), inviteId);
            }
        }
        // Runs on every path, so the row for originCurrentUserId is removed whether or not a
        // contact was resolved.
        deleteAttendeeByInviteAndUser(originCurrentUserId, inviteId);
    }

    public abstract boolean hasAttendee(long userId, long inviteId, String tab);

    public abstract IRLUser findContactUser(long originCurrentUserId, String contactValueSelected, String tab);

    /**
     * tab is the third parameter, so bit 4 selects "All"; the bridges for getInviteAttendee,
     * getInviteAttendeeFlow, getInviteAttendeeSync and getInviteAttendees use the same bit for the
     * same reason.
     */
    public static IRLUser findUnknowContactMember$default(InviteAttendeeDao dao, long originCurrentUserId, String contactValueSelected, String tab, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: findUnknowContactMember");
        }
        if ((mask & 4) != 0) {
            tab = "All";
        }
        return dao.findContactUser(originCurrentUserId, contactValueSelected, tab);
    }

    public abstract Object getInviteAttendeeList(long userId, long inviteId, Continuation<? super List<IRLInviteAttendee>> continuation);

    public abstract LiveData<IRLInviteAttendee> getInviteAttendeeLiveData(long userId, long inviteId, String tab);

    public static LiveData getInviteAttendee$default(InviteAttendeeDao dao, long userId, long inviteId, String tab, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInviteAttendee");
        }
        if ((mask & 4) != 0) {
            tab = "All";
        }
        return dao.getInviteAttendeeLiveData(userId, inviteId, tab);
    }

    /**
     * Same three keys as getInviteAttendeeLiveData and getInviteAttendeeSyncByTab, delivered as a
     * Flow instead.
     */
    public abstract Flow<IRLInviteAttendee> observeInviteAttendee(long userId, long inviteId, String tab);

    public static Flow getInviteAttendeeFlow$default(InviteAttendeeDao dao, long userId, long inviteId, String tab, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInviteAttendeeFlow");
        }
        if ((mask & 4) != 0) {
            tab = "All";
        }
        return dao.observeInviteAttendee(userId, inviteId, tab);
    }

    /**
     * Synchronous lookup that updateAttendee uses to decide whether an attendee already exists in
     * the tab.
     */
    public abstract IRLInviteAttendee getInviteAttendeeSyncByTab(long userId, long inviteId, String tab);

    public static IRLInviteAttendee getInviteAttendeeSync$default(InviteAttendeeDao dao, long userId, long inviteId, String tab, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInviteAttendeeSync");
        }
        if ((mask & 4) != 0) {
            tab = "All";
        }
        return dao.getInviteAttendeeSyncByTab(userId, inviteId, tab);
    }

    public abstract Flow<List<UserWithEventStatus>> getAttendeeListFlow(long inviteId, int status, String tab);

    public static Flow getInviteAttendees$default(InviteAttendeeDao dao, long inviteId, int status, String tab, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInviteAttendees");
        }
        if ((mask & 4) != 0) {
            tab = "All";
        }
        return dao.getAttendeeListFlow(inviteId, status, tab);
    }

    /**
     * updateAttendee uses this count as the index of a newly added attendee.
     */
    public abstract int countInviteAttendees(long inviteId, String tab);

    public static int getInviteAttendeesCount$default(InviteAttendeeDao dao, long inviteId, String tab, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInviteAttendeesCount");
        }
        // tab is the second parameter here, so it is bit 2 rather than 4.
        if ((mask & 2) != 0) {
            tab = "All";
        }
        return dao.countInviteAttendees(inviteId, tab);
    }

    public abstract Object markAttendeeInvited(long inviteId, int count, Continuation<? super Unit> continuation);

    public abstract Object markAttendeeRemoved(long inviteId, int count, Continuation<? super Unit> continuation);

    public abstract Object markAttendeeTentative(long inviteId, int count, Continuation<? super Unit> continuation);

    public abstract Object declineAttendee(long inviteId, int count, Continuation<? super Unit> continuation);

    public abstract Object acceptAttendee(long inviteId, int count, Continuation<? super Unit> continuation);

    /** The highest stored attendee index of the invite, -1 with none (InviteDataSourceImpl.updateEventInvitees). */
    public abstract int getMaxAttendeeIndex(long inviteId);

    /** Adds count to the invite's users counter. */
    public abstract Object increaseAttendeesCount(long inviteId, int count, Continuation<? super Unit> continuation);

    /** Adds count to the invite's invited counter (the added attendees carry the invited status). */
    public abstract Object increaseStatusCount(long inviteId, int count, Continuation<? super Unit> continuation);
}
