/*
 * Collects a phone number or an email address during onboarding, with the state kept in an
 * OnboardingViewModel scoped to the host activity. initView wires the input listeners and collects
 * three view-model flows. Auth state drives bindData, which redraws the fields and reattaches the
 * phone formatter. Progress state colors the underlines and shows errors, and navigation events
 * can open the skip-SMS confirmation dialog. The binding exists only between onCreateView and
 * onDestroyView, so delayed code and dialog callbacks check it for null. A country picked in the
 * selector sheet comes back through a child fragment result listener keyed by
 * SelectCountryFragment.TAG.
 */
package co.pridalor.android.features.onboarding

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.auth.AuthUIState
import app.auth.OnboardingEvent
import co.pridalor.android.R
import co.pridalor.android.features.onboarding.view.OnboardingSignInButtons
import co.pridalor.android.features.selectcountry.SelectCountryFragment
import co.pridalor.ui.compose.extensions.setContentWithTheme
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pridalor.android.core.ui.extensions.collectWhenCreated
import com.pridalor.core.model.people.Nationality
import com.pridalor.core.model.user.AuthType
import com.pridalor.ui.databinding.setHtmlText as bindHtmlText
import com.pridalor.ui.extentions.hideKeyboard as closeKeyboard
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.extentions.setErrorText
import com.pridalor.ui.extentions.setHtmlText
import com.pridalor.ui.extentions.setVisible
import com.pridalor.ui.fragment.InjectableFragment
import app.ui.common2.DialogFactory
import app.ui.common2.showSheetFromFragment
import app.databinding.EduCollegeDialogBinding
import app.databinding.EnterCredentialsBinding
import ui.common.setDebouncedClickListener
import app.ui.addPhoneFormatWatcher
import app.ui.addTextWatcher
import app.ui.getTextString
import app.ui.setOnImeAction
import app.ui.setTextKeepCursor
import app.ui.showKeyboard as showSoftInput
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.LogUtils
import android.text.Editable
import app.core.DisplayUtils

class EnterCredentialsFragment : InjectableFragment() {

    /**
     * Because the view model is scoped to the activity, the entered credentials outlive this
     * fragment's view.
     */
    private val viewModel: OnboardingViewModel by activityViewModels { baseViewModelFactory }
    /**
     * Set to null in onDestroyView so the fragment does not keep the destroyed view tree alive.
     */
    private var binding: EnterCredentialsBinding? = null
    /**
     * Held so that bindData can remove the previous formatter before adding a new one; without it,
     * each state emission would stack another watcher on the phone field.
     */
    private var phoneTextWatcher: PhoneNumberFormattingTextWatcher? = null

