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
import app.ui.toErrorMessage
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
import com.pridalor.core.extensions.hasText
import com.pridalor.core.extensions.isValidEmail
import com.pridalor.core.extensions.isValidText
import com.pridalor.core.features.onboarding.analytics.OnboardingAnalyticEvents
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.compliance.ComplianceMessageResponse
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
import formatting.NationalityFormatter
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
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.logTag
import app.groups.ui.MembershipStateStore
import app.profile.directions.ProfileFragmentDirections
import onboarding.di.SelectBirthdayFragmentDirections
import onboarding.di.EnterVerificationCodeFragmentDirections
import onboarding.di.AccountFragmentDirections
import onboarding.di.SplashScreenExtendedDirections
import explore.analytics.ExploreAnalyticsTracker
import java.util.Calendar
import java.util.Date

class OnboardingViewModel(
    private val userRepository: UserRepository,
    private val onboardingRepository: OnboardingDataRepository,
    private val inviteRepository: InviteRepository,
    private val groupRepository: GroupRepository,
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
     * Joins from JoinGroupViewModel run on the IO dispatcher in this scope.
     */
    override fun getScope(): CoroutineScope = viewModelScope
    override fun getDispatcher(): CoroutineDispatcher = ioDispatcher
    override fun getExploreAnalyticsTracker(): ExploreAnalyticsTracker = exploreAnalyticsTracker
    override fun getGroupRepository(): GroupRepository = groupRepository
    override fun getMembershipStore(): MembershipStateStore = membershipRepository

    companion object {
        private val TAG = OnboardingViewModel::class.java.simpleName
    }

    private val joiningObjectState = MutableStateFlow<ItemState?>(null)
    val joiningObjectFlow: StateFlow<ItemState?> = joiningObjectState
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    private val actionFlow = MutableSharedFlow<OnboardingAction>()

    /**
     * Seeded from the repository's current value with show false, so the next button stays hidden
     * until the combined flow emits.
     */
    private val onboardingState = MutableStateFlow(createUiStateFor(getOnboardingData()))
    val onboardingStateFlow: StateFlow<AuthUIState> = onboardingState.asStateFlow()

    private val progressState = MutableStateFlow(createProgressState(getOnboardingData()))
    val progressStateFlow: StateFlow<AuthProgressUiState> = progressState.asStateFlow()

    /**
     * With no replay or buffer, events emitted while nobody collects are dropped rather than
     * queued.
     */
    private val navigationEvents = MutableSharedFlow<OnboardingEvent>()
    val navigationFlow: SharedFlow<OnboardingEvent> = navigationEvents.asSharedFlow()

    /**
     * Limits the terms dialog to one showing until clearLoginAttempted resets it.
     */
    private var loginAttempted = false
    private var verificationCodeEntered = false
    /**
     * Fed into every recompute as show; it becomes showContent and the default showAction.
     */
    private val canNavigate = MutableStateFlow(true)

    init {
        getMembershipStore().fetchMemberships()
        // Start the action collector before anything can call submitAction. actionFlow has no
        // replay, so an emit with no collector is dropped and the error would go untracked.
        listenActions()
        viewModelScope.launch(getDispatcher()) {
            try {
                resumeOnboardingFlow()
                // The membership list value is ignored; that flow is combined only so that
                // membership changes recompute both states. Every emission rebuilds the UI state
                // and the progress state together.
                combineSix(
                    onboardingRepository.onboardingData,
                    onboardingRepository.unsupportedIsoCodes,
                    complianceRepository.complianceMessageFlow(),
                    joiningObjectState,
                    getMembershipStore().getMemberships().asFlow(),
                    canNavigate,
                ) { data, isoCodes, message, joiningObject, _, show ->
                    val item = (joiningObject as? ItemState.Loaded)?.data
                    onboardingState.value = createUiStateFor(data, message, item, show)
                    progressState.value = createProgressState(data, isoCodes, message, item, show)
                }.collect()
            } catch (e: Throwable) {
                LogUtils.error(this.logTag(), "init", e)
                submitAction(OnboardingAction.Error(e))
            }
        }
    }

    // Terms dialog is shown when the checkbox can be skipped but was not ticked.
    private val isSignUpReady: Boolean
        get() = onboardingState.value.let { ui ->
            getOnboardingData().isSignUp && ui.showCheckbox && ui.checkboxSkippable && !ui.isSubscribed
        }

    /**
     * Each path records exactly one GetStarted event. The groups screen and a null screen record
     * it through navigateSignUp; other screens record it here and do not navigate.
     */
    fun onGetStarted(screen: WelcomeScreen?, trackOnly: Boolean) {
        if (trackOnly) {
            trackAnalyticsEvent(OnboardingAnalyticEvents.Welcome.GetStarted(getWelcomePage(screen)))
        } else {
            val page = when (screen) {
                null -> OnboardingAnalyticEvents.Page.WELCOME_SCREEN_DEEPLINK
                is WelcomeScreen.GroupsScreen -> OnboardingAnalyticEvents.Page.WELCOME_SCREEN_GROUPS
                else -> {
                    trackAnalyticsEvent(OnboardingAnalyticEvents.Welcome.GetStarted(getWelcomePage(screen)))
                    null
                }
            }
            page?.let { navigateSignUp(it) }
        }
    }

    fun onSelectLogin(screen: WelcomeScreen?) {
        viewModelScope.launch(defaultDispatcher) {
            setUserLoginType(AuthType.PHONE, "signin")
            trackAnalyticsEvent(OnboardingAnalyticEvents.Welcome.LogIn(getWelcomePage(screen)))
            navigationEvents.emit(
                OnboardingEvent.NavigateToDestination(SplashScreenExtendedDirections.toEnterCredentialsFragment())
            )
        }
    }

    /**
     * A null or unrecognised screen maps to the deep-link page, which clears stored data without
     * navigating. Other pages navigate and record a Skip event.
     */
    fun onWelcomeScreen(screen: WelcomeScreen?) {
        val page = getWelcomePage(screen)
        when (page) {
            OnboardingAnalyticEvents.Page.WELCOME_SCREEN_DEEPLINK -> skipOnboardingAbbreviation(page)
            else -> navigateSignUp(page, true)
        }
    }

    /**
     * Cached name and key win. Otherwise every later deep link is stored and fetched, for as long
     * as the view model lives.
     */
    fun restoreJoiningObject() {
        val name = getStoredObjectName()
        val key = getStoredObjectKey()
        if (name != null && key != null) {
            storeJoiningObject(name, key)
        } else {
            viewModelScope.launch {
                try {
                    deepLinkRepository.deepLinks.collect { deepLink ->
                        storeJoiningObject(deepLink.objectName, deepLink.objectKey)
                    }
                } catch (e: Throwable) {
                    LogUtils.error(TAG, "restoreJoiningObject", e)
                    submitAction(OnboardingAction.Error(e))
                }
            }
        }
    }

    /**
     * A null loginType keeps the previous value, unlike setLoginType, which writes null.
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
     * Persisted before fetching, so goToMainScreen can read the object even if the fetch fails.
     */
    fun storeJoiningObject(objectName: String, objectKey: String) {
        cacheManager.saveJoiningObject(objectName, objectKey)
        fetchJoiningObject(objectName, objectKey)
    }

    fun saveNationality(nationality: Nationality) {
        onboardingRepository.nationality = nationality
    }

    fun signInWithGoogleAccount(account: GoogleAccount): LiveData<Resource<Any>> =
        userRepository.syncGoogleAccount(account)

    fun updateUserInfo(enabled: Boolean, id: Long): Flow<Resource<Unit>> =
        userRepository.updateUserInfo(enabled, id)

    /**
     * The same version literal is sent at both code sign-in calls; keep them in step.
     */
    fun verifyEmailCode(email: String, authCode: String): Flow<Resource<Unit>> =
        userRepository.verify(email, authCode, "5.10.0")

    fun getCurrentUserFlow(): Flow<CurrentUser> = userRepository.currentUserFlow()

    fun getUsers(): Flow<Resource<List<IRLUser>>> = userRepository.getUsers()

    fun onOnBoardingCompleted() {
        onboardingRepository.reset()
    }

    private fun getOnboardingData(): OnboardingData = onboardingRepository.onboardingData.value

    fun saveOnboardingData() {
        onboardingRepository.update(getOnboardingData())
    }

    fun clearOnboardingData() {
        cacheManager.clearOnboardingData()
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

    fun setSelectedId(id: Long) {
        onboardingRepository.setSelectedId(id)
    }

    fun addSelectedId(id: Long) {
        onboardingRepository.addSelectedId(id)
    }

    fun removeSelectedId(id: Long) {
        onboardingRepository.removeSelectedId(id)
    }

    fun clearSelectedIds() {
        onboardingRepository.clearSelectedIds()
    }

    fun updateFullName(name: String) {
        onboardingRepository.fullName = name
    }

    fun updatePicturePath(path: String) {
        onboardingRepository.picturePath = path
    }

    /**
     * Five characters matches the verify step's button rule.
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

    val isOnLastStep: Boolean
        get() = progressState.value.currentStep.isLast

    fun onStepSaved(step: OnboardingStep?) {
        step?.let { onboardingRepository.currentStep = it.destinationId }
    }

    fun onBirthdateSaved(date: Date?) {
        date?.let { onboardingRepository.birthdate = it.time }
    }

    /**
     * Runs the current step's onNext, which on the profile picture step is updateProfilePicture.
     */
    fun clearPicturePath() {
        onboardingRepository.picturePath = null
        goToNextStep(true)
    }

    fun onPermissionsGranted(granted: Boolean) {
        onboardingRepository.permissionsGranted = granted
    }

    fun updateLocation(location: Location) {
        viewModelScope.launch(getDispatcher()) {
            try {
                userRepository.updateUserLocation(location)
            } catch (e: Throwable) {
                LogUtils.error(this.logTag(), "updateLocation", e)
                submitAction(OnboardingAction.Error(e))
            }
        }
    }

    /**
     * Loading and Error states also count as a joining object; only null means none.
     */
    private fun hasJoiningObject(): Boolean = joiningObjectState.value != null

    /**
     * Nothing stored for the current user means no resume. An unknown step id restores data but
     * emits no event.
     */
    private suspend fun resumeOnboardingFlow() {
        onboardingRepository.getOnboardingData(cacheManager.isContactsSyncAllowed())?.let { data ->
            onboardingRepository.update(data)
            val step = OnboardingStep.fromDestinationId(data.currentStep)
            if (step != null) {
                navigationEvents.emit(OnboardingEvent.ResumeFlow(step))
            }
        }
    }

    /**
     * Launched so callers need not suspend; only Error actions are tracked.
     */
    fun submitAction(action: OnboardingAction) {
        viewModelScope.launch { actionFlow.emit(action) }
    }

    private fun createUiStateFor(
        data: OnboardingData,
        message: ComplianceMessageResponse? = null,
        item: DataItem? = null,
        show: Boolean = false,
    ): AuthUIState {
        // Sign-up and login differ only in title, checkbox and button label here.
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
            NationalityFormatter.format(data.nationality.code, data.nationality.phoneCode),
            data.phoneCode(),
            data.flag(),
            data.birthdate,
            getCredentialComplianceMessage(data.isAuthEmail, message, true),
            resourceHelper.getString(R.string.terms_of_service_accept_prompt),
            isValidText(message?.messageWithCheckbox) && data.isSignUp && data.isAuthPhone,
            message != null && message.checkboxSkippable,
            data.isSubscribed,
            data.verificationCode,
            DateBaseHelper.formatBirthdate(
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

    private fun createProgressState(
        data: OnboardingData,
        isoCodes: List<String>? = null,
        message: ComplianceMessageResponse? = null,
        item: DataItem? = null,
        show: Boolean = false,
    ): AuthProgressUiState {
        // An unknown or missing step id falls back to the splash step, which has no next action.
        val step = OnboardingStep.fromDestinationId(data.currentStep) ?: OnboardingStep.SPLASH_STEP
        val code = data.nationality.code
        var onNext: (Boolean) -> Unit = {}
        var labelRes = resourceHelper.getString(R.string.irl_continue)
        var errorMessage: InternalException? = null
        var showAction = show
        when (step) {
            OnboardingStep.LOGIN_STEP -> {
                onNext = { login() }
                showAction = when (data.authType) {
                    AuthType.PHONE -> {
                        // Continue is blocked only for a sign-up whose compliance message has a
                        // checkbox that cannot be skipped and is not yet ticked. A skippable or
                        // absent checkbox, or a login, passes.
                        val termsValid = !(data.isSignUp && message != null &&
                                message.messageWithCheckbox != null &&
                                !message.checkboxSkippable && !data.isSubscribed)
                        // The list holds the ISO codes that are not supported.
                        val codeSupported = !(isoCodes != null && isoCodes.contains(code))
                        if (!codeSupported) {
                            errorMessage = InternalException(
                                message = resourceHelper.getString(R.string.unsupport_iso_code_message)
                            )
                        }
                        isPhoneNumberValid(data.phoneNumber, code) && codeSupported && termsValid
                    }

                    AuthType.EMAIL -> isValidEmail(data.email)
                }
                labelRes = getSubmitButtonText(data)
            }

            OnboardingStep.VERIFY_CODE_STEP -> {
                onNext = { submitVerificationCode() }
                // Exactly five characters; a longer code also hides the button.
                showAction = data.verificationCode.length == 5
            }

            OnboardingStep.BIRTHDAY_STEP -> {
                onNext = { processBirthday() }
                showAction = DateBaseHelper.isValidBirthdate(Date(data.birthdate))
            }

            OnboardingStep.FULLNAME_STEP -> {
                onNext = { updateUserWhenSignup() }
                // The button needs only two characters, but updateUserWhenSignup needs two words.
                // "Al" shows the button and then fails with please_enter_full_name; "Al B" passes
                // both checks.
                showAction = data.fullName.length >= 2
            }

            OnboardingStep.PERMISSION_STEP -> {
                onNext = { processPermissions(item) }
                showAction = data.isGrantedAllRequiredPermissions
            }

            // This is the only step that leaves showAction at the incoming show value. Its Boolean
            // argument comes from goToNextStep's trackEvent, so true means skipped.
            OnboardingStep.JOIN_A_GROUP_STEP -> {
                onNext = { skipped -> onJoinAGroupSelected(skipped) }
            }

            OnboardingStep.INVITE_FRIENDS_STEP -> {
                onNext = { onFriendsInvited() }
                showAction = data.shouldInviteFriendsContinue()
            }

            OnboardingStep.PROFILE_PICTURE_STEP -> {
                showAction = hasText(data.picture)
                onNext = { updateProfilePicture() }
            }

            else -> {
                showAction = false
            }
        }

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

    private fun resetProgressState() {
        progressState.value = progressState.value.copy(showLoading = false, error = null)
    }

    /**
     * A pending UnauthorizedException is cleared only when a token came back. Init work is
     * scheduled either way.
     */
    private fun handleAuthError(context: Context, authToken: String?) {
        if (authToken != null) {
            if (ErrorLiveData.getInstance().error is UnauthorizedException) {
                ErrorLiveData.getInstance().clear()
            }
        }
        WorkScheduler.scheduleInitData(context)
    }

    /**
     * Hides loading and shows the error, then sends it to the action flow for analytics.
     */
    private suspend fun emmitError(error: Throwable) {
        progressState.emit(progressState.value.copy(showLoading = false, error = error))
        submitAction(OnboardingAction.Error(error))
    }

    /**
     * The checks run in this order. A sign-up whose visible checkbox is neither pre-ticked nor
     * subscribed gets an error. A skippable, unticked one shows the terms dialog once per
     * loginAttempted. A second press goes on with acceptTerms set to the current subscribed flag.
     */
    fun login() {
        viewModelScope.launch(getDispatcher()) {
            try {
                if (isSignUpAwaitingVerification()) {
                    emmitError(
                        InternalException(
                            message = resourceHelper.getString(R.string.error_accept_terms_of_service)
                        )
                    )
                    return@launch
                }
                if (!loginAttempted && isSignUpReady) {
                    loginAttempted = true
                    navigationEvents.emit(OnboardingEvent.ShowTermsDialog)
                    return@launch
                }

                showLoading2()
                val isSubscribed = getOnboardingData().isSubscribed
                var auth: UserAuth? = null
                when (getOnboardingData().authType) {
                    AuthType.PHONE -> {
                        // Reads the number from the UI state, so it checks what was last rendered.
                        if (!isCurrentPhoneNumberValid()) {
                            emmitError(
                                InternalException(
                                    message = resourceHelper.getString(R.string.invalid_phone_number_message)
                                )
                            )
                            return@launch
                        }
                        val phone = getOnboardingData().phoneNumber
                        if (phone != null) {
                            auth = userRepository.signInPhone(
                                phone = phone,
                                nationality = getOnboardingData().nationality.code,
                                acceptTerms = isSubscribed,
                            )
                        }
                    }

                    AuthType.EMAIL -> {
                        val email = getOnboardingData().email
                        if (email != null) {
                            auth = userRepository.signInEmail(
                                email = email,
                                acceptTerms = isSubscribed,
                            )
                        }
                    }
                }

                // auth stays null when the phone or email is missing or the repository returns
                // null; that case reports UnknownException. The code is cleared so the verify step
                // starts with its button hidden.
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

    private fun submitVerificationCode() {
        viewModelScope.launch(getDispatcher()) {
            try {
                showLoading2()
                val verificationCode = getOnboardingData().verificationCode
                // Defaults to the email wording; the phone branch swaps it before any throw can
                // read it.
                var errorMessage = R.string.sign_in_user_doesnt_exist_email
                val signInInfo: SignInInfo? = when (getOnboardingData().authType) {
                    AuthType.PHONE -> {
                        errorMessage = R.string.sign_in_user_doesnt_exist_phone
                        getOnboardingData().phoneNumber?.let { phone ->
                            userRepository.signInWithPhoneCode(
                                phone,
                                getOnboardingData().nationality.code,
                                verificationCode,
                                cacheManager.deviceId,
                                "5.10.0",
                                cacheManager.pushToken,
                            )
                        }
                    }

                    AuthType.EMAIL -> {
                        getOnboardingData().email?.let { email ->
                            userRepository.signInWithEmailCode(
                                email,
                                verificationCode,
                                cacheManager.deviceId,
                                "5.10.0",
                                cacheManager.pushToken,
                            )
                        }
                    }
                }

                // A sign-up whose account already exists is signed in instead. An unknown user on
                // login throws, and the catch turns that into an error shown on this step. Other
                // results still track Continue and clear loading.
                val handled = signInInfo?.let { result ->
                    when (AuthFlowResult.from(getOnboardingData().isSignUp, result.userStatus)) {
                        AuthFlowResult.SignUp.NewUser -> navigateSignUpSuccess()
                        AuthFlowResult.SignUp.ExistingUser -> handleSignInSuccess(result)
                        AuthFlowResult.SignIn.ExistingUser -> handleSignInSuccess(result)
                        AuthFlowResult.SignIn.UnknownUser ->
                            throw UserLoginException(context.getString(errorMessage))
                        else -> Unit
                    }
                    trackAnalyticsEvent(OnboardingAnalyticEvents.VerificationCode.Continue)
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

    private suspend fun signUp(firstName: String, lastName: String, birthdate: Date) {
        userRepository.signUp(firstName, lastName, birthdate)
        WorkScheduler.scheduleInitData(context)
    }

    private fun showLoading2() {
        progressState.value = progressState.value.copy(showLoading = true, error = null)
    }

    /**
     * countryCode is the region code for parsing. A null number is invalid without an error. A
     * parse failure is reported as an Error action and treated as invalid; this runs on every
     * progress recompute of the login step.
     */
    private fun isPhoneNumberValid(number: String?, countryCode: String?): Boolean {
        var valid = false
        if (number != null) {
            try {
                val util = PhoneNumberUtil.getInstance()
                valid = util.isValidNumber(util.parse(number, countryCode))
            } catch (e: Exception) {
                submitAction(OnboardingAction.Error(e))
            }
        }
        return valid
    }

    private fun isCurrentPhoneNumberValid(): Boolean =
        isPhoneNumberValid(onboardingState.value.fieldSubtitle, getOnboardingData().nationality.code)

    private fun updateUserWhenSignup() {
        viewModelScope.launch(getDispatcher()) {
            try {
                var valid = false
                val split = splitFullName(getOnboardingData().fullName)
                if (split != null) {
                    valid = split.first.length >= 2 && split.second.length >= 1
                    if (valid) {
                        showLoading2()
                        userRepository.updateUser(split.first, split.second)
                        trackAnalyticsEvent(OnboardingAnalyticEvents.FullName.Continue)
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
                            message = resourceHelper.getString(R.string.please_enter_full_name)
                        )
                    )
                }
            } catch (e: Throwable) {
                emmitError(e)
            }
        }
    }

    /**
     * Splits on single spaces and drops empty pieces, so "  Ann  Lee Smith " gives ("Ann", "Lee
     * Smith"). One word gives null. Only spaces separate words.
     */
    private fun splitFullName(name: String): Pair<String, String>? {
        val parts = name.split(" ").filter { it.isNotEmpty() }
        return if (parts.size >= 2) {
            Pair(parts[0], parts.subList(1, parts.size).joinToString(" "))
        } else {
            null
        }
    }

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
     * Stamps the onboarding uuid onto the event before sending it.
     */
    private fun trackAnalyticsEvent(event: OnboardingAnalyticEvents) {
        event.uuid = getOnboardingData().uuid
        getAnalytics().track(event)
    }

    private fun trackSignUpOrLoginClick() {
        trackAnalyticsEvent(
            if (onboardingState.value.isSignUp) {
                OnboardingAnalyticEvents.SignUp.Click
            } else {
                OnboardingAnalyticEvents.Login.Click
            }
        )
    }

    /**
     * Every step maps to its own error event, login split by sign-up.
     */
    private fun trackErrorEvent(error: Throwable) {
        val message = error.message
        val isSignUp = onboardingState.value.isSignUp
        val event: OnboardingAnalyticEvents = when (progressState.value.currentStep) {
            OnboardingStep.LOGIN_STEP -> if (isSignUp) {
                OnboardingAnalyticEvents.SignUp.Error(message)
            } else {
                OnboardingAnalyticEvents.Login.Error(message)
            }
            OnboardingStep.VERIFY_CODE_STEP -> OnboardingAnalyticEvents.VerificationCode.Error(message)
            OnboardingStep.BIRTHDAY_STEP -> OnboardingAnalyticEvents.Birthday.Error(message)
            OnboardingStep.FULLNAME_STEP -> OnboardingAnalyticEvents.FullName.Error(message)
            OnboardingStep.PERMISSION_STEP -> OnboardingAnalyticEvents.Permissions.Error(message)
            OnboardingStep.JOIN_A_GROUP_STEP -> OnboardingAnalyticEvents.JoinGroup.Error(message)
            OnboardingStep.INVITE_FRIENDS_STEP -> OnboardingAnalyticEvents.InviteFriends.Error(message)
            OnboardingStep.PROFILE_PICTURE_STEP -> OnboardingAnalyticEvents.ProfilePicture.Error(message)
            OnboardingStep.SPLASH_STEP -> OnboardingAnalyticEvents.Welcome.Error(message)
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
        getScope().launch(getDispatcher()) {
            try {
                joiningObjectState.emit(ItemState.Empty.INSTANCE)
                val item: DataItem? = when (objectName) {
                    "group" -> getGroupRepository().getGroupOrNull(objectKey)?.let { group ->
                        getGroupRepository().fetchGroupData(group.id, false)
                    }
                    "dm" -> chatRepository.getChatOrNull(objectKey)
                    "invite" -> inviteRepository.fetchInviteByKey(objectKey)?.let { event ->
                        inviteRepository.toInviteItem(event, 64)
                    }

                    else -> null
                }
                joiningObjectState.emit(ItemState.FACTORY.create(item))
            } catch (e: Throwable) {
                joiningObjectState.emit(ItemState.Error(e))
                LogUtils.error("fetchJoiningObject", e.message, e)
                withContext(mainDispatcher) {
                    toastManager.showError(e)
                }
                submitAction(OnboardingAction.Error(e))
            }
        }
    }

    private fun listenActions() {
        viewModelScope.launch {
            actionFlow.collect { action ->
                if (action is OnboardingAction.Error) {
                    trackErrorEvent(action.throwable)
                }
            }
        }
    }

    /**
     * A birthdate of 0 or less counts as unset. It then defaults to today minus 13 years, and that
     * default is saved.
     */
    private suspend fun initBirthday() {
        withContext(getDispatcher()) {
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
            trackAnalyticsEvent(OnboardingAnalyticEvents.Birthday.Continue)
            navigationEvents.emit(
                OnboardingEvent.NavigateToDestination(SelectBirthdayFragmentDirections.toEnterCredentialsFragment())
            )
        }
    }

    /**
     * Init work is scheduled before the coroutine starts. The group permission event fires only
     * for a group item.
     */
    private fun processPermissions(item: DataItem?) {
        WorkScheduler.scheduleInitData(context)
        viewModelScope.launch(getDispatcher()) {
            requestNotificationPermissionIfNeeded()
            if (item is GroupItem) {
                getAnalytics().trackGroupPermission(getOnboardingData().uuid, hasJoiningObject())
            }
            trackAnalyticsEvent(OnboardingAnalyticEvents.Permissions.Continue)
            if (hasJoiningObject()) {
                goToMainScreen(true)
            } else {
                val destination = JoinAGroupActionProvider.joinAGroupAction()
                navigationEvents.emit(OnboardingEvent.NavigateToDestination(destination))
            }
        }
    }

    /**
     * isSignUp selects the Skip event over GetStarted; login type is always set to signup.
     */
    private fun navigateSignUp(page: OnboardingAnalyticEvents.Page, isSignUp: Boolean = false) {
        viewModelScope.launch(defaultDispatcher) {
            setUserLoginType(AuthType.PHONE, "signup")
            val event = if (isSignUp) {
                OnboardingAnalyticEvents.Welcome.Skip(page)
            } else {
                OnboardingAnalyticEvents.Welcome.GetStarted(page)
            }
            trackAnalyticsEvent(event)
            navigationEvents.emit(
                OnboardingEvent.NavigateToDestination(SplashScreenExtendedDirections.toAccountFragment())
            )
        }
    }

    /**
     * Clearing the joining object makes hasJoiningObject false for later steps.
     */
    private fun skipOnboardingAbbreviation(page: OnboardingAnalyticEvents.Page) {
        viewModelScope.launch(getDispatcher()) {
            cacheManager.clearOnboardingData()
            joiningObjectState.emit(null)
            trackAnalyticsEvent(OnboardingAnalyticEvents.Welcome.Skip(page))
        }
    }

    /**
     * POST_NOTIFICATIONS exists only from API 33, so older devices never request it.
     */
    private suspend fun requestNotificationPermissionIfNeeded() {
        if (!cacheManager.hasPermission(Manifest.permission.POST_NOTIFICATIONS) &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            notificationRepository.requestPermission()
        }
    }

    private fun getSubmitButtonText(data: OnboardingData): String =
        if (data.isSignUp) {
            resourceHelper.getString(R.string.create_account)
        } else {
            resourceHelper.getString(R.string.irl_continue)
        }

    /**
     * Only these steps have a Skip event; the others track nothing here.
     */
    private fun trackStepEvent() {
        val analyticsEvent = when (progressState.value.currentStep) {
            OnboardingStep.PERMISSION_STEP -> OnboardingAnalyticEvents.Permissions.Skip
            OnboardingStep.JOIN_A_GROUP_STEP -> OnboardingAnalyticEvents.JoinGroup.Skip
            OnboardingStep.INVITE_FRIENDS_STEP -> OnboardingAnalyticEvents.InviteFriends.Skip
            else -> null
        }
        analyticsEvent?.let { trackAnalyticsEvent(it) }
    }

    /**
     * Reaching the last step also advances it as a skip, via goToNextStep(true). Otherwise
     * "previous" applies on the first joining step when there is a joining object, and on the
     * first step when there is none.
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
     * The Boolean handed to onNext is trackEvent itself. On the join-a-group step it is read as
     * "skipped", so goToNextStep(true) there ends onboarding without the welcome flag.
     */
    fun goToNextStep(trackEvent: Boolean = false) {
        if (trackEvent) {
            trackStepEvent()
        }
        progressStateFlow.value.onNext(trackEvent)
    }

    private fun onJoinAGroupSelected(skipped: Boolean) {
        viewModelScope.launch(getDispatcher()) {
            goToMainScreen(!skipped)
        }
    }

    private fun getWelcomePage(screen: WelcomeScreen?) = when (screen) {
        WelcomeScreen.FriendsScreen -> OnboardingAnalyticEvents.Page.WELCOME_SCREEN_FRIENDS
        WelcomeScreen.EventsScreen -> OnboardingAnalyticEvents.Page.WELCOME_SCREEN_EVENTS
        WelcomeScreen.GroupsScreen -> OnboardingAnalyticEvents.Page.WELCOME_SCREEN_GROUPS
        else -> OnboardingAnalyticEvents.Page.WELCOME_SCREEN_DEEPLINK
    }

    private fun isSignUpAwaitingVerification(): Boolean {
        val ui = onboardingState.value
        return getOnboardingData().isSignUp &&
            ui.showCheckbox &&
            !ui.checkboxSkippable &&
            !ui.isSubscribed
    }

    /**
     * The stored object is read before clearOnboardingData runs. onOnBoardingCompleted resets the
     * repository only after the follow-up step has been computed from the current data.
     */
    private fun goToMainScreen(showWelcome: Boolean = false) {
        viewModelScope.launch(defaultDispatcher) {
            val name = getStoredObjectName()
            val key = getStoredObjectKey()
            AuthResult().also { result ->
                result.showWelcomeModel = showWelcome
                result.objectName = name
                result.queryValue = key
                // The query key sent to the main screen depends on the object type; unknown types
                // send none.
                result.queryKey = when (name) {
                    "group" -> "g"
                    "dm" -> "dm"
                    "invite" -> "invite_key"
                    else -> null
                }
                if (getOnboardingData().isSignUp) {
                    result.onboardingId = getOnboardingData().uuid
                }
                // A follow-up onboarding step is attached only when AuthResult reports isEmpty.
                if (result.isEmpty) {
                    result.onboardingFollowingStep = OnboardingFollowingStep.from(getOnboardingData())
                }

                clearOnboardingData()

                navigationEvents.emit(OnboardingEvent.StartMainScreen(result))
            }
            onOnBoardingCompleted()
        }
    }

    private fun onFriendsInvited() {
        viewModelScope.launch(getDispatcher()) {
            try {
                trackAnalyticsEvent(OnboardingAnalyticEvents.InviteFriends.Continue)
                // From API 33 the permissions screen always comes next, even with a joining
                // object. Below it the permissions step is skipped.
                val destination = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                        PeopleGroupActions.permissionsAction()
                    !hasJoiningObject() ->
                        PeopleGroupActions.joinAGroupAction()
                    else -> {
                        // goToMainScreen launches its own coroutine, so null here means no extra
                        // navigation.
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

    private fun handleSignInSuccess(result: SignInInfo) {
        onboardingRepository.loginType = "signin"
        saveToken(result)
        goToMainScreen()
    }

    private fun saveToken(result: SignInInfo) {
        handleAuthError(context, result.authToken)
    }

    /**
     * The account is created only when the full name splits into two parts.
     */
    private suspend fun navigateSignUpSuccess() {
        onboardingRepository.loginType = "signup"
        val birthdate = Date(getOnboardingData().birthdate)
        splitFullName(getOnboardingData().fullName)?.let { (firstName, lastName) ->
            signUp(firstName, lastName, birthdate)
        }
        val destination = if (hasJoiningObject()) {
            OnboardingDirections.toPeopleGroup(PeopleViewModelScope.Onboarding(5), userRepository.groupApi)
        } else {
            OnboardingDirections.toOnboardingProfile()
        }
        navigationEvents.emit(OnboardingEvent.NavigateToDestination(destination))
    }

    /**
     * Uploads only when a current user exists and the picture differs from theirs. A null picture
     * records Skip.
     */
    private fun updateProfilePicture() {
        viewModelScope.launch(getDispatcher()) {
            try {
                showLoading2()
                var changed = false
                val picture = onboardingRepository.onboardingData.value.picture
                val current = userRepository.getCurrentUser()
                if (current != null) {
                    changed = current.user?.irlUser?.picture != picture
                }
                if (changed && picture != null) {
                    userRepository.updateUserPicture(null, picture)
                }
                val event = if (picture != null) {
                    OnboardingAnalyticEvents.ProfilePicture.Continue
                } else {
                    OnboardingAnalyticEvents.ProfilePicture.Skip
                }
                trackAnalyticsEvent(event)
                navigationEvents.emit(
                    OnboardingEvent.NavigateToDestination(
                        ProfileFragmentDirections.actionOnboardingProfileFragmentToPeopleGroup(
                            PeopleViewModelScope.Onboarding(5),
                            userRepository.groupApi
                        )
                    )
                )
            } catch (e: Throwable) {
                e.toErrorMessage(context)
                navigationEvents.emit(OnboardingEvent.ShowError(e.toErrorMessage(context)))
                submitAction(OnboardingAction.Error(e))
            }
        }
    }

    override fun handleGroupAtCapacity(groupId: Long, groupKey: String) {
        viewModelScope.launch {
            navigationEvents.emit(OnboardingEvent.GroupAtCapacity(groupId, groupKey))
        }
    }

    /**
     * Tells the caller how to move after resolveNextAction.
     */
    sealed class StepAction {
        object Nothing : StepAction()
        object ShowNextStep : StepAction()
        object ShowPreviousStep : StepAction()
    }
}
