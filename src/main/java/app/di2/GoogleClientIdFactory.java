package app.di2;

import android.content.Context;

/**
 * Supplies the server client id as a plain String, read through GoogleAuthConfig from whatever
 * context the provider returns at each get() call.
 */
public final class GoogleClientIdFactory implements e30.e_2<String> {
  private final GoogleAuthConfig module;

  private final j40.a_2<Context> contextProvider;

  public GoogleClientIdFactory(GoogleAuthConfig module, j40.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideGoogleClientId(module, contextProvider.get());
  }

  public static GoogleClientIdFactory create(GoogleAuthConfig module,
      j40.a_2<Context> contextProvider) {
    return new GoogleClientIdFactory(module, contextProvider);
  }

  public static String provideGoogleClientId(GoogleAuthConfig instance, Context context) {
    return e30.g_2.e(instance.getGoogleServerClientId(context));
  }
}
