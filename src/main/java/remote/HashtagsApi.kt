package remote

import co.pridalor.android.explore.data.entities.json.HashtagCategoriesResponseJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Hashtag categories shown on explore, built by app.api.ApiModule on {base}/v3/. */
internal interface HashtagsApi {

    @GET("hashtag-categories")
    suspend fun getHashtagCategories(@Query("with_hashtags") withHashtags: Boolean): Response<HashtagCategoriesResponseJson>
}
