/*
 * Dagger factory that passes the built Retrofit to ApiModule.provideRecurringInviteApi; the
 * RecurringInvitesApi it yields uses that Retrofit's base URL and converters.
 */
package app.di4;

import api.RecurringInvitesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RecurringInviteApiFactory implements Factory<RecurringInvitesApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RecurringInviteApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static RecurringInviteApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RecurringInviteApiFactory(module, retrofitProvider);
  }

  public static RecurringInvitesApi provideRecurringInviteApi(ApiModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module returns null; get() resolves the Retrofit afresh
    // and caches nothing.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRecurringInviteApi(retrofit));
  }

  @Override
  public RecurringInvitesApi get() {
    return provideRecurringInviteApi(module, retrofitProvider.get());
  }
}
