/*
 * MainActivity is the home screen that routes incoming intents, deep links, notification taps and
 * share actions to the matching group, direct message, invite, profile or explore screen, mostly
 * by committing fragments above a navigation host. On start it sends users without an id to
 * onboarding; otherwise it sets up the nav host and the helper fragments, then subscribes to
 * worker, celebration and view-model events before processing the intent. Intent handling tries
 * deep links first, then the action, then the "object" extra, then the onboarding step, and each
 * handler reports whether it consumed the intent. Handlers read extras from the activity's current
 * intent, so onNewIntent replaces it before re-running them. The companion builds the launch
 * intents whose extras these handlers later read back.
 */
package co.pridalor.android.activities

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import app.prefs.AppPreferences
import app.ui.state.CelebrationLiveData
import co.pridalor.android.R
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.discover.PeopleActivity
import co.pridalor.android.features.explore.ExploreFragment
import co.pridalor.android.features.friends.FriendRequestCelebrationFragment
import co.pridalor.android.features.group.GroupFragment
import co.pridalor.android.features.group.celebration.GroupCelebrationFragment
import co.pridalor.android.features.group.groupcapacity.GroupAtCapacitySheetFragment
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.group.invitemembers.InviteMembersFragment
import co.pridalor.android.features.onboarding.OnboardingActivity
import co.pridalor.android.features.onboarding.OnboardingFollowingStep
import co.pridalor.android.features.onboarding.edu.collegeclass.CollegeClassFragment
import co.pridalor.android.features.profile.CalendarSettingActivity
import co.pridalor.android.features.profile.ProfileActivity
import co.pridalor.android.features.profile.ProfileSettingsActivity
import co.pridalor.android.features.selrolin.SelroLinSheet
import co.pridalor.android.features.subscription.SubscriptionFragment
import co.pridalor.android.models.CelebrationType
import co.pridalor.android.viewmodel.MainViewModel
import com.pridalor.android.core.ui.extensions.collectWhenStarted
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.group.JoinGroupStatus
import com.pridalor.core.model.notifications.UserNotification
import com.pridalor.core.repository.Status
import com.pridalor.notification.NotificationUtil
import com.pridalor.ui.activity.BaseActivity
import com.pridalor.ui.contacts.ContactsFragment
import com.pridalor.ui.fragment.LocationFragment
import com.pridalor.ui.helper.FragmentAnimation
import com.pridalor.uimodel.ViewMode
import common.CelebrationFragment
import common.NavFragmentInterface
import databinding.ActivityMainBinding
import app.device.DeepLinkParser
import groupstatus.isJoined
import groupstatus.isPending
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.android.util.NavigationFragmentHelper
import app.ui.ActivityIntentsKt
import app.ui.common2.commitFragment
import app.ui.common2.popBackStackToRoot
import app.ui.common2.showSheet
import app.ui.showErrorToast
import javax.inject.Inject
import notifications.ShareShortcutHelper

class MainActivity : BaseActivity(), NavFragmentInterface {

    /**
     * Injected preferences, used for the onboarding share-group flag and the one-time notification
     * channel cleanup in onStart.
     */
    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Set first in restoreState; every other method that uses it assumes restoreState has already
     * run.
     */
    private lateinit var mainViewModel: MainViewModel
    /**
     * Only inflated for a signed-in user; on the onboarding path it stays uninitialized because
     * the activity finishes.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Headless fragment, found by tag or added once, whose syncContacts is called for the
     * "object-sync-contacts" extra.
     */
    private var contactsFragment: ContactsFragment? = null
    /**
     * Headless fragment that supplies locations; attachLocationListener is a no-op while this is
     * null.
     */
    private var locationFragment: LocationFragment? = null

    /**
     * Passes each found location on to the view model; location failures are ignored.
     */
    private val locationListener = object : LocationFragment.LocationCallback {
        override fun onLocationFound(location: Location) {
            mainViewModel.updateLocation(location)
        }

        override fun getLocationFail(error: Throwable?) {}
    }

    /**
     * Container id for this activity, the same id that fragmentContainerId returns and the nav
     * host uses.
     */
    override val layoutResId: Int
        get() = R.id.mNavHostFragment

