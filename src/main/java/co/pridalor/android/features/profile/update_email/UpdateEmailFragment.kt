/*
 * Lets the user change their account email, either by typing one and confirming it through a pin
 * code screen or by choosing a Google account. The layout is bound to this fragment, so its clicks
 * call onUpdateClick and onUseGoogleClick. Both ask the view model for a flow of Resource results
 * and turn LOADING, SUCCESS and ERROR into a loading indicator, a navigation step or an error
 * message. A ProfileSheetFragment child, created or reattached in onCreateView, runs the Google
 * sign-in. The isAddCollegeEmail nav argument goes to the view model in onViewCreated and is also
 * forwarded to the pin code screen.
 */
package co.pridalor.android.features.profile.update_email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.DisplayUtils
import app.databinding.UpdateEmailBinding
import app.profile.updateemail.UpdateEmailFragmentArgs
import app.ui.showFragmentError
import app.ui.showFragmentToast
import ui.showDefaultError as showGenericError
import co.pridalor.android.R
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.pridalor.android.core.ui.extensions.collectLatestWhenCreated
import com.pridalor.core.repository.Status
import com.pridalor.ui.fragment.InjectableFragment
import javax.inject.Inject
import onboarding.di.ProfileSheetFragment

class UpdateEmailFragment : InjectableFragment() {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: UpdateEmailViewModel
    private lateinit var binding: UpdateEmailBinding
    /**
     * Assigned in onCreateView, so onUseGoogleClick must only be called once the view exists.
     */
    private lateinit var mGoogleSignInFragment: ProfileSheetFragment

    private val navArgsLazy: UpdateEmailFragmentArgs by navArgs()

    /**
     * Does nothing when validation fails; validateEmail sets emailValid so the layout can show the
     * problem. The flow is collected against viewLifecycleOwner, so collection ends with the view.
     */
    fun onUpdateClick() {
        if (viewModel.validateEmail()) {
            viewModel.updateEmail().collectLatestWhenCreated(viewLifecycleOwner) {
                when (it.status) {
                    Status.LOADING -> showLoading()
                    Status.SUCCESS -> {
                        // A success without data shows the default error instead of navigating.
                        if (it.data != null) {
                            hideLoading()
                            navigate(
                                UpdateEmailFragmentDirections
                                    .actionUpdateEmailFragmentToPinCodeFragment()
                                    .also { action ->
                                        viewModel.email?.let { email ->
                                            action.email = email
                                        }
                                        // Set only when the response carries a userId; otherwise
                                        // the action keeps its default.
                                        it.data?.userId?.let { userId ->
                                            action.userId = userId
                                        }

                                        action.isAddCollegeEmail =
                                            navArgsLazy.isAddCollegeEmail
                                    }
                            )
                        } else {
                            hideLoading()
                            showGenericError()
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

    /**
     * Calls signOut before starting a new sign-in with success and failure callbacks; a sign-in
     * failure reaches showError and appears as a toast.
     */
    fun onUseGoogleClick() {
        mGoogleSignInFragment.signOut()

        DisplayUtils.hideKeyboard(activity)

        mGoogleSignInFragment.signInWithCallbacks(
            { onSignInGoogleSuccess(it) },
            { showError(it) },
        )
    }

    private fun onSignInGoogleSuccess(account: GoogleSignInAccount) {
        // When the account has no email nothing happens: no request is made and no loading state
        // is shown.
        account.email?.let {
            viewModel.requestGmailUpdate(it)
                .collectLatestWhenCreated(viewLifecycleOwner) {
                    when (it.status) {
                        Status.LOADING -> showLoading()
                        Status.SUCCESS -> {
                            hideLoading()
                            // The Google path needs no pin code step, so on success this screen is
                            // popped off the back stack.
                            findNavController().popBackStack()
                        }
                        Status.ERROR -> {
                            hideLoading()
                            showFragmentError(it.message)
                        }
                    }
                }
        }
    }

    override fun showError(throwable: Throwable?) {
        showFragmentToast(throwable?.message)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        childFragmentManager.beginTransaction().apply {
            // Looking up the tag first means a restored child is reused rather than a second one
            // being added; commit runs only in the branch that adds a new fragment.
            childFragmentManager.findFragmentByTag("GoogleSignInFragment").let {
                if (it == null) {
                    mGoogleSignInFragment = ProfileSheetFragment()
                    add(mGoogleSignInFragment, "GoogleSignInFragment").commit()
                } else {
                    mGoogleSignInFragment = it as ProfileSheetFragment
                }
            }
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_email, null, false)
        // Scoped to this fragment, so the view model and its email state outlive recreation of the
        // view.
        viewModel = ViewModelProvider(this, viewModelFactory)[UpdateEmailViewModel::class.java]
        binding.setViewModel(viewModel)
        binding.setFragment(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding is set up in onCreateView, so values loaded by initialize reach
        // the layout.
        viewModel.initialize(navArgsLazy.isAddCollegeEmail)
    }
}
