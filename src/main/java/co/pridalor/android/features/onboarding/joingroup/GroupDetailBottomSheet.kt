/*
 * A bottom sheet that shows one group's image, interest tags and a join button, with its data and
 * actions driven by OnboardingGroupDetailViewModel. newInstance stores the group id, key, flow
 * flag and optional analytics params as arguments. onViewCreated reads them back, wires the
 * LiveData observers and then asks the view model to fetch the group. Membership state sets both
 * the button's look (updateJoinButton) and what a click does: open the group screen, join, or
 * leave. A coroutine collects one-off view model events and opens a capacity sheet when a group is
 * full.
 */
package co.pridalor.android.features.onboarding.joingroup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentOnboardingGroupDetailBinding
import app.groups.ui.EmojiLabelView
import app.groups.ui.GroupInterest
import app.ui.common2.goToFragment
import app.ui.common2.showSheetFromFragment
import app.ui.showFragmentToast
import co.pridalor.android.R
import co.pridalor.android.features.group.groupcapacity.GroupAtCapacitySheetFragment
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents.ExploreAnalyticsParams
import com.pridalor.core.model.group.MembershipState
import com.pridalor.ui.extentions.show
import com.pridalor.ui.fragment.InjectableBottomSheet
import com.pridalor.ui.widget.PillButton
import com.pridalor.ui.widget.PillButtonState

class GroupDetailBottomSheet : InjectableBottomSheet() {
    companion object {
        /**
         * onboardingFlow defaults to true, and the analytics params are written only when
         * non-null, so analyticsParams later reads null when none were passed.
         */
        fun newInstance(groupId: Long, groupKey: String?, onboardingFlow: Boolean = true, params: ExploreAnalyticsParams? = null) = GroupDetailBottomSheet().apply {
            arguments = Bundle().apply {
                putLong("GROUP_ID", groupId)
                putString("GROUP_KEY", groupKey)
                putBoolean("onboardingFlow", onboardingFlow)
                params?.let { putParcelable("ANALYTICS_PARAMS", it) }
            }
        }
    }

    private var binding: FragmentOnboardingGroupDetailBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView; the observers are tied to
     * viewLifecycleOwner so they stop before the binding is cleared.
     */
    private val nonNullBinding get() = binding!!
    private val viewModel: OnboardingGroupDetailViewModel by lazy { ViewModelProvider(this, baseViewModelFactory).get(OnboardingGroupDetailViewModel::class.java) }

    /**
     * Falls back to true when the sheet has no arguments at all, matching the newInstance default.
     */
    private val onboardingFlow: Boolean by lazy { arguments?.getBoolean("onboardingFlow") ?: true }
    private val analyticsParams: ExploreAnalyticsParams? by lazy { arguments?.getParcelable("ANALYTICS_PARAMS") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.IRL_BottomSheet_WithTextInput_Closed
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Forces the sheet to open fully expanded rather than at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingGroupDetailBinding.inflate(inflater, container, false)
        return nonNullBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view so the destroyed view hierarchy is not held by the
        // fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = requireArguments()
        // getLong yields 0 if the key is missing, and getString yields null; groupId is used only
        // by the click actions, while the fetch below uses the key.
        val groupId = args.getLong("GROUP_ID")
        val groupKey = args.getString("GROUP_KEY")

        // refresh membership status if we're not in the onboarding flow
        if (!onboardingFlow) {
            viewModel.refreshMembership()
        }

        nonNullBinding.apply {
            setViewModel(this@GroupDetailBottomSheet.viewModel)
            lifecycleOwner = this@GroupDetailBottomSheet
            joinButton.setOnClickListener {
                // Reads the state at click time; while it is still null (not loaded yet), a tap
                // does nothing.
                val membershipState = this@GroupDetailBottomSheet.viewModel.membershipState.value

                if (membershipState != null) {
                    // Only outside onboarding does a member get navigation; an onboarding member,
                    // like a pending one, falls through to leaveGroup, so the same button undoes a
                    // join or a request.
                    if (!onboardingFlow && membershipState == MembershipState.IS_A_MEMBER) {
                        goToFragment(GroupDetailFragment.newGroupInstance(groupId = groupId))
                        // dismissAllowingStateLoss avoids the exception a plain dismiss can throw
                        // once instance state has been saved.
                        dismissAllowingStateLoss()
                    } else if (membershipState == MembershipState.NOT_A_MEMBER) {
                        this@GroupDetailBottomSheet.viewModel.joinGroup(groupId, groupKey, params = analyticsParams)
                    } else {
                        this@GroupDetailBottomSheet.viewModel.leaveGroup(groupId)
                    }
                }
            }
        }

        viewModel.imageUrl.observe(viewLifecycleOwner) {
            // Skips loading when the fragment is detached and has no context.
            context?.let { nonNullContext ->
                Glide.with(nonNullContext)
                    .load(it)
                    .placeholder(R.drawable.image_loading_placeholder)
                    .error(R.drawable.ic_friends_partying)
                    .into(nonNullBinding.image)
            }
        }

        viewModel.groupInterests.observe(viewLifecycleOwner) {
            showGroupInterests(it)
        }
        viewModel.membershipState.observe(viewLifecycleOwner) {
            // The button is made visible on every state update, so it can first appear once
            // membership is known.
            nonNullBinding.joinButton.show()
            updateJoinButton(nonNullBinding.joinButton, it, onboardingFlow)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) showLoading() else hideLoading()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            showFragmentToast(getString(R.string.something_went_wrong))
        }
        viewModel.fetchGroup(groupKey = groupKey)

