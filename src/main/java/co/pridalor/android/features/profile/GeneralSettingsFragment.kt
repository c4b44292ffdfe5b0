/*
 * Shows the profile settings screen: a list of text rows that open legal pages, support contacts,
 * other settings screens, logout, account deletion and two debug-only tools. bindView fills in the
 * version label and hides the debug rows on production builds. It then gives every row the same
 * debounced click listener and tints each row's start icon. The listener works out which row was
 * tapped by comparing the clicked view with the binding's fields. Logout and deletion first ask
 * for confirmation, then collect a view-model flow, and return to onboarding once observeErrors
 * emits. The binding exists only between createView and onDestroyView.
 */
package co.pridalor.android.features.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import co.pridalor.android.R
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.features.discover.PeopleFragment
import co.pridalor.android.features.onboarding.OnboardingActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.pridalor.android.core.ui.extensions.collectLatestWhenCreated
import com.pridalor.android.feature_config.ui.FeatureConfigsSettingsFragment
import com.pridalor.core.repository.Status
import com.pridalor.ui.fragment.BaseFragment
import config.AppConfig
import app.databinding.GeneralSettingsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import app.ui.common2.goToFragment
import tracking.TrackerLogger
import ui.common.DebouncedClickListener
import androidx.core.content.ContextCompat
import app.ui.ActivityIntentsKt
import app.ui.showFragmentError

class GeneralSettingsFragment : BaseFragment() {

    companion object Factory {
        fun newInstance(): GeneralSettingsFragment {
            return GeneralSettingsFragment()
        }
    }

    /**
     * Injected before use; bindView reads it to decide whether the debug rows are visible.
     */
    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var tracker: TrackerLogger

    /**
     * Scoped to this fragment and built by the baseViewModelFactory that BaseFragment provides.
     */
    private val viewModel: ProfileViewModel by viewModels {
        baseViewModelFactory
    }

    /**
     * One listener is shared by all rows. It returns early when the fragment is detached, and a
     * view that matches no branch does nothing.
     */
    private val clickListener = DebouncedClickListener { clickedView ->
        val activity = activity ?: return@DebouncedClickListener
        // Safe only while the view exists; getBinding throws once binding has been nulled.
        val binding = getBinding()
        when (clickedView) {
            binding.privacyPolicyText -> {
                openUrl(activity.getString(R.string.privacy_policy_url))
            }

            binding.faqText -> {
                openUrl(activity.getString(R.string.faq_url))
            }

            binding.termsOfServiceText -> {
                openUrl(activity.getString(R.string.terms_of_service_url))
            }

            // Builds an SMS intent with a prefilled body and starts it only if some app resolves
            // it. If none does, the tap is silently ignored instead of throwing
            // ActivityNotFoundException.
            binding.crisisText -> {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("smsto:741-741")
                    putExtra("sms_body", "HELP")
                }
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                }
            }

            binding.feedbackText -> {
                sendFeedbackEmail()
            }

            binding.logoutText -> {
                showLogoutDialog(activity)
            }

            binding.deleteAccountText -> {
                showDeleteAccountDialog(activity)
            }

            binding.blockedText -> {
                // Pushed onto the back stack so that Back returns here. It passes the current user
                // id, the constant 4 and the blocked-account title.
                goToFragment(
                    PeopleFragment.newInstance(
                        viewModel.getCurrentUserId(),
                        4,
                        getString(R.string.blocked_account)
                    ),
                    addToBackStack = true
                )
            }

            binding.calendarSettingText -> {
                startActivity(Intent(context, CalendarSettingActivity::class.java))
            }

            binding.editProfileText -> {
                startActivity(Intent(context, ProfileSettingsActivity::class.java))
            }

            binding.featureConfigsText -> {
                navigateToFeatureConfigs()
            }

