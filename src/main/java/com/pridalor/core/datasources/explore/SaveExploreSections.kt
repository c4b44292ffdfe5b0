/*
 * Links a list of legacy explore sections to a scope and saves each one's content. If asked, it
 * first deletes the scope's section results, then appends the new sections after the existing
 * ones. It stores the location when non-null and returns it.
 */
package com.pridalor.core.datasources.explore

import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.core.model.explore.IRLExploreSectionCrossRef
import com.pridalor.core.model.explore.LegacyExploreSection
import location.LocationEntity

public suspend fun saveExploreSections(
  _this: ExploreDataSourceImpl,
  scope: ExploreScope,
  irlExploreSections: List<LegacyExploreSection>,
  clearExistingSections: Boolean,
  location: LocationEntity?
): LocationEntity? {
  if (clearExistingSections) {
    _this.getSectionDao().deleteSectionResults(scope.value)
  }

  val existingCount = _this.getSectionDao().countSectionEvents(scope.value)
  // The count is read after any delete, and orders start one past it: with 3 counted, three new
  // sections get orders 4, 5 and 6 (index 0, 1, 2 plus 4).
  val newOrder = existingCount + 1

  irlExploreSections.forEachIndexed { index, irlExploreSection ->
    val irlExploreSectionCrossRef = IRLExploreSectionCrossRef(
      sectionId = irlExploreSection.irlExploreSection.sectionKey,
      scope = scope.value,
      order = index + newOrder
    )

    // The cross reference for each section is inserted before that section's content is saved, one
    // section at a time.
    _this.getSectionDao().insertSectionCrossRef(irlExploreSectionCrossRef)

    // Do actual needed saves
    _this.invokeSaveSectionContent(irlExploreSection, clearExistingSections, scope)
  }

  location?.let {
    _this.getLocationDao().insertLocation(it)
  }

  // The location passed in is returned as given, including null.
  return location
}
