/*
 * Dagger factory for PlaceApi: on every get() it obtains a Retrofit builder and core parameters
 * from its two providers and passes them, with the held module, to ApiModule.providePlaceApi. No
 * instance is kept, so any reuse of a client depends on the caller.
 */
package app.api;

import app.core.CoreParametersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import remote.PlaceApi;

import retrofit2.Retrofit;

public final class PlaceApiFactory implements Factory<PlaceApi> {
   private final ApiModule module;
   private final Provider<Retrofit.Builder> retrofitBuilderProvider;
   private final Provider<CoreParametersProvider> coreParametersProviderProvider;

   public PlaceApiFactory(ApiModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<CoreParametersProvider> coreParametersProviderProvider) {
      this.module = module;
      this.retrofitBuilderProvider = retrofitBuilderProvider;
      this.coreParametersProviderProvider = coreParametersProviderProvider;
   }

   public static PlaceApiFactory create(ApiModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<CoreParametersProvider> coreParametersProviderProvider) {
      return new PlaceApiFactory(module, retrofitBuilderProvider, coreParametersProviderProvider);
   }

   /**
    * Callable without a factory instance; a null from providePlaceApi is turned into an exception
    * by checkNotNullFromProvides.
    */
   public static PlaceApi proxyProvidePlaceApi(ApiModule module, Retrofit.Builder retrofitBuilder, CoreParametersProvider coreParametersProvider) {
      return Preconditions.checkNotNullFromProvides(module.providePlaceApi(retrofitBuilder, coreParametersProvider));
   }

   @Override
   public PlaceApi get() {
      // Providers are read in argument order, builder first.
      return proxyProvidePlaceApi(this.module, this.retrofitBuilderProvider.get(), this.coreParametersProviderProvider.get());
   }
}
