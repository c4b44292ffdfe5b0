package com.pridalor.core.datasources.explore

import com.pridalor.android.core.data.entities.json.explore.TrendingChatMessagesJson
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.core.model.NextPageMarker
import explore.ExploreCategoriesResult
import location.LocationEntity

/**
 * Saves the top chats content for [scope], then the response location if present
 * and finally the trending next page marker of [json].
 */
public suspend fun saveTopChatsBody(
  _this: ExploreDataSourceImpl,
  result: ExploreCategoriesResult,
  clearExistingCategories: Boolean,
  scope: ExploreScope,
  location: LocationEntity?,
  json: TrendingChatMessagesJson,
  ids: List<Long>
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
    isTrending = true
  )

  // isTrending = true keeps this marker apart from the categories marker, which uses the same
  // builder, scope and ids with false.
  _this.getNextPageMarkerDao().insert(nextPageMarker)
}
