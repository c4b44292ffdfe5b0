/*
 * Dagger factory for TopChatRepositoryImpl, which depends on five collaborators: an explore data
 * source, a FirestoreDataSource, a chat data source, a user-fetching use case and ExploreApi. The
 * constructor and create only store the five providers. get resolves them and passes the values to
 * the static newInstance, the single call site of the repository's constructor. No repository is
 * cached, so each get builds a new one.
 */
package topchat.factory;

import co.pridalor.android.features.explore.topchat.data.TopChatRepositoryImpl;

import api.ExploreApi;

import com.pridalor.core.datasources.FirestoreDataSource;
import com.pridalor.core.datasources.chat.ChatDataSource;
import com.pridalor.core.usecase.FetchUsersUseCase;

import explore.ExploreDataSource;

public final class TopChatRepositoryFactory implements dagger.internal.Factory<TopChatRepositoryImpl> {
  private final javax.inject.Provider<ExploreDataSource> exploreDataSourceProvider;

  private final javax.inject.Provider<FirestoreDataSource> firestoreDataSourceProvider;

  private final javax.inject.Provider<ChatDataSource> chatDataSourceProvider;

  private final javax.inject.Provider<FetchUsersUseCase> fetchUsersUseCaseProvider;

  private final javax.inject.Provider<ExploreApi> exploreApiProvider;

  public TopChatRepositoryFactory(javax.inject.Provider<ExploreDataSource> exploreDataSourceProvider,
      javax.inject.Provider<FirestoreDataSource> firestoreDataSourceProvider,
      javax.inject.Provider<ChatDataSource> chatDataSourceProvider,
      javax.inject.Provider<FetchUsersUseCase> fetchUsersUseCaseProvider,
      javax.inject.Provider<ExploreApi> exploreApiProvider) {
    this.exploreDataSourceProvider = exploreDataSourceProvider;
    this.firestoreDataSourceProvider = firestoreDataSourceProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
    this.fetchUsersUseCaseProvider = fetchUsersUseCaseProvider;
    this.exploreApiProvider = exploreApiProvider;
  }

  /**
   * Static entry point that takes the providers in the same order as the constructor.
   */
  public static TopChatRepositoryFactory create(javax.inject.Provider<ExploreDataSource> exploreDataSourceProvider,
      javax.inject.Provider<FirestoreDataSource> firestoreDataSourceProvider,
      javax.inject.Provider<ChatDataSource> chatDataSourceProvider,
      javax.inject.Provider<FetchUsersUseCase> fetchUsersUseCaseProvider,
      javax.inject.Provider<ExploreApi> exploreApiProvider) {
    return new TopChatRepositoryFactory(exploreDataSourceProvider, firestoreDataSourceProvider, chatDataSourceProvider, fetchUsersUseCaseProvider, exploreApiProvider);
  }

  /**
   * Each parameter has a distinct type, so passing arguments in the wrong order fails to compile
   * rather than silently wiring the wrong collaborator.
   */
  public static TopChatRepositoryImpl newInstance(ExploreDataSource exploreDataSource,
      FirestoreDataSource firestoreDataSource, ChatDataSource chatDataSource,
      FetchUsersUseCase fetchUsersUseCase, ExploreApi exploreApi) {
    return new TopChatRepositoryImpl(exploreDataSource, firestoreDataSource, chatDataSource, fetchUsersUseCase,exploreApi);
  }

  @Override
  public TopChatRepositoryImpl get() {
    // Providers are called in constructor order. If one throws, the later ones are never resolved
    // and no repository is built.
    return newInstance(exploreDataSourceProvider.get(), firestoreDataSourceProvider.get(), chatDataSourceProvider.get(), fetchUsersUseCaseProvider.get(), exploreApiProvider.get());
  }

}
