/*
 * Rethrows the given error unchanged, so the failure propagates to the caller.
 */
package co.pridalor.android.network.repositories

internal suspend fun joinBreakoutRoomFailure(error: Throwable): Unit {
    throw error
}
