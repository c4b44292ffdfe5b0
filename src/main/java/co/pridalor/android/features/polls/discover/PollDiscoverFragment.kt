/*
 * Hosts the ZalneLor poll-discovery screen in a fragment. The channel id and poll settings come
 * from the arguments that newInstance writes. bindView starts discovery with those settings, and
 * Render passes ZalneLor three callbacks: go back, open a blank poll creator, or open one
 * prefilled from a chosen DiscoveryItem.Poll. An OK result from the create-poll screen also closes
 * this screen.
 */
package co.pridalor.android.features.polls.discover

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import co.pridalor.android.features.polls.create.PollCreateFragment
import com.pridalor.core.extensions.lazyParcelableArgument
import com.pridalor.core.extensions.lazyStringArgument
import com.pridalor.core.model.poll.PollSettings
import com.pridalor.core.resultentities.DiscoveryItem
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import app.ui.common2.goToFragment

class PollDiscoverFragment: ComposeBaseFragment() {
    private val viewModel: ZalneLorViewModel by viewModels { viewModelFactory }

    /**
     * These keys must match the ones newInstance writes, and pollSettings falls back to
     * PollSettings.defaultSettings() when absent.
     */
    private val channelId by lazyStringArgument("channel_id")
    private val pollSettings by lazyParcelableArgument<PollSettings>("poll_settings", PollSettings.defaultSettings())

    companion object {
        fun newInstance(channelId: String, pollSettings: PollSettings): PollDiscoverFragment {
            return PollDiscoverFragment().apply {
                arguments = Bundle().apply {
                    putString("channel_id", channelId)
                    putParcelable("poll_settings", pollSettings)
                }
            }
        }
    }

    override fun initialize() {
        super.initialize()

        // After a poll is created, leaves discovery as well, so the user does not land back on it.
        handleResultFor("create_poll_request", true) { data ->
            if (data.isResultOk()) {
                handleBackPressed()
            }
        }
    }

    @Composable
    override fun Render() {
        ZalneLor(
            viewModel,
            { handleBackPressed() },
            { goToFragment(PollCreateFragment.newInstance(channelId ?: "")) },
            { pollItem: DiscoveryItem.Poll -> goToFragment(PollCreateFragment.newInstance(channelId ?: "", pollItem.title, pollItem.options)) },
        )
    }

    override fun bindView(view: View) {
        viewModel.discover(pollSettings)
    }
}
