/*
 * Screen where the user enters a phone number, picks a country from a bottom sheet and submits the
 * number. The binding is given both the view model and this fragment, and the view model holds the
 * phone, isoCode and nationality state. A country picked in the sheet comes back as a fragment
 * result and is passed to the view model; each isoCode change then rebuilds the input hint and the
 * number formatter. On submit, the update flow's states drive a loading indicator, an error
 * message, or navigation to the PIN code screen with the phone, ISO code and optional user id.
 */
package co.pridalor.android.features.profile.update_phone

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import co.pridalor.android.features.selectcountry.SelectCountryFragment
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.model.people.Nationality
import com.pridalor.core.repository.Status
import com.pridalor.ui.extentions.setHtmlText
import com.pridalor.ui.extentions.setVisible
import com.pridalor.ui.fragment.InjectableFragment
import app.databinding.UpdatePhoneBinding2 as UpdatePhoneBinding
import app.ui.showFragmentError
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import app.core.PhoneNumberUtils
import app.ui.common2.showSheetFromFragment

/**
 * Fragment for a user to update their phone number.
 */
class UpdatePhoneFragment : InjectableFragment() {

    /**
     * Lazy, so the provider is only built on first use, after injection has set viewModelFactory;
     * reading the lateinit factory earlier would throw.
     */
    private val viewModelDelegate: UpdatePhoneViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(UpdatePhoneViewModel::class.java)
    }
    private val viewModel: UpdatePhoneViewModel
        get() = viewModelDelegate

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding: UpdatePhoneBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val bindingValue
        get() = binding!!

    /**
     * The formatter currently attached to phoneInput, kept so it can be detached when the ISO code
     * changes; otherwise several formatters for different countries would rewrite the same text.
     */
    private var watcher: PhoneNumberFormattingTextWatcher? = null

    fun showCountryPicker() {
        showSheetFromFragment(SelectCountryFragment(), childFragmentManager)
    }

    fun onUpdateClick() {
        // An invalid phone makes the click do nothing, and no request is sent.
        if (viewModel.isPhoneValid()) {
            val updatePhoneStateFlow = viewModel.updatePhone()
            // Collection is tied to the view lifecycle at CREATED, so it keeps running while the
            // view is stopped; collectLatest drops handling of an older state once a newer one
            // arrives.
            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
                updatePhoneStateFlow.collectLatest {
                    when (it.status) {
                        Status.LOADING -> {
                            showLoading()
                        }
                        Status.SUCCESS -> {
                            val response = it.data
                            // A success that carries no data is handled like a failure and shows
                            // the generic error.
                            if (response != null) {
                                hideLoading()

                                navigate(
                                    UpdatePhoneFragmentDirections.actionUpdatePhoneFragmentToPinCodeFragment()
                                        .apply {
                                            setPhone(viewModel.phone.value)
                                            setIsoCode(viewModel.isoCode.value)
                                            // The user id argument is set only when the response
                                            // contains one.
                                            response.userId?.let { id ->
                                                setUserId(id)
                                            }
                                        }
                                )
                            } else {
                                hideLoading()
                                showFragmentError()
                            }
                        }
                        Status.ERROR -> {
                            hideLoading()
                            showFragmentError(it.message)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the fragment container attaches the returned
        // root.
        binding = UpdatePhoneBinding.inflate(
            inflater,
            null,
            false
        ).apply {
            setViewModel(this@UpdatePhoneFragment.viewModel)
            setFragment(this@UpdatePhoneFragment)
            // Lets LiveData expressions in the layout update with this fragment's view lifecycle.
            lifecycleOwner = this@UpdatePhoneFragment.viewLifecycleOwner
        }
        return bindingValue.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive; any later bindingValue read
        // throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val messageFlow = viewModel.complianceMessages()
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            // A null message hides the text view; a non-null one shows it and renders its text as
            // HTML.
            messageFlow.collect { complianceMessage ->
                bindingValue.mComplainMessage.mComplainSMSTxt.setVisible(complianceMessage != null)
                complianceMessage?.apply {
                    bindingValue.mComplainMessage.mComplainSMSTxt.setHtmlText(this.complianceMessage)
                }
            }
        }
        // Runs on every isoCode change; the hint is built from the nationality's own code and
        // phone code, while the formatter uses the emitted ISO code.
        viewModel.isoCode.observe(viewLifecycleOwner) { isoCode ->
            val nationality = viewModel.nationality.value
            nationality?.apply {
                val cleanHint = PhoneNumberUtils.INSTANCE.formatWithoutPrefix(code, phoneCode)
                bindingValue.phoneInput.hint = cleanHint
            }
            watcher?.apply {
                bindingValue.phoneInput.removeTextChangedListener(watcher)
            }
            val newWatcher = PhoneNumberFormattingTextWatcher(isoCode)
            bindingValue.phoneInput.addTextChangedListener(newWatcher)
            // Manually format the initial text value, since the watcher only reacts to
            // changes made after it was added.
            newWatcher.afterTextChanged(bindingValue.phoneInput.text)
            watcher = newWatcher
        }
        // Listens for the country sheet's result under its TAG; a bundle without an "EXT_COUNTRY"
        // entry leaves the nationality unchanged.
        childFragmentManager.setFragmentResultListener(
            SelectCountryFragment.TAG,
            this
        ) { _, bundle ->
            val c = bundle.getParcelable<Nationality>("EXT_COUNTRY")
            c?.apply {
                viewModel.setNationality(this)
            }
        }
    }

    companion object
}
