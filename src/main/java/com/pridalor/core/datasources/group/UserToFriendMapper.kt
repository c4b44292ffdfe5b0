/*
 * Function object that converts an IRL user to a Friend through Friend.fromUser.
 */
package com.pridalor.core.datasources.group

import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend

private object UserToFriendMapper : (IRLUser) -> Friend {
    override fun invoke(user: IRLUser): Friend {
        return Friend.fromUser(user)
    }
}
