/*
 * Logs a failed friends-list fetch, tagged getFriendsApi, with message and throwable.
 */
package com.pridalor.core.repository

import app.util.LogUtils

internal suspend fun onMyFriendsFetchFailed(error: Throwable) {
    LogUtils.error("getFriendsApi", error.message, error)
}
