package factories.chat;

import chat.repository.ThreadMessagesRepository;

import co.pridalor.android.features.chat.threads.ui.pagination.ParentAndThreadMessagesPagingMapper;

import e30.e_2;

import j40.a_2;

/**
 * Each get() builds a new ParentAndThreadMessagesPagingUseCase from the repository and mapper
 * fields' get(). Neither use case is cached here.
 */
public final class ParentAndThreadMessagesPagingUseCaseFactory implements e_2<ParentAndThreadMessagesPagingUseCase> {
  private final a_2<ThreadMessagesRepository> repository;

  private final a_2<ParentAndThreadMessagesPagingMapper> mapper;

  public ParentAndThreadMessagesPagingUseCaseFactory(a_2<ThreadMessagesRepository> repository,
      a_2<ParentAndThreadMessagesPagingMapper> mapper) {
    this.repository = repository;
    this.mapper = mapper;
  }

  @Override
  public ParentAndThreadMessagesPagingUseCase get() {
    return newInstance(repository.get(), mapper.get());
  }

  public static ParentAndThreadMessagesPagingUseCaseFactory create(
      a_2<ThreadMessagesRepository> repository,
      a_2<ParentAndThreadMessagesPagingMapper> mapper) {
    return new ParentAndThreadMessagesPagingUseCaseFactory(repository, mapper);
  }

  /**
   * Repository comes first and mapper second, matching the use case constructor.
   */
  public static ParentAndThreadMessagesPagingUseCase newInstance(
      ThreadMessagesRepository repository, ParentAndThreadMessagesPagingMapper mapper) {
    return new ParentAndThreadMessagesPagingUseCase(repository, mapper);
  }
}
