package app.usecase.wiring;

import co.pridalor.android.domain.usecases.LoadContactsLocalUseCase;

import com.pridalor.core.repository.ContactRepository;

import dispatch.DispatcherProvider;

import e30.e_2;

import j40.a_2;

/**
 * Factory for LoadContactsLocalUseCase. localDataSourceProvider supplies the DispatcherProvider,
 * and contactRepositoryProvider supplies the ContactRepository.
 */
public final class LoadContactsLocalUseCaseFactory implements e_2<LoadContactsLocalUseCase> {
  private final a_2<DispatcherProvider> localDataSourceProvider;

  private final a_2<ContactRepository> contactRepositoryProvider;

  public LoadContactsLocalUseCaseFactory(a_2<DispatcherProvider> localDataSourceProvider,
      a_2<ContactRepository> contactRepositoryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  public static LoadContactsLocalUseCaseFactory create(
      a_2<DispatcherProvider> localDataSourceProvider,
      a_2<ContactRepository> contactRepositoryProvider) {
    return new LoadContactsLocalUseCaseFactory(localDataSourceProvider, contactRepositoryProvider);
  }

  public static LoadContactsLocalUseCase newInstance(DispatcherProvider localDataSource,
      ContactRepository contactRepository) {
    return new LoadContactsLocalUseCase(localDataSource, contactRepository);
  }

  @Override
  public LoadContactsLocalUseCase get() {
    // The DispatcherProvider goes first and the ContactRepository second, matching the use case
    // constructor. A new instance is built on each call.
    return newInstance(localDataSourceProvider.get(), contactRepositoryProvider.get());
  }
}
