/*
 * Dagger Factory for the Google server client ID string. Each get() takes a context from the
 * provider, reads the ID through GoogleAuthConfig, and rejects a null result. The ID is read from
 * resources again on every call rather than held.
 */
package app.di2;

import android.content.Context;

public final class GoogleClientIdFactory implements dagger.internal.Factory<String> {
  private final GoogleAuthConfig module;

  private final javax.inject.Provider<Context> contextProvider;

  public GoogleClientIdFactory(GoogleAuthConfig module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideGoogleClientId(module, contextProvider.get());
  }

  public static GoogleClientIdFactory create(GoogleAuthConfig module,
      javax.inject.Provider<Context> contextProvider) {
    return new GoogleClientIdFactory(module, contextProvider);
  }

  public static String provideGoogleClientId(GoogleAuthConfig instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getGoogleServerClientId(context));
  }
}
