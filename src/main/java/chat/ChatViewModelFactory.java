package chat;

import android.content.Context;

import app.chat.slowmode.SlowModeFacade;
import app.device.ShareFileHelper;
import app.pelratec.PelraTecView;
import app.invite.di.InviteActionsInteractor;
import app.invite.usecase.ChatToolbarUseCase;
import app.invite.usecase.GetChannelWithIdUseCase;
import appsupport.ResourceProvider;
import co.pridalor.android.domain.usecases.FindBreakoutRoomForPoll;
import co.pridalor.android.domain.usecases.IsChatCreator;
import co.pridalor.android.domain.usecases.JoinBreakout;
import co.pridalor.android.features.chat.ChatViewModel;
import co.pridalor.android.features.chat.media.AudioRecordingHelper;
import co.pridalor.android.features.chat.usecases.GetChannelTypeWithEntityUseCase;
import co.pridalor.android.features.chat.usecases.GetParentMessageInfoUseCase;
import co.pridalor.android.features.chat.usecases.GetPermissionStateFlowUseCase;
import co.pridalor.android.features.chat.usecases.GetPermissionStateUseCase;
import co.pridalor.android.features.chat.usecases.TrackThreadTappedUseCase;
import co.pridalor.android.features.directmessages.DirectMessagesRepository;
import co.pridalor.android.network.repositories.ChatRepository;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;
import co.pridalor.chat.data.usecase.role.GetUserWithRoleUseCase;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.ReportRepository;

import config.ChatConfig;

import e30.e_2;

import event.EventChatStateUseCase;

import injection.InviteActionViewModelInjector;

import j40.a_2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.l0_2;

import media.MediaPicker;

import typing.TypingUsersTextFormatter;

/**
 * Holds one provider per ChatViewModel dependency and resolves none of them until get() runs. The
 * last two providers feed member injection rather than the constructor.
 */
public final class ChatViewModelFactory implements e_2<ChatViewModel> {
    private final a_2<Context> contextProvider;

    private final a_2<ResourceProvider> sessionProvider;

    private final a_2<UserRepository> userRepositoryProvider;

    private final a_2<InviteRepository> inviteRepositoryProvider;

    private final a_2<ChatRepository> chatRepositoryProvider;

    private final a_2<GroupRepository> groupRepositoryProvider;

    private final a_2<DirectMessagesRepository> directMessagesRepositoryProvider;

    private final a_2<JoinBreakout> joinBreakoutProvider;

    private final a_2<FindBreakoutRoomForPoll> findBreakoutRoomForPollProvider;

    private final a_2<InviteActionsInteractor> settingsProvider;

    /**
     * This field and the next hold providers of the same type. Only their position in each
     * argument list keeps the io and default dispatchers apart.
     */
    private final a_2<CoroutineDispatcher> ioDispatcherProvider;

    private final a_2<CoroutineDispatcher> defaultDispatcherProvider;

    private final a_2<l0_2> coroutineScopeProvider;

    private final a_2<AudioRecordingHelper> audioRecordingHelperProvider;

    private final a_2<MediaPicker> appStateProvider;

    private final a_2<ChatConfig> pollProvider;

    private final a_2<PelraTecView> threadProvider;

    private final a_2<ShareFileHelper> eventBusProvider;

    private final a_2<GetChannelWithIdUseCase> chatMessageProvider;

    private final a_2<GetParentMessageInfoUseCase> getParentMessageInfoUseCaseProvider;

    private final a_2<IsChatCreator> isChatCreatorProvider;

    private final a_2<GetChannelTypeWithEntityUseCase> getChannelTypeWithEntityUseCaseProvider;

    private final a_2<EventChatStateUseCase> eventProvider;

    private final a_2<ChatToolbarUseCase> threadMessageProvider;

    private final a_2<TypingUsersTextFormatter> featureFlagProvider;

    private final a_2<ReportRepository> reportRepositoryProvider;