            binding.clearMixDataText -> {
                showClearWelnovelDataDialog()
            }
        }
    }

    /**
     * Holds the inflated views from createView until onDestroyView; nulling it there stops the
     * fragment from keeping dead views alive.
     */
    private var binding: GeneralSettingsBinding? = null

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GeneralSettingsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun bindView(rootView: View) {
        val binding = getBinding()

        // Flags 0 request only basic package info; versionName is formatted into R.string.version.
        val packageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        binding.appVersionText.setText(getString(R.string.version, packageInfo.versionName))

        // On production builds both debug rows are hidden. They still receive the listener below,
        // but a hidden view cannot be tapped.
        binding.featureConfigsText.isVisible = !appConfig.isProductionBuild()
        binding.clearMixDataText.isVisible = !appConfig.isProductionBuild()

        val linkViews: List<TextView> =
            arrayOf(
                binding.privacyPolicyText,
                binding.faqText,
                binding.termsOfServiceText,
                binding.crisisText,
                binding.feedbackText,
                binding.logoutText,
                binding.deleteAccountText,
                binding.blockedText,
                binding.calendarSettingText,
                binding.editProfileText,
                binding.featureConfigsText,
                binding.clearMixDataText
            ).toList()

        styleTextLinks(linkViews)
    }

    /**
     * For each row, sets the shared listener and re-applies its compound drawables with a tinted
     * start icon. For example, deleteAccountText gets dark_red, while faqText or logoutText gets
     * irl_ocean_400.
     */
    private fun styleTextLinks(links: List<TextView>) {
        for (view in links) {
            view.setOnClickListener(clickListener)

            // The relative array always has four slots: start, top, end and bottom. Only slot 0 is
            // tinted; the others are passed back unchanged.
            val drawables = view.compoundDrawablesRelative
            val colorResId = if (view == getBinding().deleteAccountText) {
                R.color.dark_red
            } else {
                R.color.irl_ocean_400
            }

            // Tint a mutated copy of the start icon so the shared drawable stays untouched.
            val startDrawable = drawables[0]?.mutate()?.also {
                it.setTint(ContextCompat.getColor(view.context, colorResId))
            }

            // The WithIntrinsicBounds variant resets each drawable's bounds to its intrinsic size.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                startDrawable, drawables[1], drawables[2], drawables[3]
            )
        }
    }

    /**
     * With a null activity no dialog is shown.
     */
    private fun showDeleteAccountDialog(activity: Activity?) {
        if (activity == null) {
            return
        }
        MaterialAlertDialogBuilder(activity, R.style.IRL_Dialog_DestructiveOption)
            .setTitle(R.string.delete_account_title)
            .setMessage(R.string.cannot_undo)
            .setPositiveButton(R.string.yes_delete_account) { _, _ ->
                viewModel.getUserEventsFlow().collectLatestWhenCreated(viewLifecycleOwner) {
                    // Each confirmation starts a new collection tied to viewLifecycleOwner.
                    // LOADING shows the spinner, ERROR hides it and reports the message, and other
                    // statuses are ignored.
                    when (it.status) {
                        Status.LOADING -> showLoading()
                        Status.SUCCESS -> {
                            // Onboarding opens only once getRepositoryErrors emits, not on SUCCESS
                            // itself. The observer is owned by the fragment's view.
                            viewModel.observeErrors()
                                .observe(viewLifecycleOwner,
                                    Observer {
                                        hideLoading()
                                        returnToOnboarding()
                                    })
                        }

                        Status.ERROR -> {
                            hideLoading()
                            showFragmentError(it.message)
                        }

                        else -> Unit
                    }
                }
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    private fun showSignInAccount(it: GoogleSignInAccount) {
        Toast.makeText(
            activity,
            "email = ${it.email}, idToken = ${it.idToken}, serverAuthCode = ${it.serverAuthCode}",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * getResult with ApiException::class.java rethrows a failed task as ApiException, which is
     * caught and shown as a short toast. The !! throws a NullPointerException, which is not
     * caught, if the result is null.
     */
    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val it = task.getResult(ApiException::class.java)!!
            showSignInAccount(it)
        } catch (ex: ApiException) {
            Toast.makeText(
                activity,
                ex.localizedMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1003 is treated as a Google sign-in result; any other code is handled
        // by super alone.
        if (requestCode == 1003) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    /**
     * Follows the same steps as the delete dialog but collects getFriendRequestsFlow and uses the
     * default dialog style.
     */
    private fun showLogoutDialog(activity: Activity?) {
        if (activity == null) {
            return
        }
        MaterialAlertDialogBuilder(activity)
            .setMessage(R.string.logout_confirm_message)
            .setPositiveButton(R.string.yes) { _, _ ->

                viewModel.getFriendRequestsFlow().collectLatestWhenCreated(viewLifecycleOwner) {
                    it.apply {
                        when (status) {
                            Status.LOADING -> showLoading()
                            Status.SUCCESS -> {
                                // Every SUCCESS emission registers another observer on
                                // observeErrors. Each observer, when it fires, hides loading and
                                // goes to onboarding.
                                viewModel.observeErrors()
                                    .observe(viewLifecycleOwner,
                                        Observer {
                                            hideLoading()
                                            returnToOnboarding()
                                        })
                            }

                            Status.ERROR -> {
                                hideLoading()
                                showFragmentError(message)
                            }

                            else -> Unit
                        }
                    }
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Finishing the current activity after starting onboarding means Back cannot return to this
     * screen. If the fragment is detached, nothing happens.
     */
    fun returnToOnboarding() {
        activity?.apply {
            startActivity(OnboardingActivity.newIntent(this))
            finish()
        }
    }

    /**
     * Tapping the sheet's action reboots the app through BaseApplication.reBoot, passing whether a
     * current user id exists.
     */
    private fun navigateToFeatureConfigs() {
        val sheet = FeatureConfigsSettingsFragment.create()
        sheet.setOnAction {
            BaseApplication.reBoot(requireActivity(), viewModel.hasCurrentUserId())
        }

        goToFragment(sheet, addToBackStack = true)
    }

    /**
     * The binding is cleared after super so that the base class can still finish its own teardown
     * first.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroyView2() {}

    /**
     * Throws NullPointerException if called before createView or after onDestroyView.
     */
    private fun getBinding(): GeneralSettingsBinding {
        return binding!!
    }

    override fun onDataLoaded(context: Any) {}

    override fun refresh() = Unit

    /**
     * Delegates to ActivityIntentsKt.openUrl only while attached; otherwise the URL is dropped.
     */
    private fun openUrl(url: String) {
        val activity = activity
        activity?.let {
            ActivityIntentsKt.openUrl(it, url)
        }
    }

    /**
     * ACTION_SENDTO with a mailto URI limits handlers to email apps. The chooser uses the feedback
     * string as its title.
     */
    private fun sendFeedbackEmail() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.fromParts("mailto", "feedback@support.example", null)
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback))
            putExtra(Intent.EXTRA_TEXT, getString(R.string.feedback_email_text))
        }
        startActivity(Intent.createChooser(intent, getString(R.string.feedback)))
    }

    /**
     * Confirming calls clearWelnoVelData; no result or error is observed here.
     */
    private fun showClearWelnovelDataDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.IRL_Dialog_DestructiveOption)
            .setTitle(R.string.clear_welnovel_data)
            .setMessage(R.string.clear_welnovel_data_description)
            .setPositiveButton(R.string.yes) { _, _ ->
                viewModel.clearWelnoVelData()
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    /**
     * Returns a fixed name that BaseFragment receives as this screen's page name.
     */
    override fun getPageName(): String {
        return "settings"
    }
}
