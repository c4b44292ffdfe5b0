/*
 * Shows a bottom sheet dialog that hosts a discover screen in a child container and moves between
 * it and a confirmation screen in response to view-model events. onViewCreated sends Initialize
 * with the parcelled parameters to the view model, adds the discover fragment, then starts
 * collecting the event flow. A NavigateToConfirmationScreen event pushes the confirmation screen
 * onto the child back stack and shrinks the sheet to its content. A NavigateBack event pops that
 * stack and restores full height, or dismisses the sheet when the stack is empty or dismissal is
 * forced.
 */
package co.pridalor.android.features.welnovel.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import co.pridalor.android.R
import co.pridalor.android.databinding.FragmentWelnovelBottomSheetBinding
import co.pridalor.android.features.welnovel.confirmation.WelnoVelConfirmationFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import com.pridalor.android.welnovel.data.entity.WelnovelInput
import com.pridalor.core.extensions.lazyParcelableArgument
import com.pridalor.ui.extentions.addFragmentIfAbsent
import com.pridalor.ui.extentions.replaceChildFragment
import com.pridalor.ui.extentions.setHeightWithAnimation
import com.pridalor.ui.extentions.viewBinding
import com.pridalor.ui.fragment.InjectableBottomSheet
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WelnoVelBottomSheetFragment : InjectableBottomSheet() {

    private val viewModel: WelnoVelBottomSheetViewModel by viewModels(factoryProducer = { baseViewModelFactory })
    private val binding: FragmentWelnovelBottomSheetBinding by viewBinding { FragmentWelnovelBottomSheetBinding.bind(it) }

    /**
     * Parameters are read lazily from the arguments under the key that newInstance writes them to.
     */
    private val parameters: WelnoVelBottomSheetParameters by lazyParcelableArgument(
        key = ARGUMENT_KEY_PARAMS,
        default = WelnoVelBottomSheetParameters.defaultProvider.default
    )

    fun getHideable(): Boolean = ENABLE_HIDEABLE
    override fun shouldAdjustOnShow(): Boolean = ENABLE_ADJUST_ON_SHOW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.IRL_BottomSheet_WithTextInput_Closed_Welnovel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet opens fully expanded, and hiding is turned off on its behavior so a swipe down
        // cannot hide it.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isHideable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_welnovel_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.submitAction(WelnoVelBottomSheetViewModel.ViewAction.Initialize(parameters))
        // Only adds the discover screen when the container does not already hold a fragment, so a
        // recreated view does not stack a second copy.
        addFragmentIfAbsent(
            container = binding.container.id,
            fragment = IRLWelnovelDiscoverFragment.newInstance(parameters.text)
        )
        observeEffects()
    }

    /**
     * Example: after showConfirmation the child back stack count is 1, so a non-forced back pops
     * to the discover screen and sets height back to MATCH_PARENT; the next back finds count 0 and
     * dismisses.
     */
    private fun dismissOrPopBack(isForceDismiss: Boolean) {
        if (isForceDismiss || childFragmentManager.backStackEntryCount == 0) {
            // dismissAllowingStateLoss lets the dismissal go through even if the fragment's state
            // has already been saved.
            dismissAllowingStateLoss()
        } else {
            childFragmentManager.popBackStack()
            setHeightWithAnimation(ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun showConfirmation(template: WelnoVelTemplate, input: WelnovelInput) {
        // addToBack = true is what lets dismissOrPopBack return to the discover screen instead of
        // closing the sheet.
        replaceChildFragment(
            container = binding.container.id,
            fragment = WelnoVelConfirmationFragment.newInstance(template, input, parameters.welnoVelSelectedScope),
            addToBack = true
        )
        // The confirmation screen gets a sheet sized to its content rather than the full-height
        // discover layout.
        setHeightWithAnimation(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            val events = viewModel.getEventFlow()
            // Collection runs only while the view lifecycle is at least STARTED and restarts on
            // each return to that state; collectLatest cancels handling of an event once a newer
            // one arrives.
            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
                events.collectLatest { event ->
                    when (event) {
                        is WelnoVelBottomSheetViewModel.ViewEvent.NavigateBack -> {
                            dismissOrPopBack(event.isForceDismiss)
                        }
                        is WelnoVelBottomSheetViewModel.ViewEvent.NavigateToConfirmationScreen -> {
                            showConfirmation(event.template, event.welnovelInput)
                        }
                    }
                }
            }
        }
    }

    companion object {

        private const val ARGUMENT_KEY_PARAMS = "welnovel_bottom_sheet_parameters"

        private const val ENABLE_HIDEABLE = true
        private const val ENABLE_ADJUST_ON_SHOW = true

        /**
         * Stores the parameters as a Parcelable in the arguments Bundle so they can be read again
         * when the fragment is recreated.
         */
        fun newInstance(parameters: WelnoVelBottomSheetParameters): WelnoVelBottomSheetFragment {
            return WelnoVelBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGUMENT_KEY_PARAMS, parameters)
                }
            }
        }
    }
}
