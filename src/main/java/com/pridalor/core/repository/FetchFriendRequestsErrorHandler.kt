/*
 * Logs a failed friend-request fetch with the error's message and throwable.
 */
package com.pridalor.core.repository

import app.util.LogUtils

internal suspend fun onFriendRequestsFetchFailed(error: Throwable) {
    LogUtils.error("getFriendRequestsApi", error.message, error)
}
