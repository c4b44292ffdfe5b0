/*
 * Holds suggested and recent users parsed from an explore response. Arrays compare by reference,
 * so equals, hashCode and toString are written by hand to compare and print the contents instead.
 */
package com.pridalor.core.model

import app.core.AppFacade
import com.pridalor.android.core.data.entities.json.explore.ExploreSuggestionSearchUsersJson
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.IRLUserParser

class SuggestedUser(
  private val suggested: Array<IRLUser> = emptyArray(),
  private val recent: Array<IRLUser> = emptyArray()
) {

  companion object {

    suspend fun create(
      json: ExploreSuggestionSearchUsersJson,
      appFacade: AppFacade,
    ): SuggestedUser {
      // mapNotNull drops any entry the parser returns null for and keeps the rest in order, so
      // three JSON users with one unparsable give two.
      val suggested = json.suggested.mapNotNull { IRLUserParser.parseUser(it, appFacade) }
        .toTypedArray()

      val recent = json.recent.mapNotNull { IRLUserParser.parseUser(it, appFacade) }
        .toTypedArray()

      return SuggestedUser(suggested, recent)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The exact class must match, so an instance of a subclass never equals a plain SuggestedUser.
    if (other?.javaClass != javaClass) return false

    other as SuggestedUser

    // contentEquals compares elements pairwise in order, so the same users in a different order
    // are unequal.
    if (!suggested.contentEquals(other.suggested)) return false
    if (!recent.contentEquals(other.recent)) return false

    return true
  }

  override fun hashCode(): Int {
    var result = suggested.contentHashCode()
    result = 31 * result + recent.contentHashCode()
    return result
  }

  fun getAllUsers(): List<IRLUser> {
    // Suggested users come first and recent users after them. A user present in both arrays
    // appears twice.
    return this.suggested.toList() + this.recent.toList()
  }

  override fun toString(): String {
    return "SuggestedUser(suggested=${suggested.contentToString()}, recent=${recent.contentToString()})"
  }
}