        collectUiEvents()
    }

    private fun collectUiEvents() {
        // Collection is tied to the view lifecycle, so events are not handled after the view is
        // destroyed.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            viewModel.events.collect {
                when (it) {
                    is OnboardingGroupDetailViewModel.Event.ShowGroupAtCapacity -> {
                        // Uses childFragmentManager so the capacity sheet is owned by this sheet
                        // rather than by its host.
                        showSheetFromFragment(
                            sheet = GroupAtCapacitySheetFragment.newInstance(
                                groupId = it.groupId,
                                groupKey = it.groupKey,
                                isOnboarding = onboardingFlow
                            ),
                            manager = childFragmentManager
                        )
                    }
                }
            }
        }
    }

    private fun showGroupInterests(groupInterests: List<GroupInterest>) {
        val context = context ?: return
        // Clears old tags first, so a new emission replaces the list instead of appending to it.
        nonNullBinding.tagsLayout.removeAllViews()
        groupInterests.map { groupInterest ->
            EmojiLabelView(context, null, 0).apply {
                setEmoji(groupInterest.emoji)
                setText(groupInterest.text)
            }
        }.forEach {
            nonNullBinding.tagsLayout.addView(it, FlexboxLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        }
    }

    /**
     * Maps state to button look and label, e.g. MEMBERSHIP_PENDING gives COMPLETED with
     * "requested". IS_A_MEMBER gives COMPLETED with "go to chat" outside onboarding and "joined"
     * inside it. NOT_A_MEMBER gives DEFAULT, which shows the join text.
     */
    private fun updateJoinButton(button: PillButton, membershipState: MembershipState, onboardingFlow: Boolean) {
        val state = when (membershipState) {
            MembershipState.NOT_A_MEMBER -> PillButtonState.DEFAULT
            MembershipState.IS_A_MEMBER -> PillButtonState.COMPLETED
            MembershipState.MEMBERSHIP_PENDING -> PillButtonState.COMPLETED
        }
        val textId = when {
            !onboardingFlow && membershipState == MembershipState.IS_A_MEMBER -> R.string.go_to_chat
            membershipState == MembershipState.MEMBERSHIP_PENDING -> R.string.requested
            else -> R.string.joined
        }
        // The default text is always "join"; only the completed text changes with state and flow,
        // and setState then picks which one is shown.
        button.setDefaultText(button.context.getString(R.string.join))
        button.setCompletedText(button.context.getString(textId))
        button.setState(state)
    }
}