    /**
     * Throws if called before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private fun requireBinding(): EnterCredentialsBinding {
        return binding!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EnterCredentialsBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // A bundle without an "EXT_COUNTRY" entry is ignored; otherwise the chosen nationality
        // goes to the view model, which then re-emits the state.
        childFragmentManager.setFragmentResultListener(SelectCountryFragment.TAG, this) { _, bundle ->
            bundle.getParcelable<Nationality>("EXT_COUNTRY")?.let { nationality ->
                viewModel.saveNationality(nationality)
            }
        }

        // Tied to viewLifecycleOwner, so the callback is dropped with the view; while active, Back
        // navigates up the nav graph.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            },
        )
    }

    private fun initView() {
        val binding = requireBinding()

        // The toggle closes the keyboard and then flips the login type. PHONE becomes EMAIL, and
        // EMAIL or any other type becomes PHONE.
        binding.signInBottomView.setContentWithTheme {
            OnboardingSignInButtons(
                authState = viewModel.onboardingStateFlow,
                progressState = viewModel.progressStateFlow,
                onChangeAuth = {
                    closeKeyboard()
                    val authType = viewModel.onboardingStateFlow.value.authType
                    viewModel.setUserLoginType(if (authType == AuthType.PHONE) AuthType.EMAIL else AuthType.PHONE, null)
                },
            )
        }

        binding.countryCodeTextView.setDebouncedClickListener(::onClickPhoneCode)
        binding.countryCodeEmoji.setDebouncedClickListener(::onClickPhoneCode)
        // Each text change pushes the current email to the view model.
        binding.emailEditText.addTextWatcher { viewModel.updateEmail(it) }
        binding.complianceMessageCheckBox.setOnCheckedChangeListener(::onSmsCheckChanged)
        binding.collegeEmailTextView.setDebouncedClickListener { showMoreCollegeMessage() }

        // show keyboard
        showKeyboard()
        // Every auth-state emission rebinds the whole form through bindData.
        viewModel.onboardingStateFlow.collectWhenCreated(viewLifecycleOwner) {
            bindData(it)
        }
        viewModel.progressStateFlow.collectWhenCreated(viewLifecycleOwner) {
            // With no error, the phone and email underlines use the ocean color when
            // isCredentialLineColored is set, and the comet color otherwise.
            val lineColor = if (it.isCredentialLineColored) {
                R.color.irl_ocean_500
            } else {
                R.color.irl_comet_200
            }

            // On error, all three underlines and the phone text turn to the error color. Without
            // an error, the country-code line always goes back to the neutral color.
            if (it.error != null) {
                binding.errorTextView.setErrorText(it.error)
                binding.phoneLine.setBackgroundResource(R.color.irl_error_500)
                binding.countryCodeTextLine.setBackgroundResource(R.color.irl_error_500)
                binding.emailLine.setBackgroundResource(R.color.irl_error_500)
                binding.phoneEditText.setTextColor(resources.getColor(R.color.irl_error_500, null))
            } else {
                binding.phoneLine.setBackgroundResource(lineColor)
                binding.countryCodeTextLine.setBackgroundResource(R.color.irl_comet_200)
                binding.emailLine.setBackgroundResource(lineColor)
                binding.phoneEditText.setTextColor(resources.getColor(R.color.irl_comet_700, null))
                binding.errorTextView.hide()
            }

            // These IME handlers are registered again on each progress emission.
            binding.phoneEditText.setOnImeAction(EditorInfo.IME_ACTION_NEXT) { it.onNext(false) }
            binding.emailEditText.setOnImeAction(EditorInfo.IME_ACTION_NEXT) { it.onNext(false) }
        }
        viewModel.navigationFlow.collectWhenCreated(viewLifecycleOwner) {
            // Only the terms event is handled here; any other navigation event is ignored.
            if (it == OnboardingEvent.ShowTermsDialog.INSTANCE) {
                showSmsPermissionDialog()
            }
        }
    }

    private fun bindData(state: AuthUIState) {
        val binding = requireBinding()

        binding.countryCodeTextView.text = state.phoneCode
        binding.countryCodeEmoji.text = state.flag
        binding.phoneGroup.setVisible(state.showPhoneUI)
        // Values from the state are written back into the fields on every emission, including
        // values the user just typed.
        binding.phoneEditText.setTextKeepCursor(state.phoneNumber)
        binding.phoneEditText.hint = state.phoneHint
        binding.emailGroup.setVisible(state.showEmailUI)
        binding.emailEditText.setTextKeepCursor(state.email)

        binding.complianceMessageTextView.setHtmlText(state.complianceMessage)
        binding.complianceMessageCheckBox.setVisible(state.showCheckbox)
        binding.complianceMessageCheckBox.setHtmlText(state.messageWithCheckbox)
        // The college-email hint appears only for email sign-up; the sign-in buttons appear only
        // when the flow is not sign-up.
        binding.collegeEmailLayout.setVisible(state.showEmailUI && state.isSignUp)
        binding.signInBottomView.setVisible(!state.isSignUp)
        binding.collegeEmailTextView.bindHtmlText(getString(R.string.use_college_email_message))

        // The old formatter is removed first because the country code, and with it the formatting,
        // may have changed.
        phoneTextWatcher?.let { binding.phoneEditText.removeTextChangedListener(it) }
        // If addPhoneFormatWatcher returns null, no watcher is stored and the next bind has
        // nothing to remove.
        phoneTextWatcher = binding.phoneEditText.addPhoneFormatWatcher(
            state.countryCode,
            viewModel::updatePhoneNumber,
        )?.also {
            // Runs the new watcher once on the stored number, with null treated as empty, so the
            // view model gets the number under the current country code without waiting for a
            // keystroke.
            it.afterTextChanged(Editable.Factory.getInstance().newEditable(state.phoneNumber.orEmpty()))
        }
    }

    private fun onClickPhoneCode(view: View) {
        val binding = requireBinding()
        DisplayUtils.hideKeyboard(activity)
        val dest = findNavController().currentDestination
        // Opens the selector only while this fragment is the current destination. A late tap after
        // navigation has moved on does nothing except hide the keyboard.
        if (dest == null || dest.id != R.id.enterCredentialsFragment) {
            return
        }
        // The field contents are saved first so they can be restored by bindData after the country
        // changes.
        viewModel.updateEmail(binding.emailEditText.getTextString())
        viewModel.updatePhoneNumber(binding.phoneEditText.getTextString())
        showCountrySelector()
    }

    private fun showCountrySelector() {
        showSheetFromFragment(SelectCountryFragment(), childFragmentManager)
    }

    private fun showSmsPermissionDialog() {
        // "Yes" logs in without the SMS opt-in. "No" hides the checkbox and clears the login
        // attempt; binding is accessed null-safely because the dialog can outlive the view.
        DialogFactory.showTextDialog(
            requireContext(),
            getString(R.string.are_you_sure),
            getString(R.string.confirm_skip_sms_message),
            getString(R.string.yes),
            { viewModel.login() },
            getString(R.string.no),
            { binding?.complianceMessageCheckBox?.setVisible(false); viewModel.clearLoginAttempted() },
        )
    }

    /**
     * Every toggle of the compliance checkbox forwards the new value as the subscription flag.
     */
    private fun onSmsCheckChanged(button: CompoundButton, checked: Boolean) {
        viewModel.setSubscribed(checked)
    }

