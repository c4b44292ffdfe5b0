/*
 * Dagger factory that produces an OkHttpClient.Builder by passing AppPreferences and
 * CoreParametersProvider from the graph to NetworkModule.createOkHttpBuilder. It returns the
 * builder rather than a built client, so consumers can still add settings before calling build().
 */
package app.di4;

import app.core.CoreParametersProvider;
import app.prefs.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class HttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CoreParametersProvider> paramsProvider;

  /**
   * appPreferencesProvider supplies AppPreferences, which is passed first to
   * createOkHttpBuilder.
   */
  public HttpClientBuilderFactory(NetworkModule module, Provider<AppPreferences> appPreferencesProvider,
      Provider<CoreParametersProvider> paramsProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
    this.paramsProvider = paramsProvider;
  }

  public static HttpClientBuilderFactory create(NetworkModule module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoreParametersProvider> paramsProvider) {
    return new HttpClientBuilderFactory(module, appPreferencesProvider, paramsProvider);
  }

  public static OkHttpClient.Builder provideHttpClientBuilder(NetworkModule instance,
      AppPreferences appPreferences, CoreParametersProvider coreParametersProvider) {
    // A null builder from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.createOkHttpBuilder(appPreferences, coreParametersProvider));
  }

  @Override
  public OkHttpClient.Builder get() {
    // Resolves the preferences and then the parameters on every call and caches nothing, so each
    // get() asks the module for a builder again.
    return provideHttpClientBuilder(module, appPreferencesProvider.get(), paramsProvider.get());
  }
}
