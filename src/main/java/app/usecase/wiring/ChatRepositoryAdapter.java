package app.usecase.wiring;

import co.pridalor.android.network.repositories.ChatRepository;

import k40.n_2;

import kotlin.coroutines.intrinsics.a_2;

import o40.c_2;

import typing.NotifyUserTypingUseCase;

import v40.l_2;

/**
 * Implements NotifyUserTypingUseCase by forwarding to ChatRepository. Gaining focus starts typing
 * and losing focus stops it.
 */
public final class ChatRepositoryAdapter implements NotifyUserTypingUseCase {
    private final ChatRepository chatRepository;

    public ChatRepositoryAdapter(ChatRepository chatRepository) {
        l_2.k(chatRepository, "chatRepository");
        this.chatRepository = chatRepository;
    }

    @Override
    public Object notifyTyping(String chatKey, boolean isFocused, c_2<? super n_2> continuation) {
        // A suspended call hands back the suspension marker; otherwise the call has completed.
        if (isFocused) {
            Object result = this.chatRepository.startTyping(chatKey, continuation);
            // A completed call's own result is dropped, so callers only ever see n_2.a or the
            // marker.
            return result == a_2.d() ? result : n_2.a;
        }
        Object result = this.chatRepository.stopTyping(chatKey, continuation);
        return result == a_2.d() ? result : n_2.a;
    }
}