    private fun showKeyboard() {
        // lifecycleScope belongs to the fragment, not the view, so after the 400 ms delay the view
        // may be gone; the null check covers that. For auth types other than PHONE and EMAIL, no
        // field gets focus.
        lifecycleScope.launch {
            delay(400)
            if (binding != null) {
                val editText = when (viewModel.onboardingStateFlow.value.authType) {
                    AuthType.PHONE -> requireBinding().phoneEditText
                    AuthType.EMAIL -> requireBinding().emailEditText
                    else -> null
                }
                if (editText != null) {
                    editText.showSoftInput(2)
                    // Places the cursor after any text already bound from the state.
                    editText.setSelection(editText.text.length)
                }
            }
        }
    }

    /**
     * Returns null when building or showing the dialog throws, for example when the fragment is
     * detached and requireContext fails. The failure is logged and not rethrown.
     */
    fun showMoreCollegeMessage(): AlertDialog? {
        val inflater = LayoutInflater.from(context)
        val binding = EduCollegeDialogBinding.inflate(inflater, null, false)
        var dialog: AlertDialog? = null
        runCatching {
            val createdDialog = MaterialAlertDialogBuilder(requireContext(), R.style.IRL_CelebrationDialog)
                .setView(binding.root)
                .setCancelable(true)
                .create()
            binding.button.setOnClickListener { createdDialog.dismiss() }
            createdDialog.show()
            dialog = createdDialog
        }.onFailure { LogUtils.error("showMoreCollegeMessage", it.message, it) }
        return dialog
    }

}
