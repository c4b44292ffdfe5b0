/*
 * Turns published params into results: observe() restarts createFlow for each new value, while
 * observeWith() builds one flow directly.
 */
package com.pridalor.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Use case whose observed [Flow] switches to a new flow each time params are published.
 */
abstract class SubjectUseCase<P, T> {

    /**
     * With a replay of 1, a late observer starts from the last params, and DROP_OLDEST means
     * tryEmit never fails, so publish never blocks.
     */
    private val paramsFlow = MutableSharedFlow<P>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun publish(params: P) {
        paramsFlow.tryEmit(params)
    }

    fun observe(): Flow<T> {
        return paramsFlow.flatMapLatest {
            createFlow(it)
        }
    }

    fun observeWith(params: P): Flow<T> {
        return createFlow(params)
    }

    protected abstract fun createFlow(params: P): Flow<T>
}
