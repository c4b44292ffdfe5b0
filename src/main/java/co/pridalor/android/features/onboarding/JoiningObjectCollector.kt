/*
 * Handles deep-link actions for invites, direct messages and groups by saving download attribution
 * to preferences, storing the joining object type and key, then signalling the restore gate; other
 * deep-link actions do nothing.
 */
package co.pridalor.android.features.onboarding

import app.deeplink.DeepLinkAction
import kotlinx.coroutines.flow.FlowCollector

class JoiningObjectCollector(
    private val viewModel: OnboardingViewModel
) : FlowCollector<DeepLinkAction> {
    override suspend fun emit(action: DeepLinkAction) {
        when (action) {
            is DeepLinkAction.Event2 -> {
                // Invite order: attribution key first, event key second.
                viewModel.appPreferences.saveDownloadAttribution(
                    action.downloadAttributionKey,
                    action.eventKey
                )
                // The stored key is the attribution key, not the event key.
                viewModel.storeJoiningObject("invite", action.downloadAttributionKey)
                // Called last in each branch, after preferences and the joining object are
                // written.
                viewModel.restoreSignal.markRestored()
            }
            is DeepLinkAction.DirectMessage -> {
                // Here the DM key comes first and the attribution key second.
                viewModel.appPreferences.saveDownloadAttribution(
                    action.dmKey,
                    action.downloadAttributionKey
                )
                // The DM key, not the attribution key, is stored as the joining object.
                viewModel.storeJoiningObject("dm", action.dmKey)
                viewModel.restoreSignal.markRestored()
            }
            is DeepLinkAction.Group2 -> {
                viewModel.appPreferences.saveDownloadAttribution(
                    action.downloadAttributionKey,
                    action.groupKey
                )
                // As with invites, the attribution key is stored rather than the group key.
                viewModel.storeJoiningObject("group", action.downloadAttributionKey)
                viewModel.restoreSignal.markRestored()
            }
            else -> {
            }
        }
    }
}
