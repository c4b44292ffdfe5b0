/*
 * Pairs a subscription's name with the users and people groups parsed for it.
 */
package com.pridalor.core.model.subscriptions

import androidx.annotation.Keep

import com.pridalor.core.model.people.IRLUser

import contacts.PeopleGroup

@Keep
data class SubscriptionGroup(val irlSubscriptionGroup: IRLSubscriptionGroup, val users: List<IRLUser>, val peopleGroup: List<PeopleGroup>)
