package dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The coroutine dispatchers that the app's classes are handed, so that tests can replace them.
 * Callers read them as properties (`dispatcherProvider.io`) and as calls (`dispatcherProvider.io()`).
 */
interface DispatcherProvider {
    val io: CoroutineDispatcher
    val main: CoroutineDispatcher
    val default: CoroutineDispatcher
    val background: CoroutineDispatcher

    fun io(): CoroutineDispatcher = io
    fun main(): CoroutineDispatcher = main
    fun default(): CoroutineDispatcher = default
    fun background(): CoroutineDispatcher = background
}