    private final a_2<SlowModeFacade> preferencesProvider;

    private final a_2<GetPermissionStateFlowUseCase> getPermissionStateFlowUseCaseProvider;

    private final a_2<GetPermissionStateUseCase> getPermissionStateUseCaseProvider;

    private final a_2<TrackThreadTappedUseCase> trackThreadTappedUseCaseProvider;

    private final a_2<GetUserWithRoleUseCase> getUserWithRoleUseCaseProvider;

    /**
     * This provider and the next are never passed to newInstance. get() hands their values to
     * InviteActionViewModelInjector after construction.
     */
    private final a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

    private final a_2<CurrentUserDao> currentUserDaoProvider;

    /**
     * Parameter order is repeated in create(), get() and newInstance(). Adding, removing or
     * reordering a dependency means changing the fields, this constructor and those three methods
     * together.
     */
    public ChatViewModelFactory(a_2<Context> contextProvider,
            a_2<ResourceProvider> sessionProvider,
            a_2<UserRepository> userRepositoryProvider,
            a_2<InviteRepository> inviteRepositoryProvider,
            a_2<ChatRepository> chatRepositoryProvider,
            a_2<GroupRepository> groupRepositoryProvider,
            a_2<DirectMessagesRepository> directMessagesRepositoryProvider,
            a_2<JoinBreakout> joinBreakoutProvider,
            a_2<FindBreakoutRoomForPoll> findBreakoutRoomForPollProvider,
            a_2<InviteActionsInteractor> settingsProvider,
            a_2<CoroutineDispatcher> ioDispatcherProvider,
            a_2<CoroutineDispatcher> defaultDispatcherProvider,
            a_2<l0_2> coroutineScopeProvider,
            a_2<AudioRecordingHelper> audioRecordingHelperProvider,
            a_2<MediaPicker> appStateProvider, a_2<ChatConfig> pollProvider,
            a_2<PelraTecView> threadProvider, a_2<ShareFileHelper> eventBusProvider,
            a_2<GetChannelWithIdUseCase> chatMessageProvider,
            a_2<GetParentMessageInfoUseCase> getParentMessageInfoUseCaseProvider,
            a_2<IsChatCreator> isChatCreatorProvider,
            a_2<GetChannelTypeWithEntityUseCase> getChannelTypeWithEntityUseCaseProvider,
            a_2<EventChatStateUseCase> eventProvider,
            a_2<ChatToolbarUseCase> threadMessageProvider,
            a_2<TypingUsersTextFormatter> featureFlagProvider,
            a_2<ReportRepository> reportRepositoryProvider,
            a_2<SlowModeFacade> preferencesProvider,
            a_2<GetPermissionStateFlowUseCase> getPermissionStateFlowUseCaseProvider,
            a_2<GetPermissionStateUseCase> getPermissionStateUseCaseProvider,
            a_2<TrackThreadTappedUseCase> trackThreadTappedUseCaseProvider,
            a_2<GetUserWithRoleUseCase> getUserWithRoleUseCaseProvider,
            a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
            a_2<CurrentUserDao> currentUserDaoProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.inviteRepositoryProvider = inviteRepositoryProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.directMessagesRepositoryProvider = directMessagesRepositoryProvider;
        this.joinBreakoutProvider = joinBreakoutProvider;
        this.findBreakoutRoomForPollProvider = findBreakoutRoomForPollProvider;
        this.settingsProvider = settingsProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.audioRecordingHelperProvider = audioRecordingHelperProvider;
        this.appStateProvider = appStateProvider;
        this.pollProvider = pollProvider;
        this.threadProvider = threadProvider;
        this.eventBusProvider = eventBusProvider;
        this.chatMessageProvider = chatMessageProvider;
        this.getParentMessageInfoUseCaseProvider = getParentMessageInfoUseCaseProvider;
        this.isChatCreatorProvider = isChatCreatorProvider;
        this.getChannelTypeWithEntityUseCaseProvider = getChannelTypeWithEntityUseCaseProvider;
        this.eventProvider = eventProvider;
        this.threadMessageProvider = threadMessageProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.reportRepositoryProvider = reportRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.getPermissionStateFlowUseCaseProvider = getPermissionStateFlowUseCaseProvider;
        this.getPermissionStateUseCaseProvider = getPermissionStateUseCaseProvider;
        this.trackThreadTappedUseCaseProvider = trackThreadTappedUseCaseProvider;
        this.getUserWithRoleUseCaseProvider = getUserWithRoleUseCaseProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    @Override
    public ChatViewModel get() {
        // Every call resolves each provider again and builds a new ChatViewModel, so nothing is
        // cached here. Whether calls share a dependency depends only on what each provider
        // returns.
        ChatViewModel instance = newInstance(contextProvider.get(), sessionProvider.get(), userRepositoryProvider.get(), inviteRepositoryProvider.get(), chatRepositoryProvider.get(), groupRepositoryProvider.get(), directMessagesRepositoryProvider.get(), joinBreakoutProvider.get(), findBreakoutRoomForPollProvider.get(), settingsProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get(), coroutineScopeProvider.get(), audioRecordingHelperProvider.get(), appStateProvider.get(), pollProvider.get(), threadProvider.get(), eventBusProvider.get(), chatMessageProvider.get(), getParentMessageInfoUseCaseProvider.get(), isChatCreatorProvider.get(), getChannelTypeWithEntityUseCaseProvider.get(), eventProvider.get(), threadMessageProvider.get(), featureFlagProvider.get(), reportRepositoryProvider.get(), preferencesProvider.get(), getPermissionStateFlowUseCaseProvider.get(), getPermissionStateUseCaseProvider.get(), trackThreadTappedUseCaseProvider.get(), getUserWithRoleUseCaseProvider.get());
        // The analytics manager and current-user DAO are set only after the constructor has
        // returned, so ChatViewModel's constructor and field initializers cannot use them. Both
        // injections must run before the instance is returned.
        InviteActionViewModelInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
        return instance;
    }

    /**
     * Only forwards to the constructor, so its parameter list must stay in the same order as the
     * constructor's.
     */
    public static ChatViewModelFactory create(a_2<Context> contextProvider,
            a_2<ResourceProvider> sessionProvider,
            a_2<UserRepository> userRepositoryProvider,
            a_2<InviteRepository> inviteRepositoryProvider,
            a_2<ChatRepository> chatRepositoryProvider,
            a_2<GroupRepository> groupRepositoryProvider,
            a_2<DirectMessagesRepository> directMessagesRepositoryProvider,
            a_2<JoinBreakout> joinBreakoutProvider,
            a_2<FindBreakoutRoomForPoll> findBreakoutRoomForPollProvider,
            a_2<InviteActionsInteractor> settingsProvider,
            a_2<CoroutineDispatcher> ioDispatcherProvider,
            a_2<CoroutineDispatcher> defaultDispatcherProvider,
            a_2<l0_2> coroutineScopeProvider,
            a_2<AudioRecordingHelper> audioRecordingHelperProvider,
            a_2<MediaPicker> appStateProvider, a_2<ChatConfig> pollProvider,
            a_2<PelraTecView> threadProvider, a_2<ShareFileHelper> eventBusProvider,
            a_2<GetChannelWithIdUseCase> chatMessageProvider,
            a_2<GetParentMessageInfoUseCase> getParentMessageInfoUseCaseProvider,
            a_2<IsChatCreator> isChatCreatorProvider,
            a_2<GetChannelTypeWithEntityUseCase> getChannelTypeWithEntityUseCaseProvider,
            a_2<EventChatStateUseCase> eventProvider,
            a_2<ChatToolbarUseCase> threadMessageProvider,
            a_2<TypingUsersTextFormatter> featureFlagProvider,
            a_2<ReportRepository> reportRepositoryProvider,
            a_2<SlowModeFacade> preferencesProvider,
            a_2<GetPermissionStateFlowUseCase> getPermissionStateFlowUseCaseProvider,
            a_2<GetPermissionStateUseCase> getPermissionStateUseCaseProvider,
            a_2<TrackThreadTappedUseCase> trackThreadTappedUseCaseProvider,
            a_2<GetUserWithRoleUseCase> getUserWithRoleUseCaseProvider,
            a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
            a_2<CurrentUserDao> currentUserDaoProvider) {
        return new ChatViewModelFactory(contextProvider, sessionProvider, userRepositoryProvider, inviteRepositoryProvider, chatRepositoryProvider, groupRepositoryProvider, directMessagesRepositoryProvider, joinBreakoutProvider, findBreakoutRoomForPollProvider, settingsProvider, ioDispatcherProvider, defaultDispatcherProvider, coroutineScopeProvider, audioRecordingHelperProvider, appStateProvider, pollProvider, threadProvider, eventBusProvider, chatMessageProvider, getParentMessageInfoUseCaseProvider, isChatCreatorProvider, getChannelTypeWithEntityUseCaseProvider, eventProvider, threadMessageProvider, featureFlagProvider, reportRepositoryProvider, preferencesProvider, getPermissionStateFlowUseCaseProvider, getPermissionStateUseCaseProvider, trackThreadTappedUseCaseProvider, getUserWithRoleUseCaseProvider, analyticsManagerProvider, currentUserDaoProvider);
    }

    /**
     * Builds the view model from values that are already resolved but skips the two injections
     * done in get(). An instance made here has no analytics manager or current-user DAO set until
     * the caller injects them.
     */
    public static ChatViewModel newInstance(Context context, ResourceProvider session,
            UserRepository userRepository, InviteRepository inviteRepository,
            ChatRepository chatRepository, GroupRepository groupRepository,
            DirectMessagesRepository directMessagesRepository, JoinBreakout joinBreakout,
            FindBreakoutRoomForPoll findBreakoutRoomForPoll, InviteActionsInteractor settings,
            CoroutineDispatcher ioDispatcher, CoroutineDispatcher defaultDispatcher,
            l0_2 coroutineScope, AudioRecordingHelper audioRecordingHelper,
            MediaPicker appState, ChatConfig poll, PelraTecView thread, ShareFileHelper eventBus,
            GetChannelWithIdUseCase chatMessage,
            GetParentMessageInfoUseCase getParentMessageInfoUseCase, IsChatCreator isChatCreator,
            GetChannelTypeWithEntityUseCase getChannelTypeWithEntityUseCase,
            EventChatStateUseCase event, ChatToolbarUseCase threadMessage,
            TypingUsersTextFormatter featureFlag, ReportRepository reportRepository,
            SlowModeFacade preferences, GetPermissionStateFlowUseCase getPermissionStateFlowUseCase,
            GetPermissionStateUseCase getPermissionStateUseCase,
            TrackThreadTappedUseCase trackThreadTappedUseCase, GetUserWithRoleUseCase getUserWithRoleUseCase) {
        // Arguments are positional and follow ChatViewModel's constructor. ioDispatcher and
        // defaultDispatcher share the CoroutineDispatcher type, so swapping them still compiles
        // and silently changes which dispatcher each role runs on.
        return new ChatViewModel(context, session, userRepository, inviteRepository, chatRepository, groupRepository, directMessagesRepository, joinBreakout, findBreakoutRoomForPoll, settings, ioDispatcher, defaultDispatcher, coroutineScope, audioRecordingHelper, appState, poll, thread, eventBus, chatMessage, getParentMessageInfoUseCase, isChatCreator, getChannelTypeWithEntityUseCase, event, threadMessage, featureFlag, reportRepository, preferences, getPermissionStateFlowUseCase, getPermissionStateUseCase, trackThreadTappedUseCase, getUserWithRoleUseCase);
    }
}
