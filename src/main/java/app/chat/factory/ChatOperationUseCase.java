package app.chat.factory;

import co.pridalor.android.network.repositories.ChatRepository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class ChatOperationUseCase {

    private final ChatRepository chatRepository;

    public ChatOperationUseCase(ChatRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        chatRepository = repository;
    }

    public final Object execute(String str, Continuation<? super Unit> continuation2) {
        Object result = chatRepository.runChatOperation(str, continuation2);
        // Hand the suspension marker back while the repository call is still suspended
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        // Any other repository result is dropped; callers get Unit.INSTANCE whenever the call completes
        // without suspending.
        return Unit.INSTANCE;
    }
}
