/*
 * Shows the signed-in user's linked Google accounts and their calendars in a list, and lets the
 * user add or re-authorize an account, switch single calendars on or off, and remove an account.
 * The list is built from the current-user flow of an activity-scoped OnboardingViewModel:
 * onViewCreated puts a fresh UserCalendarAdapter in place on each emission, while reloadData later
 * swaps items into that same adapter. Adding an account goes through syncGmail, which signs in
 * through a child ProfileSheetFragment and passes the email and server auth code to
 * verifyEmailCode. Removal runs from an options sheet through a confirm dialog to
 * signInWithGoogleAccount, then plays a popup animation.
 */
package co.pridalor.android.features.onboarding.calendar

import app.ui.adapters.TitleTextViewHolder
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import co.pridalor.android.features.home.HomeFragment
import co.pridalor.android.features.onboarding.OnboardingViewModel
import co.pridalor.android.features.profile.ProfileActivity
import co.pridalor.android.features.subscription.SubscriptionFragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.current.CurrentUser
import com.pridalor.core.model.user.current.GoogleAccount
import com.pridalor.core.repository.Status
import com.pridalor.ui.databinding.setHtmlText
import com.pridalor.ui.fragment.InjectableFragment
import app.databinding.CalendarReAuthDialogBinding
import app.databinding.CalendarRemovedPopupBinding
import app.databinding.GoogleCalendarSettingBinding
import kotlinx.coroutines.flow.collectLatest
import listeners.AddCalendarListener
import app.ui.showFragmentError
import app.ui.showFragmentToast
import app.ui.common2.goToFragment
import app.ui.common2.showSheetFromFragment
import onboarding.di.ProfileSheetFragment
import subscription.ui.PollOptionViewHolder
import subscription.ui.Account
import subscription.ui.SubscriptionActionListener

/**
 * When the argument "EXT_NEED_RE_AUTH" is true, a dialog asking the user to sign in again is shown
 * over the list.
 */
class GoogleCalendarSettingFragment : InjectableFragment() {

    /**
     * This child fragment has no view and does the Google sign-in; it is found again by its tag
     * when the fragment is recreated.
     */
    private lateinit var mGoogleSignInFragment: ProfileSheetFragment
    private lateinit var mAdapter: UserCalendarAdapter
    /**
     * The popup and its animation are made in onCreateView, outside the page layout, and are shown
     * only after a calendar is removed.
     */
    private lateinit var animationWindow: PopupWindow
    private lateinit var calendarRemovedAnimation: LottieAnimationView
    private var _binding: GoogleCalendarSettingBinding? = null
    /**
     * The ViewModel is scoped to the host activity, so it is shared with the other onboarding
     * screens; the first access throws if the fragment has no activity.
     */
    private val mOnboardingViewModel: OnboardingViewModel by lazy {
        when (val activity = activity) {
            null -> {
                throw Exception("Invalid Activity")
            }
            else -> {
                ViewModelProvider(activity, baseViewModelFactory).get(OnboardingViewModel::class.java)
            }
        }
    }
    /**
     * This is only valid between onCreateView and onDestroyView; reading it outside that span
     * throws.
     */
    private val binding: GoogleCalendarSettingBinding
        get() = _binding!!
    /**
     * This is set to true after an account is verified.
     */
    private var needReSync: Boolean = false

    override fun getPageName(): String {
        return "personal_calendars"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The sign-in fragment is looked up by tag first, so a recreated fragment reuses the
        // restored child instead of adding a second one.
        val ft = childFragmentManager.beginTransaction()
        val frag = childFragmentManager.findFragmentByTag("GoogleSignInFragment")
        if (frag == null) {
            mGoogleSignInFragment = ProfileSheetFragment()
            ft.add(mGoogleSignInFragment, "GoogleSignInFragment").commit()
        } else {
            mGoogleSignInFragment = frag as ProfileSheetFragment
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.google_calendar, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The popup has no parent view, takes its size from its content and is not focusable, so
        // touches still reach the page below.
        val animation = CalendarRemovedPopupBinding.inflate(inflater, null, false)
        animationWindow = PopupWindow(animation.root, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT, false)
        calendarRemovedAnimation = animation.animationView

        _binding = GoogleCalendarSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.addCalendar -> {
                syncGmail()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // loadData runs before any adapter exists; its reloadData call only touches mAdapter once
        // the user flow below has emitted at least once.
        loadData()
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager

        val userFlow = mOnboardingViewModel.getCurrentUserFlow()
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            userFlow.collect {
                // Each user emission builds a whole new adapter, and a null user gives an empty
                // list.
                mAdapter = if (it != null) {
                    UserCalendarAdapter(CalendarListItem.factory.buildItems(requireContext(), it, false))
                } else {
                    UserCalendarAdapter(emptyList())
                }
                binding.recyclerView.adapter = mAdapter
                // The flag is checked again on every emission, so while it stays true the re-auth
                // dialog opens each time the user changes.
                if (arguments?.getBoolean("EXT_NEED_RE_AUTH", false) == true) {
                    showReAuthDialog(it)
                }
            }
        }
    }

    override fun handleBackPressed() {
        findNavController().popBackStack()
    }

    private fun showReAuthDialog(user: CurrentUser?) {
        val dialogBinding = CalendarReAuthDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val emails = user?.reAuths?.joinToString(", ") { it.email }
        if (emails != null) {
            dialogBinding.emailsTxt.setHtmlText(getString(R.string.calendar_re_sync_emails, emails))
        }
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.IRL_Dialog)
            .setView(dialogBinding.root)
            .create()
        // The dialog is passed to both handlers so that each can close it before acting.
        dialogBinding.reSyncBtn.setOnClickListener { onReSyncClicked(dialog) }
        dialogBinding.lateBtn.setOnClickListener { onLateClicked(dialog) }
        dialog.show()
    }

