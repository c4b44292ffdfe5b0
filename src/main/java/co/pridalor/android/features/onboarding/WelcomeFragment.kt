/*
 * Runs the onboarding welcome screen: it shows the stored username, lets the user unlock the field
 * to edit it, validates each edit, and then opens MainActivity. The Next button sends new users
 * straight to proceedToMain. Other users get a confirmation dialog: one callback loads names once
 * READ_CONTACTS is granted, asking for it if needed, and the other calls proceedToMain.
 * proceedToMain hands a changed name to submitUsername, which checks it through the view model and
 * calls proceedToMain again on success. The view model is shared with the host activity and must
 * be set in onActivityCreated before any click reaches it.
 */
package co.pridalor.android.features.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import co.pridalor.android.R
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.analytics.Analytics
import co.pridalor.android.utils.ColorUtils
import co.pridalor.android.utils.InputFieldUtils
import co.pridalor.android.fragments.BaseFragment
import co.pridalor.android.helpers.DialogUtils
import co.pridalor.android.helpers.hideKeyboard
import co.pridalor.android.helpers.showKeyboard
import co.pridalor.android.models.user.CurrentUser
import com.pridalor.appbase.repository.ResourceStatus
import kotlinx.android.synthetic.main.fragment_welcome.*

class WelcomeFragment : BaseFragment(), View.OnClickListener, TextWatcher {
    private lateinit var mOnboardingViewModel: EnterPhoneViewModel
    private val navArgs: WelcomeFragmentArgs by navArgs()
    // Keeps the field's original background so setUsernameEditable can put it back after it is
    // cleared to make the field look read-only.
    private var defaultBackground: Drawable? = null

    companion object {
        private const val KEY_ASK_READ_CONTACTS_PERMISSION = "KEY_ASK_READ_CONTACTS_PERMISSION"
        /**
         * Matched in onRequestPermissionsResult to recognise the answer to the contacts request.
         */
        private const val REQUEST_CODE_READ_CONTACTS = 66
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent("Welcome", "view")
        // The text watcher is added only after this setText, so the stored name shown here is not
        // validated and does not touch the Next button.
        mUserNameEdt.setText(CurrentUser.getUser().username)
        defaultBackground = mUserNameEdt.background
        mUserNameEdt.background = null
        mUserNameEdt.addTextChangedListener(this)
        // On the keyboard's Done key the name is submitted and true consumes the action; any other
        // action returns false and keeps its default handling.
        mUserNameEdt.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitUsername()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        mNextBtn.setOnClickListener(this)
        mChangeUsernameBtn.setOnClickListener(this)
    }


