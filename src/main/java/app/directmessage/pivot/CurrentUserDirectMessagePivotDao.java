/*
 * Declares the storage operations for per-user direct-message pivot rows, each keyed by the direct
 * message id.
 */
package app.directmessage.pivot;

import com.pridalor.core.model.directmessages.CurrentUserDirectMessagePivot;

import java.util.Date;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CurrentUserDirectMessagePivotDao {
    void archive(long directMessageId);

    CurrentUserDirectMessagePivot getByDirectMessageId(long directMessageId);

    /**
     * Suspending insert: the Continuation parameter makes callers await it from a coroutine, while
     * the other methods block.
     */
    Object insert(CurrentUserDirectMessagePivot currentUserDirectMessagePivot, Continuation<? super Unit> continuation);

    void unarchive(long directMessageId);

    void updateMuteUntil(long directMessageId, Date date);
}
