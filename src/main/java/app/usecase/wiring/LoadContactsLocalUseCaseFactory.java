package app.usecase.wiring;

import co.pridalor.android.domain.usecases.LoadContactsLocalUseCase;

import com.pridalor.core.repository.ContactRepository;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for LoadContactsLocalUseCase. localDataSourceProvider supplies the DispatcherProvider,
 * and contactRepositoryProvider supplies the ContactRepository.
 */
public final class LoadContactsLocalUseCaseFactory implements Factory<LoadContactsLocalUseCase> {
  private final Provider<DispatcherProvider> localDataSourceProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  public LoadContactsLocalUseCaseFactory(Provider<DispatcherProvider> localDataSourceProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  public static LoadContactsLocalUseCaseFactory create(
      Provider<DispatcherProvider> localDataSourceProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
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
