/*
 * Forwards a user id to the service's ignore-friend-request call and returns its result.
 */
package com.pridalor.core.repository

import api.FriendsService

internal suspend fun ignoreFriendRequestApi(usersApiV3: FriendsService, userId: String) =
    usersApiV3.ignoreFriendRequest(userId)
