/*
 * Shows a bottom sheet for adding or inviting people to a group, rendering Compose content and
 * turning each user interaction into an action for the view model. Loading starts in onViewCreated
 * with the group id taken from the arguments. While the composable is active, one-off effects from
 * the view model become profile navigation or an error display. When the sheet is dismissed, the
 * view model's member count goes back to the caller as a fragment result.
 */
package co.pridalor.android.features.people.add

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import co.pridalor.android.R
import co.pridalor.android.features.profile.ProfileActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridalor.core.extensions.lazyLongArgument
import com.pridalor.ui.compose.interop.ComposeBaseBottomSheetFragment
import com.pridalor.ui.fragment.SheetNavigator
import com.pridalor.ui.extentions.showLottieAnimationPopup
import app.core.DisplayUtils
import app.ui.showFragmentError
import kotlinx.coroutines.flow.collectLatest

class AddPeopleBottomSheet : ComposeBaseBottomSheetFragment(), SheetNavigator {

	companion object {
		fun newInstance(groupId: Long) = AddPeopleBottomSheet().apply {
			arguments = bundleOf("GROUP_ID" to groupId)
		}
	}

	private val viewModel by viewModels<AddPeopleViewModel> { viewModelFactory }
	/**
	 * Reads the key that newInstance writes and falls back to -1 when it is absent; that fallback
	 * is still passed to LoadForGroup.
	 */
	private val groupId by lazyLongArgument("GROUP_ID", -1L)

	private var dialog: AlertDialog? = null

	@Composable
	override fun Render() {
		AddPeopleModalContent(
			Modifier.fillMaxWidth(),
			viewModel,
			::copyLink,
			{ position, userId ->
				viewModel.submitAction(AddPeopleAction.OpenUserProfile(position, userId))
			},
			{ position, item ->
				viewModel.submitAction(AddPeopleAction.AddOrInvite(position, item))
			},
			{ position, userId, isContact ->
				viewModel.submitAction(AddPeopleAction.UserOrContactVisible(position, userId, isContact))
			}
		)

		// Keyed on the view model, so collection restarts only if that instance changes;
		// collectLatest cancels handling of an effect once a newer one arrives.
		LaunchedEffect(viewModel) {
			viewModel.getEvents().collectLatest { effect ->
				when (effect) {
					is AddPeopleEffect.NavigateToUserProfile -> openProfile(effect.userId)
					is AddPeopleEffect.ShowError -> showFragmentError(effect.error)
				}
			}
		}
	}

	private fun copyLink(link: String) {
		// When the fragment has no context, the safe call makes clipboard null, so both the copy
		// and the animation are skipped.
		val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
		clipboard?.let {
			val clip = ClipData.newPlainText("link", link)
			clipboard.setPrimaryClip(clip)
			showLottieAnimationPopup(
				R.raw.linked_copied_animation,
				requireContext().resources.getDimensionPixelSize(R.dimen.link_copied_animation_width),
				requireContext().resources.getDimensionPixelSize(R.dimen.link_copied_animation_height)
			)
		}
	}

	override fun onDetach() {
		DisplayUtils.hideKeyboard(activity)
		dialog?.dismiss()
		super.onDetach()
	}

	private fun openProfile(userId: Long) {
		startActivity(ProfileActivity.Companion.createIntentById(requireContext(), userId))
	}

	override fun onDismiss(dialog: DialogInterface) {
		// Runs on every dismissal, including swipe and back, so the listener registered for
		// "add_people_request_key" always receives "total_invited_param".
		setFragmentResult("add_people_request_key", bundleOf("total_invited_param" to viewModel.getMemberCount()))
		super.onDismiss(dialog)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.submitAction(AddPeopleAction.LoadForGroup(groupId))
	}

	// The base class hosts the sheet through this fragment instance.
	override fun getFragment(): BottomSheetDialogFragment = this
}
