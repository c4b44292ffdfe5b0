package chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The use case that ClearErrorMessagesWorker runs; ChatRefresher implements it.
 */
public interface ClearErrorMessagesUseCase {
    Object refresh(Continuation<? super Unit> continuation);
}
