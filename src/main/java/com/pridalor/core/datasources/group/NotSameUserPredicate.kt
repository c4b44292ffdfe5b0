/*
 * Predicate that keeps only the users UserChecks.isSameUser does not match against the given user
 * id.
 */
package com.pridalor.core.datasources.group

import com.pridalor.core.model.people.IRLUser

import contacts.UserChecks

private class NotSameUserPredicate(private val userId: Long?) : (IRLUser) -> Boolean {
    override fun invoke(user: IRLUser): Boolean {
        return !UserChecks.isSameUser(user, userId)
    }
}
