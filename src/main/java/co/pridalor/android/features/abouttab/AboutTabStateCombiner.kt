/*
 * Builds the about tab's single view state from a loading flag, three section states and an
 * optional error. Each value is copied across unchanged.
 */
package co.pridalor.android.features.abouttab

import app.repository.UiError

private object AboutTabStateCombiner {
    /**
     * A null error stays null, and no field is derived or checked here.
     */
    fun combine(
        isLoading: Boolean,
        groupInfoState: AboutTabViewModel.InfoAboutViewState,
        membersState: AboutTabViewModel.MembersAboutViewState,
        nordaNexState: AboutTabViewModel.NordaNexAboutViewState,
        error: UiError?
    ): AboutTabViewModel.AboutTabViewState = AboutTabViewModel.AboutTabViewState(
        isLoading = isLoading,
        infoAboutViewState = groupInfoState,
        membersAboutViewState = membersState,
        nordaNexAboutViewState = nordaNexState,
        error = error
    )
}
