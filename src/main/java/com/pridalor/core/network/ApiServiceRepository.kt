/*
 * Runs a background health-check loop: retryHealthCheck launches a job in the application scope on
 * the IO dispatcher, which calls validateHealthCheck repeatedly under a RetryStrategy built from
 * retryAfter and clears ErrorLiveData once the strategy returns. Only one loop runs at a time,
 * because each call cancels the job held in retryJob before starting another.
 */
package com.pridalor.core.network

import api.HealthCheckApi
import app.chat.getSimpleClassName
import app.util.LogUtils
import com.pridalor.core.domain.retry.RetryStrategy
import com.pridalor.core.repository.ErrorLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class ApiServiceRepository constructor(
    private val applicationScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val healthApi: HealthCheckApi
) {

    private var retryJob: Job? = null

    private suspend fun validateHealthCheck(): Boolean {
        var healthCheckSuccess = true
        Api.callForRedirect({ healthApi.checkHealthAll() }, { healthCheckSuccess = false })
        return healthCheckSuccess
    }

    fun retryHealthCheck(retryAfter: Long?) {
        retryJob?.cancel()
        retryJob = applicationScope.launch(ioDispatcher) {
            runCatching {
                val retryStrategy = RetryStrategy.create(retryAfter)
                retryStrategy.retry {
                    val result = validateHealthCheck()
                    // Stops a cancelled job here, so it neither retries nor clears the errors.
                    ensureActive()
                    !result
                }
                ErrorLiveData.instance.clear()
            }.onFailure { e: Throwable ->
                LogUtils.error(getSimpleClassName(), "retryAfter", e)
            }
        }
    }
}
