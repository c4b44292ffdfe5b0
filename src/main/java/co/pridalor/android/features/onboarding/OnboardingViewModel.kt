/*
 * Runs a multi-step sign-up and sign-in flow. The in-progress answers live in
 * onboardingRepository, and a collector started in init merges them with unsupported ISO codes,
 * the compliance message, the joining object, membership states and canNavigate into two state
 * flows: the screen's AuthUIState and the AuthProgressUiState. The progress state carries an
 * onNext lambda chosen per step, so goToNextStep runs whatever the current step needs, such as
 * login, submitVerificationCode or processPermissions. Those actions run in viewModelScope
 * coroutines, call the user repository and report their outcome as OnboardingEvent values on
 * navigationFlow. Errors go through submitAction into actionFlow, where listenActions tracks them
 * per step; a joining object (group, direct message or invite) changes which steps follow and
 * travels into the AuthResult when the main screen starts.
 */
package co.pridalor.android.features.onboarding

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.auth.AuthProgressUiState
import app.auth.AuthResult
import app.auth.AuthUIState
import app.auth.ItemState
import app.auth.OnboardingAction
import app.auth.OnboardingEvent
import app.device.WorkScheduler
import app.pelratec.PelraTecView
import app.injection2.JoinAGroupActionProvider
import app.people2.PeopleGroupActions
import app.prefs.AppPreferences
import app.signin.SignInInfo
import app.social.DataItem
import app.repository.ErrorMessageMapper
import app.core.PhoneNumberUtils
import app.deeplink.DeepLinkAction
import app.util.LogUtils
import appsupport.ResourceProvider
import co.pridalor.android.R
import co.pridalor.android.features.compliance.repository.ComplianceRepository
import co.pridalor.android.features.discover.PeopleViewModelScope
import co.pridalor.android.features.group.members.JoinGroupViewModel
import co.pridalor.android.models.OnboardingData
import co.pridalor.android.models.OnboardingStep
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.pridalor.core.extensions.combineSix
import com.pridalor.core.extensions.isValidEmail
import com.pridalor.core.extensions.isValidText
import com.pridalor.core.extensions.isValidString
import com.pridalor.core.features.onboarding.analytics.OnboardingAnalyticEvents
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.compliance.ComplianceMessageResponse
import com.pridalor.core.model.group.MembershipState
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.people.Nationality
import com.pridalor.core.model.response.UserAuth
import com.pridalor.core.model.user.AuthType
import com.pridalor.core.model.user.current.CurrentUser
import com.pridalor.core.model.user.current.GoogleAccount
import com.pridalor.core.repository.DeepLinkRepository
import com.pridalor.core.repository.ErrorLiveData
import com.pridalor.core.repository.InternalException
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.UnauthorizedException
import com.pridalor.core.repository.UnknownException
import com.pridalor.core.user.UserLoginException
import com.pridalor.notification.NotificationRepository
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.groups.ui.MembershipStateStore
import app.profile.directions.ProfileFragmentDirections
import onboarding.di.SelectBirthdayFragmentDirections
import onboarding.di.EnterVerificationCodeFragmentDirections
import onboarding.di.AccountFragmentDirections
import onboarding.di.SplashScreenExtendedDirections
import explore.analytics.ExploreAnalyticsTracker
import java.util.Calendar
import java.util.Date

/**
 * Implements JoinGroupViewModel by exposing its own scope, IO dispatcher, analytics tracker and
 * membership store through the overrides below. Three dispatchers are injected so that work can
 * move between IO, main and default threads: main is used for toasts and default for
 * navigation-only launches.
 */
