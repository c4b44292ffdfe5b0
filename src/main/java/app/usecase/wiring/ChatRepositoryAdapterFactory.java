package app.usecase.wiring;

import co.pridalor.android.network.repositories.ChatRepository;

import e30.e_2;

import j40.a_2;

/**
 * Factory for ChatRepositoryAdapter, the NotifyUserTypingUseCase backed by the chat repository.
 */
public final class ChatRepositoryAdapterFactory implements e_2<ChatRepositoryAdapter> {
  private final a_2<ChatRepository> chatRepositoryProvider;

  public ChatRepositoryAdapterFactory(a_2<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public static ChatRepositoryAdapterFactory create(
      a_2<ChatRepository> chatRepositoryProvider) {
    return new ChatRepositoryAdapterFactory(chatRepositoryProvider);
  }

  public static ChatRepositoryAdapter newInstance(ChatRepository chatRepository) {
    return new ChatRepositoryAdapter(chatRepository);
  }

  @Override
  public ChatRepositoryAdapter get() {
    // Each call wraps the repository it receives in a new adapter.
    return newInstance(chatRepositoryProvider.get());
  }
}
