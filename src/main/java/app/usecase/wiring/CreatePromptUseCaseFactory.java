/*
 * Supplies CreatePromptUseCase from a ChatRepository provider and a CoroutineDispatcher provider,
 * in that argument order. The providers are stored untouched. get resolves both and hands them to
 * newInstance, which builds a new use case on every call.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.CreatePromptUseCase;
import co.pridalor.android.network.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CreatePromptUseCaseFactory implements Factory<CreatePromptUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CreatePromptUseCaseFactory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static CreatePromptUseCaseFactory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CreatePromptUseCaseFactory(chatRepositoryProvider, dispatcherProvider);
  }

  public static CreatePromptUseCase newInstance(ChatRepository chatRepository,
      CoroutineDispatcher dispatcher) {
    return new CreatePromptUseCase(chatRepository, dispatcher);
  }

  /**
   * The repository is resolved before the dispatcher, following Java's left-to-right argument
   * evaluation. If resolving the repository throws, the dispatcher provider is not called and no
   * use case is built.
   */
  @Override
  public CreatePromptUseCase get() {
    return newInstance(chatRepositoryProvider.get(), dispatcherProvider.get());
  }
}
