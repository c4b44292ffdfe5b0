/*
 * Hosts a Compose screen for creating a poll in a channel, optionally prefilled with a template
 * title and option list. newInstance packs these values into the fragment's arguments, and the
 * lazy argument delegates read them back under the same keys. bindView forwards them to the view
 * model as a single Load action. Render draws Content, and its close callback leaves the screen
 * and, when given true, sets an OK result under "create_poll_request".
 */
package co.pridalor.android.features.polls.create

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.pridalor.core.extensions.lazyStringArgument
import com.pridalor.core.extensions.lazyStringArrayArgument
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import com.google.accompanist.systemuicontroller.SystemUiController
import app.theme.AppTheme
import app.theme.windowBackground

class PollCreateFragment : ComposeBaseFragment() {

    private val viewModel by viewModels<PollCreateViewModel>(
            factoryProducer = { viewModelFactory }
    )
    private val channelId by lazyStringArgument("channel_id")
    private val templateTitle by lazyStringArgument("template_title")
    /**
     * If the options key is missing, the empty default gives Load an empty list rather than null.
     */
    private val templateOptions by lazyStringArrayArgument("template_options", emptyArray())

    companion object {
        fun newInstance(
            channelId: String,
            templateTitle: String? = null,
            options: List<String> = emptyList()
        ): PollCreateFragment {
            return PollCreateFragment().apply {
                arguments = Bundle().apply {
                    putString("channel_id", channelId)
                    // A null template title is stored as null, and the view model then leaves its
                    // empty form unchanged.
                    putString("template_title", templateTitle)
                    putStringArray("template_options", options.toTypedArray())
                }
            }
        }
    }

    override fun bindView(view: View) {
        // Every call sends a new Load, which sets the channel id again and, when a title is
        // present, replaces the form.
        viewModel.submitAction(
            PollCreateAction.Load(
                channelId,
                templateTitle,
                templateOptions.toList()
            )
        )
    }

    @Composable
    override fun WithSystemUi(systemUi: SystemUiController) {
        // Both system bars are drawn in the theme's window background colour.
        systemUi.setSystemBarsColor(AppTheme.colors.windowBackground)
    }

    @Composable
    override fun Render() {
        Content(
            viewModel = viewModel,
            onClose = {
                handleBackPressed()
                // A created poll is reported back to the caller
                if (it) {
                    setResultOk("create_poll_request")
                }
            }
        )
    }

}
