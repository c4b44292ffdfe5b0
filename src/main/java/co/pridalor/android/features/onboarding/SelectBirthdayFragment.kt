/*
 * Shows the birthdate from the activity-scoped onboarding view model as day-month-year text,
 * refreshing on each state emission while the view lifecycle is at least created, and submits a
 * continue action once the view exists.
 */
package co.pridalor.android.features.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import app.databinding.FragmentSelectBirthdayBinding
import app.auth.OnboardingAction
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.ui.fragment.InjectableFragment
import java.util.Date

class SelectBirthdayFragment : InjectableFragment() {

    private var binding: FragmentSelectBirthdayBinding? = null
    /**
     * Throws if read before onCreateView has assigned the binding.
     */
    private val requireBinding get() = binding!!
    /**
     * Scoped to the activity, so this state is shared with other fragments in the same activity.
     */
    private val viewModel: OnboardingViewModel by activityViewModels { baseViewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSelectBirthdayBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onboardingFlow = viewModel.onboardingStateFlow
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            onboardingFlow.collect { onboardingUIState ->
                val format = Date(onboardingUIState.birthdate)
                requireBinding.dateText.text = DateBaseHelper.dayMonthYearFormat().format(format)
            }
        }
        // Continue is submitted as soon as the view is created, not on any user input.
        viewModel.submitAction(OnboardingAction.Continue.INSTANCE)
    }

    companion object
}
