/*
 * Creates OnboardingDataRepository objects for Dagger from five Providers: AppPreferences,
 * NationalityRepository, BlockedIsoCodesApi, UserDataSource and Gson. The constructor and create
 * only store the Providers, and nothing is resolved until get. get asks each Provider once and
 * passes the results to newInstance, the single place the repository constructor is called.
 * newInstance can also be used directly when the dependencies are already at hand.
 */
package onboarding.di;

import api.BlockedIsoCodesApi;

import co.pridalor.android.features.onboarding.OnboardingDataRepository;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.people.UserDataSource;

import app.prefs.AppPreferences;

import app.util.NationalityRepository;

public final class OnboardingDataRepositoryFactory implements Factory<OnboardingDataRepository> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<NationalityRepository> nationalityRepositoryProvider;

  private final Provider<BlockedIsoCodesApi> blockedIsoCodesApiProvider;

  private final Provider<UserDataSource> dataStoreProvider;

  /**
   * Supplies the Gson the repository receives; this factory applies no configuration to it.
   */
  private final Provider<Gson> gsonProvider;

  public OnboardingDataRepositoryFactory(Provider<AppPreferences> appPreferencesProvider,
      Provider<NationalityRepository> nationalityRepositoryProvider,
      Provider<BlockedIsoCodesApi> blockedIsoCodesApiProvider,
      Provider<UserDataSource> dataStoreProvider, Provider<Gson> gsonProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.nationalityRepositoryProvider = nationalityRepositoryProvider;
    this.blockedIsoCodesApiProvider = blockedIsoCodesApiProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Takes the same argument order as the constructor and adds no checks, so a null Provider fails
   * only when get calls it.
   */
  public static OnboardingDataRepositoryFactory create(
      Provider<AppPreferences> appPreferencesProvider, Provider<NationalityRepository> nationalityRepositoryProvider,
      Provider<BlockedIsoCodesApi> blockedIsoCodesApiProvider,
      Provider<UserDataSource> dataStoreProvider, Provider<Gson> gsonProvider) {
    return new OnboardingDataRepositoryFactory(appPreferencesProvider, nationalityRepositoryProvider, blockedIsoCodesApiProvider, dataStoreProvider, gsonProvider);
  }

  /**
   * Adds no checks; whatever the repository constructor does with null arguments applies
   * unchanged.
   */
  public static OnboardingDataRepository newInstance(AppPreferences appPreferences,
      NationalityRepository nationalityRepository, BlockedIsoCodesApi blockedIsoCodesApi,
      UserDataSource dataStore, Gson gson) {
    return new OnboardingDataRepository(appPreferences, nationalityRepository, blockedIsoCodesApi, dataStore, gson);
  }

  @Override
  public OnboardingDataRepository get() {
    // Order must match the OnboardingDataRepository constructor: AppPreferences,
    // NationalityRepository, BlockedIsoCodesApi, UserDataSource, Gson.
    return newInstance(appPreferencesProvider.get(), nationalityRepositoryProvider.get(), blockedIsoCodesApiProvider.get(), dataStoreProvider.get(), gsonProvider.get());
  }
}
