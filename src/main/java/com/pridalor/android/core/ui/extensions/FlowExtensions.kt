package com.pridalor.android.core.ui.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Maps this [StateFlow] to another [StateFlow] held in [coroutineScope]. */
fun <T, M> StateFlow<T>.map(coroutineScope: CoroutineScope, mapper: (T) -> M): StateFlow<M> {
    // The initial value is mapped from the current value right away, so readers of the result
    // never see an unmapped or missing state, even before collection starts.
    return map { value -> mapper(value) }.stateIn(
        coroutineScope,
        SharingStarted.Eagerly,
        mapper(value),
    )
}

/** Launches [block] in the lifecycle scope, re-running it each time the lifecycle reaches [state]. */
fun LifecycleOwner.addRepeatingJob(
    state: Lifecycle.State,
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    // Cancelling the returned Job stops the repetition, along with any running block.
    return lifecycleScope.launch(coroutineContext) {
        // This suspends until the lifecycle is destroyed. The block is cancelled whenever the
        // lifecycle drops below state, and restarted when it reaches state again.
        lifecycle.repeatOnLifecycle(state, block)
    }
}

/** Emits [data] once after waiting [timeMillis] milliseconds. */
fun <T> delayFlow(timeMillis: Long, data: T): Flow<T> {
    // The flow is cold, so each collector waits its own timeMillis from the moment it starts
    // collecting.
    return flow {
        delay(timeMillis)
        emit(data)
    }
}

/** Collects this flow while [owner] is at least CREATED, restarting when it is created again. */
fun <T> Flow<T>.collectWhenCreated(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    owner.addRepeatingJob(Lifecycle.State.CREATED) { collect { action(it) } }

/** As collectWhenCreated, but a new value cancels the action still running for the previous one. */
fun <T> Flow<T>.collectLatestWhenCreated(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    owner.addRepeatingJob(Lifecycle.State.CREATED) { collectLatest(action) }

/** Collects this flow while [owner] is at least STARTED, stopping when it stops. */
fun <T> Flow<T>.collectWhenStarted(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    owner.addRepeatingJob(Lifecycle.State.STARTED) { collect { action(it) } }

/** As collectWhenStarted, but a new value cancels the action still running for the previous one. */
fun <T> Flow<T>.collectLatestWhenStarted(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    owner.addRepeatingJob(Lifecycle.State.STARTED) { collectLatest(action) }