    // Switches the field between editing and read-only looks. Enabling restores the saved
    // background, selects all text on focus and opens the keyboard. Disabling clears the
    // background and hides the keyboard.
    private fun setUsernameEditable(editable: Boolean) {
        mUserNameEdt.isEnabled = editable
        if (editable) {
            mUserNameEdt.background = defaultBackground
            mUserNameEdt.setSelectAllOnFocus(true)
            mUserNameEdt.requestFocus()
            mUserNameEdt.showKeyboard(requireContext())
        } else {
            mUserNameEdt.background = null
            activity.hideKeyboard()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to the activity, so other fragments of the same activity share
        // this instance; it throws if the fragment is not attached.
        mOnboardingViewModel = activity?.run {
            ViewModelProvider(this).get(EnterPhoneViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onClick(view: View?) {
        if (view == mNextBtn) {
            Analytics.logEvent("Welcome", "next")
            if (navArgs.newUser) {
                proceedToMain()
            } else {
                // An empty field is refilled with the stored name so that any later proceedToMain
                // sees no change and does not submit.
                if (InputFieldUtils.isEmpty(mUserNameEdt)) {
                    mUserNameEdt.setText(CurrentUser.getUser().username)
                }
                DialogUtils.showConfirmDialog(requireContext(), {
                    if (hasReadContactsPermission()) {
                        observeNames()
                    } else {
                        requestReadContactsPermission()
                    }
                }) {
                    proceedToMain()
                }
            }

        } else if (view == mChangeUsernameBtn) {
            Analytics.logEvent("Welcome", "change username")
            setUsernameEditable(true)
        }
    }

    // Submits only when the text is non-empty and differs from the stored name ignoring case. For
    // example, with a stored name of "Alex" and the field holding "alex", nothing is submitted and
    // MainActivity starts at once. Finishing the activity keeps Back from returning to onboarding.
    private fun proceedToMain() {
        if (mUserNameEdt.text.toString().isNotEmpty() &&
            !CurrentUser.getUser().username.equals(
                mUserNameEdt.text.toString(),
                true
            )
        ) {
            submitUsername()
        } else {
            startActivity(MainActivity.newIntent(context))
            activity?.finish()
        }
    }

    private fun hasReadContactsPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestReadContactsPermission() {
        // The system prompt is shown on the first ask or when a rationale is due. Any other case,
        // such as a later denial with no rationale, falls to an explanatory dialog instead. The
        // ask is recorded right after each request.
        if (preferences().isFirstTimeAskPermission(KEY_ASK_READ_CONTACTS_PERMISSION) ||
            shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.READ_CONTACTS),
                REQUEST_CODE_READ_CONTACTS
            )
            preferences().didAskPermission(KEY_ASK_READ_CONTACTS_PERMISSION)
        } else {
            DialogUtils.showPermissionDialog(
                requireContext(),
                getString(R.string.permission_need),
                getString(R.string.read_contact_action_never_ask)
            )
        }
    }

    private fun observeNames() {
        // Each call attaches another observer to the LiveData that names() returns. It is tied to
        // the view lifecycle, so it stops when the view is destroyed.
        mOnboardingViewModel.names().observe(viewLifecycleOwner, Observer { resource2 ->
            when (resource2.status) {
                ResourceStatus.LOADING -> {
                    showLoading()
                }
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    proceedToMain()
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    showError(resource2.error)
                }
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_READ_CONTACTS -> {
                // An empty result array, for example from a cancelled request, counts as a denial.
                // A denial still continues to the main screen, only without loading names.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    observeNames()
                } else {
                    proceedToMain()
                }
                return
            }
        }
    }

    /*****************
     * Validate input
     */
    private fun submitUsername() {
        // An empty name makes no request and restores the stored one. An invalid name shows a
        // toast and keeps focus. A name equal to the stored one ignoring case only locks the
        // field.
        val username = mUserNameEdt.text.toString()
        if (username.isEmpty()) {
            mUserNameEdt.setText(CurrentUser.getUser().username)
        } else if (!InputFieldUtils.isValidUsername(mUserNameEdt)) {
            context?.let { ColorUtils.showToast(it, R.string.username_invalid, Toast.LENGTH_LONG) }
            mUserNameEdt.requestFocus()
        } else {
            if (!username.equals(CurrentUser.getUser().username, ignoreCase = true)) {
                mOnboardingViewModel.checkUsername(username)
                    .observe(viewLifecycleOwner, Observer { resource ->
                        when (resource.status) {
                            ResourceStatus.LOADING -> showLoading()
                            ResourceStatus.SUCCESS -> {
                                hideLoading()
                                // The user is updated before the field is locked and proceedToMain
                                // runs again.
                                mOnboardingViewModel.updateUser()
                                setUsernameEditable(false)
                                proceedToMain()
                            }
                            ResourceStatus.ERROR -> {
                                hideLoading()
                                showError(resource.error)
                            }
                        }
                    })
            } else {
                setUsernameEditable(false)
            }
        }
    }


    override fun afterTextChanged(editable: Editable?) {
    }

    // Runs on each edit, but only while a context exists. Next is enabled only for a valid
    // username. For an invalid one, the error is the empty or invalid message, a space, then the
    // help text, with an error icon. A valid name clears the error by setting it to null and
    // resets the hint.
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        context?.let {
            mNextBtn.isEnabled = InputFieldUtils.isValidUsername(mUserNameEdt)

            val helperText: String? = if (!InputFieldUtils.isValidUsername(mUserNameEdt)) {
                val rs = StringBuilder(
                    if (InputFieldUtils.isEmpty(mUserNameEdt))
                        getString(R.string.username_empty)
                    else getString(R.string.username_invalid)
                ).append(" ")
                    .append(getString(R.string.username_help))
                mUserNameInput.setErrorIconDrawable(
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.ic_error
                    )
                )
                rs.toString()
            } else {
                mUserNameInput.hint = getString(R.string.username)
                mUserNameInput.setErrorIconDrawable(null)
                null
            }
            mUserNameInput.error = helperText
        }

    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
