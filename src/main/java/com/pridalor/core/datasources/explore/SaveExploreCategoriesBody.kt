package com.pridalor.core.datasources.explore

import com.pridalor.android.core.data.entities.json.explore.ExploreCategoriesJson
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.core.model.NextPageMarker
import explore.ExploreCategoriesResult
import location.LocationEntity

/**
 * Saves the category content for [scope], then the response location if present
 * and finally the next page marker of [json].
 */
public suspend fun saveExploreCategoriesBody(
  _this: ExploreDataSourceImpl,
  result: ExploreCategoriesResult,
  clearExistingCategories: Boolean,
  scope: ExploreScope,
  location: LocationEntity?,
  json: ExploreCategoriesJson,
  ids: List<Long>,
) {

  // First save the content
  _this.invokeSaveCategoryContent(result, clearExistingCategories, scope)

  // Then save our location for the response
  location?.let {
    _this.getLocationDao().insertLocation(it)
  }

  // Then save the next page marker
  val nextPageMarker = NextPageMarker.Builder.forCategories(
    marker = json.nextPageMarker,
    scope = scope,
    ids = ids,
    isTrending = false
  )

  // The marker is written last, after the content and location. isTrending = false keeps it apart
  // from the top chats marker, which uses the same builder with true.
  _this.getNextPageMarkerDao().insert(nextPageMarker)
}
