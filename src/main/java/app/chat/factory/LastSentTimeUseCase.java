/*
 * Gives callers a suspending call that returns a Flow of LastSentTimeEntity values for a given
 * string, with the work done by ChatRepository.
 */
package app.chat.factory;

import co.pridalor.android.network.repositories.ChatRepository;

import com.pridalor.core.model.chat.lastsenttime.LastSentTimeEntity;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class LastSentTimeUseCase {

    private final ChatRepository chatRepository;

    public LastSentTimeUseCase(ChatRepository chatRepository) {
        Intrinsics.checkNotNullParameter(chatRepository, "repository");
        this.chatRepository = chatRepository;
    }

    public final Object observeLastSentTime(String str, Continuation<? super Flow<LastSentTimeEntity>> continuation2) {
        // The continuation passes through unchanged, so the repository's return value, including
        // any suspension marker, comes back as is.
        return chatRepository.getLastSentTime(str, continuation2);
    }
}
