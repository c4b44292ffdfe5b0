/*
 * Starts a legacy explore section. It first triggers an initial fetch chosen by section type, then
 * collects the section's stored detail and calls observeChanges on every emission.
 */
package co.pridalor.android.features.explore.detail

import com.pridalor.core.model.explore.LegacyExploreSection
import kotlinx.coroutines.flow.collectLatest
import app.util.LogUtils
import paging.PagingKey

internal suspend fun ExploreSectionViewModel.loadSection(section: LegacyExploreSection) {
    try {
        when {
            section.isExploreSection() -> callExploreApiFor(shouldClearOnCallSuccess = true)
            section.isPeopleSection() -> {
                friendsRepository.fetchSignUpInvitables("", PagingKey.none()) { error ->
                    onError(error)
                }
            }
        }

        exploreRepository
            .getOrCreateSectionDetail(section.irlExploreSection.sectionKey)
            .collectLatest {
                observeChanges()
            }
    } catch (error: Throwable) {
        // Failures from the initial fetch or from collecting are only logged here, and onError is
        // not called.
        LogUtils.error(ExploreSectionViewModel.TAG, "onStart", error)
    }
}
