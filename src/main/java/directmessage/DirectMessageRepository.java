/*
 * Contract for getting a direct message by id synchronously, as a Flow, or through Kotlin suspend
 * calls, and for saving one. The suspend-shaped methods take a Continuation and return Object,
 * which is either the result or the coroutine suspension marker.
 */
package directmessage;

import com.pridalor.core.model.directmessages.IRLDirectMessage;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface DirectMessageRepository {

    IRLDirectMessage getDirectMessage(long directMessageId);

    Flow<IRLDirectMessage> observeDirectMessage(long directMessageId);

    Object fetchDirectMessage(long directMessageId, Continuation<? super IRLDirectMessage> continuation);

    Object saveDirectMessages(IRLDirectMessage directMessage,
                              boolean triggerImmediateUpdate,
                              Continuation<? super IRLDirectMessage> continuation);

    final class DefaultImpls {
        // Bit 2 of the mask means triggerImmediateUpdate was omitted and defaults to false.
        public static Object saveDirectMessages(DirectMessageRepository directMessageRepository,
                                                IRLDirectMessage directMessage,
                                                boolean triggerImmediateUpdate,
                                                Continuation<? super IRLDirectMessage> continuation,
                                                int mask,
                                                Object obj) {
            // A non-null final argument marks a super call, which this helper refuses.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveDirectMessages");
            }
            // Example: mask 2 passes false whatever the caller gave; mask 0 passes the caller's
            // value.
            return directMessageRepository.saveDirectMessages(directMessage, (mask & 2) != 0 ? false : triggerImmediateUpdate, continuation);
        }
    }
}
