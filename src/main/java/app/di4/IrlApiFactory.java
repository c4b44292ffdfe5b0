/*
 * Dagger factory that passes the built Retrofit to ApiModule.provideIrlApi, so the ProfileApi it
 * yields shares that Retrofit's base URL, client and converters.
 */
package app.di4;

import api.ProfileApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class IrlApiFactory implements Factory<ProfileApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public IrlApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static IrlApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new IrlApiFactory(module, retrofitProvider);
  }

  public static ProfileApi provideIrlApi(ApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException on a null module result; get() pulls the Retrofit from its
    // provider each time.
    return Preconditions.checkNotNullFromProvides(
        instance.provideIrlApi(retrofit));
  }

  @Override
  public ProfileApi get() {
    return provideIrlApi(module, retrofitProvider.get());
  }
}
