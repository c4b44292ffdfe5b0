package com.pridalor.core.repository

import api.FriendsService
import app.search2.SearchState

// The first parameter of getFriends is left at its default value.
internal suspend fun getFriendsApi(usersApiV3: FriendsService, state: SearchState) =
    usersApiV3.getFriends(state = state.pending)
