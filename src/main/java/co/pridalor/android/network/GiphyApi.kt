/*
 * Declares one Retrofit search request whose full URL is passed on each call through @Url. The
 * key, paging, rating, language and search text are added as query parameters, and the result
 * comes back as LiveData.
 */
package co.pridalor.android.network

import androidx.lifecycle.LiveData
import com.pridalor.appbase.repository.Resource
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface GiphyApi {

    @GET
    fun getSearchForGiphy(
        @Url url: String,
        @Query("api_key") api_key: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("rating") rating: String,
        @Query("lang") lang: String,
        @Query("q") query: String): LiveData<Resource<Map<String, Any>>>

}
