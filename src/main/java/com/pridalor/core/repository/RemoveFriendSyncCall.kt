/*
 * Forwards a user id to the service's remove-friend call and returns its result.
 */
package com.pridalor.core.repository

import api.FriendsService

internal suspend fun removeFriendApi(usersApiV3: FriendsService, userId: String) =
    usersApiV3.removeFriend(userId)
