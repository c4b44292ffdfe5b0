/*
 * Provides SearchApi objects for Dagger by combining the held ApiModule with values drawn from a
 * Retrofit.Builder provider and a CoreParametersProvider provider. Each get() draws both values
 * again and builds a new client through ApiModule.provideSearchApi; no result is stored.
 */
package app.api;

import app.core.CoreParametersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import remote.SearchApi;

import retrofit2.Retrofit;

public final class SearchApiFactory implements Factory<SearchApi> {
   private final ApiModule module;
   private final Provider<Retrofit.Builder> retrofitBuilderProvider;
   private final Provider<CoreParametersProvider> coreParametersProviderProvider;

   public SearchApiFactory(ApiModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<CoreParametersProvider> coreParametersProviderProvider) {
      this.module = module;
      this.retrofitBuilderProvider = retrofitBuilderProvider;
      this.coreParametersProviderProvider = coreParametersProviderProvider;
   }

   public static SearchApiFactory create(ApiModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<CoreParametersProvider> coreParametersProviderProvider) {
      return new SearchApiFactory(module, retrofitBuilderProvider, coreParametersProviderProvider);
   }

   /**
    * Static path to the module method that rejects a null result by throwing from
    * checkNotNullFromProvides, so consumers never receive null.
    */
   public static SearchApi proxyProvideSearchApi(ApiModule module, Retrofit.Builder retrofitBuilder, CoreParametersProvider coreParametersProvider) {
      return Preconditions.checkNotNullFromProvides(module.provideSearchApi(retrofitBuilder, coreParametersProvider));
   }

   @Override
   public SearchApi get() {
      // Both provider lookups happen on each call.
      return proxyProvideSearchApi(this.module, this.retrofitBuilderProvider.get(), this.coreParametersProviderProvider.get());
   }
}
