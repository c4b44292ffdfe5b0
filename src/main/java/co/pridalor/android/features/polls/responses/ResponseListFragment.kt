/*
 * Shows a Compose list of a poll's responses: newInstance packs channel, poll and option keys into
 * the arguments, which the fragment reads lazily to load the poll and render the list.
 */
package co.pridalor.android.features.polls.responses

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.pridalor.core.extensions.lazyStringArgument
import com.pridalor.ui.compose.interop.ComposeBaseFragment

class ResponseListFragment : ComposeBaseFragment() {

    private val viewModel: PollResponseViewModel by viewModels { viewModelFactory }
    private val channelId by lazyStringArgument(CHANNEL_ID)
    private val pollKey by lazyStringArgument(POLL_KEY)
    /**
     * Unlike the other two keys, this one is passed to loadPoll without orEmpty, so a missing
     * option reaches the view model as null.
     */
    private val optionKey by lazyStringArgument(OPTION_KEY)

    @Composable
    override fun Render() {
        // A missing channel id becomes an empty string, and the list's back action calls
        // handleBackPressed.
        ResponseList(viewModel, channelId = channelId.orEmpty()) {
            handleBackPressed()
        }
    }

    override fun bindView(view: View) {
        viewModel.loadPoll(channelId.orEmpty(), pollKey.orEmpty(), optionKey)
    }

    companion object {
        private const val CHANNEL_ID = "channelId"
        private const val POLL_KEY = "pollKey"
        private const val OPTION_KEY = "optionKey"
        /**
         * The keys written here must match the ones the lazy properties read back, or those
         * properties read null.
         */
        fun newInstance(channelId: String, pollKey: String, optionKey: String): ResponseListFragment {
            return ResponseListFragment().apply {
                arguments = Bundle().apply {
                    putString(CHANNEL_ID, channelId)
                    putString(POLL_KEY, pollKey)
                    putString(OPTION_KEY, optionKey)
                }
            }
        }
    }
}
