/*
 * Declares the data access used for direct messages: blocking lookups of a message, its members,
 * its unread count and single users, plus suspending writes and a Flow for watching one message.
 */
package app.directmessage.pivot;

import com.pridalor.core.model.directmessages.IRLDirectMessage;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.relationships.IRLDirectMessageMember;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface IRLDirectMessageRepository {
    Object addMembers(List<IRLDirectMessageMember> members, Continuation<? super Unit> continuation);

    IRLDirectMessage getDirectMessage(long directMessageId);

    List<IRLUser> getMembers(long directMessageId);

    int getUnreadCount(long directMessageId);

    IRLUser getUser(long userId);

    /**
     * Suspending, like addMembers and saveDirectMessage; callers must run it from a coroutine.
     */
    Object leave(long directMessageId, Continuation<? super Unit> continuation);

    /**
     * Returns a Flow, so collectors receive values for this message over time rather than one
     * snapshot.
     */
    Flow<IRLDirectMessage> observeDirectMessage(long directMessageId);

    Object saveDirectMessage(IRLDirectMessage directMessage, Continuation<? super Unit> continuation);
}
