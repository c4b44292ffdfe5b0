package co.pridalor.android.viewmodel

import dispatchers.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

interface ScopeProvider {
    val scope: CoroutineScope
    val dispatchers: DispatcherProvider
}

/**
 * Elements on the right of plus replace same-key elements on the left, so the provider's
 * dispatcher overrides any dispatcher already in the scope's context.
 */
fun ScopeProvider.createCoroutineContext(): CoroutineContext = scope.coroutineContext + dispatchers.io
