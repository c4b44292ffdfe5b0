package app.user.db;

import androidx.paging.PagingSource;

import com.pridalor.core.model.group.IRLSubGroupMember;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The sub-group members of an event or group (table submember), joined with their users. Methods
 * that take a Continuation are Kotlin suspend functions seen from Java.
 */
public interface SubGroupMemberDao {
    Object insertAll(List<IRLSubGroupMember> list, Continuation<? super Unit> continuation);

    Object countMembers(long eventId, long userId, Continuation<? super Integer> continuation);

    Object getMembers(long eventId, String searchKey, Continuation<? super UserGroupMember> continuation);

    PagingSource<Integer, UserGroupMember> getMembersPagingSource(long eventId, String searchKey);
}
