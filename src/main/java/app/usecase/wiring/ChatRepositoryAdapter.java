package app.usecase.wiring;

import co.pridalor.android.network.repositories.ChatRepository;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

import typing.NotifyUserTypingUseCase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements NotifyUserTypingUseCase by forwarding to ChatRepository. Gaining focus starts typing
 * and losing focus stops it.
 */
public final class ChatRepositoryAdapter implements NotifyUserTypingUseCase {
    private final ChatRepository chatRepository;

    public ChatRepositoryAdapter(ChatRepository chatRepository) {
        Intrinsics.checkNotNullParameter(chatRepository, "chatRepository");
        this.chatRepository = chatRepository;
    }

    @Override
    public Object notifyTyping(String chatKey, boolean isFocused, Continuation<? super Unit> continuation) {
        // A suspended call hands back the suspension marker; otherwise the call has completed.
        if (isFocused) {
            Object result = this.chatRepository.startTyping(chatKey, continuation);
            // A completed call's own result is dropped, so callers only ever see Unit.INSTANCE or the
            // marker.
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        }
        Object result = this.chatRepository.stopTyping(chatKey, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
