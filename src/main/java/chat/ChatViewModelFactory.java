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

import pv.ChatConfig;

import dagger.internal.Factory;

import event.EventChatStateUseCase;

import injection.InviteActionViewModelInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import media.MediaPicker;

import typing.TypingUsersTextFormatter;

/**
 * Holds one provider per ChatViewModel dependency and resolves none of them until get() runs. The
 * last two providers feed member injection rather than the constructor.
 */
public final class ChatViewModelFactory implements Factory<ChatViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<ResourceProvider> sessionProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<InviteRepository> inviteRepositoryProvider;

    private final Provider<ChatRepository> chatRepositoryProvider;

    private final Provider<GroupRepository> groupRepositoryProvider;

    private final Provider<DirectMessagesRepository> directMessagesRepositoryProvider;

    private final Provider<JoinBreakout> joinBreakoutProvider;

    private final Provider<FindBreakoutRoomForPoll> findBreakoutRoomForPollProvider;

    private final Provider<InviteActionsInteractor> settingsProvider;

    /**
     * This field and the next hold providers of the same type. Only their position in each
     * argument list keeps the io and default dispatchers apart.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

    private final Provider<CoroutineScope> coroutineScopeProvider;

    private final Provider<AudioRecordingHelper> audioRecordingHelperProvider;

    private final Provider<MediaPicker> appStateProvider;

    private final Provider<ChatConfig> pollProvider;

    private final Provider<PelraTecView> threadProvider;

    private final Provider<ShareFileHelper> eventBusProvider;

    private final Provider<GetChannelWithIdUseCase> chatMessageProvider;

    private final Provider<GetParentMessageInfoUseCase> getParentMessageInfoUseCaseProvider;

    private final Provider<IsChatCreator> isChatCreatorProvider;

    private final Provider<GetChannelTypeWithEntityUseCase> getChannelTypeWithEntityUseCaseProvider;

    private final Provider<EventChatStateUseCase> eventProvider;

    private final Provider<ChatToolbarUseCase> threadMessageProvider;

    private final Provider<TypingUsersTextFormatter> featureFlagProvider;

    private final Provider<ReportRepository> reportRepositoryProvider;

    private final Provider<SlowModeFacade> preferencesProvider;

    private final Provider<GetPermissionStateFlowUseCase> getPermissionStateFlowUseCaseProvider;

    private final Provider<GetPermissionStateUseCase> getPermissionStateUseCaseProvider;

    private final Provider<TrackThreadTappedUseCase> trackThreadTappedUseCaseProvider;

    private final Provider<GetUserWithRoleUseCase> getUserWithRoleUseCaseProvider;

    /**
     * This provider and the next are never passed to newInstance. get() hands their values to
     * InviteActionViewModelInjector after construction.
     */
    private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

    private final Provider<CurrentUserDao> currentUserDaoProvider;

    /**
     * Parameter order is repeated in create(), get() and newInstance(). Adding, removing or
     * reordering a dependency means changing the fields, this constructor and those three methods
     * together.
     */
    public ChatViewModelFactory(Provider<Context> contextProvider,
            Provider<ResourceProvider> sessionProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<InviteRepository> inviteRepositoryProvider,
            Provider<ChatRepository> chatRepositoryProvider,
            Provider<GroupRepository> groupRepositoryProvider,
            Provider<DirectMessagesRepository> directMessagesRepositoryProvider,
            Provider<JoinBreakout> joinBreakoutProvider,
            Provider<FindBreakoutRoomForPoll> findBreakoutRoomForPollProvider,
            Provider<InviteActionsInteractor> settingsProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider,
            Provider<CoroutineScope> coroutineScopeProvider,
            Provider<AudioRecordingHelper> audioRecordingHelperProvider,
            Provider<MediaPicker> appStateProvider, Provider<ChatConfig> pollProvider,
            Provider<PelraTecView> threadProvider, Provider<ShareFileHelper> eventBusProvider,
            Provider<GetChannelWithIdUseCase> chatMessageProvider,
            Provider<GetParentMessageInfoUseCase> getParentMessageInfoUseCaseProvider,
            Provider<IsChatCreator> isChatCreatorProvider,
            Provider<GetChannelTypeWithEntityUseCase> getChannelTypeWithEntityUseCaseProvider,
            Provider<EventChatStateUseCase> eventProvider,
            Provider<ChatToolbarUseCase> threadMessageProvider,
            Provider<TypingUsersTextFormatter> featureFlagProvider,
            Provider<ReportRepository> reportRepositoryProvider,
            Provider<SlowModeFacade> preferencesProvider,
            Provider<GetPermissionStateFlowUseCase> getPermissionStateFlowUseCaseProvider,
            Provider<GetPermissionStateUseCase> getPermissionStateUseCaseProvider,
            Provider<TrackThreadTappedUseCase> trackThreadTappedUseCaseProvider,
            Provider<GetUserWithRoleUseCase> getUserWithRoleUseCaseProvider,
            Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
            Provider<CurrentUserDao> currentUserDaoProvider) {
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
    public static ChatViewModelFactory create(Provider<Context> contextProvider,
            Provider<ResourceProvider> sessionProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<InviteRepository> inviteRepositoryProvider,
            Provider<ChatRepository> chatRepositoryProvider,
            Provider<GroupRepository> groupRepositoryProvider,
            Provider<DirectMessagesRepository> directMessagesRepositoryProvider,
            Provider<JoinBreakout> joinBreakoutProvider,
            Provider<FindBreakoutRoomForPoll> findBreakoutRoomForPollProvider,
            Provider<InviteActionsInteractor> settingsProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider,
            Provider<CoroutineScope> coroutineScopeProvider,
            Provider<AudioRecordingHelper> audioRecordingHelperProvider,
            Provider<MediaPicker> appStateProvider, Provider<ChatConfig> pollProvider,
            Provider<PelraTecView> threadProvider, Provider<ShareFileHelper> eventBusProvider,
            Provider<GetChannelWithIdUseCase> chatMessageProvider,
            Provider<GetParentMessageInfoUseCase> getParentMessageInfoUseCaseProvider,
            Provider<IsChatCreator> isChatCreatorProvider,
            Provider<GetChannelTypeWithEntityUseCase> getChannelTypeWithEntityUseCaseProvider,
            Provider<EventChatStateUseCase> eventProvider,
            Provider<ChatToolbarUseCase> threadMessageProvider,
            Provider<TypingUsersTextFormatter> featureFlagProvider,
            Provider<ReportRepository> reportRepositoryProvider,
            Provider<SlowModeFacade> preferencesProvider,
            Provider<GetPermissionStateFlowUseCase> getPermissionStateFlowUseCaseProvider,
            Provider<GetPermissionStateUseCase> getPermissionStateUseCaseProvider,
            Provider<TrackThreadTappedUseCase> trackThreadTappedUseCaseProvider,
            Provider<GetUserWithRoleUseCase> getUserWithRoleUseCaseProvider,
            Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
            Provider<CurrentUserDao> currentUserDaoProvider) {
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
            CoroutineScope coroutineScope, AudioRecordingHelper audioRecordingHelper,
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
