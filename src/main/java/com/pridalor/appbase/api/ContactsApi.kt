package com.pridalor.appbase.api

import androidx.lifecycle.LiveData
import com.pridalor.appbase.model.RawResponse
import com.pridalor.appbase.repository.Resource
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Contact api
 */
interface ContactsApi {
    /**
     * Sync contacts
     * @param fields Request parameters
     */
    @POST("1.0/contacts/sync")
    fun postContacts(@Body fields: Map<String, Any?>): LiveData<Resource<RawResponse<List<String>>>>

    /**
     * Sync contacts
     * @param fields Request parameters
     */
    @POST("1.0/contacts/sync")
    suspend fun postContactsSync(@Body fields: Map<String, Any?>): Response<RawResponse<List<String>>>
}
