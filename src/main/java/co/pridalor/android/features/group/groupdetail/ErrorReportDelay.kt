package co.pridalor.android.features.group.groupdetail

/**
 * Suspend block that delays then reports an exception.
 */
internal class ErrorReportDelay(
    private val fragment: GroupDetailFragment,
    private val error: Throwable
) {
    suspend fun report() {
        // If the coroutine is cancelled during this one-second wait, onError is never called.
        kotlinx.coroutines.delay(1_000L)
        fragment.onError(error)
    }
}
