/*
 * Dagger factory that produces ChatMessagesViewModel. It keeps three providers: the mediator
 * repository, the message repository and a coroutine scope. Each get() pulls one value from every
 * provider and hands them to newInstance, which calls the view model constructor. create is the
 * static entry point that wraps the providers.
 */
package app.ui.paging;

import co.pridalor.chat.ui.chat.ChatMessagesViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import messages.ChatMessagesMediatorRepository;
import messages.MessageRepository;

public final class ChatMessagesViewModelFactory implements Factory<ChatMessagesViewModel> {
    private final Provider<ChatMessagesMediatorRepository> repositoryProvider;
    private final Provider<MessageRepository> messageRepositoryProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;

    public ChatMessagesViewModelFactory(final Provider<ChatMessagesMediatorRepository> repositoryProvider, final Provider<MessageRepository> messageRepositoryProvider, final Provider<CoroutineScope> coroutineScopeProvider) {
        super();
        this.repositoryProvider = repositoryProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    /**
     * Only stores the providers and resolves nothing yet, so no dependency is built until get is
     * called.
     */
    public static ChatMessagesViewModelFactory create(Provider<ChatMessagesMediatorRepository> repositoryProvider, Provider<MessageRepository> messageRepositoryProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        return new ChatMessagesViewModelFactory(repositoryProvider, messageRepositoryProvider, coroutineScopeProvider);
    }

    @Override
    public ChatMessagesViewModel get() {
        // Providers are read on each call, not at construction, so every get builds a new view
        // model. Whether the repositories and scope are shared between view models depends on each
        // provider's own scoping.
        return newInstance(this.repositoryProvider.get(), this.messageRepositoryProvider.get(), this.coroutineScopeProvider.get());
    }

    /**
     * Arguments pass straight to the ChatMessagesViewModel constructor in this order: the mediator
     * repository, the message repository, then the coroutine scope.
     */
    public static ChatMessagesViewModel newInstance(ChatMessagesMediatorRepository repository, MessageRepository messageRepository, CoroutineScope coroutineScope) {
        return new ChatMessagesViewModel(repository, messageRepository, coroutineScope);
    }
}
