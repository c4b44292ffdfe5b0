/*
 * Implements ClearErrorMessagesUseCase by asking the ChatRepository to refresh chats and reporting
 * completion as a suspending call. It holds only the repository.
 */
package app.usecase.wiring;

import chat.ClearErrorMessagesUseCase;
import co.pridalor.android.network.repositories.ChatRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ChatRefresher implements ClearErrorMessagesUseCase {
    private final ChatRepository chatRepository;

    public ChatRefresher(ChatRepository chatRepository) {
        this.chatRepository = chatRepository;
    }

    @Override
    public Object refresh(Continuation<? super Unit> continuation) {
        Object refreshChats = this.chatRepository.refreshChats(continuation);
        // Under Kotlin's suspend calling convention, the suspension marker must be passed up so
        // the caller suspends. Otherwise the repository's result is discarded and Unit is
        // returned, meaning the call finished synchronously.
        return refreshChats == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? refreshChats : Unit.INSTANCE;
    }
}
