/*
 * Supplies LoadThreadsUseCase instances built around a ThreadMessagesRepository. create stores the
 * Provider, get() resolves it on every call and builds a new use case, and newInstance builds one
 * from a repository already in hand.
 */
package factories.chat;

import threads.ThreadMessagesRepository;

import co.pridalor.android.features.chat.threads.usecase.LoadThreadsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParentThreadUseCaseFactory implements Factory<LoadThreadsUseCase> {
  private final Provider<ThreadMessagesRepository> threadMessagesRepository;

  public ParentThreadUseCaseFactory(Provider<ThreadMessagesRepository> threadMessagesRepository) {
    this.threadMessagesRepository = threadMessagesRepository;
  }

  @Override
  public LoadThreadsUseCase get() {
    // There is no caching: each call resolves the repository again.
    return newInstance(threadMessagesRepository.get());
  }

  public static ParentThreadUseCaseFactory create(
      Provider<ThreadMessagesRepository> threadMessagesRepository) {
    return new ParentThreadUseCaseFactory(threadMessagesRepository);
  }

  public static LoadThreadsUseCase newInstance(ThreadMessagesRepository threadMessagesRepository) {
    return new LoadThreadsUseCase(threadMessagesRepository);
  }
}
