/*
 * Hosts an event's invite screens: detail, editing and the creation of a new event. The activity
 * reads one InviteOption from its intent, starts the matching load on EventViewModel, and then
 * follows three flows: toolbar state, UI state and one-off actions. UI state decides whether the
 * mainContent container holds ChatTabsFragment or InviteFragment. Actions move between the two:
 * OnConfirm lays the invite form over the tabs, OnCancel brings the tabs back. Location picks
 * arrive through InviteLocationListener and reach the view model as user actions.
 */
package co.pridalor.android.features.createinvite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.chat.toCalendarDay
import co.pridalor.android.R
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.features.chat.tab.ChatTabAction
import co.pridalor.android.features.chat.tab.ChatTabsFragment
import co.pridalor.android.features.chat.tab.ChatTabsViewModel
import co.pridalor.android.features.chat.tab.model.ChatTabType
import co.pridalor.android.features.createinvite.people.FriendsViewModel
import co.pridalor.android.features.createinvite.people.SelectFriendsFragment
import com.pridalor.android.core.ui.extensions.collectLatestWhenCreated
import com.pridalor.android.core.ui.extensions.collectWhenCreated
import com.pridalor.core.model.event.InviteLocation
import com.pridalor.ui.activity.BaseActivity
import com.pridalor.ui.databinding.setVisibleOrGone
import com.pridalor.ui.extentions.applyLightStatusBar
import com.pridalor.ui.extentions.clearLightStatusBar
import com.pridalor.ui.extentions.setTransparentStatusBar
import com.pridalor.ui.helper.FragmentAnimation
import com.pridalor.uimodel.ViewMode
import ui.common.Clearable
import app.databinding.InviteActivityBinding
import app.invite.dialog.SelectFriendsBottomDialog
import app.core.DisplayUtils
import java.util.Date
import kotlinx.coroutines.delay
import invite.location.ui.InviteLocationListener
import app.ui.common2.commitFragment
import app.ui.common.ToolbarActionListener
import com.pridalor.core.extensions.isNotNullOrEmpty

class InviteActivity : BaseActivity(), Clearable, InviteLocationListener {

    /**
     * Assigned in onCreate before any collector starts, since every flow handler writes to these
     * views.
     */
    private lateinit var binding: InviteActivityBinding

    /**
     * Event state holder created through viewModelFactory in onCreate; the collectors, back
     * handling, loadInitialData and onReset all read it after that point.
     */
    private lateinit var viewmodel: EventViewModel

    /**
     * Receives the group and friends picked in advance when a new event starts (see
     * loadInitialData).
     */
    private lateinit var friendsViewModel: FriendsViewModel

    /**
     * Scoped to this activity and built by the same factory. It gets tab selection, dismiss and
     * reset commands from both state handling and actions.
     */
    private val chatTabsViewModel: ChatTabsViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Read once per activity instance. If the "INVITE_OPTION" extra is missing or is not an
     * InviteOption, an option is built from the "invite_id" long extra, which defaults to 0.
     * loadInitialData treats 0 as no id. showChatTabs later writes inviteId into this same object,
     * so later copies and back actions see the new id.
     */
    private val inviteOption: InviteOption by lazy {
        intent.getParcelableExtra<Parcelable>("INVITE_OPTION") as? InviteOption
            ?: InviteOption(
                inviteId = intent.getLongExtra("invite_id", 0L),
            )
    }

    /**
     * Matches the setTransparentStatusBar call in onCreate.
     */
    override val isStatusBarTransparent: Boolean
        get() = true

    override val layoutResId: Int
        get() = R.id.container

