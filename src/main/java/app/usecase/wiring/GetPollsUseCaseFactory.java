/*
 * Dagger factory for GetPollsUseCase, wired from a PromptChatRepository and a ChatRepository.
 * create stores the two providers, and get resolves them in constructor order and builds a new use
 * case through newInstance.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.GetPollsUseCase;
import co.pridalor.android.network.repositories.ChatRepository;
import co.pridalor.android.network.repositories.PromptChatRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPollsUseCaseFactory implements Factory<GetPollsUseCase> {
  /**
   * Supplies the PromptChatRepository, which is passed first to the constructor.
   */
  private final Provider<PromptChatRepository> promptChatRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public GetPollsUseCaseFactory(Provider<PromptChatRepository> promptChatRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.promptChatRepositoryProvider = promptChatRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public GetPollsUseCase get() {
    // The prompt repository is resolved before the chat repository. Both are repository types, so
    // keeping the order matters for the constructor.
    return newInstance(promptChatRepositoryProvider.get(), chatRepositoryProvider.get());
  }

  public static GetPollsUseCaseFactory create(
      Provider<PromptChatRepository> promptChatRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new GetPollsUseCaseFactory(promptChatRepositoryProvider, chatRepositoryProvider);
  }

  /**
   * Direct construction path. The prompt repository comes first and the chat repository second,
   * mirroring GetPollsUseCase.
   */
  public static GetPollsUseCase newInstance(PromptChatRepository promptChatRepository,
      ChatRepository chatRepository) {
    return new GetPollsUseCase(promptChatRepository, chatRepository);
  }
}
