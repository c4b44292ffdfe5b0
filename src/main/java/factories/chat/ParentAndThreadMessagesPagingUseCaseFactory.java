/*
 * Builds ParentAndThreadMessagesPagingUseCase from a ThreadMessagesRepository and a
 * ParentAndThreadMessagesPagingMapper. get() resolves both Providers on each call, while
 * newInstance accepts values that are already resolved and relies on the use case constructor's
 * null checks.
 */
package factories.chat;

import threads.ThreadMessagesRepository;

import co.pridalor.android.features.chat.threads.ui.pagination.ParentAndThreadMessagesPagingMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParentAndThreadMessagesPagingUseCaseFactory implements Factory<ParentAndThreadMessagesPagingUseCase> {
  private final Provider<ThreadMessagesRepository> repository;

  private final Provider<ParentAndThreadMessagesPagingMapper> mapper;

  public ParentAndThreadMessagesPagingUseCaseFactory(Provider<ThreadMessagesRepository> repository,
      Provider<ParentAndThreadMessagesPagingMapper> mapper) {
    this.repository = repository;
    this.mapper = mapper;
  }

  @Override
  public ParentAndThreadMessagesPagingUseCase get() {
    // The repository is resolved before the mapper. A null from either Provider is rejected by the
    // use case constructor's null check, naming the parameter.
    return newInstance(repository.get(), mapper.get());
  }

  public static ParentAndThreadMessagesPagingUseCaseFactory create(
      Provider<ThreadMessagesRepository> repository,
      Provider<ParentAndThreadMessagesPagingMapper> mapper) {
    return new ParentAndThreadMessagesPagingUseCaseFactory(repository, mapper);
  }

  public static ParentAndThreadMessagesPagingUseCase newInstance(
      ThreadMessagesRepository repository, ParentAndThreadMessagesPagingMapper mapper) {
    return new ParentAndThreadMessagesPagingUseCase(repository, mapper);
  }
}
