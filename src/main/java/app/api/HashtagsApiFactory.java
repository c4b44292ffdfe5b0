/*
 * Supplies HashtagsApi instances to Dagger: get() fetches a Retrofit builder and the core
 * parameters from their providers, then hands them to ApiModule.provideHashtagsApi through the
 * static proxy method. Nothing is cached, so each get() builds a fresh client.
 */
package app.api;

import app.core.CoreParametersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import remote.HashtagsApi;

import retrofit2.Retrofit;

public final class HashtagsApiFactory implements Factory<HashtagsApi> {
   private final ApiModule module;
   private final Provider<Retrofit.Builder> retrofitBuilderProvider;
   private final Provider<CoreParametersProvider> coreParametersProviderProvider;

   public HashtagsApiFactory(ApiModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<CoreParametersProvider> coreParametersProviderProvider) {
      this.module = module;
      this.retrofitBuilderProvider = retrofitBuilderProvider;
      this.coreParametersProviderProvider = coreParametersProviderProvider;
   }

   public static HashtagsApiFactory create(ApiModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<CoreParametersProvider> coreParametersProviderProvider) {
      return new HashtagsApiFactory(module, retrofitBuilderProvider, coreParametersProviderProvider);
   }

   /**
    * Static so callers can reach the module method without holding a factory;
    * checkNotNullFromProvides throws if the module returns null instead of passing null into the
    * graph.
    */
   public static HashtagsApi proxyProvideHashtagsApi(ApiModule module, Retrofit.Builder retrofitBuilder, CoreParametersProvider coreParametersProvider) {
      return Preconditions.checkNotNullFromProvides(module.provideHashtagsApi(retrofitBuilder, coreParametersProvider));
   }

   @Override
   public HashtagsApi get() {
      // Each call queries both providers anew, the builder before the parameters.
      return proxyProvideHashtagsApi(this.module, this.retrofitBuilderProvider.get(), this.coreParametersProviderProvider.get());
   }
}
