package remote

import co.pridalor.android.explore.data.entities.json.SearchResponseJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Unified search (top, users, groups, events), built by app.api.ApiModule on {base}/v3/. */
interface SearchApi {

    @GET("search")
    suspend fun search(
        @Query("query") query: String,
        @Query("section") section: String,
        @Query("next_page_marker") loadKey: String?,
    ): Response<SearchResponseJson>
}
