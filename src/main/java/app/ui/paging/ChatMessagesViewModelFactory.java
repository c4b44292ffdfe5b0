package app.ui.paging;

import co.pridalor.chat.ui.chat.ChatMessagesViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import messages.ChatMessagesMediatorRepository;
import messages.MessageRepository;

/**
 * Dagger factory that builds a new ChatMessagesViewModel on every get() call.
 */
public final class ChatMessagesViewModelFactory implements Factory<ChatMessagesViewModel> {
    private final Provider<ChatMessagesMediatorRepository> repositoryProvider;
    private final Provider<MessageRepository> useCaseProvider;
    private final Provider<CoroutineScope> dispatcherProvider;

    public ChatMessagesViewModelFactory(final Provider<ChatMessagesMediatorRepository> repositoryProvider, final Provider<MessageRepository> useCaseProvider, final Provider<CoroutineScope> dispatcherProvider) {
        super();
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ChatMessagesViewModelFactory create(Provider<ChatMessagesMediatorRepository> repositoryProvider, Provider<MessageRepository> useCaseProvider, Provider<CoroutineScope> dispatcherProvider) {
        return new ChatMessagesViewModelFactory(repositoryProvider, useCaseProvider, dispatcherProvider);
    }

    @Override
    public ChatMessagesViewModel get() {
        // Each provider is resolved on every call, so whether instances are shared is decided by
        // the providers, not here.
        return newInstance((ChatMessagesMediatorRepository) this.repositoryProvider.get(), (MessageRepository) this.useCaseProvider.get(), (CoroutineScope) this.dispatcherProvider.get());
    }

    /**
     * Arguments pass straight to the ChatMessagesViewModel constructor in this order: the mediator
     * repository, the message repository, then the dispatcher.
     */
    public static ChatMessagesViewModel newInstance(ChatMessagesMediatorRepository repository, MessageRepository useCase, CoroutineScope backgroundDispatcher) {
        return new ChatMessagesViewModel(repository, useCase, backgroundDispatcher);
    }
}
