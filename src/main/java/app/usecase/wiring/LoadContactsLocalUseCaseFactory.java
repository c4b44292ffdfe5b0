/*
 * Supplies LoadContactsLocalUseCase from two providers, resolving them only when get is called and
 * building a new use case from the results each time. The DispatcherProvider comes first and the
 * ContactRepository second, unlike the factories here that take a repository before a
 * CoroutineDispatcher.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.LoadContactsLocalUseCase;

import com.pridalor.core.repository.ContactRepository;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for LoadContactsLocalUseCase. dispatcherProvider supplies the DispatcherProvider,
 * and contactRepositoryProvider supplies the ContactRepository.
 */
public final class LoadContactsLocalUseCaseFactory implements Factory<LoadContactsLocalUseCase> {
  /**
   * A javax Provider of a DispatcherProvider, so get unwraps one level and passes the
   * DispatcherProvider object on.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  public LoadContactsLocalUseCaseFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  public static LoadContactsLocalUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    return new LoadContactsLocalUseCaseFactory(dispatcherProvider, contactRepositoryProvider);
  }

  public static LoadContactsLocalUseCase newInstance(DispatcherProvider dispatcherProvider,
      ContactRepository contactRepository) {
    return new LoadContactsLocalUseCase(dispatcherProvider, contactRepository);
  }

  /**
   * The dispatcher provider is resolved before the repository provider. If it throws, the
   * repository is never asked for.
   */
  @Override
  public LoadContactsLocalUseCase get() {
    return newInstance(dispatcherProvider.get(), contactRepositoryProvider.get());
  }
}
