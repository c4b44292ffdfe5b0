/*
 * Logs a failed mutual-friends fetch with the error's message and throwable.
 */
package com.pridalor.core.repository

import app.util.LogUtils

internal suspend fun onMutualFriendsFetchFailed(error: Throwable) {
    LogUtils.error("getMutualFriendsApi", error.message, error)
}
