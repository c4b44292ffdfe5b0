package app.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request of the media client (method and URL) before it goes out. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d(TAG, "${request.method} ${request.url}")
        return chain.proceed(request)
    }

    private companion object {
        const val TAG = "RequestInterceptor"
    }
}
