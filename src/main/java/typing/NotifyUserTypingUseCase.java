package typing;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The use case that NotifyUserTypingWorker runs; ChatRepositoryAdapter implements it.
 */
public interface NotifyUserTypingUseCase {
    Object notifyTyping(String chatKey, boolean isFocused, Continuation<? super Unit> continuation);
}