class OnboardingViewModel(
    private val userRepository: UserRepository,
    private val onboardingRepository: OnboardingDataRepository,
    private val inviteRepository: InviteRepository,
    override val groupRepository: GroupRepository,
    private val membershipRepository: MembershipStateStore,
    private val complianceRepository: ComplianceRepository,
    private val deepLinkRepository: DeepLinkRepository,
    private val notificationRepository: NotificationRepository,
    private val chatRepository: ChatRepository,
    private val cacheManager: AppPreferences,
    private val toastManager: PelraTecView,
    private val resourceHelper: ResourceProvider,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val context: Context,
    private val exploreAnalyticsTracker: ExploreAnalyticsTracker,
) : IRLViewModel(), JoinGroupViewModel {

    /**
     * JoinGroupViewModel work runs in this view model's scope, so it is cancelled when the view
     * model is cleared.
     */
    override val scope: CoroutineScope get() = viewModelScope
    /**
     * The dispatcher used by most launches in this class, including init and fetchJoiningObject,
     * resolves to the injected IO dispatcher.
     */
    override val dispatcher: CoroutineDispatcher get() = ioDispatcher
    override val analytics: ExploreAnalyticsTracker get() = exploreAnalyticsTracker
    override val membershipStore: MembershipStateStore get() = membershipRepository

    companion object {
        private val TAG = OnboardingViewModel::class.java.simpleName
    }

    /**
     * Null means there is no joining object. fetchJoiningObject moves it through Empty to the item
     * or to Error, and skipOnboardingAbbreviation sets it back to null.
     */
    private val joiningObjectState = MutableStateFlow<ItemState?>(null)
    /**
     * An eagerly started copy of joiningObjectState for observers; like its source, it begins at
     * null.
     */
    val joiningObjectFlow: StateFlow<ItemState?> = joiningObjectState
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Has no replay, so an action emitted while no collector is subscribed is dropped;
     * listenActions is started first in init so that its collector subscribes early.
     */
    private val actionFlow = MutableSharedFlow<OnboardingAction>()

    /**
     * Seeded from the repository's current data with no compliance message and no joining item,
     * then replaced on every combined emission in init.
     */
    private val onboardingState = MutableStateFlow(createUiStateFor(getOnboardingData()))
    val onboardingStateFlow: StateFlow<AuthUIState> = onboardingState.asStateFlow()

    /**
     * Its onNext lambda is what goToNextStep invokes, so the step held here decides what moving
     * forward actually does.
     */
    private val progressState = MutableStateFlow(createProgressState(getOnboardingData()))
    val progressStateFlow: StateFlow<AuthProgressUiState> = progressState.asStateFlow()

    /**
     * Has no replay, so events emitted while no screen collects are lost; this is why
     * resumeOnboardingFlow waits for a subscriber before it emits.
     */
    private val navigationEvents = MutableSharedFlow<OnboardingEvent>()
    val navigationFlow: SharedFlow<OnboardingEvent> = navigationEvents.asSharedFlow()

    /**
     * Set when login shows the terms dialog, so the next login press goes on to authenticate
     * instead of showing the dialog again; clearLoginAttempted resets it.
     */
    private var loginAttempted = false
    private var verificationCodeEntered = false
    /**
     * Fed into the combined flow as the show value, which becomes the UI state's last flag and the
     * default for enabling the next button.
     */
    private val canNavigate = MutableStateFlow(true)

    init {
        // Starts the action collector before anything else, so errors raised during startup have a
        // subscriber to reach.
        listenActions()
        viewModelScope.launch(dispatcher) {
            try {
                // Restores saved progress first; because it suspends on the repository read, the
                // combined collection starts only after the restored data is in place.
                resumeOnboardingFlow()
                // Each combined emission rebuilds both states from scratch. The membership value
                // is discarded by the lambda, and the other five inputs feed the builders.
                combineSix(
                    onboardingRepository.onboardingData,
                    onboardingRepository.unsupportedIsoCodes,
                    complianceRepository.complianceMessageFlow(),
                    joiningObjectState,
                    membershipStore.membershipStates.asFlow(),
                    canNavigate,
                ) { data, isoCodes, message, joiningObject, _, show ->
                    val item = (joiningObject as? ItemState.Loaded)?.data
                    onboardingState.value = createUiStateFor(data, message, item, show)
                    // Both states are rebuilt from the same inputs, and createProgressState always
                    // sets showLoading to false and replaces the error, so a rebuild drops any
                    // loading or error set earlier by showLoading2 or emmitError.
                    progressState.value = createProgressState(data, isoCodes, message, item, show)
                }.collect()
            } catch (e: Throwable) {
                // A failure here ends the combined collection for good, so after it the two states
                // no longer follow changes to the data.
                LogUtils.error(TAG, "init", e)
                submitAction(OnboardingAction.OnboardingError(e))
            }
        }
    }

    // Terms dialog is shown when the checkbox can be skipped but was not ticked.
    private val isSignUpReady: Boolean
        get() = onboardingState.value.let { ui ->
            getOnboardingData().isSignUp && ui.showCheckbox && ui.checkboxSkippable && !ui.isSubscribed
        }

    /**
     * With trackOnly set, only the Continue event for the page is tracked. Otherwise a null screen
     * opens sign-up under the deeplink page and GroupsScreen under the groups page; any other
     * screen is tracked as Continue but does not navigate.
     */
    fun onGetStarted(screen: WelcomeScreen?, trackOnly: Boolean) {
        if (trackOnly) {
            trackAnalyticsEvent(OnboardingAnalyticEvents.PageActionEvent.Continue(getWelcomePage(screen)))
        } else {
            val page = when (screen) {
                null -> OnboardingAnalyticEvents.Page.WELCOME_SCREEN_DEEPLINK
                is WelcomeScreen.GroupsScreen -> OnboardingAnalyticEvents.Page.WELCOME_SCREEN_GROUPS
                else -> {
                    trackAnalyticsEvent(OnboardingAnalyticEvents.PageActionEvent.Continue(getWelcomePage(screen)))
                    null
                }
            }
            // navigateSignUp is called with isSignUp left false, so both navigating paths are
            // tracked as Continue rather than Skip.
            page?.let { navigateSignUp(it) }
        }
    }

    /**
     * Switches the flow to phone sign-in with loginType "signin" before opening the credentials
     * screen, so the login step starts in phone mode.
     */
    fun onSelectLogin(screen: WelcomeScreen?) {
        viewModelScope.launch(defaultDispatcher) {
            setUserLoginType(AuthType.PHONE, "signin")
            trackAnalyticsEvent(OnboardingAnalyticEvents.PageActionEvent.SignIn(getWelcomePage(screen)))
            navigationEvents.emit(
                OnboardingEvent.NavigateToDestination(SplashScreenExtendedDirections.toEnterCredentialsFragment())
            )
        }
    }

    /**
     * The deeplink page, which getWelcomePage also returns for null and unrecognised screens, only
     * drops the joining object and does not navigate; every other page opens sign-up and is
     * tracked as Skip because isSignUp is passed as true.
     */
    fun onWelcomeScreen(screen: WelcomeScreen?) {
        val page = getWelcomePage(screen)
        when (page) {
            OnboardingAnalyticEvents.Page.WELCOME_SCREEN_DEEPLINK -> skipOnboardingAbbreviation(page)
            else -> navigateSignUp(page, true)
        }
    }

    /**
     * Prefers the name and key stored in preferences; it listens to deep links only when either of
     * them is missing.
     */
    fun restoreJoiningObject() {
        val name = getStoredObjectName()
        val key = getStoredObjectKey()
        if (name != null && key != null) {
            storeJoiningObject(name, key)
        } else {
            viewModelScope.launch {
                try {
                    // Collects for as long as the deep-link flow stays open, so each later Group,
                    // DirectMessage or Event link stores and fetches a new joining object. The
                    // names "group", "dm" and "invite" must match the ones fetchJoiningObject and
                    // goToMainScreen switch on.
                    deepLinkRepository.deepLink.collect { deepLink ->
                        when (deepLink) {
                            is DeepLinkAction.Group -> storeJoiningObject("group", deepLink.groupKey)
                            is DeepLinkAction.DirectMessage -> storeJoiningObject("dm", deepLink.dmKey)
                            is DeepLinkAction.Event -> storeJoiningObject("invite", deepLink.eventKey)
                            else -> Unit
                        }
                    }
                } catch (e: Throwable) {
                    LogUtils.error(TAG, "restoreJoiningObject", e)
                    submitAction(OnboardingAction.OnboardingError(e))
                }
            }
        }
    }

    /**
     * A null loginType leaves the stored login type unchanged, unlike setLoginType, which writes
     * null through.
     */
    fun setUserLoginType(type: AuthType, loginType: String?) {
        onboardingRepository.authType = type
        if (loginType != null) {
            onboardingRepository.loginType = loginType
        }
    }

    fun getStoredObjectName(): String? = cacheManager.joiningObject

    fun getStoredObjectKey(): String? = cacheManager.joiningObjectId

    /**
     * Persists first, so the object survives a restart and restoreJoiningObject can find it later,
     * then loads it into joiningObjectState.
     */
    fun storeJoiningObject(objectName: String, objectKey: String) {
        cacheManager.saveJoiningObject(objectName, objectKey)
        fetchJoiningObject(objectName, objectKey)
    }

    fun saveNationality(nationality: Nationality) {
        onboardingRepository.nationality = nationality
    }

    fun signInWithGoogleAccount(account: GoogleAccount): LiveData<Resource<Any>> =
        userRepository.desyncGoogleAccount(account)

    fun updateUserInfo(enabled: Boolean, id: Long): Flow<Resource<Unit>> =
        userRepository.updateUserCalendar(enabled, id)

    fun verifyEmailCode(email: String, authCode: String): Flow<Resource<Unit>> =
        userRepository.syncGoogleAccount(email, authCode, "5.10.0")

    fun getCurrentUserFlow(): Flow<CurrentUser?> = userRepository.observeCurrentUser()

    fun getUsers(): Flow<Resource<List<IRLUser>>> = userRepository.fetchSubscriptions()

    /**
     * Resets the repository's onboarding data; goToMainScreen calls it only after StartMainScreen
     * has been emitted.
     */
    fun onOnBoardingCompleted() {
        onboardingRepository.reset()
    }

    /**
     * Reads the repository's current value on every call, so two calls in one coroutine can see
     * different data if the repository changes in between.
     */
    private fun getOnboardingData(): OnboardingData = onboardingRepository.onboardingData.value

    fun saveOnboardingData() {
        onboardingRepository.update(getOnboardingData())
    }

    /**
     * Clears only the stored joining object; the onboarding data itself stays until
     * onOnBoardingCompleted.
     */
    fun clearOnboardingData() {
        cacheManager.clearJoiningObject()
    }

    fun clearLoginAttempted() {
        loginAttempted = false
    }

    fun setLoginType(loginType: String?) {
        onboardingRepository.loginType = loginType
    }

    fun updateEmail(email: String?) {
        onboardingRepository.email = email
    }

    fun updatePhoneNumber(phoneNumber: String?) {
        onboardingRepository.phoneNumber = phoneNumber
    }

    /**
     * Replaces the invited set with just this id, whereas markFollowed adds to the existing set.
     */
    fun setSelectedId(id: Long) {
        onboardingRepository.update(getOnboardingData().copy(userInvited = hashSetOf(id)))
    }

    fun markFollowed(id: Long) {
        onboardingRepository.addUserInvited(id)
    }

    fun markUnfollowed(id: Long) {
        onboardingRepository.removeUserInvited(id)
    }

    /** A contact invited from the friends step (PeopleFragment). */
    fun markInvited(contactId: Long) {
        onboardingRepository.addContactInvited(contactId)
    }

    /**
     * Goes through copy and update, so the rest of the data is kept and only the invited set is
     * emptied.
     */
    fun clearSelectedIds() {
        onboardingRepository.update(getOnboardingData().copy(userInvited = HashSet()))
    }

    fun updateFullName(name: String) {
        onboardingRepository.fullName = name
    }

    fun updatePicturePath(path: String) {
        onboardingRepository.picturePath = path
    }

    /**
     * The repository gets every code, complete or not; the verify step enables its next button
     * only when the code has exactly five characters.
     */
    fun updateVerificationCode(code: String) {
        if (code.length == 5) {
            verificationCodeEntered = true
        }
        onboardingRepository.verificationCode = code
    }

    fun setSubscribed(subscribed: Boolean) {
        onboardingRepository.subscribed = subscribed
    }

    /**
     * Reads the step from the latest progress state, which follows the repository's currentStep
     * only after the next combined rebuild.
     */
    val isOnLastStep: Boolean
        get() = progressState.value.currentStep.isLast

    /**
     * Persists the step as its destination id, which createProgressState and resumeOnboardingFlow
     * map back with fromDestinationId; a null step is ignored.
     */
    fun onStepSaved(step: OnboardingStep?) {
        step?.let { onboardingRepository.currentStep = it.destinationId }
    }

    /**
     * Stored as epoch milliseconds; a null date leaves the previous birthdate in place.
     */
    fun onBirthdateSaved(date: Date?) {
        date?.let { onboardingRepository.birthdate = it.time }
    }

    /**
     * Clears the picture, then runs the current step's onNext as skipped. On the picture step that
     * is updateProfilePicture, which reads the repository directly, sees the null picture even
     * before the state is rebuilt, and tracks Skip.
     */
    fun clearPicturePath() {
        onboardingRepository.picturePath = null
        goToNextStep(true)
    }

    fun onPermissionsGranted(granted: Boolean) {
        onboardingRepository.permissionsGranted = granted
    }

    /**
     * Fire and forget: a failure is logged and routed as an OnboardingError, and nothing is
     * returned to the caller.
     */
    fun updateLocation(location: Location) {
        viewModelScope.launch(dispatcher) {
            try {
                userRepository.updateUserLocation(location)
            } catch (e: Throwable) {
                LogUtils.error(TAG, "updateLocation", e)
                submitAction(OnboardingAction.OnboardingError(e))
            }
        }
    }

    /**
     * Empty and Error count as well as Loaded, so a fetch that is still running or has failed
     * still sends the flow down the joining-object routes.
     */
    private fun hasJoiningObject(): Boolean = joiningObjectState.value != null

    private suspend fun resumeOnboardingFlow() {
        // A null result means nothing was saved, and the repository keeps whatever data it already
        // holds.
        onboardingRepository.getOnboardingData(cacheManager.isContactsSyncAllowed())?.let { data ->
            onboardingRepository.update(data)
            // Only a saved id that maps to an OnboardingStep triggers a resume; an unknown id
            // restores the data but emits no event.
            val step = OnboardingStep.fromDestinationId(data.currentStep)
            if (step != null) {
                viewModelScope.launch {
                    // Waits until a screen collects navigationFlow, since an event emitted with no
                    // subscriber would be lost. It runs in its own coroutine so that init can go
                    // on to the combined collection.
                    navigationEvents.subscriptionCount.first { it > 0 }
                    navigationEvents.emit(OnboardingEvent.ResumeFlow(step))
                }
            }
        }
    }

    /**
     * Launched so callers need not suspend; Error and ContactsSynced actions are handled.
     */
    fun submitAction(action: OnboardingAction) {
        viewModelScope.launch { actionFlow.emit(action) }
    }

    /**
     * Builds the whole screen state from one snapshot; the defaults serve the first build in the
     * property initialiser. The emoji header shows only without a loaded joining item and the
     * invited-object card only with one. The checkbox shows only on phone sign-up when
     * messageWithCheckbox passes isValidText, and it is skippable only when a message exists and
     * says so.
     */
    private fun createUiStateFor(
        data: OnboardingData,
        message: ComplianceMessageResponse? = null,
        item: DataItem? = null,
        show: Boolean = false,
    ): AuthUIState {
        val title = if (data.isSignUp) {
            resourceHelper.getString(R.string.create_an_account)
        } else {
            resourceHelper.getString(R.string.log_in)
        }
        // The birthdate field is epoch millis, so an unset 0 formats as the epoch date.
        // AuthUIState is Java: its arguments go in its order (showEmojiHeader, showInvitedObject,
        // showEmailUI, showPhoneUI, authType, actionTitle, email, phoneNumber, phoneHint,
        // phoneCode, flag, birthdate, complianceMessage, messageWithCheckbox, showCheckbox,
        // checkboxSkippable, isSubscribed, verificationCode, remainingToBirthday, fullName,
        // picture, countryCode, isSignUp, showImagoType).
        return AuthUIState(
            item == null,
            item != null,
            data.isAuthEmail,
            data.isAuthPhone,
            data.authType,
            title,
            data.email,
            data.phoneNumber,
            PhoneNumberUtils.INSTANCE.formatWithoutPrefix(data.nationality.code, data.nationality.phoneCode),
            data.phoneCode(),
            data.flag(),
            data.birthdate,
            getCredentialComplianceMessage(data.isAuthEmail, message, true),
            resourceHelper.getString(R.string.terms_of_service_accept_prompt),
            message?.messageWithCheckbox.isValidText() && data.isSignUp && data.isAuthPhone,
            message != null && message.checkboxSkippable,
            data.isSubscribed,
            data.verificationCode,
            DateBaseHelper.ageGroupLabel(
                resourceHelper,
                Date(data.birthdate)
            ),
            data.fullName,
            data.picture,
            data.nationality.code,
            data.isSignUp,
            show,
        )
    }

    /**
     * Picks, per step, whether the next button is enabled and what onNext runs. The lambda
     * receives the skipped flag from goToNextStep, though only the join-a-group step uses it. An
     * unknown step id falls back to the splash step, which takes the else branch and disables the
     * button.
     */
    private fun createProgressState(
        data: OnboardingData,
        isoCodes: List<String>? = null,
        message: ComplianceMessageResponse? = null,
        item: DataItem? = null,
        show: Boolean = false,
    ): AuthProgressUiState {
        val step = OnboardingStep.fromDestinationId(data.currentStep) ?: OnboardingStep.SPLASH_STEP
        val code = data.nationality.code
        var onNext: (Boolean) -> Unit = {}
        var labelRes = resourceHelper.getString(R.string.irl_continue)
        var errorMessage: InternalException? = null
        // Starts from canNavigate's value; only the join-a-group step keeps it, every other listed
        // step overwrites it, and the else branch forces false.
        var showAction = show
        when (step) {
            OnboardingStep.LOGIN_STEP -> {
                onNext = { login() }
                showAction = when (data.authType) {
                    AuthType.PHONE -> {
                        // Terms block the button only on sign-up, and only when a checkbox message
                        // exists, cannot be skipped and has not been accepted; skippable terms are
                        // handled instead by the dialog in login.
                        val termsValid = !(data.isSignUp && message != null &&
                                message.messageWithCheckbox != null &&
                                !message.checkboxSkippable && !data.isSubscribed)
                        // The list holds the ISO codes that are not supported.
                        val codeSupported = !(isoCodes != null && isoCodes.contains(code))
                        // Example: if the list contains the selected nationality code, the button
                        // is disabled and the unsupported-code error is attached to the progress
                        // state, even when the number itself is valid.
                        if (!codeSupported) {
                            errorMessage = InternalException(
                                null, resourceHelper.getString(R.string.unsupport_iso_code_message)
                            )
                        }
                        // All three checks must hold; a null phone number is invalid without
                        // reaching the parser.
                        isPhoneNumberValid(data.phoneNumber, code) && codeSupported && termsValid
                    }

                    AuthType.EMAIL -> data.email.isValidEmail()
                }
                // Only the login step changes the label, which reads create_account on sign-up and
                // irl_continue otherwise.
                labelRes = getSubmitButtonText(data)
            }

            OnboardingStep.VERIFY_CODE_STEP -> {
                onNext = { submitVerificationCode() }
                // Exactly five characters enable the button; a four- or six-character code leaves
                // it disabled.
                showAction = data.verificationCode.length == 5
            }

            OnboardingStep.BIRTHDAY_STEP -> {
                onNext = { processBirthday() }
                // The picker's first value comes from initBirthday, which stores a date 13 years
                // before today when no birthdate is set.
                showAction = DateBaseHelper.isAtLeastThirteen(Date(data.birthdate))
            }

            OnboardingStep.FULLNAME_STEP -> {
                onNext = { updateUserWhenSignup() }
                // Two characters only gate the button; updateUserWhenSignup later requires at
                // least two words as well.
                showAction = data.fullName.length >= 2
            }

            OnboardingStep.PERMISSION_STEP -> {
                onNext = { processPermissions(item) }
                showAction = data.isGrantedAllRequiredPermissions
            }

            OnboardingStep.JOIN_A_GROUP_STEP -> {
                // The button state stays at the show value from canNavigate, and the skipped flag
                // is passed through so that a skip stores no memberships.
                onNext = { skipped -> onJoinAGroupSelected(skipped) }
            }

            OnboardingStep.INVITE_FRIENDS_STEP -> {
                onNext = { onFriendsInvited() }
                showAction = data.shouldInviteFriendsContinue()
            }

            OnboardingStep.PROFILE_PICTURE_STEP -> {
                showAction = data.picture.isValidString()
                onNext = { updateProfilePicture() }
            }

            else -> {
                showAction = false
            }
        }

        // showLoading is always false here, so each rebuild ends any loading started by
        // showLoading2, and error carries only the unsupported-ISO message.
        return AuthProgressUiState(
            showLoading = false,
            currentStep = step,
            showBottomAction = data.shouldShowBottomAction(step),
            enableNextButton = showAction,
            nextButtonText = labelRes,
            showToolbar = step.hasBackButton,
            showPickerView = step.hasSkipButton,
            progress = step.progress,
            error = errorMessage,
            isCredentialLineColored = !data.isSignUp,
            onNext = onNext
        )
    }

    /**
     * Clears loading and error but keeps the step, the button state and onNext.
     */
    private fun resetProgressState() {
        progressState.value = progressState.value.copy(showLoading = false, error = null)
    }

    /**
     * A pending UnauthorizedException in the shared error holder is cleared only when a token came
     * back; data init work is scheduled either way.
     */
    private fun handleAuthError(context: Context, authToken: String?) {
        if (authToken != null) {
            if (ErrorLiveData.instance.value is UnauthorizedException) {
                ErrorLiveData.instance.clear()
            }
        }
        WorkScheduler.scheduleInitData(context)
    }

    /**
     * MutableStateFlow.emit does not suspend. The error is both shown in the progress state and
     * tracked through submitAction.
     */
    private suspend fun emmitError(error: Throwable) {
        progressState.emit(progressState.value.copy(showLoading = false, error = error))
        submitAction(OnboardingAction.OnboardingError(error))
    }

    /**
     * Three gates run in order: terms that cannot be skipped and are not accepted stop with an
     * error; skippable terms that are not accepted show the dialog once; then the credential is
     * checked and sent.
     */
    fun login() {
        viewModelScope.launch(dispatcher) {
            try {
                if (isSignUpAwaitingVerification()) {
                    emmitError(
                        InternalException(
                            null, resourceHelper.getString(R.string.error_accept_terms_of_service)
                        )
                    )
                    return@launch
                }
                // Once the dialog has been shown, loginAttempted lets the next press go ahead even
                // if the terms are still unticked, until clearLoginAttempted is called.
                if (!loginAttempted && isSignUpReady) {
                    loginAttempted = true
                    navigationEvents.emit(OnboardingEvent.ShowTermsDialog.INSTANCE)
                    return@launch
                }

                showLoading2()
                val isSubscribed = getOnboardingData().isSubscribed
                var auth: UserAuth? = null
                when (getOnboardingData().authType) {
                    AuthType.PHONE -> {
                        // Checks the phone number held in onboardingState, which comes from the
                        // last combined emission, against the repository's nationality code.
                        if (!isCurrentPhoneNumberValid()) {
                            emmitError(
                                InternalException(
                                    null, resourceHelper.getString(R.string.invalid_phone_number_message)
                                )
                            )
                            return@launch
                        }
                        val phone = getOnboardingData().phoneNumber
                        // A null phone number or email leaves auth null, which ends in
                        // UnknownException below.
                        if (phone != null) {
                            auth = userRepository.userAuth(
                                phone,
                                getOnboardingData().nationality.code,
                                isSubscribed,
                            )
                        }
                    }

                    AuthType.EMAIL -> {
                        val email = getOnboardingData().email
                        if (email != null) {
                            auth = userRepository.userAuth(
                                email,
                                isSubscribed,
                            )
                        }
                    }
                }

                // handled is Unit whenever auth is non-null, so only a missing auth reports
                // UnknownException. The stored code is cleared so that the verification screen
                // starts empty.
                val handled = auth?.let {
                    resetProgressState()
                    onboardingRepository.verificationCode = ""
                    trackSignUpOrLoginClick()
                    navigationEvents.emit(
                        OnboardingEvent.NavigateToDestination(
                            EnterVerificationCodeFragmentDirections.toVerificationCodeFragment()
                        )
                    )
                }
                if (handled == null) {
                    emmitError(UnknownException())
                }
            } catch (e: Throwable) {
                emmitError(e)
            }
        }
    }

    /**
     * The error text starts as the email message and switches to the phone one for phone auth; it
     * is used only when the result is neither a sign-up to continue nor a signed-up user.
     */
    private fun submitVerificationCode() {
        viewModelScope.launch(dispatcher) {
            try {
                showLoading2()
                val verificationCode = getOnboardingData().verificationCode
                var errorMessage = R.string.sign_in_user_doesnt_exist_email
                val signInInfo: SignInInfo? = when (getOnboardingData().authType) {
                    AuthType.PHONE -> {
                        errorMessage = R.string.sign_in_user_doesnt_exist_phone
                        getOnboardingData().phoneNumber?.let { phone ->
                            // The device's uuid is read by the repository; the version goes out as
                            // the last argument (postUserVerify's inviteCode fills the version field).
                            userRepository.postUserVerify(
                                phone,
                                getOnboardingData().nationality.code,
                                verificationCode,
                                cacheManager.deviceToken,
                                "android",
                                "5.10.0",
                            )
                        }
                    }

                    AuthType.EMAIL -> {
                        getOnboardingData().email?.let { email ->
                            userRepository.signInWithEmailCode(
                                email,
                                verificationCode,
                                cacheManager.deviceToken,
                                "5.10.0",
                            )
                        }
                    }
                }

                // Order matters. On sign-up, a result that is not yet signed up continues
                // registration; a signed-up result signs in whether or not this is sign-up.
                // Example: a sign-in whose result is not signed up throws UserLoginException,
                // which the catch below passes to emmitError, so Continue is not tracked.
                val handled = signInInfo?.let { result ->
                    when {
                        getOnboardingData().isSignUp && !result.isSignedUp -> navigateSignUpSuccess()
                        result.isSignedUp -> handleSignInSuccess(result)
                        else -> throw UserLoginException(context.getString(errorMessage))
                    }
                    trackAnalyticsEvent(OnboardingAnalyticEvents.VerifyEvent.Continue.instance)
                    resetProgressState()
                }
                if (handled == null) {
                    emmitError(UnknownException())
                }
            } catch (e: Throwable) {
                emmitError(e)
            }
        }
    }

    /**
     * Registers the user with the split name and birthdate, then schedules data init work.
     */
    private suspend fun signUp(firstName: String, lastName: String, birthdate: Date) {
        userRepository.signUp(firstName, lastName, birthdate)
        WorkScheduler.scheduleInitData(context)
    }

    /**
     * Shows the spinner and drops any earlier error; resetProgressState or the next combined
     * rebuild turns the spinner off.
     */
    private fun showLoading2() {
        progressState.value = progressState.value.copy(showLoading = true, error = null)
    }

    /**
     * Parses with the country code as the default region. A parse failure is reported as an
     * OnboardingError and counts as invalid.
     */
    private fun isPhoneNumberValid(number: String?, countryCode: String?): Boolean {
        var valid = false
        if (number != null) {
            try {
                val util = PhoneNumberUtil.getInstance()
                valid = util.isValidNumber(util.parse(number, countryCode))
            } catch (e: Exception) {
                submitAction(OnboardingAction.OnboardingError(e))
            }
        }
        return valid
    }

    private fun isCurrentPhoneNumberValid(): Boolean =
        isPhoneNumberValid(onboardingState.value.phoneNumber, getOnboardingData().nationality.code)

    /**
     * Example: "Ana Maria Lopez" gives first name "Ana" and last name "Maria Lopez" and passes;
     * "Al" alone or "A B" fails with please_enter_full_name, because the first part needs at least
     * two characters.
     */
    private fun updateUserWhenSignup() {
        viewModelScope.launch(dispatcher) {
            try {
                var valid = false
                val split = splitFullName(getOnboardingData().fullName)
                if (split != null) {
                    valid = split.first.length >= 2 && split.second.length >= 1
                    if (valid) {
                        showLoading2()
                        onboardingRepository.setFirstName(split.first)
                        onboardingRepository.setLastName(split.second)
                        trackAnalyticsEvent(OnboardingAnalyticEvents.NameEvent.Continue.instance)
                        // With a joining object, the birthday step is skipped and the flow goes
                        // straight to the credentials screen.
                        val destination = if (hasJoiningObject()) {
                            AccountFragmentDirections.toEnterCredentialsFragment()
                        } else {
                            AccountFragmentDirections.toSelectBirthdayFragment()
                        }
                        navigationEvents.emit(OnboardingEvent.NavigateToDestination(destination))
                    }
                }
                if (!valid) {
                    emmitError(
                        InternalException(
                            null, resourceHelper.getString(R.string.please_enter_full_name)
                        )
                    )
                }
            } catch (e: Throwable) {
                emmitError(e)
            }
        }
    }

    /**
     * Splits on single spaces and drops empty pieces, so repeated spaces collapse, but tabs do not
     * separate words. Example: "  Jo   Ann Lee " gives ("Jo", "Ann Lee"), and a single word gives
     * null.
     */
    private fun splitFullName(name: String): Pair<String, String>? {
        val parts = name.split(" ").filter { it.isNotEmpty() }
        return if (parts.size >= 2) {
            Pair(parts[0], parts.subList(1, parts.size).joinToString(" "))
        } else {
            null
        }
    }

    /**
     * When isCredential is true, as in createUiStateFor, only the first two branches can apply;
     * the compliance message text is returned only for a non-credential, non-email call.
     */
    private fun getCredentialComplianceMessage(
        isEmail: Boolean,
        message: ComplianceMessageResponse?,
        isCredential: Boolean,
    ): String? = when {
        isCredential && isEmail -> resourceHelper.getString(R.string.credential_compliance_email)
        isCredential && !isEmail -> resourceHelper.getString(R.string.credential_compliance_phone)
        isEmail -> resourceHelper.getString(R.string.terms_of_service_email_prompt)
        else -> message?.complianceMessage
    }

    /**
     * Every event is stamped with the onboarding uuid before it is tracked.
     */
    private fun trackAnalyticsEvent(event: OnboardingAnalyticEvents) {
        event.setUuid(getOnboardingData().uuid)
        coreAnalyticsManagerWrapper.trackEvent(event)
    }

    private fun trackSignUpOrLoginClick() {
        trackAnalyticsEvent(
            if (onboardingState.value.isSignUp) {
                OnboardingAnalyticEvents.ContactInfoEvent.Continue.instance
            } else {
                OnboardingAnalyticEvents.SignInEvent.Continue.instance
            }
        )
    }

    private fun trackErrorEvent(error: Throwable) {
        val message = error.message
        val isSignUp = onboardingState.value.isSignUp
        // The step is read from the progress state when the action is collected, which may already
        // differ from the step that failed. The when lists every step with no else, so a new
        // OnboardingStep value needs a case here.
        val event: OnboardingAnalyticEvents = when (progressState.value.currentStep) {
            OnboardingStep.LOGIN_STEP -> if (isSignUp) {
                OnboardingAnalyticEvents.ContactInfoEvent.Error(message)
            } else {
                OnboardingAnalyticEvents.SignInEvent.Error(message)
            }
            OnboardingStep.VERIFY_CODE_STEP -> OnboardingAnalyticEvents.VerifyEvent.Error(message)
            OnboardingStep.BIRTHDAY_STEP -> OnboardingAnalyticEvents.BirthdayEvent.Error(message)
            OnboardingStep.FULLNAME_STEP -> OnboardingAnalyticEvents.NameEvent.Error(message)
            OnboardingStep.PERMISSION_STEP -> OnboardingAnalyticEvents.EnableNotificationsEvent.Error(message)
            OnboardingStep.JOIN_A_GROUP_STEP -> OnboardingAnalyticEvents.JoinGroupEvent.Error(message)
            OnboardingStep.INVITE_FRIENDS_STEP -> OnboardingAnalyticEvents.SyncContactsEvent.Error(message)
            OnboardingStep.PROFILE_PICTURE_STEP -> OnboardingAnalyticEvents.ProfilePhotoEvent.Error(message)
            OnboardingStep.SPLASH_STEP -> OnboardingAnalyticEvents.PageActionEvent.Error(message)
        }
        trackAnalyticsEvent(event)
    }

    /**
     * Empty (the card's loading image) is emitted first. An unrecognised object name yields
     * ItemState.FACTORY.create(null), which is null.
     * On failure the Error state is set, then a toast is shown on the main dispatcher, and the
     * error is tracked.
     */
    fun fetchJoiningObject(objectName: String, objectKey: String) {
        // Uses the JoinGroupViewModel scope and dispatcher, which resolve to viewModelScope and
        // the IO dispatcher.
        scope.launch(dispatcher) {
            try {
                joiningObjectState.emit(ItemState.Empty.INSTANCE)
                val item: DataItem? = when (objectName) {
                    "group" -> groupRepository.getGroupByKey(objectKey)
                    "dm" -> chatRepository.getChannel(objectKey)
                    "invite" -> inviteRepository.fetchInviteByKey(objectKey)?.let { event ->
                        inviteRepository.toInviteItem(event)
                    }

                    else -> null
                }
                joiningObjectState.emit(ItemState.FACTORY.create(item))
            } catch (e: Throwable) {
                joiningObjectState.emit(ItemState.Error(e))
                LogUtils.error("fetchJoiningObject", e.message, e)
                // The fetch runs on the IO dispatcher, so the toast is switched to the main
                // dispatcher.
                withContext(mainDispatcher) {
                    toastManager.showThrowableError(e)
                }
                submitAction(OnboardingAction.OnboardingError(e))
            }
        }
    }

    /**
     * A single collector for the view model's life; each action is checked against all three cases
     * independently.
     */
    private fun listenActions() {
        viewModelScope.launch {
            actionFlow.collect { action ->
                if (action is OnboardingAction.OnboardingError) {
                    trackErrorEvent(action.throwable)
                }
                // As the first commit's action-collector piece: the birthday step sends Continue as
                // its view is made, and its date starts at the default (13 years back) when unset.
                if (action is OnboardingAction.Continue) {
                    initBirthday()
                }
                // As the first commit's action-collector piece: a grant during onboarding is
                // tracked, and the permission flag follows the sync either way.
                if (action is OnboardingAction.ContactsSynced) {
                    if (action.isGranted && action.isOnboarding) {
                        trackAnalyticsEvent(OnboardingAnalyticEvents.SyncContactsEvent.SyncContacts.instance)
                    }
                    onPermissionsGranted(action.isGranted)
                }
            }
        }
    }

    /**
     * Example: with no stored date, the calendar is moved back 13 years, that date is saved, and
     * the same calendar goes to the picker; a stored date is sent as it is, without saving. The
     * date is read from the UI state, which lags the repository until the next rebuild.
     */
    private suspend fun initBirthday() {
        withContext(dispatcher) {
            val calendar = Calendar.getInstance()
            val birthday = onboardingState.value.birthdate
            if (birthday > 0L) {
                calendar.timeInMillis = birthday
            } else {
                calendar.add(Calendar.YEAR, -13)
                onBirthdateSaved(calendar.time)
            }
            navigationEvents.emit(OnboardingEvent.InitBirthday(calendar))
        }
    }

    private fun processBirthday() {
        viewModelScope.launch(defaultDispatcher) {
            trackAnalyticsEvent(OnboardingAnalyticEvents.BirthdayEvent.Continue.instance)
            navigationEvents.emit(
                OnboardingEvent.NavigateToDestination(SelectBirthdayFragmentDirections.toEnterCredentialsFragment())
            )
        }
    }

    /**
     * Schedules init work first, then registers for push if needed. With a joining object
     * onboarding ends here; otherwise the join-a-group screen follows.
     */
    private fun processPermissions(item: DataItem?) {
        WorkScheduler.scheduleInitData(context)
        viewModelScope.launch(dispatcher) {
            requestNotificationPermissionIfNeeded()
            if (item is GroupItem) {
                // The group_permission page is tracked only when the loaded joining item is a
                // group.
                coreAnalyticsManagerWrapper.trackPage(getOnboardingData().uuid, "group_permission", useV1EventName = hasJoiningObject())
            }
            trackAnalyticsEvent(OnboardingAnalyticEvents.EnableNotificationsEvent.Continue.instance)
            if (hasJoiningObject()) {
                goToMainScreen(true)
            } else {
                val destination = JoinAGroupActionProvider.joinAGroupAction()
                navigationEvents.emit(OnboardingEvent.NavigateToDestination(destination))
            }
        }
    }

    /**
     * isSignUp only chooses between the Skip and Continue events; both paths set phone auth with
     * loginType "signup" and open the account screen.
     */
    private fun navigateSignUp(page: OnboardingAnalyticEvents.Page, isSignUp: Boolean = false) {
        viewModelScope.launch(defaultDispatcher) {
            setUserLoginType(AuthType.PHONE, "signup")
            val event = if (isSignUp) {
                OnboardingAnalyticEvents.PageActionEvent.Skip(page)
            } else {
                OnboardingAnalyticEvents.PageActionEvent.Continue(page)
            }
            trackAnalyticsEvent(event)
            navigationEvents.emit(
                OnboardingEvent.NavigateToDestination(SplashScreenExtendedDirections.toAccountFragment())
            )
        }
    }

    /**
     * Clears both the stored and the in-memory joining object, so later steps take the routes for
     * no joining object; nothing is navigated.
     */
    private fun skipOnboardingAbbreviation(page: OnboardingAnalyticEvents.Page) {
        viewModelScope.launch(dispatcher) {
            cacheManager.clearJoiningObject()
            joiningObjectState.emit(null)
            trackAnalyticsEvent(OnboardingAnalyticEvents.PageActionEvent.Skip(page))
        }
    }

    /**
     * Registers for push only at API level TIRAMISU or above, and only when the stored
     * POST_NOTIFICATIONS flag is false, which is also the default when the flag was never stored.
     */
    private suspend fun requestNotificationPermissionIfNeeded() {
        if (!cacheManager.getPermissionFlag(Manifest.permission.POST_NOTIFICATIONS, false) &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            notificationRepository.registerPushNotification()
        }
    }

    private fun getSubmitButtonText(data: OnboardingData): String =
        if (data.isSignUp) {
            resourceHelper.getString(R.string.create_account)
        } else {
            resourceHelper.getString(R.string.irl_continue)
        }

    /**
     * Only the permission, join-a-group and invite-friends steps record a Skip; other steps record
     * nothing here.
     */
    private fun trackStepEvent() {
        val analyticsEvent = when (progressState.value.currentStep) {
            OnboardingStep.PERMISSION_STEP -> OnboardingAnalyticEvents.EnableNotificationsEvent.Skip.instance
            OnboardingStep.JOIN_A_GROUP_STEP -> OnboardingAnalyticEvents.JoinGroupEvent.Skip.instance
            OnboardingStep.INVITE_FRIENDS_STEP -> OnboardingAnalyticEvents.SyncContactsEvent.Skip.instance
            else -> null
        }
        analyticsEvent?.let { trackAnalyticsEvent(it) }
    }

    /**
     * On the last step it moves forward as skipped and reports ShowNextStep. On the first step of
     * the route that applies (the joining route or the plain route) it reports ShowPreviousStep;
     * otherwise it reports Nothing.
     */
    fun resolveNextAction(): StepAction {
        val step = progressState.value.currentStep
        return when {
            isOnLastStep -> {
                goToNextStep(true)
                StepAction.ShowNextStep
            }
            hasJoiningObject() && step.isFirstJoiningStep -> StepAction.ShowPreviousStep
            !hasJoiningObject() && step.isFirstStep -> StepAction.ShowPreviousStep
            else -> StepAction.Nothing
        }
    }

    /**
     * Runs the onNext held by the current progress state. The flag also serves as the skipped
     * argument, so goToNextStep(true) on the join-a-group step skips joining.
     */
    fun goToNextStep(trackEvent: Boolean = false) {
        if (trackEvent) {
            trackStepEvent()
        }
        progressStateFlow.value.onNext(trackEvent)
    }

    private fun onJoinAGroupSelected(skipped: Boolean) {
        viewModelScope.launch(dispatcher) {
            // As the first commit's join-a-group piece: the groups joined or requested go into the
            // onboarding data, from which goToMainScreen works out the step that follows.
            if (!skipped) {
                // Keeps only groups whose state is not NOT_A_MEMBER, so joined and requested
                // groups are saved; a null map is passed on as null.
                onboardingRepository.setMembershipStates(
                    membershipStore.membershipStates.value?.filterValues { it != MembershipState.NOT_A_MEMBER }
                )
                trackAnalyticsEvent(OnboardingAnalyticEvents.JoinGroupEvent.Continue.instance)
            }
            // The welcome model is requested only when the user did not skip.
            goToMainScreen(!skipped)
        }
    }

    private fun getWelcomePage(screen: WelcomeScreen?) = when (screen) {
        WelcomeScreen.FriendsScreen -> OnboardingAnalyticEvents.Page.WELCOME_SCREEN_FRIENDS
        WelcomeScreen.EventsScreen -> OnboardingAnalyticEvents.Page.WELCOME_SCREEN_EVENTS
        WelcomeScreen.GroupsScreen -> OnboardingAnalyticEvents.Page.WELCOME_SCREEN_GROUPS
        else -> OnboardingAnalyticEvents.Page.WELCOME_SCREEN_DEEPLINK
    }

    /**
     * Uses the same checkbox test as isSignUpReady but for a checkbox that cannot be skipped, so
     * at most one of the two can be true at a time.
     */
    private fun isSignUpAwaitingVerification(): Boolean {
        val ui = onboardingState.value
        return getOnboardingData().isSignUp &&
            ui.showCheckbox &&
            !ui.checkboxSkippable &&
            !ui.isSubscribed
    }

    /**
     * Example: a stored name "group" with key K gives queryKey "g" and queryValue K, "invite"
     * gives "invite_key", and an unrecognised or missing name gives a null queryKey.
     */
    private fun goToMainScreen(showWelcome: Boolean = false) {
        viewModelScope.launch(defaultDispatcher) {
            val name = getStoredObjectName()
            val key = getStoredObjectKey()
            AuthResult().also { result ->
                result.showWelcomeModel = showWelcome
                result.objectName = name
                result.queryValue = key
                result.queryKey = when (name) {
                    "group" -> "g"
                    "dm" -> "dm"
                    "invite" -> "invite_key"
                    else -> null
                }
                if (getOnboardingData().isSignUp) {
                    result.setOnboardingId(getOnboardingData().uuid)
                }
                // Only an empty result gets a following step, worked out from the onboarding data.
                if (result.isEmpty) {
                    result.onboardingFollowingStep = OnboardingFollowingStep.FACTORY.create(getOnboardingData())
                }

                // The stored joining object is cleared after its values were copied into the
                // result and before the event is emitted, so a later restore finds nothing.
                clearOnboardingData()

                navigationEvents.emit(OnboardingEvent.StartMainScreen(result))
            }
            // The reset comes after the emit, so everything read from the onboarding data above is
            // taken before it is cleared.
            onOnBoardingCompleted()
        }
    }

    /**
     * At API level TIRAMISU or above, the permission screen comes next whatever the joining
     * object. Below that, the join-a-group screen follows when there is no joining object, and
     * onboarding ends when there is one.
     */
    private fun onFriendsInvited() {
        viewModelScope.launch(dispatcher) {
            try {
                trackAnalyticsEvent(OnboardingAnalyticEvents.SyncContactsEvent.Continue.instance)
                val destination = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                        PeopleGroupActions.permissionsAction()
                    !hasJoiningObject() ->
                        PeopleGroupActions.joinAGroupAction()
                    else -> {
                        goToMainScreen(true)
                        null
                    }
                }
                destination?.let { navigationEvents.emit(OnboardingEvent.NavigateToDestination(it)) }
            } catch (e: Throwable) {
                emmitError(e)
            }
        }
    }

    /**
     * Marks the session as signin, clears any pending unauthorized error once a token is present,
     * and ends onboarding without the welcome flag.
     */
    private fun handleSignInSuccess(result: SignInInfo) {
        onboardingRepository.loginType = "signin"
        saveToken(result)
        goToMainScreen()
    }

    private fun saveToken(result: SignInInfo) {
        handleAuthError(context, result.token)
    }

    /**
     * A name that does not split into two words skips the sign-up call but still navigates. With a
     * joining object the flow goes to the people step; otherwise it goes to the profile-picture
     * step.
     */
    private suspend fun navigateSignUpSuccess() {
        onboardingRepository.loginType = "signup"
        val birthdate = Date(getOnboardingData().birthdate)
        splitFullName(getOnboardingData().fullName)?.let { (firstName, lastName) ->
            signUp(firstName, lastName, birthdate)
        }
        val destination = if (hasJoiningObject()) {
            OnboardingDirections.toPeopleGroup(PeopleViewModelScope.Onboarding(5), userRepository.getCurrentUserId())
        } else {
            OnboardingDirections.toOnboardingProfile()
        }
        navigationEvents.emit(OnboardingEvent.NavigateToDestination(destination))
    }

    /**
     * The user is updated only when the stored picture is non-null and differs from the current
     * user's; with no current user nothing is sent. Either way the people step follows.
     */
    private fun updateProfilePicture() {
        viewModelScope.launch(dispatcher) {
            try {
                showLoading2()
                var changed = false
                val picture = onboardingRepository.onboardingData.value.picture
                val current = userRepository.getCurrentUser()
                if (current != null) {
                    changed = current.user?.irlUser?.picture != picture
                }
                if (changed && picture != null) {
                    userRepository.updateUser(null, picture)
                }
                val event = if (picture != null) {
                    OnboardingAnalyticEvents.ProfilePhotoEvent.Continue.instance
                } else {
                    OnboardingAnalyticEvents.ProfilePhotoEvent.Skip.instance
                }
                trackAnalyticsEvent(event)
                navigationEvents.emit(
                    OnboardingEvent.NavigateToDestination(
                        ProfileFragmentDirections.actionOnboardingProfileFragmentToPeopleGroup(
                            PeopleViewModelScope.Onboarding(5),
                            userRepository.getCurrentUserId()
                        )
                    )
                )
            } catch (e: Throwable) {
                // Errors here clear loading and show a toast through navigationFlow instead of
                // setting the progress state's error.
                resetProgressState()
                navigationEvents.emit(OnboardingEvent.ShowToast(ErrorMessageMapper.toErrorMessage(e).message))
                submitAction(OnboardingAction.OnboardingError(e))
            }
        }
    }

    /**
     * Reports a full group to the screen as an event and takes no other action.
     */
    override fun handleGroupAtCapacity(groupId: Long, groupKey: String) {
        viewModelScope.launch {
            navigationEvents.emit(OnboardingEvent.GroupAtCapacity(groupId, groupKey))
        }
    }

    /**
     * The answer resolveNextAction gives the screen about which way to move, if at all.
     */
    sealed class StepAction {
        object Nothing : StepAction()
        object ShowNextStep : StepAction()
        object ShowPreviousStep : StepAction()
    }
}
