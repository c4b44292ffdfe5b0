package message.repository;

import kotlinx.coroutines.flow.Flow;

import o40.c_2;

/**
 * Both lookups take the group key first and return their result as Object.
 */
public interface MessageRepository {
    Object observeExists(String groupKey, c_2<? super Flow<Boolean>> continuation);
    Object exists(String groupKey, c_2<? super Boolean> continuation);
}
