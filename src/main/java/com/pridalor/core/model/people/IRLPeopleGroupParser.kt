/*
 * Turns raw JSON maps into PeopleGroup objects: each entry is converted to a UserJson with Gson,
 * then either loaded as an app user or mapped to a contact. parseMultiplePeopleGroups runs parse
 * once per map entry, using the key as the group title, and collects the results.
 */
package com.pridalor.core.model.people

import app.chat.getBoolean
import app.chat.getSimpleClassName
import app.core.AppFacade
import app.util.LogUtils
import com.pridalor.android.core.data.entities.json.user.UserJson
import contacts.PeopleGroup
import contacts.UserJsonContactMapper
import contacts.toJsonModel
import com.google.gson.Gson

object IRLPeopleGroupParser {

    suspend fun parse(
        title: String,
        json: List<Map<String, Any>>,
        ctx: AppFacade,
        source: Gson
    ): PeopleGroup {

        val irlUsers = mutableListOf<IRLUser>()
        val contacts = mutableListOf<Contact>()

        // Example: under the title "Friends", an entry flagged signed_up becomes an IRLUser
        // through loadUser and buildUser, while an unflagged one becomes a Contact.
        json.forEach { userJson ->
            val partialUserJson = userJson.toJsonModel(UserJson::class.java, source)
            // Entries of the "Contacts" group are never loaded as app users
            if (title != "Contacts" && userJson.getBoolean("signed_up")) {
                val personId = IRLUser.extractUserId(userJson)
                val person = ctx.loadUser(personId)
                val user = IRLUserParser.buildUser(partialUserJson, person, ctx)
                irlUsers.add(user)
            } else {
                val contact = UserJsonContactMapper.INSTANCE.toContact(partialUserJson, ctx, false)
                // Entries the mapper cannot turn into a Contact are dropped silently.
                if (contact != null) {
                    contacts.add(contact)
                }
            }
        }
        return PeopleGroup(IRLPeopleGroup(title), irlUsers, contacts)
    }

    suspend fun parseMultiplePeopleGroups(
        json: Map<*, *>,
        ctx: AppFacade,
        source: Gson
    ): List<PeopleGroup> {
        val peopleGroups = mutableListOf<PeopleGroup>()
        json.entries.forEach {entry ->
            val key = entry.key as String
            try {
                // The cast checks only that the value is a List, since generic types are erased;
                // wrong element types surface later inside parse, still within the try.
                val peopleJson = entry.value as List<Map<String, Any>>
                val peopleGroup = parse(key, peopleJson, ctx, source)
                peopleGroups.add(peopleGroup)
            } catch (ex: Throwable) {
                LogUtils.error(
                    this.getSimpleClassName(), "parsePeopleGroups - parse", ex
                )
            }
        }
        return peopleGroups
    }
}
