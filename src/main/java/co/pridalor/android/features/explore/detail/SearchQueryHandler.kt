/*
 * Hands a search query to the view model unchanged.
 */
package co.pridalor.android.features.explore.detail

internal fun ExploreSectionFragment.applySearchQuery(query: String) {
    viewModel.setQuery(query)
}
