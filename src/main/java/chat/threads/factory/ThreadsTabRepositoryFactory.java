/*
 * Builds ThreadsTabRepositoryImpl instances for a Dagger graph from eight injected providers. The
 * constructor or create stores the providers. Each get call then pulls one value from every
 * provider and passes them to newInstance, which calls the repository constructor. The factory
 * keeps no instance of its own, so every get yields a new repository, and whether its dependencies
 * are shared depends on the providers passed in. All eight dependency types differ, so putting
 * arguments in the wrong order fails at compile time rather than at run time.
 */
package chat.threads.factory;

import co.pridalor.android.features.chat.threads.data.ThreadsTabRepositoryImpl;

import api.ChatApi;

import app.people.UserDataSource;

import chat.repository.MessageRepository;

import com.pridalor.core.datasources.FirestoreDataSource;
import com.pridalor.core.datasources.chat.ChatDataSource;
import com.pridalor.core.usecase.FetchUsersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import tracking.TrackerLogger;

public final class ThreadsTabRepositoryFactory implements Factory<ThreadsTabRepositoryImpl> {
    /**
     * Fields are declared in a different order from the constructor parameters; only the
     * constructor and get decide which provider feeds which repository argument.
     */
    private final Provider<ChatApi> chatApiProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<FirestoreDataSource> firestoreDataSourceProvider;
    private final Provider<FetchUsersUseCase> fetchUsersUseCaseProvider;
    private final Provider<UserDataSource> userRepositoryProvider;
    private final Provider<MessageRepository> messageRepositoryProvider;
    private final Provider<ChatDataSource> chatDataSourceProvider;
    private final Provider<TrackerLogger> trackerLoggerProvider;

    /**
     * Stores the providers without calling them, so no dependency is built until get runs.
     */
    public ThreadsTabRepositoryFactory(Provider<FirestoreDataSource> firestoreDataSourceProvider, Provider<MessageRepository> messageRepositoryProvider, Provider<ChatDataSource> chatDataSourceProvider, Provider<UserDataSource> userRepositoryProvider, Provider<ChatApi> chatApiProvider, Provider<FetchUsersUseCase> fetchUsersUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<TrackerLogger> trackerLoggerProvider) {
        this.firestoreDataSourceProvider = firestoreDataSourceProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.chatDataSourceProvider = chatDataSourceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.chatApiProvider = chatApiProvider;
        this.fetchUsersUseCaseProvider = fetchUsersUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.trackerLoggerProvider = trackerLoggerProvider;
    }

    /**
     * Static equivalent of the constructor, taking the same arguments in the same order.
     */
    public static ThreadsTabRepositoryFactory create(Provider<FirestoreDataSource> firestoreDataSourceProvider, Provider<MessageRepository> messageRepositoryProvider, Provider<ChatDataSource> chatDataSourceProvider, Provider<UserDataSource> userRepositoryProvider, Provider<ChatApi> chatApiProvider, Provider<FetchUsersUseCase> fetchUsersUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<TrackerLogger> trackerLoggerProvider) {
        return new ThreadsTabRepositoryFactory(firestoreDataSourceProvider, messageRepositoryProvider, chatDataSourceProvider, userRepositoryProvider, chatApiProvider, fetchUsersUseCaseProvider, dispatcherProvider, trackerLoggerProvider);
    }

    /**
     * Lets a caller that already holds the eight dependencies build the repository without
     * providers; the argument order mirrors the repository constructor.
     */
    public static ThreadsTabRepositoryImpl newInstance(FirestoreDataSource firestoreDataSource, MessageRepository messageRepository, ChatDataSource chatDataSource, UserDataSource userDataSource, ChatApi chatApi, FetchUsersUseCase fetchUsersUseCase, CoroutineDispatcher coroutineDispatcher, TrackerLogger trackerLogger) {
        return new ThreadsTabRepositoryImpl(firestoreDataSource, messageRepository, chatDataSource, userDataSource, chatApi, fetchUsersUseCase, coroutineDispatcher, trackerLogger);
    }

    @Override
    public ThreadsTabRepositoryImpl get() {
        // Provider values are obtained left to right; if any get throws, the later providers are
        // not called and no repository is created.
        return newInstance(this.firestoreDataSourceProvider.get(), this.messageRepositoryProvider.get(), this.chatDataSourceProvider.get(), this.userRepositoryProvider.get(), this.chatApiProvider.get(), this.fetchUsersUseCaseProvider.get(), this.dispatcherProvider.get(), this.trackerLoggerProvider.get());
    }
}
