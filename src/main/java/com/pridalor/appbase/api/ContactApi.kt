package com.pridalor.appbase.api

import com.pridalor.appbase.model.RawResponse
import com.pridalor.appbase.repository.Resource
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * APIs for /contact
 */
interface ContactApi {

    /**
     * Set contact add status
     * @param[phone] Phone number
     */
    @POST("1.0/contact/add")
    @FormUrlEncoded
    fun postAddContact(
            @Field("phone") phone: String
    ): Call<Resource<RawResponse<String>>>
}
