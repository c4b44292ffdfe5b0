/*
 * Adapts a Contact into a Friend through Friend.fromContact, for use as a mapping function.
 */
package com.pridalor.core.datasources.group

import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.user.Friend

internal object ContactToFriend : (Contact) -> Friend {
    override fun invoke(it: Contact): Friend = Friend.fromContact(it)
}
