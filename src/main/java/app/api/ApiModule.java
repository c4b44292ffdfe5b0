/*
 * Creates Retrofit clients for three remote services, each rooted at the CoreParametersProvider
 * base URL plus a version path.
 */
package app.api;

import app.core.CoreParametersProvider;

import remote.HashtagsApi;
import remote.PlaceApi;
import remote.SearchApi;

import retrofit2.Retrofit;

public final class ApiModule {
   public final HashtagsApi provideHashtagsApi(Retrofit.Builder retrofitBuilder, CoreParametersProvider coreParametersProvider) {
      // Retrofit rejects a base URL whose path lacks a trailing "/", and resolves relative
      // endpoint paths against it.
      return retrofitBuilder.baseUrl(coreParametersProvider.getBaseUrl() + "/v3/").build().create(HashtagsApi.class);
   }

   public final PlaceApi providePlaceApi(Retrofit.Builder retrofitBuilder, CoreParametersProvider coreParametersProvider) {
      // Place endpoints resolve under "/v3/places/", one level below the other two clients.
      return retrofitBuilder.baseUrl(coreParametersProvider.getBaseUrl() + "/v3/places/").build().create(PlaceApi.class);
   }

   public final SearchApi provideSearchApi(Retrofit.Builder retrofitBuilder, CoreParametersProvider coreParametersProvider) {
      return retrofitBuilder.baseUrl(coreParametersProvider.getBaseUrl() + "/v3/").build().create(SearchApi.class);
   }
}
