package com.pridalor.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * [SubjectUseCase] whose flow emits the single result of a suspending function.
 */
abstract class SuspendingWorkUseCase<P, T> : SubjectUseCase<P, T>() {

    /**
     * Each collection reruns doWork and emits exactly one value.
     */
    override fun createFlow(params: P): Flow<T> = flow<T> {
        emit(doWork(params))
    }

    abstract suspend fun doWork(params: P): T
}
