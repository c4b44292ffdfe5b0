/*
 * Declares reads and changes for a group's members. observePage gives a Flow over a page sized by
 * limit, while getPage and getMembers read once. createGroup, deleteGroup and removeMember take a
 * Continuation and return Object, which is how Kotlin suspend functions appear from Java.
 */
package app.group.members;

import androidx.annotation.NonNull;

import app.user.db.InitialGroupMember;
import com.pridalor.core.model.group.IRLGroupInitialMember;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

public interface GroupDataSource {
    Flow<List<InitialGroupMember>> observePage(long groupId, int limit);

    List<InitialGroupMember> getPage(long groupId, int limit);

    List<InitialGroupMember> getMembers(long groupId);

    Object createGroup(@NonNull List<IRLGroupInitialMember> members, @NonNull Continuation<? super Unit> $completion);

    Object deleteGroup(long groupId, @NonNull Continuation<? super Unit> $completion);

    Object removeMember(long groupId, long groupMemberUserId, @NonNull Continuation<? super Unit> $completion);
}
