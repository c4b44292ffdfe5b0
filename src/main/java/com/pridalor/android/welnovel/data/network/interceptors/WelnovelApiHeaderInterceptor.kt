/*
 * OkHttp interceptor that adds an x-installation-id header to each request it sees. The ID is
 * fetched from the data store once and then reused for as long as this interceptor exists.
 */
package com.pridalor.android.welnovel.data.network.interceptors

import memixdata.WelnoVelDataStore
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class WelnovelApiHeaderInterceptor constructor(
    private val welnoVelDataStore: WelnoVelDataStore
) : Interceptor {

    // Read once from the data store on first use, blocking the calling thread.
    private val installationId: String by lazy {
        runBlocking { welnoVelDataStore.getInstallationId() }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // newBuilder works on a copy, so the incoming request is left unchanged. addHeader
        // appends, so any x-installation-id header already on the request stays next to the new
        // one.
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader(name = "x-installation-id", value = installationId)
        return chain.proceed(request = requestBuilder.build())
    }
}
