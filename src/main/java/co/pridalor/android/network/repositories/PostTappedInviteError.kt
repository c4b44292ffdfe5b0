package co.pridalor.android.network.repositories

import app.util.LogUtils

/**
 * Logs a failure of the tapped-invite request.
 *
 * @param t Throwable
 */
suspend fun postTappedInviteError(t: Throwable) {
    // Logs under the didOpenInvite tag; t.message may be null, so the throwable itself is passed
    // too.
    LogUtils.error("didOpenInvite", t.message, t)
}
