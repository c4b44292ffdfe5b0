/*
 * Dagger factory for ChatUsersFetcher, holding one ChatRepository provider. get resolves the
 * repository and passes it to newInstance, which wraps it in a new fetcher.
 */
package app.usecase.wiring;

import co.pridalor.android.network.repositories.ChatRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatUsersFetcherFactory implements Factory<ChatUsersFetcher> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public ChatUsersFetcherFactory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ChatUsersFetcher get() {
    // Builds a new fetcher on each call. The repository instance it gets depends on the provider's
    // scope.
    return newInstance(chatRepositoryProvider.get());
  }

  public static ChatUsersFetcherFactory create(Provider<ChatRepository> chatRepositoryProvider) {
    return new ChatUsersFetcherFactory(chatRepositoryProvider);
  }

  /**
   * Builds the fetcher from an existing repository, with no provider needed.
   */
  public static ChatUsersFetcher newInstance(ChatRepository chatRepository) {
    return new ChatUsersFetcher(chatRepository);
  }
}
