/*
 * Contract for checking, by group key, whether messages exist, either once as a suspending Boolean
 * or as an observable Flow.
 */
package message.repository;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface MessageRepository {
    Object observeExists(String groupKey, Continuation<? super Flow<Boolean>> continuation);
    Object exists(String groupKey, Continuation<? super Boolean> continuation);
}
