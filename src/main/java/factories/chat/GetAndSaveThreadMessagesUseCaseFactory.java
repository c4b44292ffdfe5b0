package factories.chat;

import chat.repository.ThreadMessagesRepository;

import co.pridalor.android.features.chat.threads.usecase.GetAndSaveThreadMessagesUseCase;

import e30.e_2;

import j40.a_2;

/**
 * Each get() calls get() on the repository field and wraps the result in a new
 * GetAndSaveThreadMessagesUseCase. No use case is cached here.
 */
public final class GetAndSaveThreadMessagesUseCaseFactory implements e_2<GetAndSaveThreadMessagesUseCase> {
  private final a_2<ThreadMessagesRepository> threadMessagesRepository;

  public GetAndSaveThreadMessagesUseCaseFactory(
      a_2<ThreadMessagesRepository> threadMessagesRepository) {
    this.threadMessagesRepository = threadMessagesRepository;
  }

  @Override
  public GetAndSaveThreadMessagesUseCase get() {
    return newInstance(threadMessagesRepository.get());
  }

  /**
   * Only stores the field. The repository is first requested when get() runs.
   */
  public static GetAndSaveThreadMessagesUseCaseFactory create(
      a_2<ThreadMessagesRepository> threadMessagesRepository) {
    return new GetAndSaveThreadMessagesUseCaseFactory(threadMessagesRepository);
  }

  public static GetAndSaveThreadMessagesUseCase newInstance(
      ThreadMessagesRepository threadMessagesRepository) {
    return new GetAndSaveThreadMessagesUseCase(threadMessagesRepository);
  }
}
