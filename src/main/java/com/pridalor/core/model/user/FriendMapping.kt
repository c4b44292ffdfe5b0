@file:JvmName("FriendMappingKt")

package com.pridalor.core.model.user

import app.friends2.FriendDataToInvite
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.current.CurrentUser

/**
 * Maps a User, Contact, CurrentUser or IRLUser to a Friend. Any other type, null, or a
 * CurrentUser without a user gives null.
 */
fun toFriend(obj: Any?): Friend? =
    when (obj) {
        is User -> Friend.fromUserAccount(obj)
        is Contact -> Friend.fromContact(obj)
        // A CurrentUser whose user is null falls through to the null result.
        is CurrentUser -> obj.user?.let { Friend.fromUserAccount(it) }
        is IRLUser -> Friend.fromUser(obj)
        else -> null
    }

/**
 * Fields that Friend does not hold keep the IRLUser defaults.
 */
fun Friend.toIrlUser(): IRLUser =
    IRLUser(
        id = id, key = key, username = userName, first = firstName, last = lastName, bio = bio,
        isDeleted = isDeleted, isPublic = isPublic, isVerified = isVerified, organizationId = organizationId,
        picture = imageUrl, signedUp = isUser, phone = phone, email = email, friendStatus = friendStatus,
        birthday = birthdate, shareUrl = shareUrl, canDirectMessage = canDirectMessage, isBlocked = isBlocked
    )

// Items are appended in iteration order and duplicates are kept. An empty iterable gives
// an empty list.
fun Iterable<Friend>.flattenFriendItems(): List<FriendDataToInvite> = flatMap { it.getContactDataItems() }

// A null friend never matches any id.
fun containsUserId(friend: Friend?, id: Long): Boolean = friend != null && friend.isIdEqualTo(id)
