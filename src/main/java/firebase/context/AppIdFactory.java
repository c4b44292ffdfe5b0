package firebase.context;

import com.google.firebase.l_2;

import j40.a_2;

import jr.b_2;

public final class AppIdFactory implements b_2<String> {

  private final a_2<l_2> appProvider;

  public AppIdFactory(a_2<l_2> appProvider) {
    this.appProvider = appProvider;
  }

  public static String provideAppId(l_2 app) {
    // get() also goes through here, so every id from getAppId passes through jr.d_2.d before it is
    // returned.
    return jr.d_2.d(AppIdExtractor.getAppId(app));
  }

  public static AppIdFactory create(a_2<l_2> appProvider) {
    return new AppIdFactory(appProvider);
  }

  @Override
  public String get() {
    return provideAppId(appProvider.get());
  }
}
