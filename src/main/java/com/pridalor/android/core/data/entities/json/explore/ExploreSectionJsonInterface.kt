/*
 * The shape of an explore section as parsed from JSON. It carries its identity, display fields
 * such as the gradient ends and image, and its content, which comes as raw entity maps tagged by
 * entityType or as typed event, group and user lists. Only sectionKey and those three lists are
 * var.
 */
package com.pridalor.android.core.data.entities.json.explore

import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.invite.EventJson
import com.pridalor.android.core.data.entities.json.user.UserJson

interface ExploreSectionJsonInterface {
    val entities: List<Map<String, Any>?>
    val entityType: String?
    var events: List<EventJson>?
    val gradientEnd: String?
    val gradientStart: String?
    var groups: List<GroupJson>?
    val id: Long
    val image: String?
    val name: String
    val organizationId: Long?
    val priority: Int?
    var sectionKey: String
    var users: List<UserJson>?
    val usersCanPost: Int?
    val visibility: Int?
}
