package factories.chat;

import chat.repository.ThreadMessagesRepository;

import co.pridalor.android.features.chat.threads.usecase.LoadThreadsUseCase;

import e30.e_2;

import j40.a_2;

/**
 * Produces LoadThreadsUseCase, not a type named after this factory. Each get() builds a new
 * instance from the repository's get().
 */
public final class ParentThreadUseCaseFactory implements e_2<LoadThreadsUseCase> {
  private final a_2<ThreadMessagesRepository> threadMessagesRepository;

  public ParentThreadUseCaseFactory(a_2<ThreadMessagesRepository> threadMessagesRepository) {
    this.threadMessagesRepository = threadMessagesRepository;
  }

  @Override
  public LoadThreadsUseCase get() {
    return newInstance(threadMessagesRepository.get());
  }

  public static ParentThreadUseCaseFactory create(
      a_2<ThreadMessagesRepository> threadMessagesRepository) {
    return new ParentThreadUseCaseFactory(threadMessagesRepository);
  }

  public static LoadThreadsUseCase newInstance(ThreadMessagesRepository threadMessagesRepository) {
    return new LoadThreadsUseCase(threadMessagesRepository);
  }
}
