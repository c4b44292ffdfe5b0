/*
 * Receives profile navigation events as a FlowCollector and turns each one into a UI action,
 * either a UserFriendsFragment for a user's friends list or a ReportSheet built from a user report
 * context.
 */
package co.pridalor.android.features.profile

import app.ui.common2.goToFragment
import app.ui.common2.showSheetFromFragment
import co.pridalor.android.features.friends.UserFriendsFragment
import co.pridalor.android.features.report.ReportSheet
import com.pridalor.core.model.report.ReportContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles navigation events emitted by [ProfileViewModel]: shows the user's friends list
 * in a [UserFriendsFragment] or opens the [ReportSheet] for the user.
 */
internal class UiEventCollector(private val fragment: ProfileFragment) :
    FlowCollector<ProfileViewModel.ProfileNavigationEvent> {
    override suspend fun emit(value: ProfileViewModel.ProfileNavigationEvent) {
        when (value) {
            is ProfileViewModel.ProfileNavigationEvent.ShowUserFriendsFragment -> {
                // The factory takes the event's user key and friends type, and the new fragment is
                // then pushed with goToFragment.
                val userFriendsFragment =
                    UserFriendsFragment.FACTORY.create(value.userKey, value.userFriendsType)
                fragment.goToFragment(userFriendsFragment)
            }

            is ProfileViewModel.ProfileNavigationEvent.ShowReportSheet -> {
                // A null userKey or firstName becomes an empty string, so the report context is
                // always built.
                val reportContext = ReportContext.ReportUserContext.ReportUser(
                    value.userId,
                    value.userKey ?: "",
                    value.firstName ?: ""
                )
                // The sheet is shown through the profile fragment's childFragmentManager.
                fragment.showSheetFromFragment(
                    ReportSheet.newInstance(reportContext),
                    fragment.childFragmentManager
                )
            }
        }
    }
}
