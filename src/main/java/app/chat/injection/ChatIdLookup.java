/*
 * Forwards a request for the latest chat id to the injected ChatRepository, handing the coroutine
 * continuation straight through so the repository's suspending call does all the work.
 */
package app.chat.injection;

public final class ChatIdLookup {
    private final co.pridalor.android.network.repositories.ChatRepository repository;

    public ChatIdLookup(co.pridalor.android.network.repositories.ChatRepository chatRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatRepository, "chatRepository");
        this.repository = chatRepository;
    }

    public final Object fetchLatestChatId(java.lang.String part, kotlin.coroutines.Continuation<? super java.lang.Long> callback) {
        return repository.fetchLatestChatId(part, callback);
    }
}
