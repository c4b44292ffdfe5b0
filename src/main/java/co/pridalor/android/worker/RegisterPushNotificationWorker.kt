/*
 * Registers the device's push token with the server. Injector.inject fills userApi and
 * cacheManager at the start of doWork, so neither may be used before that call. The request runs
 * synchronously through Call.execute. Only a 2xx response saves the token and marks registration
 * as done in CacheManager.
 */
package co.pridalor.android.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.pridalor.android.d.Injector
import com.pridalor.appbase.api.UserApi
import logging.Logger
import com.pridalor.appbase.cache.CacheManager
import com.pridalor.appbase.model.RawResponse
import retrofit2.Call
import java.io.IOException
import javax.inject.Inject

class RegisterPushNotificationWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object

    @Inject
    lateinit var userApi: UserApi
    @Inject
    lateinit var cacheManager: CacheManager

    override fun doWork(): ListenableWorker.Result {
        Injector.inject(this)

        // If the token is missing from the input data, no request is sent and the worker fails.
        val token = inputData.getString("DEVICE_TOKEN_KEY")
        if (token != null) {
            val call: Call<RawResponse<Map<String, Any?>>> = userApi.registerUserNotifications(token, appVersion = "3.0.0.0")

            try {
                val response = call.execute()
                Logger.debug("RegisterPushNotificationWorker", response.toString())
                return if (response.isSuccessful) {
                    cacheManager.saveDeviceToken(token)
                    cacheManager.didRegisterForNotifications()
                    ListenableWorker.Result.success()
                } else {
                    ListenableWorker.Result.failure()
                }
            } catch (e: IOException) {
                // An IOException is logged and then falls through to the failure result below.
                Logger.error("RegisterPushNotificationWorker", e.message)
            }
        }

        return ListenableWorker.Result.failure()
    }

}
