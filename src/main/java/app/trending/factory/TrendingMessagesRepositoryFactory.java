/*
 * Builds TrendingMessagesRepositoryImpl objects for a Dagger graph from six providers. These
 * supply a local and a remote message repository, a Firestore data source, a chat data source, a
 * user-fetching use case and a dispatcher provider. The constructor and create only store the
 * providers. get() reads all six on each call and passes them through newInstance to the
 * repository constructor, so each call returns a new repository.
 */
package app.trending.factory;

import co.pridalor.android.features.chat.trending.data.TrendingMessagesRepositoryImpl;

import com.pridalor.core.datasources.FirestoreDataSource;
import com.pridalor.core.datasources.chat.ChatDataSource;
import com.pridalor.core.usecase.FetchUsersUseCase;

import dagger.internal.Factory;

import message.repository.MessageRepository;

import javax.inject.Provider;

import dispatchers.DispatcherProvider;

public final class TrendingMessagesRepositoryFactory implements Factory<TrendingMessagesRepositoryImpl> {
  private final Provider<MessageRepository> localRepositoryProvider;

  /**
   * Fully qualified because its simple name clashes with the imported local MessageRepository. The
   * two are different types and cannot be swapped.
   */
  private final Provider<chat.repository.MessageRepository> remoteRepositoryProvider;

  private final Provider<FirestoreDataSource> firestoreDataSourceProvider;

  private final Provider<ChatDataSource> chatDataSourceProvider;

  private final Provider<FetchUsersUseCase> fetchUsersUseCaseProvider;

  /**
   * Its get() yields the DispatcherProvider passed last to the repository.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public TrendingMessagesRepositoryFactory(
      Provider<MessageRepository> localRepositoryProvider,
      Provider<chat.repository.MessageRepository> remoteRepositoryProvider,
      Provider<FirestoreDataSource> firestoreDataSourceProvider,
      Provider<ChatDataSource> chatDataSourceProvider,
      Provider<FetchUsersUseCase> fetchUsersUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.firestoreDataSourceProvider = firestoreDataSourceProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
    this.fetchUsersUseCaseProvider = fetchUsersUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static TrendingMessagesRepositoryFactory create(
      Provider<MessageRepository> localRepositoryProvider,
      Provider<chat.repository.MessageRepository> remoteRepositoryProvider,
      Provider<FirestoreDataSource> firestoreDataSourceProvider,
      Provider<ChatDataSource> chatDataSourceProvider,
      Provider<FetchUsersUseCase> fetchUsersUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TrendingMessagesRepositoryFactory(localRepositoryProvider, remoteRepositoryProvider, firestoreDataSourceProvider, chatDataSourceProvider, fetchUsersUseCaseProvider, dispatcherProvider);
  }

  public static TrendingMessagesRepositoryImpl newInstance(MessageRepository localRepository,
      chat.repository.MessageRepository remoteRepository,
      FirestoreDataSource firestoreDataSource, ChatDataSource chatDataSource,
      FetchUsersUseCase fetchUsersUseCase, DispatcherProvider dispatcherProvider) {
    // Argument order must follow the repository constructor: local repository first, then remote,
    // since the two parameter types differ only by package.
    return new TrendingMessagesRepositoryImpl(localRepository, remoteRepository, firestoreDataSource, chatDataSource, fetchUsersUseCase, dispatcherProvider);
  }

  @Override
  public TrendingMessagesRepositoryImpl get() {
    // Resolves the providers in declaration order each time, so a provider that is not scoped may
    // give a fresh dependency for each repository.
    return newInstance(localRepositoryProvider.get(), remoteRepositoryProvider.get(), firestoreDataSourceProvider.get(), chatDataSourceProvider.get(), fetchUsersUseCaseProvider.get(), dispatcherProvider.get());
  }
}
