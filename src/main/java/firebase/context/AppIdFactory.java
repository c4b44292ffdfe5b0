/*
 * Dagger factory that yields the app id string from a provided FirebaseOptions. get resolves the
 * options provider on each call and hands the options to provideAppId. provideAppId extracts the
 * id and throws rather than return null.
 */
package firebase.context;

import com.google.firebase.FirebaseOptions;

import javax.inject.Provider;

import com.google.firebase.functions.dagger.internal.Factory;

public final class AppIdFactory implements Factory<String> {

  private final Provider<FirebaseOptions> appProvider;

  public AppIdFactory(Provider<FirebaseOptions> appProvider) {
    this.appProvider = appProvider;
  }

  public static String provideAppId(FirebaseOptions app) {
    // get() also goes through here, so every id from getAppId passes through com.google.firebase.functions.dagger.internal.Preconditions.d before it is
    // returned.
    return com.google.firebase.functions.dagger.internal.Preconditions.checkNotNullFromProvides(AppIdExtractor.getAppId(app));
  }

  /**
   * Only wraps the provider; nothing is resolved until get is called.
   */
  public static AppIdFactory create(Provider<FirebaseOptions> appProvider) {
    return new AppIdFactory(appProvider);
  }

  @Override
  public String get() {
    return provideAppId(appProvider.get());
  }
}
