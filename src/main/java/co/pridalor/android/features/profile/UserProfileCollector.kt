/*
 * Routes each profile state to the view model's updates: full user profiles apply suggestions and
 * profile data, complete profiles only update the profile.
 */
package co.pridalor.android.features.profile

import co.pridalor.android.network.repositories.ProfileState

internal suspend fun collectUserProfile(model: ProfileViewModel, state: ProfileState) {
  when (state) {
    is ProfileState.UserProfile -> {
      model.applyFriendSuggestions(state.currentUserSuggestedPeopleProfile)
      model.updateProfileFromResponse(state)
    }
    is ProfileState.CompleteProfile -> {
      model.updateProfileFromResponse(state)
    }
    is ProfileState.CurrentUserSuggestedPeopleProfile -> {
      // A suggestions-only state has no profile data, so after applying the suggestions the
      // profile job is refreshed.
      model.applyFriendSuggestions(state)
      model.refreshProfileJob()
    }
  }
}
