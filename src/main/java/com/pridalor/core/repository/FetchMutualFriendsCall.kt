/*
 * Fetches mutual friends for a user id, passing the required state's pending value.
 */
package com.pridalor.core.repository

import api.FriendsService
import app.search2.SearchState

internal suspend fun getMutualFriendsApi(usersApiV3: FriendsService, userId: String, state: SearchState) =
    usersApiV3.getMutualFriends(userId, state.pending)
