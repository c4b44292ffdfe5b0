/*
 * Shows a Compose bottom sheet for a group at capacity, driven by GroupAtCapacityViewModel.
 * Arguments set by newInstance are read lazily. onViewCreated submits a Load action, the
 * composable's callbacks become navigate or join actions, and a collector turns the view model's
 * effects into navigation or an error. Dismissing the sheet also pops the parent back stack.
 */
package co.pridalor.android.features.group.groupcapacity

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import app.ui.common2.showSheetFromFragment
import app.ui.showFragmentError
import app.util.LogUtils
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.onboarding.joingroup.GroupDetailBottomSheet
import com.pridalor.ui.compose.interop.ComposeBaseBottomSheetFragment
import com.pridalor.ui.fragment.SheetNavigator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GroupAtCapacitySheetFragment : ComposeBaseBottomSheetFragment(), SheetNavigator {

    private val viewModel: GroupAtCapacityViewModel by viewModels { viewModelFactory }

    private val groupId: Long by lazy {
        // Bundle.getLong returns 0 for a missing key, so the `!!` only fails when there are no
        // arguments at all.
        arguments?.getLong(KEY_GROUP_ID)!!
    }

    private val groupKey: String by lazy {
        // Unlike the id, getString returns null for a missing key, so a missing key also throws
        // here.
        arguments?.getString(KEY_GROUP_KEY)!!
    }

    private val isOnboarding: Boolean by lazy {
        // A missing bundle or key falls back to false.
        arguments?.getBoolean("is_onboarding") ?: false
    }

    override fun getFragment(): BottomSheetDialogFragment = this

    @Composable
    override fun Render() {
        // The lambda's groupId shadows the property, so actions carry the ids the composable
        // passes, not the fragment's arguments; the trailing callback parameter is ignored.
        GroupAtCapacity(viewModel = viewModel, onGoToGroup = { groupId, key, _ ->
            viewModel.submitAction(
                GroupCapacityAction.NavigateToGroupAction(
                    groupId,
                    key
                )
            )
        }, onJoinGroup = { groupId, key, joinStatus, _ ->
            viewModel.submitAction(
                GroupCapacityAction.JoinGroup(
                    groupId,
                    key,
                    joinStatus
                )
            )
        }, onClose = ::dismissAllowingStateLoss)

        // Keyed on the view model, so collection starts once per view model and is cancelled when
        // Render leaves composition.
        LaunchedEffect(viewModel) {
            viewModel.effects.collect { event ->
                when (event) {
                    is GroupCapacityEvent.NavigateToGroupEvent -> {
                        // During onboarding the group opens as another sheet; otherwise it opens
                        // as a full detail fragment.
                        if (isOnboarding) {
                            showSheetFromFragment(
                                GroupDetailBottomSheet.newInstance(event.groupId, event.groupKey, true)
                            )
                        } else {
                            goToFragment(
                                GroupDetailFragment.newGroupInstance(
                                    groupId = event.groupId
                                )
                            )
                        }
                    }

                    is GroupCapacityEvent.Error -> {
                        showFragmentError(event.error)
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Any exception from the dismiss or the pop is logged instead of propagating.
        runCatching {
            super.onDismiss(dialog)
            // This runs only if super.onDismiss returned normally.
            parentFragmentManager.popBackStack()
        }.onFailure { e -> LogUtils.error(TAG, "onDismiss", e) }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        // Runs on every view creation, so a recreated view reloads the group.
        viewModel.submitAction(GroupCapacityAction.Load(groupId, groupKey))
    }


    companion object {
        private val TAG: String = GroupAtCapacitySheetFragment::class.java.simpleName
        private const val KEY_GROUP_ID = "group_id"
        private const val KEY_GROUP_KEY = "group_key"

        fun newInstance(
            groupId: Long,
            groupKey: String,
            isOnboarding: Boolean = false
        ): GroupAtCapacitySheetFragment {
            return GroupAtCapacitySheetFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_GROUP_ID, groupId)
                    putString(KEY_GROUP_KEY, groupKey)
                    // This literal must match the key read by isOnboarding.
                    putBoolean("is_onboarding", isOnboarding)
                }
            }
        }
    }
}
