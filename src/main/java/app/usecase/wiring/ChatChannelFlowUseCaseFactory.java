package app.usecase.wiring;

import co.pridalor.android.network.repositories.ChatRepository;

import e30.e_2;

import j40.a_2;

/**
 * Factory for ChatChannelFlowUseCase. It needs only the chat repository, with no dispatcher.
 */
public final class ChatChannelFlowUseCaseFactory implements e_2<ChatChannelFlowUseCase> {
  private final a_2<ChatRepository> chatRepositoryProvider;
  
  public ChatChannelFlowUseCaseFactory(a_2<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }
  
  public static ChatChannelFlowUseCaseFactory create(a_2<ChatRepository> chatRepositoryProvider) {
    return new ChatChannelFlowUseCaseFactory(chatRepositoryProvider);
  }
  
  public static ChatChannelFlowUseCase newInstance(ChatRepository chatRepository) {
    return new ChatChannelFlowUseCase(chatRepository);
  }
  
  @Override
  public ChatChannelFlowUseCase get() {
    // Builds a new use case on every call, fetching the repository each time.
    return newInstance(chatRepositoryProvider.get());
  }
}
