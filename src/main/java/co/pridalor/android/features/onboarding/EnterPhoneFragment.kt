/*
 * Collects a phone number or email address on two tabs (position 0 is phone, any other is email)
 * and starts verification. Each text change re-checks the field of the selected tab, enables Next
 * and reformats a valid phone. The Next button or the keyboard's next action calls submit, which
 * calls verifyPhone or verifyEmail on the activity-scoped EnterPhoneViewModel and moves to the
 * code screen on success. That model's authInfo restores the dial code, both fields and the
 * selected tab, and the country chosen in SelectCountryViewModel is copied into it. Listeners are
 * set in onViewCreated but use mOnboardingViewModel, which is assigned later in onActivityCreated.
 */
package co.pridalor.android.features.onboarding

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import co.pridalor.android.R
import co.pridalor.android.analytics.Analytics
import co.pridalor.android.extensions.InputFieldUtils
import co.pridalor.android.extensions.ViewUtils
import co.pridalor.android.fragments.BaseFragment
import co.pridalor.android.utils.ActivityUtils
import co.pridalor.android.utils.PhoneNumberFormatter
import co.pridalor.android.features.selectcountry.SelectCountryViewModel
import co.pridalor.android.models.AuthInfo
import co.pridalor.android.models.AuthMethod
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.pridalor.appbase.model.Nationality
import com.pridalor.appbase.model.UserAuth
import com.pridalor.appbase.repository.Resource2
import com.pridalor.appbase.repository.ResourceStatus

/**
 * Serves as the TextWatcher of both input fields.
 */
class EnterPhoneFragment : BaseFragment(), TextWatcher {

    /**
     * Both view models are lateinit and are set in onActivityCreated; the listeners and observers
     * use them only after that point.
     */
    private lateinit var mSelectCountryViewModel: SelectCountryViewModel
    private lateinit var mOnboardingViewModel: EnterPhoneViewModel

    /**
     * Chooses the flow from the selected tab, not from the field that has focus.
     */
    private fun submit() {
        val tab = requireView().findViewById<TabLayout>(R.id.mTabs)

        // Phone Selected
        if (tab.selectedTabPosition == 0) {
            submitPhone()
        } else {
            // Email Selected
            submitEmail()
        }
    }

    private fun submitEmail() {
        // Process Email input
        val isInvalid =
            !InputFieldUtils.isValidEmail(requireView().findViewById<EditText>(R.id.mEmailEdt))

        // Show Invalid Email Message
        if (isInvalid) {
            Toast.makeText(context, R.string.invalid_email, Toast.LENGTH_LONG).show()
        } else {
            // Request auth ...
            val email = requireView().findViewById<EditText>(R.id.mEmailEdt).text.toString()
            // A new observer is added on each submit, so repeated taps each observe their own
            // request.
            this.mOnboardingViewModel.verifyEmail(email).observe(
                viewLifecycleOwner,
                { resource: Resource2<UserAuth> ->
                    when (resource.status) {
                        ResourceStatus.LOADING -> showLoading()
                        ResourceStatus.SUCCESS -> {
                            hideLoading()
                            if (resource.data != null) {

                                // The `!!` cannot fail here because data was checked for null on
                                // the line before.
                                mOnboardingViewModel.setAction(resource.data!!.action)
                                // Navigate to Enter verification Code
                                if (findNavController().currentDestination?.id == R.id.enterPhoneFragment)
                                    findNavController().navigate(R.id.actionEnterVerificationCodeFragment)
                            } else
                                showError(resource.error)
                        }
                        ResourceStatus.ERROR -> {
                            hideLoading()
                            showError(resource.error)
                        }
                        else -> {
                        }
                    }
                })
        }
    }

