/*
 * Routes a search by section type after an optional reset of section data and paging; other
 * section types do nothing.
 */
package co.pridalor.android.features.explore.detail

internal suspend fun ExploreSectionViewModel.runSearch(reset: Boolean, query: String) {
    if (reset) {
        clearSectionDataFor()
        paging.reset()
    }

    when {
        section.isPlanSection() -> searchInviteFor(query, reset)
        section.isPeopleSection() -> searchUserFor(query, reset)
    }
}
