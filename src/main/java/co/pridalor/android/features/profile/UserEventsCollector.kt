/*
 * Feeds each emitted user events state into the view model, storing it only when it changed, and
 * then always refreshes the profile state.
 */
package co.pridalor.android.features.profile

import app.events2.UserEventsState
import kotlinx.coroutines.flow.FlowCollector

private class UserEventsCollector(private val viewModel: ProfileViewModel) :
  FlowCollector<UserEventsState> {
  override suspend fun emit(userEventsState: UserEventsState) {
    if (viewModel.upcomingEventsState.value != userEventsState) {
      viewModel.upcomingEventsState.value = userEventsState
    }
    viewModel.updateProfileState()
  }
}
