/*
 * Runs doWork in one of two ways: wrapped as a flow of loading, success or error results under a
 * timeout, or bare through the operator invoke.
 */
package com.pridalor.core

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout

/**
 * Base class for use cases: a single business task in the app.
 */
@Suppress("unused")
abstract class UseCase<in P> {
    
    companion object {
        
        private val defaultTimeoutMillis = TimeUnit.MINUTES.toMillis(5)
    }

    suspend fun invoke(
        params: P,
        timeoutMillis: Long = defaultTimeoutMillis
    ): Flow<InvokeResult> = flow {
        // A thrown timeout reaches catch and is emitted as InvokeError.
        withTimeout(timeoutMillis) {
            emit(InvokeResult.InvokeLoading.INSTANCE)
            doWork(params)
            emit(InvokeResult.InvokeSuccess.INSTANCE)
        }
    }.catch { emit(InvokeResult.InvokeError(it)) }

    // Underlying use case implementation.
    protected abstract suspend fun doWork(params: P)
    
    /**
     * Calls doWork with no timeout or wrapping, so its exceptions reach the caller.
     */
    suspend operator fun invoke(params: P) = doWork(params)
}
