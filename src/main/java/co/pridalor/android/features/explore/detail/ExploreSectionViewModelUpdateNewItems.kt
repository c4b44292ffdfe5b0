/*
 * Builds the list emitted to itemsState from fetched items, appends network-section extras and a
 * load-more row, and emits an empty list only on a re-search.
 */
package co.pridalor.android.features.explore.detail

import app.social.DataItem
import app.ui.items.FollowingResultEmpty
import app.ui.items.LoadMoreItem
import app.ui.items.SuggestFriends

internal suspend fun ExploreSectionViewModel.updateNewItemsList(
    items: List<DataItem>,
    reSearch: Boolean,
    showLoadMoreIcon: Boolean
) {
    val tempItems = items.toMutableList()
    // Example: in the "network" section, empty items with reSearch true give
    // [FollowingResultEmpty, SuggestFriends], while reSearch false adds nothing and nothing is
    // emitted.
    if (items.isEmpty()) {
        if (reSearch && section.irlExploreSection.sectionKey == "network") {
            tempItems.add(FollowingResultEmpty(section.irlExploreSection.sectionKey))
            tempItems.add(SuggestFriends(getCurrentUserId()))
        }
    } else if (section.irlExploreSection.sectionKey == "network") {
        tempItems.add(SuggestFriends(getCurrentUserId()))
    }
    when {
        // LoadMoreItem goes last, after any SuggestFriends, and only when paging has another page
        // and the caller asks for it.
        paging.hasNextPage() && showLoadMoreIcon -> tempItems.add(LoadMoreItem())
        else -> { }
    }
    if (tempItems.isNotEmpty() || reSearch) {
        itemsState.emit(tempItems)
    }
}
