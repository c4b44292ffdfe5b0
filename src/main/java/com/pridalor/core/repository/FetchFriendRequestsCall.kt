/*
 * Fetches friend requests, passing the state's pending value, or null when state is null.
 */
package com.pridalor.core.repository

import api.FriendsService
import app.search2.SearchState

internal suspend fun getFriendRequestsApi(usersApiV3: FriendsService, state: SearchState?) =
    usersApiV3.getFriendRequests(state?.pending)
