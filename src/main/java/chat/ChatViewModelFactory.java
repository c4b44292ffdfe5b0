/*
 * Builds ChatViewModel instances through Dagger's Factory contract. create() or the constructor
 * stores six providers, and get() pulls one value from each and hands them to newInstance, which
 * calls the view model constructor. Every get() call asks each provider again, so whether a later
 * view model shares dependencies with an earlier one depends entirely on the providers supplied.
 * Nothing in the factory changes after construction.
 */
package chat;

import android.content.Context;

import app.invite.usecase.GetChannelWithIdUseCase;
import chat.repository.MessageRepository;
import co.pridalor.android.features.chat.ChatViewModel;
import co.pridalor.android.features.chat.usecases.GetPermissionStateFlowUseCase;
import co.pridalor.android.network.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds one provider per ChatViewModel dependency and resolves none of them until get() runs.
 */
public final class ChatViewModelFactory implements Factory<ChatViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<ChatRepository> chatRepositoryProvider;

    private final Provider<MessageRepository> messageRepositoryProvider;

    /**
     * Supplies the GetChannelWithIdUseCase that newInstance receives as its chatMessage argument.
     */
    private final Provider<GetChannelWithIdUseCase> chatMessageProvider;

    private final Provider<GetPermissionStateFlowUseCase> getPermissionStateFlowUseCaseProvider;

    /**
     * Supplies the dispatcher passed as the last constructor argument of the view model.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public ChatViewModelFactory(Provider<Context> contextProvider,
            Provider<ChatRepository> chatRepositoryProvider,
            Provider<MessageRepository> messageRepositoryProvider,
            Provider<GetChannelWithIdUseCase> chatMessageProvider,
            Provider<GetPermissionStateFlowUseCase> getPermissionStateFlowUseCaseProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider) {
        // Providers are stored without null checks, so a null provider only fails when get()
        // dereferences it.
        this.contextProvider = contextProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.chatMessageProvider = chatMessageProvider;
        this.getPermissionStateFlowUseCaseProvider = getPermissionStateFlowUseCaseProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public ChatViewModel get() {
        // Providers are asked left to right; if one throws, the later ones are never asked and no
        // view model is built.
        return newInstance(contextProvider.get(), chatRepositoryProvider.get(), messageRepositoryProvider.get(), chatMessageProvider.get(), getPermissionStateFlowUseCaseProvider.get(), ioDispatcherProvider.get());
    }

    /**
     * Same as the constructor, giving generated wiring a static way to build the factory.
     */
    public static ChatViewModelFactory create(Provider<Context> contextProvider,
            Provider<ChatRepository> chatRepositoryProvider,
            Provider<MessageRepository> messageRepositoryProvider,
            Provider<GetChannelWithIdUseCase> chatMessageProvider,
            Provider<GetPermissionStateFlowUseCase> getPermissionStateFlowUseCaseProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new ChatViewModelFactory(contextProvider, chatRepositoryProvider, messageRepositoryProvider, chatMessageProvider, getPermissionStateFlowUseCaseProvider, ioDispatcherProvider);
    }

    /**
     * Builds the view model from values that are already resolved.
     */
    public static ChatViewModel newInstance(Context context, ChatRepository chatRepository,
            MessageRepository messageRepository, GetChannelWithIdUseCase chatMessage,
            GetPermissionStateFlowUseCase getPermissionStateFlowUseCase,
            CoroutineDispatcher ioDispatcher) {
        // Arguments are positional and follow ChatViewModel's constructor.
        return new ChatViewModel(context, chatRepository, messageRepository, chatMessage, getPermissionStateFlowUseCase, ioDispatcher);
    }
}