    private fun submitPhone() {
        // Process the phone input
        val phone = requireView().findViewById<EditText>(R.id.mPhoneEdt).text.toString()

        // Validate phone number
        val countryCode = this.mOnboardingViewModel.authInfo.value!!.countryCode
        val isValid = isValidPhone(phone, countryCode)

        // An invalid number shows a toast and sends no request.
        if (isValid) {
            // Request auth ...
            this.mOnboardingViewModel.verifyPhone(phone).observe(
                viewLifecycleOwner,
                { resource: Resource2<UserAuth> ->
                    when (resource.status) {
                        ResourceStatus.LOADING -> showLoading()
                        ResourceStatus.SUCCESS -> {
                            hideLoading()
                            if (resource.data != null) {
                                mOnboardingViewModel.setAction(resource.data!!.action)
                                // Navigate to Enter Verification Code
                                if (findNavController().currentDestination?.id == R.id.enterPhoneFragment)
                                    findNavController().navigate(R.id.actionEnterVerificationCodeFragment)
                            } else
                                showError(resource.error)
                        }
                        ResourceStatus.ERROR -> {
                            hideLoading()
                            showError(resource.error)
                        }
                        else -> {
                        }
                    }
                })
        } else {
            Toast.makeText(context, R.string.invalid_phone_number, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Runs on each keystroke while the phone tab is selected, and again when that tab is selected.
     */
    private fun updatePhoneNextButton() {
        // Validate phone number
        val phone = requireView().findViewById<EditText>(R.id.mPhoneEdt).text.toString()
        val countryCode = mOnboardingViewModel.authInfo.value!!.countryCode
        val isValid = isValidPhone(phone, countryCode)

        if (isValid) {
            // Format phone
            val phoneFormatted = PhoneNumberFormatter.format(phone, countryCode)

            // setText re-enters onTextChanged, which calls this method again. This comparison ends
            // that cycle once PhoneNumberFormatter.format returns the text unchanged.
            if (phoneFormatted != phone) {
                this.requireView().findViewById<EditText>(R.id.mPhoneEdt).setText(phoneFormatted)
                // Moves the cursor to the end, because setText would otherwise leave it at the
                // start.
                this.requireView().findViewById<EditText>(R.id.mPhoneEdt).setSelection(
                    this.requireView().findViewById<EditText>(R.id.mPhoneEdt).text.length
                )
            }

            this.requireView().findViewById<MaterialButton>(R.id.mNextBtn).isEnabled = true
        } else {
            this.requireView().findViewById<MaterialButton>(R.id.mNextBtn).isEnabled = false
        }
    }

    /**
     * countryCode is the default region for libphonenumber, which is ignored when the input starts
     * with "+". With a null region and no "+", or with empty input, parse throws, and the catch
     * turns that into false.
     */
    private fun isValidPhone(phone: String, countryCode: String?): Boolean {
        // Validate phone number
        return try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            val phoneNumber = phoneUtil.parse(phone, countryCode)
            phoneUtil.isValidNumber(phoneNumber)
        } catch (ex: Exception) {
            false
        }
    }

    private fun updateEmailNextButton() {
        this.requireView().findViewById<MaterialButton>(R.id.mNextBtn).isEnabled =
            InputFieldUtils.isValidEmail(requireView().findViewById<EditText>(R.id.mEmailEdt))
    }

    /**
     * Adds the keyboard height to the base top padding; for example, a 24px base and an 800px
     * keyboard give 824px. The null check skips calls that arrive while no view exists.
     */
    override fun onKeyboardHeightChanged(height: Int) {
        super.onKeyboardHeightChanged(height)
        val v = view
        v?.let {
            ViewUtils.setPaddingTop(
                v,
                resources.getDimensionPixelSize(R.dimen.padding_top_on_boarding) + height
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so the country picked on the country screen is seen here.
        mSelectCountryViewModel = ViewModelProvider(
            activity ?: throw Exception("Invalid Activity"),
            viewModelFactory
        ).get(SelectCountryViewModel::class.java)

        // LiveData delivers values only once the owner is started, which is after this method
        // returns. This lambda therefore never runs before mOnboardingViewModel is assigned below.
        mSelectCountryViewModel.selectedCountry.observe(viewLifecycleOwner, { nationality: Nationality? ->
            if (nationality != null)
                mOnboardingViewModel.setCountry(nationality.phoneCode, nationality.code)
        })

        // Created with the default factory and also scoped to the activity, so its authInfo
        // survives the trip to the country screen.
        mOnboardingViewModel =
            ViewModelProvider(this.activity ?: throw Exception("Invalid Activity")).get(
                EnterPhoneViewModel::class.java
            )

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Observers are removed before reset so the reset values are not written back into
                // this screen's fields while leaving.
                mOnboardingViewModel.authInfo.removeObservers(viewLifecycleOwner)
                mOnboardingViewModel.reset()
                findNavController().popBackStack()
            }
        })

        // Logs the phone method on entry only if authInfo already has it; tab changes log it
        // later.
        if (mOnboardingViewModel.authInfo.value?.authMethod == AuthMethod.PHONE) {
            Analytics.logEvent("Auth", "phone")
        }

        this.mOnboardingViewModel.authInfo.observe(viewLifecycleOwner, { authInfo: AuthInfo ->
            requireView().findViewById<TextView>(R.id.mCountryCodeTxt).text = authInfo.dialCode
            requireView().findViewById<EditText>(R.id.mPhoneEdt).setText(authInfo.phone)
            requireView().findViewById<EditText>(R.id.mEmailEdt).setText(authInfo.email)
            when (authInfo.authMethod) {
                AuthMethod.PHONE -> {
                    // Selecting a tab that is already selected fires onTabReselected, which is
                    // empty, so the visibility switch runs only when the tab actually changes.
                    requireView().findViewById<TabLayout>(R.id.mTabs).getTabAt(0)
                        ?.select()
                }
                AuthMethod.EMAIL -> {
                    requireView().findViewById<TabLayout>(R.id.mTabs).getTabAt(1)
                        ?.select()
                }
            }
            // Moves the cursor to the end of the focused field after the texts were replaced
            // above.
            activity?.run {
                val v = this.currentFocus
                if (v != null && v is EditText) {
                    v.setSelection(v.text.length)
                }
            }
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_enter_phone, container, false)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Both fields share this watcher. A change to the hidden field still re-checks the field
        // of the selected tab.
        s?.run {
            val tab = requireView().findViewById<TabLayout>(R.id.mTabs)
            // Phone Selected
            if (tab.selectedTabPosition == 0) {
                updatePhoneNextButton()
            } else {
                // Email Selected
                updateEmailNextButton()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.logEvent("Auth", "view")

        // Tapping the dial code opens country selection.
        requireView().findViewById<TextView>(R.id.mCountryCodeTxt).setOnClickListener {
            ActivityUtils.hideKeyboard(activity)

            if (findNavController().currentDestination?.id == R.id.enterPhoneFragment) {
                // Both field values are saved before leaving so the authInfo observer can put them
                // back on return.
                mOnboardingViewModel.setEmail(
                    InputFieldUtils.getText(
                        requireView().findViewById<EditText>(
                            R.id.mEmailEdt
                        )
                    )
                )
                mOnboardingViewModel.setPhone(
                    InputFieldUtils.getText(
                        requireView().findViewById<EditText>(
                            R.id.mPhoneEdt
                        )
                    )
                )
                findNavController().navigate(R.id.actionSelectCountry)
            }
        }

        requireView().findViewById<EditText>(R.id.mPhoneEdt).addTextChangedListener(this)
        // Only IME_ACTION_NEXT is consumed; other actions return false and keep their default
        // handling.
        requireView().findViewById<EditText>(R.id.mPhoneEdt).setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                submit()
                return@setOnEditorActionListener true
            }
            false
        }

        requireView().findViewById<EditText>(R.id.mEmailEdt).addTextChangedListener(this)
        requireView().findViewById<EditText>(R.id.mEmailEdt)
            .setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    submit()
                    return@setOnEditorActionListener true
                }
                false
            }


        // Focus on Enter phone field
        requireView().findViewById<EditText>(R.id.mPhoneEdt).requestFocus()

        // The view may already be gone when this runs
        Handler().postDelayed({
            // Shows the keyboard half a second after the view is created.
            this@EnterPhoneFragment.view?.findViewById<EditText>(R.id.mPhoneEdt)?.let {
                InputFieldUtils.showKeyboard(it)
            }
        }, 500)

        requireView().findViewById<MaterialButton>(R.id.mNextBtn).setOnClickListener {
            submit()
        }

        requireView().findViewById<TabLayout>(R.id.mTabs).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Position 0 shows the dial code, phone field and SMS text and hides email; any other
            // position does the reverse.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    val isPhoneTabSelected = tab.position == 0
                    requireView().findViewById<TextView>(R.id.mCountryCodeTxt)
                        .let { ViewUtils.setVisible(it, isPhoneTabSelected) }

                    requireView().findViewById<EditText>(R.id.mPhoneEdt).let {
                        ViewUtils.setVisible(
                            it,
                            isPhoneTabSelected
                        )
                    }
                    requireView().findViewById<EditText>(R.id.mEmailEdt).let {
                        ViewUtils.setVisible(
                            it,
                            !isPhoneTabSelected
                        )
                    }
                    requireView().findViewById<TextView>(R.id.mReceiveSMSTxt).let {
                        ViewUtils.setVisible(
                            it,
                            isPhoneTabSelected
                        )
                    }

                    // Stores the chosen method, focuses the matching field and re-checks it so the
                    // Next button matches the new tab.
                    if (isPhoneTabSelected) {
                        mOnboardingViewModel.setAuthMethod(AuthMethod.PHONE)
                        Analytics.logEvent("Auth", "phone")
                        requireView().findViewById<EditText>(R.id.mPhoneEdt).requestFocus()
                        updatePhoneNextButton()
                    } else {
                        mOnboardingViewModel.setAuthMethod(AuthMethod.EMAIL)
                        Analytics.logEvent("Auth", "email")
                        requireView().findViewById<EditText>(R.id.mEmailEdt).requestFocus()
                        updateEmailNextButton()
                    }

                }

            }

            // TabLayout calls this for the old tab before onTabSelected for the new one, so the
            // text of the field being left is saved in the view model first.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.run {
                    if (tab.position == 0) {
                        this@EnterPhoneFragment.mOnboardingViewModel.setPhone(
                            InputFieldUtils.getText(
                                requireView().findViewById<EditText>(
                                    R.id.mPhoneEdt
                                )
                            )
                        )
                    } else {
                        this@EnterPhoneFragment.mOnboardingViewModel.setEmail(
                            InputFieldUtils.getText(
                                requireView().findViewById<EditText>(
                                    R.id.mEmailEdt
                                )
                            )
                        )
                    }
                }

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
