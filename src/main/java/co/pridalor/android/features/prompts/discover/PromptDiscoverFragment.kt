/*
 * Hosts the prompt discovery screen. It reads a channel id and a permission state from its
 * arguments, asks the view model to load categories when the view is bound, and renders
 * PromptDiscovery with navigation callbacks. Each callback filters the response types by
 * permission: audio stays only if canSendAudio, and image stays only if canSendMedia(). The
 * filtered list goes to the create or list fragment. Build it through newInstance so the argument
 * keys match what the delegates read.
 */
package co.pridalor.android.features.prompts.discover

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.common2.goToFragment
import co.pridalor.android.features.prompts.create.PromptCreateFragment
import co.pridalor.android.features.prompts.list.PromptListFragment
import co.pridalor.android.permission.domain.entities.PermissionState
import com.pridalor.core.extensions.lazyParcelableArgument
import com.pridalor.core.extensions.lazyStringArgument
import com.pridalor.core.model.ResponseType
import com.pridalor.core.resultentities.DiscoveryItem
import com.pridalor.ui.compose.interop.ComposeBaseFragment

class PromptDiscoverFragment : ComposeBaseFragment() {
    /**
     * The view model comes from the base class's viewModelFactory and lives as long as this
     * fragment's ViewModelStore.
     */
    private val viewModel by viewModels<PromptDiscoveryViewModel> { viewModelFactory }
    private val channelIdArg by lazyStringArgument("channel_id")
    /**
     * Reads the "permissions" parcelable that newInstance stores. The second parameter is the
     * allowAll() preset.
     */
    private val permissionsArg by lazyParcelableArgument(
        "permissions", PermissionState.PRESETS.allowAll())

    @Composable
    override fun Render() {
        // All three navigation callbacks pass channelIdArg on to the next screen, using an empty
        // string when the argument is null.
        PromptDiscovery(
            viewModel,
            onClose = { handleBackPressed() },
            onCreateNew = {
                // Only the response types the current permissions allow.
                val responseTypes = ResponseType.Companion
                    .all().filter {
                        (it != ResponseType.Audio.instance || permissionsArg.canSendAudio) &&
                                (it != ResponseType.Image.instance || permissionsArg.canSendMedia())
                    }
                goToFragment(PromptCreateFragment.newInstance(channelIdArg ?: "", allowedTypes = responseTypes)) },
            onCreateFromTemplate = {
                when(it) {
                    is DiscoveryItem.Prompt -> {
                        // Same filter as onCreateNew. For example, if canSendAudio is false and
                        // canSendMedia() is true, Audio is dropped and Image is kept, along with
                        // every other type.
                        val responseTypes = ResponseType.Companion
                            .all().filter { resp ->
                                (resp != ResponseType.Audio.instance || permissionsArg.canSendAudio) &&
                                        (resp != ResponseType.Image.instance || permissionsArg.canSendMedia())
                            }
                        // Only DiscoveryItem.Prompt opens the create screen with the template. Any
                        // other kind of item matches no branch and does nothing.
                        goToFragment(PromptCreateFragment.newInstance(channelIdArg ?: "", it, responseTypes)) }
                }
            },
            onOpenPromptCategory = {
                val responseTypes = ResponseType.Companion
                    .all().filter { resp ->
                        (resp != ResponseType.Audio.instance || permissionsArg.canSendAudio) &&
                                (resp != ResponseType.Image.instance || permissionsArg.canSendMedia())
                    }
                goToFragment(PromptListFragment.newInstance(channelIdArg ?: "", it, responseTypes))
            }
        )
    }

    /**
     * Each bind starts a new fetch with the argument permissions. The view model also stores them
     * for canCreatePrompt.
     */
    override fun bindView(view: View) {
        viewModel.discover(permissionsArg)
    }

    companion object {

        /**
         * The key strings here must match the ones read by lazyStringArgument and
         * lazyParcelableArgument above.
         */
        fun newInstance(channelId: String, permissions: PermissionState): PromptDiscoverFragment {
            return PromptDiscoverFragment()
                .apply {
                    this.arguments = Bundle().apply {
                        putString("channel_id", channelId)
                        putParcelable("permissions", permissions)
                    }
                }
        }
    }
}
