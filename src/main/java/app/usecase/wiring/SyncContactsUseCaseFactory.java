/*
 * Dagger factory for SyncContactsUseCase, combining AppPreferences, a ContactRepository and a
 * CoroutineDispatcher. create keeps the three providers, and get resolves them in order and
 * constructs a new use case through newInstance.
 */
package app.usecase.wiring;

import app.prefs.AppPreferences;
import co.pridalor.android.domain.usecases.SyncContactsUseCase;

import com.pridalor.core.repository.ContactRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SyncContactsUseCaseFactory implements Factory<SyncContactsUseCase> {
  /**
   * Supplies the AppPreferences, which is the first constructor argument.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SyncContactsUseCaseFactory(Provider<AppPreferences> appPreferencesProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SyncContactsUseCase get() {
    // Preferences are resolved first, then the contact repository, then the dispatcher. This is
    // the order the newInstance and constructor parameters use.
    return newInstance(appPreferencesProvider.get(), contactRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static SyncContactsUseCaseFactory create(Provider<AppPreferences> appPreferencesProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SyncContactsUseCaseFactory(appPreferencesProvider, contactRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds the use case from ready instances, for example when constructing it outside the graph.
   */
  public static SyncContactsUseCase newInstance(AppPreferences appPreferences,
      ContactRepository contactRepository, CoroutineDispatcher dispatcher) {
    return new SyncContactsUseCase(appPreferences, contactRepository, dispatcher);
  }
}
