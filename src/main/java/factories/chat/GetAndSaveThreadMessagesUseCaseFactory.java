/*
 * Produces GetAndSaveThreadMessagesUseCase from a single ThreadMessagesRepository Provider. create
 * stores the Provider, get() resolves it and builds a new use case on each call, and newInstance
 * does the construction when a repository is already at hand.
 */
package factories.chat;

import threads.ThreadMessagesRepository;

import co.pridalor.android.features.chat.threads.usecase.GetAndSaveThreadMessagesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAndSaveThreadMessagesUseCaseFactory implements Factory<GetAndSaveThreadMessagesUseCase> {
  private final Provider<ThreadMessagesRepository> threadMessagesRepository;

  public GetAndSaveThreadMessagesUseCaseFactory(
      Provider<ThreadMessagesRepository> threadMessagesRepository) {
    this.threadMessagesRepository = threadMessagesRepository;
  }

  @Override
  public GetAndSaveThreadMessagesUseCase get() {
    // Nothing is cached, so two get() calls give two use cases. They may share one repository if
    // the Provider returns the same object.
    return newInstance(threadMessagesRepository.get());
  }

  public static GetAndSaveThreadMessagesUseCaseFactory create(
      Provider<ThreadMessagesRepository> threadMessagesRepository) {
    return new GetAndSaveThreadMessagesUseCaseFactory(threadMessagesRepository);
  }

  public static GetAndSaveThreadMessagesUseCase newInstance(
      ThreadMessagesRepository threadMessagesRepository) {
    return new GetAndSaveThreadMessagesUseCase(threadMessagesRepository);
  }
}
