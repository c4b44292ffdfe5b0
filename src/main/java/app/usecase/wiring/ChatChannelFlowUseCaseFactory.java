/*
 * Supplies ChatChannelFlowUseCase to dependency injection. create only stores the ChatRepository
 * provider. get asks that provider for a repository and passes it to newInstance, which calls the
 * constructor, so every get returns a new use case. newInstance can also be called directly with a
 * repository already in hand.
 */
package app.usecase.wiring;

import co.pridalor.android.network.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatChannelFlowUseCaseFactory implements Factory<ChatChannelFlowUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;
  
  public ChatChannelFlowUseCaseFactory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }
  
  public static ChatChannelFlowUseCaseFactory create(Provider<ChatRepository> chatRepositoryProvider) {
    return new ChatChannelFlowUseCaseFactory(chatRepositoryProvider);
  }
  
  public static ChatChannelFlowUseCase newInstance(ChatRepository chatRepository) {
    return new ChatChannelFlowUseCase(chatRepository);
  }
  
  @Override
  public ChatChannelFlowUseCase get() {
    return newInstance(chatRepositoryProvider.get());
  }
}
