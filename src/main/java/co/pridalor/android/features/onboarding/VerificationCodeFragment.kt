/*
 * Runs the onboarding screen where the user enters a verification code, using the activity-scoped
 * OnboardingViewModel. Each edit to the input is pushed to the view model. The view model's
 * onboarding state flows back into the field and picks the phone or email wording. A separate
 * progress flow drives the error text and the input colours. A code found in the launch intent's
 * data is applied once. Both back presses and the change-credential link hide the keyboard and
 * navigate up.
 */
package co.pridalor.android.features.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.core.DisplayUtils
import app.databinding.FragmentVerificationCodeBinding
import app.device.AuthCodeExtractor
import app.ui.addTextWatcher
import app.ui.setTextKeepCursor
import app.ui.shakeText as showInputError
import app.ui.showKeyboard
import app.util.LogUtils
import co.pridalor.android.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.extentions.hideKeyboard
import com.pridalor.ui.extentions.setErrorText
import com.pridalor.ui.fragment.InjectableFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.common.setDebouncedClickListener

class VerificationCodeFragment : InjectableFragment() {
    private val viewModel: OnboardingViewModel by activityViewModels { baseViewModelFactory }

    /**
     * Non-null only between onCreateView and onDestroyView, so requireBinding throws if called
     * outside that window.
     */
    private var _binding: FragmentVerificationCodeBinding? = null
    private fun requireBinding() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVerificationCodeBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        activity?.currentFocus?.clearFocus()
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Enabled from creation, so it takes every back press. Registering it with
        // viewLifecycleOwner removes it when this view is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )

        initView()
        showKeyboardDelayed()
    }

    private fun initView() {
        val binding = requireBinding()
        val codeInput = binding.codeInput

        // Typed text goes to the view model, and the collector below writes the state back with
        // setTextKeepCursor, so the cursor stays in place.
        codeInput.addTextWatcher { input ->
            viewModel.updateVerificationCode(input)
        }

        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            viewModel.onboardingStateFlow.collect { state ->
                codeInput.setTextKeepCursor(state.verificationCode)

                // This runs on every emission, so the SMS retriever is requested each time the
                // state changes while showPhoneUI is true.
                if (state.showPhoneUI) {
                    requestSmsRetriever()
                    binding.changeCredentialText.setText(R.string.change_phone_number)
                } else {
                    binding.changeCredentialText.setText(R.string.change_email)
                }
            }
        }

        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            // With collectLatest, a newer progress state cancels any unfinished handling of the
            // previous one.
            viewModel.progressStateFlow.collectLatest { data ->
                when (val error = data.error) {
                    // With no error, the field goes back to its normal colours and the error text
                    // is hidden. Any non-null error shakes the input and tints both colours red.
                    null -> {
                        binding.errorText.hide()
                        codeInput.setColors(
                            R.color.irl_comet_700,
                            R.color.irl_comet_200
                        )
                    }
                    else -> {
                        binding.errorText.setErrorText(error)
                        codeInput.showInputError()
                        codeInput.setColors(
                            R.color.irl_error_500,
                            R.color.irl_error_500
                        )
                    }
                }
            }
        }

        binding.changeCredentialText.setDebouncedClickListener { handleBackPressed() }

        handleIntentCode()
    }

    private fun handleIntentCode() {
        // This only acts when the launching intent carries a data URI. The code is extracted from
        // the URI's full string form.
        requireActivity().intent?.data?.run {
            val code = AuthCodeExtractor.extractAuthCode(this.toString())
            if (code.isValidCharSequence()) {
                DisplayUtils.hideKeyboard(activity)
                // Clearing the intent data keeps a later view recreation from applying the same
                // code again.
                requireActivity().intent?.data = null
                viewModel.updateVerificationCode(code)
            }
        }
    }

    private fun requestSmsRetriever() {
        // The client is null when the fragment has no context, and then nothing is started.
        // Success or failure is only logged.
        val client = context?.let {
            SmsRetriever.getClient(it)
        }

        client?.run {
            startSmsRetriever().run {
                addOnSuccessListener {
                    LogUtils.debug("startSmsRetriever", "Success")
                }
                addOnFailureListener {
                    LogUtils.debug("startSmsRetriever", it.toString())
                }
            }
        }
    }

    override fun handleBackPressed() {
        hideKeyboardAndClearFocus()
        findNavController().navigateUp()
    }

    private fun showKeyboardDelayed() {
        // lifecycleScope belongs to the fragment, not its view, so after the 400 ms delay the view
        // may be gone. That is why _binding is checked first.
        lifecycleScope.launch {
            delay(400)
            if (_binding != null) {
                requireBinding().codeInput.showKeyboard(2)
            }
        }
    }

    /**
     * This calls requireBinding, so it needs a live view.
     */
    private fun hideKeyboardAndClearFocus() {
        hideKeyboard()
        requireBinding().codeInput.clearFocus()
    }
}
