package app.user.db;

import com.pridalor.core.model.group.IRLGroupPendingMember;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The pending members of groups (table pendingMember): people asked to join a group, with the
 * state of their request and their order in the group.
 */
public interface AppGroupDao {
    /** Suspending: the number of pending members of the group. */
    Object countPendingMembers(long groupId, Continuation<? super Integer> continuation);

    IRLGroupPendingMember getPendingMember(long groupId, long userId);

    void insertPendingMember(IRLGroupPendingMember member);

    void insertPendingMemberList(List<IRLGroupPendingMember> members);

    void deletePendingMembersOf(long groupId);

    /** The index after the group's last pending member, 0 for a group with none. */
    int getNextIndex(long groupId);
}
