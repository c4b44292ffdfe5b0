package app.usecase.wiring;

import co.pridalor.android.domain.usecases.CreatePromptUseCase;
import co.pridalor.android.network.repositories.ChatRepository;

import e30.e_2;

import j40.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory for CreatePromptUseCase, built from a chat repository and a coroutine dispatcher.
 */
public final class CreatePromptUseCaseFactory implements e_2<CreatePromptUseCase> {
  private final a_2<ChatRepository> chatRepositoryProvider;

  private final a_2<CoroutineDispatcher> dispatcherProvider;

  public CreatePromptUseCaseFactory(a_2<ChatRepository> chatRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static CreatePromptUseCaseFactory create(a_2<ChatRepository> chatRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    return new CreatePromptUseCaseFactory(chatRepositoryProvider, dispatcherProvider);
  }

  public static CreatePromptUseCase newInstance(ChatRepository chatRepository,
      CoroutineDispatcher dispatcher) {
    return new CreatePromptUseCase(chatRepository, dispatcher);
  }

  @Override
  public CreatePromptUseCase get() {
    // Both sources are queried on every call, so each new use case gets whatever they hand out at
    // that moment.
    return newInstance(chatRepositoryProvider.get(), dispatcherProvider.get());
  }
}
