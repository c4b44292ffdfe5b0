/*
 * Forwards each report-user option it receives, together with the captured fragment, to the
 * companion reportUser handler on ExploreSectionFragment.
 */
package co.pridalor.android.features.explore.detail

import co.pridalor.android.features.profile.ProfileFriendOptionsResult

private class PeopleCarouselListener(
    private val fragment: ExploreSectionFragment,
) : Function1<ProfileFriendOptionsResult.ReportUserOption, kotlin.Unit> {
    override fun invoke(option: ProfileFriendOptionsResult.ReportUserOption) {
        ExploreSectionFragment.reportUser(fragment, option)
    }

}
