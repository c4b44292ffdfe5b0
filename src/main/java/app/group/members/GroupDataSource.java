package app.group.members;

import androidx.annotation.NonNull;

import app.user.db.InitialGroupMember;
import com.pridalor.core.model.group.IRLGroupInitialMember;

import java.util.List;

import k40.n_2;
import kotlinx.coroutines.flow.d_2;
import o40.c_2;

public interface GroupDataSource {
    d_2<List<InitialGroupMember>> observePage(long groupId, int limit);

    List<InitialGroupMember> getPage(long groupId, int limit);

    List<InitialGroupMember> getMembers(long groupId);

    /**
     * Suspending: $completion is the coroutine continuation, and the Object return is either the
     * result or a suspension marker.
     */
    Object createGroup(@NonNull List<IRLGroupInitialMember> members, @NonNull c_2<? super n_2> $completion);

    Object deleteGroup(long groupId, @NonNull c_2<? super n_2> $completion);

    Object removeMember(long groupId, long groupMemberUserId, @NonNull c_2<? super n_2> $completion);
}
