/*
 * Saves one legacy explore section page for a scope through the DAOs of the given
 * ExploreDataSourceImpl: the section content first, then the response location when it is
 * non-null, and last a next page marker. That marker takes its value from json and is keyed by the
 * scope and the section's sectionKey.
 */
package com.pridalor.core.datasources.explore

import com.pridalor.android.core.data.entities.json.explore.ExploreSectionJson
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.core.model.NextPageMarker
import com.pridalor.core.model.explore.LegacyExploreSection
import location.LocationEntity

public suspend fun saveExploreSectionBody(
  _this: ExploreDataSourceImpl,
  section: LegacyExploreSection,
  clearExistingSections: Boolean,
  scope: ExploreScope,
  location: LocationEntity?,
  json: ExploreSectionJson
) {
  _this.invokeSaveSectionContent(section, clearExistingSections, scope)

  // Then save location if present
  location?.let {
    _this.getLocationDao().insertLocation(it)
  }

  // Then save our next page marker
  val nextPageMarker = NextPageMarker.Builder.forSection(
    marker = json.nextPageMarker,
    scope = scope,
    sectionId = section.irlExploreSection.sectionKey
  )

  _this.getNextPageMarkerDao().insert(nextPageMarker)

}
