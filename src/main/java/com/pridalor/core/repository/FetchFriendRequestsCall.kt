package com.pridalor.core.repository

import api.UsersApi
import app.search2.SearchState

/**
 * A null state sends null as the pending value to getFriendRequests.
 */
internal suspend fun getFriendRequestsApi(usersApiV3: UsersApi, state: SearchState?) =
    usersApiV3.getFriendRequests(state?.pending)
