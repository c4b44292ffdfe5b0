/*
 * Turns raw subscription data, either a map or a list, into a SubscriptionGroup of users and
 * people groups. In a map, list values go to IRLPeopleGroupParser along with their key, and map
 * values become users. Each user map, from a map entry or a top-level list element, is converted
 * to UserJson with JsonMapConverter and the given Gson, then handed to IRLUserParser. Each entry
 * is parsed inside its own try, so a failing entry is logged and skipped while the rest still
 * parse. Any other input, null included, gives a group with empty lists.
 */
package com.pridalor.core.model.subscriptions

import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.core.extensions.addIfNotNull
import com.pridalor.core.model.people.IRLPeopleGroupParser
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.IRLUserParser

import app.core.AppFacade
import app.util.LogUtils

import contacts.JsonMapConverter
import contacts.PeopleGroup

import com.google.gson.Gson

object IRLSubscriptionsGroupParser {

    suspend fun parse(subscriptionName: String, subscriptionData: Any?, facade: AppFacade, eventDataSource: Gson): SubscriptionGroup {
        val users = mutableListOf<IRLUser>()
        val peopleGroups = mutableListOf<PeopleGroup>()

        if (subscriptionData is Map<*, *>) {
            // Entries holding a list are people groups, entries holding a map are single users
            (subscriptionData as Map<String, Any>).forEach { (key, value) ->
                try {
                    when (value) {
                        is List<*> -> {
                            val groupData = value as List<Map<String, Any>>
                            peopleGroups.add(IRLPeopleGroupParser.parse(key, groupData, facade, eventDataSource))
                        }
                        is Map<*, *> -> {
                            val userJson = JsonMapConverter.fromMap(value as Map<String, Any>, UserJson::class.java, eventDataSource) as UserJson
                            users.addIfNotNull(IRLUserParser.parseUser(userJson, facade))
                        }
                    }
                } catch (t: Throwable) {
                    // Catching Throwable keeps one bad entry from aborting the whole map; values
                    // that are neither a list nor a map are skipped without logging.
                    LogUtils.error("SubscriptionGroup - parse", t.message, t)
                }
            }
        } else if (subscriptionData is List<*>) {
            (subscriptionData as List<Map<String, Any>>).forEach { value ->
                try {
                    val userJson = JsonMapConverter.fromMap(value, UserJson::class.java, eventDataSource) as UserJson
                    users.addIfNotNull(IRLUserParser.parseUser(userJson, facade))
                } catch (t: Throwable) {
                    LogUtils.error("SubscriptionGroup - parse", t.message, t)
                }
            }
        }
        // The name is returned even when no users or groups were parsed.
        return SubscriptionGroup(
            IRLSubscriptionGroup(
                subscriptionName
            ),
            users,
            peopleGroups
        )
    }
}
