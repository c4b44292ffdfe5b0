/*
 * Builds search suggestions from an explore response, filling only the parts that match the
 * section. Plans are parsed for a plan section and users for a people section, and any other part
 * stays empty. Equality, hashing and text form are written by hand and compare both parts by
 * value.
 */
package com.pridalor.core.model

import app.core.AppFacade
import com.pridalor.android.core.data.entities.json.explore.ExploreSuggestionSearchJson
import com.pridalor.core.model.explore.LegacyExploreSection

class SuggestedSearch(
  val suggestedPlan: SuggestedPlan = SuggestedPlan(),
  val suggestedUser: SuggestedUser = SuggestedUser()
) {
  companion object {
    suspend fun parse(
      json: ExploreSuggestionSearchJson,
      section: LegacyExploreSection,
      appFacade: AppFacade,
    ): SuggestedSearch {
      // The two checks are independent. A section that passes both fills both parts, and one that
      // passes neither yields two empty parts.
      val suggestedPlan = if (section.isPlanSection()) {
        SuggestedPlan.Companion.fromPlan(json.plans)
      } else {
        SuggestedPlan(emptyList(), emptyList())
      }

      val suggestedUser = if (section.isPeopleSection()) {
        // User parsing suspends and needs appFacade, so parse is a suspend function.
        SuggestedUser.create(json.users, appFacade)
      } else {
        SuggestedUser(emptyArray(), emptyArray())
      }

      return SuggestedSearch(suggestedPlan, suggestedUser)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SuggestedSearch) return false

    // Comparison uses each part's own equals, and SuggestedUser compares its arrays by content.
    if (suggestedPlan != other.suggestedPlan) return false
    if (suggestedUser != other.suggestedUser) return false

    return true
  }

  override fun hashCode(): Int {
    var result = suggestedPlan.hashCode()
    // Uses the usual 31-multiplier scheme, so equal pairs of parts always hash alike.
    result = 31 * result + suggestedUser.hashCode()
    return result
  }

  override fun toString(): String {
    return "SuggestedSearch(suggestedPlan=$suggestedPlan, suggestedUser=$suggestedUser)"
  }
}