    override fun restoreState(savedInstanceState: Bundle?) {
        // The view model must exist before the user id check, because that check reads the current
        // user from it.
        mainViewModel = ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java]
        // A user id of 0 means no signed-in user, so onboarding opens, this activity finishes and
        // no views or observers are set up.
        if (mainViewModel.getCurrentUserId() == 0L) {
            openOnboarding()
            return
        } else {
            binding = ActivityMainBinding.inflate(layoutInflater)
            setContentView(binding.root)
        }

        // The nav host and the contacts fragment are set up before handleIntent, so intent
        // handlers that commit fragments or call syncContacts find them in place.
        setupNavHost()
        ensureContactsFragment()
        listenInitDataWorker()
        observeCelebrations()
        handleTapNotification()
        handleIntent(intent)
        collectUIEvents()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Receives the result published under the "GroupCelebrationFragment" key; a
        // RESULT_GROUP_ID above 0 opens that group's detail, and a missing id defaults to 0 and
        // does nothing.
        supportFragmentManager.setFragmentResultListener("GroupCelebrationFragment", this) { _, bundle ->
            val groupId = bundle.getLong("RESULT_GROUP_ID", 0L)
            if (groupId > 0L) {
                commitFragment(
                    GroupDetailFragment.newGroupInstance(groupId)
                )
            }
        }
        // Added here so the location fragment exists before onResume attaches the listener.
        ensureLocationFragment()
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so helpers that read `intent` directly, such as
        // handleObjectExtra and openGroupById, see this new intent and not the launch one.
        setIntent(intent)
        if (mainViewModel.hasCurrentUserId()) {
            handleTapNotification()
            handleIntent(intent)
        } else {
            // Without a current user, the app reboots instead of routing the intent.
            BaseApplication.reBoot(this)
        }
    }

    public override fun onResume() {
        super.onResume()
        // Asks for a location on each resume with high accuracy off and no permission prompt.
        attachLocationListener(locationListener, false, false)
    }

    /**
     * Reuses the same user id check as restoreState and opens onboarding when no user is signed
     * in.
     */
    override fun rebootIfNotSelfUser() {
        if (mainViewModel.getCurrentUserId() == 0L) {
            openOnboarding()
        }
    }

    private fun handleTapNotification() {
        // An "activity_id" extra marks that activity with the value 1; the empty observer keeps
        // the returned LiveData subscribed for this activity's lifecycle.
        intent.extras?.let { extras ->
            extras.getString("activity_id")?.let { activityId ->
                mainViewModel.updateActivity(activityId, 1).observe(this) {}
            }
        }
    }

    /**
     * Processes the given intent, performing appropriate actions based on its content.
     *
     * The function tries, in order:
     * - A deep link
     * - The "action" extra, or the intent action
     * - The "object" extra
     * - Otherwise, the next onboarding step
     *
     * @param intent The intent containing data and extras to process.
     */
    private fun handleIntent(intent: Intent) {
        // A handled deep link ends processing; a "g" group link returns false on purpose, so the
        // remaining steps still run.
        if (handleDeepLink(intent)) {
            return
        }

        // A false result from the action handler, including for unknown actions, lets the object
        // extra or the onboarding step run.
        if (handleActionExtra(intent)) {
            return
        }

        if (intent.hasExtra("object")) {
            handleObjectExtra()
        } else {
            // A missing step falls back to NoFollowingStep, which handleOnboardingStep ignores.
            val nextOnboardingStep = intent.getParcelableExtra<OnboardingFollowingStep>("nextOnboardingStep")
                ?: OnboardingFollowingStep.NoFollowingStep.INSTANCE
            handleOnboardingStep(nextOnboardingStep)
        }
    }

    /**
     * Handles the result of a join group request.
     *
     * The function processes the status of a join group request:
     * 1. When the group is at capacity, the group at capacity sheet is shown.
     * 2. When the user has joined, the group details are opened.
     * 3. When the request is pending, the group details are opened with the join token.
     * 4. For any other non-null status, the `GroupCelebrationFragment` is displayed.
     *
     * @param token The unique join token associated with the group request.
     * @param status The current status of the join group request, which determines the appropriate action to take.
     *
     */
    private fun handleJoinGroupStatus(token: String, status: JoinGroupStatus?) {
        // Branch order matters: the capacity flag wins over joined or pending, and a null status
        // fails every check, so nothing happens.
        when {
            status?.isAtCapacity == true -> {
                showSheet(GroupAtCapacitySheetFragment.newInstance(status.groupId, token))
            }
            // isJoined and isPending are called on the nullable status, so the null check is
            // repeated inside the branch before reading groupId.
            status.isJoined() -> {
                status?.let {
                    commitFragment(GroupDetailFragment.newGroupInstance(it.groupId))
                }
            }
            status.isPending() -> {
                // A pending request has no usable group id yet, so the detail opens with id 0 and
                // the join token.
                commitFragment(GroupDetailFragment.newGroupInstance(0L, token))
            }
            else -> {
                status?.let {
                    // The tag matches the fragment result key that onCreate listens on, so a
                    // celebration can later report a group id to open.
                    commitFragment(
                        GroupCelebrationFragment.newInstance(it), tag = "GroupCelebrationFragment"
                    )
                }
            }
        }
    }

    private fun listenInitDataWorker() {
        // Observes the unique work named "InitDataWorker"; the observer can fire several times,
        // and finishInitData runs on each emission where every entry is finished.
        val workManager = WorkManager.getInstance(applicationContext)
        workManager.getWorkInfosForUniqueWorkLiveData("InitDataWorker")
            .observe(this) { workInfos ->
                val allFinished = workInfos.all { it.state.isFinished }
                // `all` is true for an empty list, so finishInitData also runs when no work with
                // that name exists.
                if (allFinished) {
                    mainViewModel.finishInitData()
                }
            }
    }

    private fun observeCelebrations() {
        // Starts the view model's notification trigger, then observes the GROUPS celebration
        // channel with celebrationGroupObserver.
        mainViewModel.listenNotificationsTrigger()
        CelebrationLiveData.companion.getOrCreate(CelebrationType.GROUPS)
            .observe(this, celebrationGroupObserver)
    }

    private fun dispatchObjectLink(object_: String, objectId: Long) {
        // Maps a shortcut target type to its screen; any type other than "group", "invite" or "dm"
        // is ignored.
        when (object_) {
            "group" -> {
                openGroupById(objectId)
            }
            "invite" -> {
                handleOpenInvite(objectId)
            }
            "dm" -> {
                navigateToDirectMessageById(objectId)
            }
        }
    }

    /**
     * Each non-null group id loads the groups the user has not seen, and a null id is ignored.
     */
    private val celebrationGroupObserver = Observer<Long?> { groupId ->
        groupId?.let {
            mainViewModel.loadNotSeenGroupIds().observe(this) { resource ->
                resource.data?.let { userGroups ->
                    if (userGroups.isNotEmpty()) {
                        // An existing celebration fragment with this tag gets the new list;
                        // otherwise a new one is committed, so at most one stays under the tag.
                        supportFragmentManager.findFragmentByTag("CelebrationFragment_TAG_GROUP")?.let {
                            (it as CelebrationFragment).setGroups(userGroups)
                        } ?: commitFragment(
                            CelebrationFragment.newInstance(CelebrationType.GROUPS, userGroups),
                            tag = "CelebrationFragment_TAG_GROUP"
                        )
                    }
                    // The GROUPS channel is cleared once data arrives, even if the list is empty,
                    // so the same celebration does not trigger again.
                    CelebrationLiveData.companion.clear(CelebrationType.GROUPS)
                }
            }
        }
    }

    private fun setupNavHost() {
        // START_DESTINATION picks the nav graph's starting screen; createNotificationIntent sets
        // it to "chats_route", and a missing extra passes null.
        val destination = intent.getStringExtra("START_DESTINATION")
        NavigationFragmentHelper.INSTANCE.showNavigationFragment(
            supportFragmentManager,
            "MAIN_NAV_TAG",
            R.xml.mobile_navigation,
            R.id.mNavHostFragment,
            destination
        )
    }

    private fun ensureContactsFragment() {
        // Looking up by tag first reuses the fragment the manager restores after recreation, so a
        // second copy is not added.
        contactsFragment =
            (supportFragmentManager.findFragmentByTag("ContactsFragment") ?: ContactsFragment.newInstance().also {
                supportFragmentManager.beginTransaction().add(it, "ContactsFragment").commit()
            }) as ContactsFragment
    }

    private fun ensureLocationFragment() {
        // Same find-or-add pattern as ensureContactsFragment, keyed on "LocationFragment".
        locationFragment =
            (supportFragmentManager.findFragmentByTag("LocationFragment") ?: LocationFragment().also {
                supportFragmentManager.beginTransaction().add(it, "LocationFragment").commit()
            }) as LocationFragment
    }

    private fun collectUIEvents() {
        val uiEventsFlow = mainViewModel.getActions()
        // Only the friend-celebration and Dismiss actions have handlers; all other actions are
        // ignored.
        uiEventsFlow.collectWhenStarted(this) { event ->
            when (event) {
                is MainViewModel.Action.ShowFriendCelebration -> {
                    commitFragment(
                        FriendRequestCelebrationFragment.newInstance(event.userId, event.userKey)
                    )
                }
                MainViewModel.Action.Dismiss -> {
                    // A Dismiss action opens calendar settings with the flag set to true.
                    startActivity(
                        CalendarSettingActivity.Companion.createIntent(
                            this@MainActivity, true
                        )
                    )
                }
                else -> {}
            }
        }
    }

    private fun openPeople() {
        startActivity(
            Intent(
                this, PeopleActivity::class.java
            )
        )
    }

    private fun handleActionExtra(intent: Intent): Boolean {
        // A string "action" extra overrides the intent's own action, so a launch intent with both
        // is routed by the extra.
        var action = intent.action
        if (intent.hasExtra("action")) {
            action = intent.getStringExtra("action")
        }
        if (action != null) {
            // Returning true means the intent was consumed; branches that return early choose
            // their own result.
            when (action) {
                "explore_category", "explore", "explore_section" -> {
                    // Open Explore fragment
                    if (supportFragmentManager.findFragmentByTag(ExploreFragment.getTag()) != null) {
                        // An Explore fragment already present causes a pop back to the root, then
                        // a fresh instance is committed with the intent's extras.
                        popBackStackToRoot()
                    }
                    commitFragment(ExploreFragment.newInstance(intent.extras), tag = ExploreFragment.getTag())
                }
                "verify_organization" -> {
                    startActivity(Intent(this, ProfileSettingsActivity::class.java).apply {
                        putExtra("action", "CHANGE_EMAIL")
                        putExtra("isAddCollegeEmail", true)
                    })
                }
                "open_group_suggestions" -> {
                    openEduGroups()
                    // Starts loading the organization but returns false, so handleIntent still
                    // goes on to the object extra or the onboarding step.
                    return false
                }
                "create_group" -> {
                    val suggestedGroupId = intent.getLongExtra("SUGGESTED_GROUP_ID", 0L)
                    val userIds = intent.getLongArrayExtra("user_ids")

                    // The simple flow runs only when there is no positive suggested id and no
                    // non-empty user list; for example id 0 with user_ids [5, 7] takes the else
                    // branch.
                    if (suggestedGroupId <= 0L && !(userIds?.isNotEmpty() ?: false)) {
                        commitFragment(
                            InviteMembersFragment.newInstance(
                                creationType = InviteMembersFragment.Companion.GroupCreationType.SIMPLE_FLOW
                            ),
                            tag = "InviteMembersFragment"
                        )
                    } else {
                        commitFragment(
                            InviteMembersFragment.newInstance(
                                    suggestedGroupId,
                                    selectedUserIds = userIds,
                                ))
                    }
                }
                "create_invite" -> {
                    // A suggested invite id opens the suggestion flow; without one, a blank invite
                    // screen opens.
                    intent.getStringExtra("SUGGESTED_INVITE_ID")?.let {
                        startActivity(InviteActivity.createIntentForSuggestion(this, it))
                    } ?: startActivity(InviteActivity.createIntent(this, null))
                }
                "open_link" -> {
                    // Consumed only when a "link" extra is present; otherwise false lets the other
                    // handlers run.
                    return intent.getStringExtra("link")?.let {
                        ActivityIntentsKt.openUrl(this, it)
                        return@let true
                    } ?: false
                }
                "create_poll" -> {
                    // "object" set to "group" shows the poll in group detail; any other value
                    // opens the invite chat with object_id, which defaults to 0.
                    val isObjectGroup = intent.getStringExtra("object") == "group"
                    val objectId = intent.getLongExtra("object_id", 0)
                    val title = intent.getStringExtra("POLL_TITLE")
                    val options = intent.getStringArrayExtra("POLL_OPTIONS")

                    if (isObjectGroup) {
                        commitFragment(
                            GroupDetailFragment.newGroupInstance(objectId, pollTitle = title, pollOptions = options),
                        )
                    } else {
                        startActivity(
                            InviteActivity.createIntent(
                                this, objectId, ViewMode.CHAT,
                                pollTitle = title, pollOptions = options))
                    }
                }
                "android.intent.action.SEND" -> {
                    // Handle shared content
                    return handleShareIntent(intent)
                }
                "suggested_accounts_to_follow" -> {
                    // Opens the people discovery screen; a handled action then returns true below.
                    openPeople()
                }
                "suggested_subscriptions" -> {
                    commitFragment(SubscriptionFragment.newInstance())
                }
                else -> {
                    // Unknown actions are not consumed, so later handlers may still act on the
                    // intent.
                    return false
                }
            }
            return true
        }
        return false
    }

    private fun handleDeepLink(intent: Intent): Boolean {
        // An intent the parser cannot read returns false, so action and object handling run next.
        val uri = DeepLinkParser.parse(intent) ?: return false
        when (uri.type) {
            "g" -> {
                // The join runs asynchronously, and returning false lets the rest of the intent
                // handling run as well.
                uri.value?.let { token -> joinGroupByKey(token) }
                // Group links let the remaining intent handling run as well
                return false
            }
            "invite_key" -> {
                // A link with no value is not consumed; otherwise the invite opens in chat mode.
                uri.value?.let { token ->
                    startActivity(InviteActivity.createIntentForInviteKey(this, token, false, ViewMode.CHAT))
                } ?: return false
            }
            "username" -> {
                uri.value?.let { user ->
                    startActivity(ProfileActivity.Companion.createIntentByName(this, user))
                } ?: return false
            }
            "dm" -> {
                uri.value?.let { token -> navigateToDirectMessageByKey(token) }
                    ?: return false
            }
            else -> {
                return false
            }
        }
        // Reached only by the invite_key, username and dm branches once their value was present.
        return true
    }

    private fun handleGroupIntent() {
        // A join token in the "g" extra takes priority; otherwise GROUP_ID is used, and the
        // default 0 is ignored by openGroupById.
        intent.getStringExtra("g")?.let { token ->
            joinGroupByKey(token)
        } ?: run {
            val groupId = intent.getLongExtra("GROUP_ID", 0L)
            openGroupById(groupId)
        }
    }

    private fun handleOnboardingStep(nextOnboardingStep: OnboardingFollowingStep) {
        // An OpenGroupStep opens its group with the share modal; MultipleGroupJoined only stores a
        // preference flag; other steps do nothing.
        when (nextOnboardingStep) {
            is OnboardingFollowingStep.OpenGroupStep -> {
                openGroupDetail(nextOnboardingStep.groupId)
            }
            is OnboardingFollowingStep.MultipleGroupJoined -> appPreferences.setOnboardingShareGroup(true)
            else -> {}
        }
    }

    private fun handleObjectExtra() {
        // Unknown object types fall through the when without effect.
        intent.getStringExtra("object")?.let { objectType ->
            when (objectType) {
                "group" -> {
                    handleGroupIntent()
                }
                "user" -> {
                    val userId = intent.getLongExtra("user_id", 0)
                    // A non-zero user_id opens the profile by id; otherwise the profile is looked
                    // up by the username extra, if present.
                    if (userId != 0L) {
                        startActivity(ProfileActivity.Companion.createIntentById(this, userId))
                    } else {
                        intent.getStringExtra("username")?.let { userName ->
                            startActivity(ProfileActivity.Companion.createIntentByName(this, userName))
                        }
                    }
                }
                "object-find-people-to-follow", "discover_people" -> {
                    openPeople()
                }
                "object-sync-contacts" -> {
                    // The contact sync waits 3000 ms in lifecycleScope, so it is cancelled if the
                    // activity is destroyed before then.
                    lifecycleScope.launch {
                        delay(3000)
                        contactsFragment?.syncContacts(true)
                    }
                }
                "object-google-calendar" -> {
                    startActivity(Intent(this, CalendarSettingActivity::class.java))
                }
                "invite" -> {
                    val inviteId = intent.getLongExtra("invite_id", 0)
                    handleOpenInvite(inviteId)
                }
                "dm" -> {
                    handleDirectMessageExtra()
                }
            }
        }
    }

    private fun handleDirectMessageExtra() {
        val token = intent.getStringExtra("dm")
        val dmId = intent.getLongExtra("DIRECT_MESSAGE_ID", 0L)
        // A DM token takes priority over a numeric id, and an id of 0 or less is ignored.
        if (token != null) {
            navigateToDirectMessageByKey(token)
        } else if (dmId > 0L) {
            navigateToDirectMessageById(dmId)
        }
    }

    private fun openGroupDetail(groupId: Long) {
        // Used for onboarding's OpenGroupStep: the share modal opens, no invite prompt and no
        // welcome modal.
        commitFragment(
            GroupDetailFragment.newGroupInstance(
                        groupId,
                        invitePeople = false,
                        openShareModal = true,
                        showWelcomeModal = false),
            animation = FragmentAnimation.FADE
        )
    }

    fun openOnboarding() {
        startActivity(OnboardingActivity.newIntent(this))
        // Finishing removes this activity, so pressing Back in onboarding does not return to an
        // empty home screen.
        finish()
    }

    private fun joinGroupByKey(token: String) {
        // Loading shows the progress indicator, and both success and error hide it; success passes
        // the token and status to handleJoinGroupStatus.
        mainViewModel.getJoinGroupStatus(token).observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    handleJoinGroupStatus(token, result.data)
                }
                Status.ERROR -> {
                    showErrorToast(result.message)
                    hideLoading()
                }
                Status.LOADING -> showLoading()
                else -> {}
            }
        }
    }

    private fun navigateToDirectMessageById(directMessageId: Long) {
        // Ids of 0 or less are ignored, so a missing DIRECT_MESSAGE_ID or a shortcut with no id
        // does nothing.
        if (directMessageId <= 0L) return
        observeResource(mainViewModel.fetchDirectMessageData(directMessageId), true, { e ->
            ShareShortcutHelper.INSTANCE.pushDmShortcut(this, directMessageId)
            showErrorToast(e)
        }, { _ ->
            val fragment = GroupDetailFragment.newDirectMessageInstance(directMessageId, false)
            val args = fragment.arguments ?: Bundle()
            // Bundle.putAll copies the intent extras over the fragment's own arguments, so on a
            // key clash the intent value wins.
            args.putAll(intent?.extras)
            fragment.arguments = args
            commitFragment(fragment, animation = FragmentAnimation.FADE)
        })
    }

    private fun navigateToDirectMessageByKey(dmToken: String) {
        // Opens the loaded message by its id once found; a null result opens nothing.
        mainViewModel.getDirectMessageByKey(dmToken)
            .autoHandleResource(showLoading = true, successHandler = {
                it?.let { directMessage ->
                    val fragment = GroupDetailFragment.newDirectMessageInstance(directMessage.id, false)
                    val args = fragment.arguments ?: Bundle()
                    // Same merge as the id path: intent extras override matching fragment
                    // arguments.
                    intent?.extras?.let { extras -> args.putAll(extras) }
                    fragment.arguments = args
                    commitFragment(fragment, animation = FragmentAnimation.FADE)
                }
            })
    }

    override fun onGroupCreated(groupId: Long) {
        // Pops the top entry immediately, so the new group detail replaces the creation screen
        // instead of stacking above it.
        supportFragmentManager.popBackStackImmediate()
        commitFragment(GroupDetailFragment.newGroupInstance(groupId, invitePeople = true))
    }

    override fun onNavigateToGroups() {
        // Same pop-then-commit order as onGroupCreated, replacing the top entry with the user's
        // groups list.
        supportFragmentManager.popBackStackImmediate()
        commitFragment(GroupFragment.newUserInstance())
    }

    private fun attachLocationListener(locationListener: LocationFragment.LocationCallback,
        enableHighAccuracy: Boolean,
        showPromptIfNeeded: Boolean,
    ) {
        // Does nothing until ensureLocationFragment has set the fragment.
        locationFragment?.requestLocation(locationListener, enableHighAccuracy,
            showPromptIfNeeded, false)
    }

    public override fun onStart() {
        super.onStart()
        // Runs once per install, on Android O and above, until the preference records that
        // channels were handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !appPreferences.hasNotificationChannels()) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
            manager?.let {
                // Cancels all posted notifications before old channels are cleared.
                it.cancelAll()
                NotificationUtil.clearOldNotificationChannels(this, it)
                // The flag is set only when the notification manager was found, so a missing
                // manager means another try on the next start.
                appPreferences.markNotificationChannelsCreated()
            }
        }
    }

    private fun openEduGroups() {
        // Same loading, error and success pattern as joinGroupByKey; a null organization commits
        // nothing.
        mainViewModel.getOrganization().observe(this) { result ->
            when (result.status) {
                Status.LOADING -> showLoading()
                Status.ERROR -> {
                    hideLoading()
                    showErrorToast(result.message)
                }
                Status.SUCCESS -> {
                    hideLoading()
                    result.data?.let { organization ->
                        commitFragment(
                            CollegeClassFragment.newInstance(
                                organization
                            )
                        )
                    }
                }
                else -> {}
            }
        }
    }

    fun requiresLogin(): Boolean {
        // Always true, so this activity is treated as requiring a signed-in user.
        return true
    }

    fun isHomeActivity(): Boolean {
        return true
    }

    fun fragmentContainerId(): Int {
        // Same container as layoutResId.
        return R.id.mNavHostFragment
    }

    private fun openGroupById(groupId: Long) {
        // Group ids of 0 or less are ignored.
        if (groupId > 0) {
            observeResource(mainViewModel.fetchGroupData(groupId), true, { e ->
                ShareShortcutHelper.INSTANCE.pushGroupShortcut(this, groupId)
                showErrorToast(e)
            }, { _ ->
                val isShareGroup = intent.getBooleanExtra("action_open_share_group_modal", false)
                val isInviteMore = intent.getStringExtra("action")?.let {
                    "invite_people" == it
                } ?: false
                val isShowWelcomeGroup = intent.getBooleanExtra("com.pridalor.irl.ACTION_SHOW_WELCOME_MODAL", false)
                val fragment = GroupDetailFragment.newGroupInstance(
                    groupId,
                    invitePeople = isInviteMore,
                    openShareModal = isShareGroup,
                    showWelcomeModal = isShowWelcomeGroup
                )
                val args = fragment.arguments ?: Bundle()
                // The intent extras are merged over the fragment arguments, so extras sharing a
                // key with those arguments override the values just set.
                args.putAll(intent?.extras)
                fragment.arguments = args

                commitFragment(fragment, animation = FragmentAnimation.FADE)
            })
        }
    }

    /**
     * Handles the share intent by determining the appropriate action based on the provided data.
     *
     * This function processes an incoming share intent and decides whether to:
     * 1. Share the text or image to the shortcut's target and open that target
     * 2. Show the share sheet for the shared text
     * 3. Show the share sheet for a direct message key
     * 4. Show the share sheet for an image Uri
     *
     * @param intent The share intent to be processed
     * @return A boolean indicating whether the share intent was successfully handled
     */
    private fun handleShareIntent(intent: Intent): Boolean {
        var handled = false

        var targetObj = ""
        var targetId = 0L
        // On Android Q and above, a share started from a direct-share shortcut carries its id,
        // which gives the target type and numeric id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.getStringExtra(ShortcutManagerCompat.EXTRA_SHORTCUT_ID)?.let {
                targetObj = ShareShortcutHelper.INSTANCE.chatTypeOf(it).orEmpty()
                // A shortcut with no readable id leaves targetId at 0, which routes to the share
                // sheet branches below.
                targetId = ShareShortcutHelper.INSTANCE.idFromShortcut(it) ?: 0L
            }
        }

        var shareText: String? = intent.getStringExtra(Intent.EXTRA_TEXT)
        // Each shared extra is removed right after it is read, so handling the same intent again
        // finds nothing and does not share twice.
        intent.removeExtra(Intent.EXTRA_TEXT)

        var shareImageUri: Uri? =
            intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
        intent.removeExtra(Intent.EXTRA_STREAM)

        val shareDmToken: String? = intent.getStringExtra("extra_message_key")
        intent.removeExtra("extra_message_key")

        // A shortcut target wins: text is sent before an image, and with neither the target simply
        // opens.
        if (targetId > 0L && targetObj.isValidCharSequence()) {
            if (shareText.isValidCharSequence()) {
                // The text is sent without waiting, and the target screen opens at once.
                mainViewModel.sendMessage(shareText, targetObj, targetId)
                dispatchObjectLink(targetObj, targetId)
            } else if (shareImageUri != null) {
                // For an image, the target opens only after the upload succeeds.
                mainViewModel.sendMedia(shareImageUri, targetObj, targetId)
                    .autoHandleResource(showLoading = true) {
                        dispatchObjectLink(targetObj, targetId)
                    }
            } else {
                dispatchObjectLink(targetObj, targetId)
            }
            handled = true
        } else if (shareText.isValidCharSequence()) {
            showSheet(SelroLinSheet.newTextInstance(shareText))
            handled = true
        } else if (shareDmToken.isValidCharSequence()) {
            showSheet(SelroLinSheet.newMessageInstance(shareDmToken))
            handled = true
        } else if (shareImageUri != null) {
            showSheet(SelroLinSheet.newImageInstance(shareImageUri))
            handled = true
        }

        // False when nothing usable was shared, so handleActionExtra reports the SEND action as
        // not handled.
        return handled
    }

    private fun handleOpenInvite(inviteId: Long) {
        // A positive id loads the invite first; otherwise the "invite_key" extra is used, and
        // nothing happens when neither is present.
        if (inviteId > 0L) {
            observeResource(mainViewModel.fetchInviteData(inviteId), true, { e ->
                ShareShortcutHelper.INSTANCE.pushInviteShortcut(this, inviteId)
                showErrorToast(e)
            }, { _ ->
                val intent = InviteActivity.createIntent(this@MainActivity, inviteId, ViewMode.CHAT)
                // All incoming extras are forwarded to the invite screen.
                getIntent().extras?.let { intent.putExtras(it) }

                // An "invite_people" action opens the invite in detail mode with invite-more
                // enabled, overriding the chat mode set above.
                if (getIntent()?.getStringExtra("action")?.equals("invite_people") == true) {
                    intent.putExtra("IS_INVITE_MORE", true)
                    intent.putExtra("VIEW_MODE", ViewMode.DETAIL.ordinal)
                }

                startActivity(intent)
            })
        } else {
            intent.getStringExtra("invite_key")?.let { token ->
                mainViewModel.fetchInviteData(token).autoHandleResource(
                    showLoading = true,
                    successHandler = {
                        val inviteIntent = InviteActivity.createIntentForInviteKey(this@MainActivity, token, false, ViewMode.CHAT)
                        startActivity(inviteIntent)
                    })
            }
        }
    }

    companion object {
        /**
         * Builds the intent used for a tapped notification; its extras feed handleTapNotification,
         * handleObjectExtra and setupNavHost.
         */
        fun createNotificationIntent(context: Context?, notification: UserNotification): Intent {
            val irlNotification = notification.irlNotification
            val intent = Intent(context, MainActivity::class.java)
            val bundle = Bundle()
            // Read back by handleTapNotification, which marks that activity.
            bundle.putString("activity_id", irlNotification.activityId)
            irlNotification.objectName?.let { object_ ->
                bundle.putString("object", object_)
                // Only "group" and "dm" get an id extra, read by handleGroupIntent and
                // handleDirectMessageExtra; other object types carry only their name.
                if (object_ == "group") {
                    bundle.putLong("GROUP_ID", irlNotification.objectId)
                } else if (object_ == "dm") {
                    bundle.putLong("DIRECT_MESSAGE_ID", irlNotification.objectId)
                }
            }

            bundle.putString("parent_message_id", notification.irlNotification.parentMessageId)
            // Opens the nav host on the chats route.
            bundle.putString("START_DESTINATION", "chats_route")
            intent.putExtras(bundle)
            // The clear-task and new-task flags start a new task with a fresh MainActivity, so
            // restoreState handles these extras.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            return intent
        }

        fun createIntent(context: Context?): Intent {
            // Plain entry intent with an empty bundle and the same task-clearing flags, so the
            // activity starts fresh with no routing extras.
            val intent = Intent(context, MainActivity::class.java)
            val bundle = Bundle()
            intent.putExtras(bundle)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            return intent
        }
    }
}
