package app.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs the status of each response of the media client, with the URL it answers. */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        Log.d(TAG, "${response.code} ${response.request.url}")
        return response
    }

    private companion object {
        const val TAG = "ResponseInterceptor"
    }
}
