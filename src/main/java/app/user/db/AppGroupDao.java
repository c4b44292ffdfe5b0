package app.user.db;

import kotlin.coroutines.Continuation;

/**
 * Reads the pending members that a group draft already holds (table pendingMember).
 */
public interface AppGroupDao {
    /** Suspending: the number of pending members of the group. */
    Object countPendingMembers(long groupId, Continuation<? super Integer> continuation);
}