    private fun onReSyncClicked(dialog: AlertDialog) {
        dialog.dismiss()
        syncGmail()
    }

    private fun onLateClicked(dialog: AlertDialog) {
        dialog.dismiss()
    }

    /**
     * Used by the menu item, the re-sync dialog, account rows and the add-calendar prompt. Sign-in
     * errors are shown as a toast with the throwable's message.
     */
    private fun syncGmail() {
        mGoogleSignInFragment.signOut()
        mGoogleSignInFragment.signInWithCallbacks({ account ->
            if (isAdded) {
                // Both values are force-unwrapped, so an account without an email or without a
                // server auth code throws here.
                val email = account.email!!
                val code = account.serverAuthCode!!
                val verifyFlow = mOnboardingViewModel.verifyEmailCode(email, code)
                // Each call to syncGmail starts its own collector for its own verify flow.
                viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
                    verifyFlow.collectLatest {
                        when (it.status) {
                            Status.SUCCESS -> {
                                hideLoading()
                                // On success the list is rebuilt from the current user, which now
                                // holds the new account.
                                reloadData()
                                needReSync = true
                            }
                            Status.LOADING -> {
                                showLoading()
                            }
                            Status.ERROR -> {
                                hideLoading()
                                showFragmentError(it.message)
                            }
                        }
                    }
                }
            }
        }, { showErrorToast(it) })
    }

    /**
     * Each call starts another collector that pushes every non-null user into the existing
     * adapter; it needs mAdapter to have been set by onViewCreated's collector first.
     */
    private fun reloadData() {
        val userFlow = mOnboardingViewModel.getCurrentUserFlow()
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            userFlow.collect {
                if (it != null) {
                    mAdapter.updateItems(CalendarListItem.factory.buildItems(requireContext(), it, false))
                }
            }
        }
    }

    /**
     * Once the users request reports SUCCESS, the list is refreshed from the current user; LOADING
     * and ERROR results are ignored.
     */
    private fun loadData() {
        if (isAdded) {
            val usersFlow = mOnboardingViewModel.getUsers()
            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
                usersFlow.collectLatest {
                    if (it.status == Status.SUCCESS) {
                        reloadData()
                    }
                }
            }
        }
    }

    /**
     * The sheet offers options for one account row; only the remove option is acted on here.
     */
    private fun openOptionsSheet(user: AccountItem) {
        val sheet = CalendarOptionsSheet.create { option ->
            if (option.id == R.string.remove_calendar) {
                promptRemoveCalendar(user.account)
            }
        }
        showSheetFromFragment(sheet)
    }

    private fun removeCalendar(account: GoogleAccount) {
        // Removal goes through signInWithGoogleAccount, and its LiveData is observed for as long
        // as the view lives.
        mOnboardingViewModel.signInWithGoogleAccount(account).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showLoading()
                }
                Status.SUCCESS -> {
                    hideLoading()
                    reloadData()
                    // On success the popup is centred over the list, and the animation plays once.
                    animationWindow.showAtLocation(binding.recyclerView, Gravity.CENTER, 0, 0)
                    calendarRemovedAnimation.playAnimation()
                    // The popup is closed after the animation's own duration, so it disappears
                    // when the animation ends; the no-argument Handler posts to the looper of the
                    // observer's thread.
                    Handler().postDelayed({
                        dismissAnimationWindow()
                    }, calendarRemovedAnimation.duration)
                }
                Status.ERROR -> {
                    showFragmentError(it.message)
                    hideLoading()
                }
            }
        }
    }

    private fun promptRemoveCalendar(account: GoogleAccount) {
        // The dialog shows the account's email as its message; only "yes" goes on to removal,
        // while "no" just closes the dialog.
        MaterialAlertDialogBuilder(requireContext(), R.style.IRL_DialogRemoveEmail)
            .setTitle(getString(R.string.confirm_remove_calendar_prompt))
            .setMessage(account.irlGoogleAccount.email)
            .setPositiveButton(R.string.yes_im_sure) { _, _ ->
                removeCalendar(account)
            }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    private fun dismissAnimationWindow() {
        animationWindow.dismiss()
    }

    private fun showErrorToast(t: Throwable?) {
        showFragmentToast(t?.message)
    }

    /**
     * This is an inner class so that rows can call the fragment's sign-in, options-sheet, loading
     * and navigation helpers.
     */
    inner class UserCalendarAdapter(data: List<CalendarListItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var items: List<CalendarListItem> = data
        /**
         * These are the view-type codes. EmptyCalendarItem rows use SubscribePromptViewHolder, and
         * SubscribePromptItem rows use PollOptionViewHolder.
         */
        private val accountType = 0
        private val calendarType = 1
        private val headerType = 2
        private val emptyType = 3
        private val subscribeType = 4
        private val promptType = 5

        /**
         * The whole list is replaced and every row is redrawn.
         */
        fun updateItems(accounts: ArrayList<CalendarListItem>) {
            items = accounts
            notifyDataSetChanged()
        }

        override fun getItemViewType(position: Int): Int {
            val item = items[position]
            // Any item that matches none of the listed classes, CalendarItem included, is treated
            // as a calendar row.
            return when (item) {
                is AccountItem -> accountType
                is HeaderItem -> headerType
                is EmptyCalendarItem -> emptyType
                is SubscribeItem -> subscribeType
                is SubscribePromptItem -> promptType
                else -> calendarType
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // Binding picks its branch from the holder's class and casts the item, so it relies on
            // onCreateViewHolder making the matching holder for each view type.
            when (holder) {
                is AccountViewHolder -> {
                    // The first callback starts a fresh sign-in, and the second opens the options
                    // sheet for this account.
                    holder.bind(item as AccountItem,
                        { syncGmail() },
                        { openOptionsSheet(item) })
                }
                is CalendarViewHolder -> {
                    // Toggling a calendar sends the new synced state with that calendar's id, and
                    // the result is collected as a status flow.
                    holder.bind(item as CalendarItem) { isSynced ->
                        val updateFlow = mOnboardingViewModel.updateUserInfo(isSynced, item.userCalendar.calendarId)
                        // The receiver here is the fragment itself, not viewLifecycleOwner, so
                        // this job is tied to the fragment's lifecycle.
                        addRepeatingJob(Lifecycle.State.CREATED) {
                            updateFlow.collectLatest {
                                when (it.status) {
                                    Status.LOADING -> showLoading()
                                    Status.SUCCESS -> {
                                        // This asks the home screen to refresh, so that it shows
                                        // the changed calendar set.
                                        HomeFragment.requestRefresh(true)
                                        hideLoading()
                                        // the row is redrawn from its calendar, which now holds the new state
                                        item.userCalendar.isEnabled = isSynced
                                        // This uses the position captured at bind time to redraw
                                        // just this row.
                                        notifyItemChanged(position)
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
                is TitleTextViewHolder -> {
                    holder.bind((item as HeaderItem).title, null)
                }
                is SubscribeViewHolder -> {
                    holder.bind(
                        (item as SubscribeItem).user,
                        object : SubscriptionActionListener {
                            // Selecting a user does nothing here; the remove action opens that
                            // user's profile instead.
                            override fun onUserSelected(user: IRLUser, position: Int) {}

                            override fun onUserRemoved(user: IRLUser, position: Int) {
                                startActivity(ProfileActivity.Companion.createIntentById(requireContext(), user.id))
                            }
                        }, position, false
                    )
                }
                is SubscribePromptViewHolder -> {
                    holder.bind(object : AddCalendarListener {
                        override fun onAddCalendarClicked() {
                            syncGmail()
                        }
                    })
                }
                is PollOptionViewHolder -> {
                    // Tapping "see all" opens the subscription screen and adds it to the back
                    // stack.
                    holder.bind(false, object : Account {
                        override fun onSeeAllTapped() {
                            goToFragment(SubscriptionFragment.newInstance(), addToBackStack = true,
                                tag = SubscriptionFragment.TAG)
                        }

                        override fun onCarouselMoreTapped() {}
                    })
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                accountType -> AccountViewHolder.factory.create(requireContext(), parent)
                emptyType -> SubscribePromptViewHolder.factory.create(requireContext(), parent)
                headerType -> TitleTextViewHolder.Companion.create(requireContext(), parent)
                subscribeType -> SubscribeViewHolder.factory.create(requireContext(), parent)
                promptType -> PollOptionViewHolder.CREATOR.create(requireContext(), parent)
                else -> CalendarViewHolder.factory.create(requireContext(), parent)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    companion object {
        /**
         * This sets "onboarding" to false and stores the re-auth flag that onViewCreated reads.
         */
        fun newInstance(needReAuth: Boolean): GoogleCalendarSettingFragment {
            val x = GoogleCalendarSettingFragment()
            val bundle = Bundle()
            bundle.putBoolean("onboarding", false)
            bundle.putBoolean("EXT_NEED_RE_AUTH", needReAuth)
            x.arguments = bundle
            return x
        }
    }
}