    companion object {

        /**
         * Starts the activity straight from a context, using the detail intent below.
         */
        fun startInviteDetail(
            context: Context,
            inviteId: Long,
        ) {
            context.startActivity(createIntentForDetail(context, inviteId))
        }

        /**
         * Opens an existing event in DETAIL mode with isInviteMore set, which loadInitialData
         * passes on as isBrowsing.
         */
        fun createIntentForDetail(
            context: Context,
            inviteId: Long,
        ): Intent {
            return newIntent(
                context = context,
                option = InviteOption(
                    inviteId = inviteId,
                    viewmode = ViewMode.DETAIL.ordinal,
                    isInviteMore = true,
                ),
            )
        }

        /**
         * General builder used for both new and existing events. The view mode is stored as its
         * ordinal and selected user ids as an array, because InviteOption travels as a Parcelable
         * extra.
         */
        fun createIntent(
            context: Context,
            inviteId: Long? = null,
            viewMode: ViewMode = ViewMode.DETAIL,
            date: Date? = null,
            selectedGroupId: Long? = null,
            selectedUserIds: List<Long> = emptyList(),
            pollTitle: String? = null,
            pollOptions: Array<String>? = null,
            showRecommendEvents: Boolean = false,
            parentMessageId: String? = null,
            eventCreationFlow: EventCreationFlow = EventCreationFlow.DEFAULT,
        ): Intent {
            return newIntent(
                context,
                option = InviteOption(
                    inviteId = inviteId,
                    viewmode = viewMode.ordinal,
                    date = date,
                    selectedGroupId = selectedGroupId,
                    pollTitle = pollTitle,
                    pollOptions = pollOptions,
                    showRecommendEvents = showRecommendEvents,
                    selectedUserIds = selectedUserIds.toTypedArray(),
                    eventCreationFlow = eventCreationFlow,
                ),
                parentMessageId = parentMessageId,
            )
        }

        /**
         * Editing mode without an invite id or key, so loadInitialData takes the suggested-invite
         * branch.
         */
        fun createIntentForSuggestion(
            context: Context,
            suggestedInviteId: String,
        ): Intent {
            return newIntent(
                context,
                InviteOption(
                    viewmode = ViewMode.EDITING.ordinal,
                    suggestedInviteId = suggestedInviteId,
                ),
            )
        }

        /**
         * Opens an event by its key alone. With no invite id, loadInitialData falls through to
         * loadEventByKey.
         */
        fun createIntentForInviteKey(
            context: Context,
            inviteKey: String,
            isInviteMore: Boolean,
            viewmode: ViewMode,
        ): Intent {
            return newIntent(
                context,
                InviteOption(
                    inviteKey = inviteKey,
                    viewmode = viewmode.ordinal,
                    isInviteMore = isInviteMore,
                ),
            )
        }

        /**
         * Every builder ends here. The option goes under "INVITE_OPTION", the key the inviteOption
         * property reads. parent_message_id is stored even when null, and showChatTabs later
         * copies all intent extras into the tabs fragment's arguments.
         */
        fun newIntent(
            context: Context,
            option: InviteOption,
            parentMessageId: String? = null,
        ): Intent {
            val intent = Intent(context, InviteActivity::class.java)
            intent.putExtra("INVITE_OPTION", option)
            intent.putExtra("parent_message_id", parentMessageId)
            return intent
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InviteActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setTransparentStatusBar()

        // Both view models are created before any flow is collected, and all three collectors are
        // set up before loadInitialData starts a load.
        viewmodel = ViewModelProvider(this, viewModelFactory).get(EventViewModel::class.java)

        friendsViewModel =
            ViewModelProvider(this, viewModelFactory).get(FriendsViewModel::class.java)

        collectUIToolbarState()
        collectUIState()

        collectUiEvent()

        loadInitialData()
    }

    /**
     * When the view model reports that the current user is not the self user, the whole
     * application restarts.
     */
    override fun rebootIfNotSelfUser() {
        if (!viewmodel.isSelfUser) {
            BaseApplication.reBoot(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Home is handed to the view model rather than finishing the activity, so it
                // applies singleBackNavigation. Returning true consumes the item.
                viewmodel.sendUserAction(
                    EventViewModel.UserAction.OnBackPressed(inviteOption.singleBackNavigation),
                )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Does nothing while a fragment tagged "InviteFragment" exists, so repeated state emissions
     * never stack copies. With addToBacklist it fades into mainContent and goes on the back stack.
     * Without it, it slides in using commitFragment's default container and stack handling. The
     * fragment always gets a copy of the option with showToolbar on.
     */
    private fun showInviteFragment(addToBacklist: Boolean) {
        if (supportFragmentManager.findFragmentByTag("InviteFragment") == null) {
            val fragment = InviteFragment.newInstance()
            val bundle = Bundle()
            bundle.putParcelable(
                "INVITE_OPTION",
                inviteOption.copy(
                    showToolbar = true,
                ),
            )
            fragment.arguments = bundle
            if (addToBacklist) {
                commitFragment(
                    fragment = fragment,
                    containerId = R.id.mainContent,
                    addToBackStack = true,
                    tag = "InviteFragment",
                    animation = FragmentAnimation.FADE,
                )
            } else {
                commitFragment(
                    fragment = fragment,
                    tag = "InviteFragment",
                    animation = FragmentAnimation.SLIDE,
                )
            }
        }
    }

    /**
     * Has three outcomes. If the tabs already exist, only an EVENT_DETAILS request reselects a
     * tab; any other type is ignored. If they don't exist, they launch only when no InviteFragment
     * is present or forceLaunch is set. Otherwise nothing happens. For example, a state saying
     * "show in tab" while the invite form is up leaves the form in place, so OnCancel passes
     * forceLaunch.
     */
    private fun showChatTabs(id: Long, type: ChatTabType?, forceLaunch: Boolean = false) {
        if (supportFragmentManager.findFragmentByTag("ChatTabsFragment") != null) {
            if (type == ChatTabType.EVENT_DETAILS) {
                chatTabsViewModel.submitAction(ChatTabAction.SelectTab(ChatTabType.EVENT_DETAILS))
            }
        } else if (supportFragmentManager.findFragmentByTag("InviteFragment")
                .let {
                    it == null
                } || forceLaunch
        ) {
            // Removes the "InviteFragment" back stack entry and everything above it before the
            // tabs take mainContent.
            supportFragmentManager.popBackStack("InviteFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)

            inviteOption.inviteId = id
            chatTabsViewModel.openChannelAtTab(id, type)
            val fragment = ChatTabsFragment.newInstance(inviteOption, type)
            // Adds every intent extra, parent_message_id included, to the arguments newInstance
            // built.
            fragment.arguments?.putAll(Bundle(intent.extras))
            commitFragment(
                fragment,
                R.id.mainContent,
                true,
                "ChatTabsFragment",
                FragmentAnimation.FADE,
            )
        }
    }

    private fun collectUIState() {
        // collectLatest: a newer state cancels handling of an older one that is still running.
        // Null states are skipped.
        viewmodel.uiState.collectLatestWhenCreated(this) {
            if (it == null) return@collectLatestWhenCreated

            binding.loadingShimmer.setVisibleOrGone(it.isShowLoading)

            // Fragments, toolbar and tab commands change only after loading ends. While loading,
            // only the shimmer is updated.
            if (!it.isShowLoading) {
                if (it.isShowInTab) {
                    showChatTabs(viewmodel.eventId, it.defaultTab)
                } else {
                    showInviteFragment(true)
                }

                binding.toolbar.setVisibleOrGone(visible = it.isShowActivityToolbar)

                if (it.isShowActivityToolbar) {
                    // The toolbar becomes the action bar only when shown. invalidateOptionsMenu
                    // rebuilds the menu for it.
                    setSupportActionBar(binding.toolbar)
                    invalidateOptionsMenu()
                    // The arrow acts as Home even while InviteFragment's own toolbar holds the action bar (its renderState takes it).
                    binding.toolbar.setNavigationOnClickListener { viewmodel.sendUserAction(EventViewModel.UserAction.OnBackPressed(inviteOption.singleBackNavigation)) }
                }

                // A state with isShowChatTabs set sends Dismiss to the tabs; any other finished
                // state sends Idle.
                if (it.isShowChatTabs) {
                    chatTabsViewModel.submitAction(ChatTabAction.Dismiss.INSTANCE)
                } else {
                    chatTabsViewModel.submitAction(ChatTabAction.Idle.INSTANCE)
                }
            }
        }
    }

    private fun collectUIToolbarState() {
        binding.toolbarTitle.setOnTitleClickListener(object :
            ToolbarActionListener {
            override fun onPrimaryAction() {
                // The view model learns whether the event details tab is the selected one when the
                // title is tapped.
                viewmodel.sendUserAction(EventViewModel.UserAction.OnClickToolbar(chatTabsViewModel.isEventDetailsTab()))
            }

            override fun onSecondaryAction() {
                // no-op
            }
        })

        // Each toolbar state sets both icons from drawable resources, renders the title and
        // switches the status bar icons between light and dark. Null states are skipped.
        viewmodel.result.collectLatestWhenCreated(this) { state ->
            if (state == null) return@collectLatestWhenCreated

            binding.toolbar.overflowIcon =
                ContextCompat.getDrawable(this@InviteActivity, state.getOverflowIcon())
            binding.toolbar.navigationIcon =
                ContextCompat.getDrawable(this@InviteActivity, state.getNavigationIcon())
            binding.toolbarTitle.render(state)

            if (!state.lightStatusBar) {
                clearLightStatusBar()
            } else {
                applyLightStatusBar()
            }
        }
    }

    private fun collectUiEvent() {
        // Unlike the state flows this is not collectLatest, so actions are handled in turn, each
        // to its end.
        viewmodel.actions.collectWhenCreated(this) {
            when (it) {
                EventViewModel.Action.OnConfirm -> {
                    // The invite form slides in without a back stack entry. ChatTabsFragment is
                    // hidden, not removed, only after 500 ms, so OnCancel can show it again.
                    showInviteFragment(false)
                    delay(500L)
                    supportFragmentManager.findFragmentByTag("ChatTabsFragment")
                        ?.let { fragment ->
                            supportFragmentManager
                                .beginTransaction()
                                .hide(fragment)
                                .commit()
                        }
                }

                EventViewModel.Action.OnCancel -> {
                    // The detail or form shown over the tabs took their place on the back stack: they come back from it.
                    supportFragmentManager.popBackStackImmediate("ChatTabsFragment", 0)
                    // The let block returns the Boolean from executePendingTransactions, so the
                    // elvis branch runs only when no tabs fragment exists. In that case the tabs
                    // are launched with forceLaunch set and no tab type.
                    supportFragmentManager.findFragmentByTag("ChatTabsFragment")
                        ?.let { fragment ->
                            supportFragmentManager
                                .beginTransaction()
                                .show(fragment)
                                .commit()
                            // Applies the show at once rather than on the next frame.
                            supportFragmentManager.executePendingTransactions()
                        } ?: showChatTabs(viewmodel.eventId, null, true)

                    // The visible fragment changed, so the menu is rebuilt.
                    invalidateOptionsMenu()
                }

                // Sends the tabs back to the chat tab. This is separate from the onReset override
                // below.
                EventViewModel.Action.OnReset -> {
                    chatTabsViewModel.submitAction(
                        ChatTabAction.SelectTab(ChatTabType.CHAT),
                    )
                }

                EventViewModel.Action.OnSave -> {
                    finish()
                }

                EventViewModel.Action.OnDismiss -> {
                    chatTabsViewModel.resetTabs()
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * The first matching source wins: a positive invite id, then a non-empty key, then a suggested
     * invite id, and finally a new event. For example, an intent with invite_id 0 and a key set
     * loads by key. A null id counts as 0.
     */
    private fun loadInitialData() {
        val inviteId = inviteOption.inviteId ?: 0L
        val viewMode = inviteOption.viewMode
        val isInviteMore = inviteOption.isInviteMore
        if (inviteId > 0L) {
            viewmodel.loadEvent(
                inviteId = inviteId,
                inviteKey = inviteOption.inviteKey,
                isBrowsing = isInviteMore,
                viewMode = viewMode,
            )
        } else if (inviteOption.inviteKey.isNotNullOrEmpty()) {
            viewmodel.loadEventByKey(
                inviteKey = inviteOption.inviteKey!!,
                isBrowsing = isInviteMore,
                viewMode = viewMode,
            )
        } else if (inviteOption.suggestedInviteId.isNotNullOrEmpty()) {
            viewmodel.onStartWithSuggestedInviteData(inviteOption.suggestedInviteId!!)
        } else {
            // New-event path: a preselected group and friends go to friendsViewModel before
            // startWithSuggestion runs. Absent values are skipped.
            inviteOption.selectedGroupId?.let {
                friendsViewModel.selectGroup(it)
            }
            val selectedUserIds = inviteOption.selectedUserIds?.toList()
            if (!selectedUserIds.isNullOrEmpty()) {
                friendsViewModel.selectFriends(selectedUserIds)
            }
            // The Date becomes a calendar day; with no date the day stays null.
            val calendarDay = inviteOption.date?.toCalendarDay()
            val suggestionPlan = inviteOption.suggestionPlan
            viewmodel.startWithSuggestion(
                day = calendarDay,
                plan = suggestionPlan,
                eventCreationFlow = inviteOption.eventCreationFlow,
            )
        }
    }

    /** The event's invites changed (a recurring plan joined from its action view): the event loads again. */
    fun reloadInvites() = viewmodel.refresh()

    /**
     * The keyboard is hidden first. An editable event opens the friend picker as a bottom dialog.
     * Any other event commits SelectFriendsFragment with commitFragment's defaults. Both are given
     * the current event id and code.
     */
    override fun onReset() {
        DisplayUtils.hideKeyboard(this)
        val inviteId = viewmodel.eventId
        val key = viewmodel.eventCode
        if (viewmodel.isEditable) {
            SelectFriendsBottomDialog.factory.newInstance(
                inviteId,
                key,
            ).show(supportFragmentManager, "SelectFriendsBottomDialogFragment")
        } else {
            commitFragment(
                fragment = SelectFriendsFragment.newInstance(inviteId, key),
            )
        }
    }

    /**
     * The picked location goes to the view model as a ChangeLocation user action; this activity
     * keeps no copy.
     */
    override fun onLocationSelected(inviteLocation: InviteLocation) {
        viewmodel.sendUserAction(EventViewModel.UserAction.ChangeLocation(inviteLocation))
    }
}
