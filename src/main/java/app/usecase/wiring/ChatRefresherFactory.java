/*
 * Dagger factory that builds a ChatRefresher from a single ChatRepository provider. create stores
 * the provider, and get resolves it and constructs a new ChatRefresher through newInstance.
 */
package app.usecase.wiring;

import co.pridalor.android.network.repositories.ChatRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatRefresherFactory implements Factory<ChatRefresher> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public ChatRefresherFactory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ChatRefresher get() {
    // A new ChatRefresher is made per call. Refreshers share a repository only if its provider is
    // scoped to return one instance.
    return newInstance(chatRepositoryProvider.get());
  }

  public static ChatRefresherFactory create(Provider<ChatRepository> chatRepositoryProvider) {
    return new ChatRefresherFactory(chatRepositoryProvider);
  }

  /**
   * Direct construction path that needs only the repository instance.
   */
  public static ChatRefresher newInstance(ChatRepository chatRepository) {
    return new ChatRefresher(chatRepository);
  }
}
