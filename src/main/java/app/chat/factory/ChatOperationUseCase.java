package app.chat.factory;

import co.pridalor.android.network.repositories.ChatRepository;

import k40.n_2;

import o40.c_2;

import v40.l_2;

public final class ChatOperationUseCase {

    private final ChatRepository chatRepository;

    public ChatOperationUseCase(ChatRepository repository) {
        l_2.k(repository, "repository");
        chatRepository = repository;
    }

    public final Object execute(String str, c_2<? super n_2> continuation2) {
        Object result = chatRepository.runChatOperation(str, continuation2);
        // Hand the suspension marker back while the repository call is still suspended
        if (result == kotlin.coroutines.intrinsics.a_2.d()) {
            return result;
        }
        // Any other repository result is dropped; callers get n_2.a whenever the call completes
        // without suspending.
        return n_2.a;
    }
}
