/*
 * Supplies ChatRepositoryAdapter, the NotifyUserTypingUseCase that turns a focus flag into
 * startTyping or stopTyping calls. get resolves the ChatRepository provider on each call and
 * builds a new adapter through newInstance. Whether adapters share a repository is up to how that
 * provider is bound.
 */
package app.usecase.wiring;

import co.pridalor.android.network.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepositoryAdapterFactory implements Factory<ChatRepositoryAdapter> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public ChatRepositoryAdapterFactory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public static ChatRepositoryAdapterFactory create(
      Provider<ChatRepository> chatRepositoryProvider) {
    return new ChatRepositoryAdapterFactory(chatRepositoryProvider);
  }

  public static ChatRepositoryAdapter newInstance(ChatRepository chatRepository) {
    return new ChatRepositoryAdapter(chatRepository);
  }

  @Override
  public ChatRepositoryAdapter get() {
    return newInstance(chatRepositoryProvider.get());
  }
}
