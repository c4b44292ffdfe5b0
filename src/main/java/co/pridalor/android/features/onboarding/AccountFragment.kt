/*
 * Collects the full name for the sign-up step and shows the shared onboarding view model's verdict
 * on it. The view binding exists only between onCreateView and onDestroyView. Once the view
 * exists, the field is filled from the stored onboarding state, and each edit is pushed back to
 * the view model. While the view is started, every progress state is turned into the error text,
 * its visibility and the colour of the underline.
 */
package co.pridalor.android.features.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.AccountFragmentBinding
import co.pridalor.android.R
import com.pridalor.ui.fragment.InjectableFragment
import kotlinx.coroutines.launch

/**
 * The sign-up name step (accountFragment of the onboarding graph): the full name typed goes to the
 * shared onboarding view model, which checks it when the activity's next button is pressed and
 * reports a bad name as the progress state's error.
 */
class AccountFragment : InjectableFragment() {

    private val viewModel: OnboardingViewModel by activityViewModels { baseViewModelFactory }
    /**
     * Null outside the view's lifetime, so that no views are held after onDestroyView.
     */
    private var binding: AccountFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = AccountFragmentBinding.inflate(inflater, container, false)
        binding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to unwrap because onCreateView always sets the binding before this runs.
        val binding = binding!!
        // The name is filled in before the listener is attached, so this text does not call
        // updateFullName again.
        binding.fullNameEditText.setText(viewModel.onboardingStateFlow.value.fullName)
        binding.fullNameEditText.doAfterTextChanged { viewModel.updateFullName(it?.toString().orEmpty()) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view stops and begins again when it restarts.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progressStateFlow.collect { progress ->
                    val error = progress.error
                    binding.errorTextView.text = error?.message
                    // A null error both hides the text and sets the underline back to its normal
                    // colour.
                    binding.errorTextView.visibility = if (error != null) View.VISIBLE else View.GONE
                    binding.fullNameLine.setBackgroundResource(
                        if (error != null) R.color.irl_error_500 else R.color.irl_comet_200
                    )
                }
            }
        }
    }
}
