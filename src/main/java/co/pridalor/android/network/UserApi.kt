/*
 * Declares Retrofit calls for user endpoints: reading the current user's Firebase token, fetching
 * several users at once, and posting an app download token with device type and version as form
 * fields. Each returns a Call, so the caller decides how to run it.
 */
package co.pridalor.android.network

import co.pridalor.android.models.FirebaseToken
import com.pridalor.appbase.model.RawResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {

    @GET("1.0/user/self")
    fun getFirebaseToken(): Call<RawResponse<FirebaseToken>>

    @GET("1.0/user/fetch-multiple")
    fun getUsers(@Query("user_ids") userIds: String,
                 @Query("include_following_status") includeFollowingSatus: Boolean = true): Call<RawResponse<Map<String, Any>>>

    @FormUrlEncoded
    @POST("2.0/users/app-download-token")
    fun appDownloadToken(@Field("app_download_token") appDownloadToken: String,
                         @Field("device_type") deviceType: String,
                         @Field("version") version: String): Call<RawResponse<Map<String, Any>>>

}
