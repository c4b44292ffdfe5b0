package remote

import co.pridalor.android.explore.data.entities.json.PlaceJson
import co.pridalor.android.explore.data.entities.json.PlaceResponseJson
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Places that explore can be narrowed to, built by app.api.ApiModule on {base}/v3/places/. */
internal interface PlaceApi {

    @GET("../places")
    suspend fun searchPlaces(@Query("query") query: String): Response<PlaceResponseJson>

    @GET("{slug}")
    suspend fun getPlace(@Path("slug") slug: String): Response<PlaceJson>
}
