package onboarding.di;

import api.BlockedIsoCodesApi;

import co.pridalor.android.features.onboarding.OnboardingDataRepository;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.people.UserDataSource;

import app.prefs.AppPreferences;

import app.util.NationalityRepository;

/**
 * Field names do not match their types; the constructor argument order is what binds each
 * dependency.
 */
public final class OnboardingDataRepositoryFactory implements Factory<OnboardingDataRepository> {
  private final Provider<AppPreferences> apiProvider;

  private final Provider<NationalityRepository> sessionStoreProvider;

  private final Provider<BlockedIsoCodesApi> preferencesProvider;

  private final Provider<UserDataSource> dataStoreProvider;

  private final Provider<Gson> gsonProvider;

  public OnboardingDataRepositoryFactory(Provider<AppPreferences> apiProvider,
      Provider<NationalityRepository> sessionStoreProvider,
      Provider<BlockedIsoCodesApi> preferencesProvider,
      Provider<UserDataSource> dataStoreProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  public static OnboardingDataRepositoryFactory create(
      Provider<AppPreferences> apiProvider, Provider<NationalityRepository> sessionStoreProvider,
      Provider<BlockedIsoCodesApi> preferencesProvider,
      Provider<UserDataSource> dataStoreProvider, Provider<Gson> gsonProvider) {
    return new OnboardingDataRepositoryFactory(apiProvider, sessionStoreProvider, preferencesProvider, dataStoreProvider, gsonProvider);
  }

  /**
   * Static, so the repository can also be built directly from already resolved dependencies.
   */
  public static OnboardingDataRepository newInstance(AppPreferences api,
      NationalityRepository sessionStore, BlockedIsoCodesApi preferences,
      UserDataSource dataStore, Gson gson) {
    return new OnboardingDataRepository(api, sessionStore, preferences, dataStore, gson);
  }

  @Override
  public OnboardingDataRepository get() {
    // Order must match the OnboardingDataRepository constructor: AppPreferences,
    // NationalityRepository, BlockedIsoCodesApi, UserDataSource, Gson.
    return newInstance(apiProvider.get(), sessionStoreProvider.get(), preferencesProvider.get(), dataStoreProvider.get(), gsonProvider.get());
  }
}
