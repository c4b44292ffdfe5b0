/*
 * Models an attendee summary: a short list of attendee statuses plus a total that may exceed that
 * list. getUsersName turns it into display text, and equals and hashCode take both the list and
 * the total into account.
 */
package com.pridalor.core.model.items

import app.chat.formatCount
import app.chat.isSameContent
import app.chat.takeUpTo
import app.social.DataItem
import com.pridalor.core.model.people.PeopleAttendingStatus

class AttendingUsers(
  val shortList: List<PeopleAttendingStatus>,
  private val total: Int
) : DataItem() {

  // Joins up to shortListSize names and appends the count of the remaining attendees.
  fun getUsersName(shortListSize: Int): String {
    // minOf caps the request at the list size, so 3 entries with shortListSize 5 ask for 3.
    val list = shortList.takeUpTo(minOf(shortList.size, shortListSize))
    val namesList = list.joinToString(", ") { it.friend.displayName }
    val remaining = total - list.size
    return if (remaining > 0) {
      "$namesList +${remaining.formatCount(0)} "
    } else {
      namesList
    }
  }

  override fun equals(other: Any?): Boolean = when (other) {
    is AttendingUsers ->
      shortList.isSameContent(other.shortList) && total == other.total
    else -> false
  }

  override fun hashCode(): Int = shortList.hashCode() * 31 + total

  override fun hasSameContent(other: DataItem): Boolean = other is AttendingUsers

  override fun toString(): String = "AttendingUsers(shortList=$shortList, total=$total)"
}
