package com.pridalor.core.repository

import api.UsersApi
import app.search2.SearchState

/**
 * Unlike getFriendRequestsApi, state cannot be null here; only pending is sent.
 */
internal suspend fun getMutualFriendsApi(usersApiV3: UsersApi, userId: String, state: SearchState) =
    usersApiV3.getMutualFriends(userId, state.pending)
