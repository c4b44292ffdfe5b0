/*
 * Hosts the prompt creation screen as a Compose fragment. newInstance packs a channel id, an
 * optional template prompt and the allowed response types into the fragment's arguments, and the
 * delegated properties read them back lazily, with defaults when a key is absent. bindView sends a
 * single Load action built from these values to the view model. Render shows PromptCreateScreen,
 * whose result callback either pops back to the group or chat screen or goes back one step.
 */
package co.pridalor.android.features.prompts.create

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.pridalor.core.extensions.lazyBooleanArgument
import com.pridalor.core.extensions.lazyNullableStringArgument
import com.pridalor.core.extensions.lazyParcelableArrayListArgument
import com.pridalor.core.model.ResponseType
import com.pridalor.core.resultentities.DiscoveryItem
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import app.ui.common2.popBackStackToTagsFromFragment

class PromptCreateFragment : ComposeBaseFragment() {
    private val viewModel: PromptCreateViewModel by viewModels { viewModelFactory }
    private final val channelId: String? by lazyNullableStringArgument("channel_id")
    private final val templateId: String? by lazyNullableStringArgument("template_id")
    private final val templateTitle: String? by lazyNullableStringArgument("template_title")
    /**
     * The single-Text default applies only when the key is missing entirely; newInstance always
     * stores a list, which is empty when no prompt is given.
     */
    private final val templateResponseType:
            ArrayList<ResponseType.Text> by lazyParcelableArrayListArgument<ResponseType.Text>(
        "template_response_type",
        arrayListOf(ResponseType.Text.instance)
    )
    /**
     * When the key is absent, this falls back to every type returned by ResponseType.all().
     */
    private final val allowedResponseTypes:
            ArrayList<ResponseType> by lazyParcelableArrayListArgument<ResponseType>(
        "allowed_response_types",
        arrayListOf(*ResponseType.Companion.all().toTypedArray())
    )
    private final val templateRecurring: Boolean by lazyBooleanArgument("template_recurring", false)

    override fun bindView(view: View) {
        // A null title is passed as an empty string, while the channel and template ids stay
        // nullable.
        viewModel.submitAction(
            PromptCreateAction.Load(
                channelId,
                templateId,
                templateTitle.orEmpty(),
                templateResponseType,
                templateRecurring,
                allowedResponseTypes
            )
        )
    }

    @Composable
    override fun Render() {
        PromptCreateScreen(
            viewModel, { success: Boolean ->
                if (success) {
                    // On success, the back stack is popped toward the fragment tagged
                    // GroupDetailFragment or ChatTabsFragment.
                    popBackStackToTagsFromFragment(
                        arrayOf("GroupDetailFragment", "ChatTabsFragment")
                    )
                } else {
                    // Any other result is handled like an ordinary back press.
                    this@PromptCreateFragment.handleBackPressed()
                }
            }
        )
    }

    companion object {
        fun newInstance(
            channelId: String,
            prompt: DiscoveryItem.Prompt? = null,
            allowedTypes: List<ResponseType> = ResponseType.Companion.all()
        ): PromptCreateFragment = PromptCreateFragment().apply {
            val args = Bundle()
            args.putString("channel_id", channelId)
            // With no prompt, the template id and title are stored as null, so the nullable
            // readers above return null for them.
            args.putString("template_id", prompt?.uid)
            args.putString("template_title", prompt?.title)
            args.putParcelableArrayList(
                "template_response_type",
                ArrayList(prompt?.responseTypes ?: emptyList())
            )
            // The list is copied into an ArrayList because the Bundle only accepts that type.
            args.putParcelableArrayList("allowed_response_types", ArrayList(allowedTypes))
            args.putBoolean("template_recurring", templateRecurring)
            arguments = args
        }
    }
}
