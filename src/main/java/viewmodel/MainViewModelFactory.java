/*
 * Dagger factory that builds a MainViewModel from fourteen providers. Twelve of the values go to
 * the MainViewModel constructor through newInstance. The other two, the
 * CoreAnalyticsManagerWrapper and the CurrentUserDao, are set afterwards through
 * InviteActionViewModelInjector. get therefore follows a fixed order: construct, inject the
 * analytics wrapper, inject the DAO, then return. Each call builds a new MainViewModel and reads
 * each provider once.
 */
package viewmodel;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.pridalor.android.domain.usecases.GetEventInfoUseCase;
import co.pridalor.android.features.directmessages.DirectMessagesRepository;
import co.pridalor.android.features.friends.usecases.GetNewFriendRequestUseCase;
import co.pridalor.android.features.recentchats.usecase.ListenNewFriendRequestsUseCase;
import co.pridalor.android.network.repositories.ChatRepository;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;
import co.pridalor.android.viewmodel.MainViewModel;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.FriendActionRepository;
import com.pridalor.notification.NotificationRepository;

import dispatchers.DispatcherProvider;
import dagger.internal.Factory;
import app.viewmodel.InviteActionViewModelInjector;
import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<MainViewModel> {
    /**
     * The first seven providers feed constructor arguments one to seven in the order declared
     * here.
     */
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<NotificationRepository> notificationRepositoryProvider;
    private final Provider<GroupRepository> groupRepositoryProvider;
    private final Provider<InviteRepository> inviteRepositoryProvider;
    private final Provider<DirectMessagesRepository> directMessagesRepositoryProvider;
    private final Provider<ChatRepository> chatRepositoryProvider;
    private final Provider<FriendActionRepository> friendActionRepositoryProvider;
    /**
     * This field is named eventTrackerProvider but holds the DispatcherProvider, which fills the
     * eighth constructor slot. appEventProvider is the one that supplies the LocalBroadcastManager.
     */
    private final Provider<DispatcherProvider> eventTrackerProvider;
    /**
     * Fills the ninth constructor slot, which newInstance receives as appEventTracker.
     */
    private final Provider<LocalBroadcastManager> appEventProvider;
    /**
     * This provider and the next two fill constructor slots ten to twelve.
     */
    private final Provider<GetNewFriendRequestUseCase> newFriendRequestUseCaseProvider;
    private final Provider<ListenNewFriendRequestsUseCase> listenFriendRequestsUseCaseProvider;
    private final Provider<GetEventInfoUseCase> eventInfoUseCaseProvider;
    /**
     * This provider and the next are not constructor arguments; get reads them only after the view
     * model exists, for the two injector calls.
     */
    private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;
    private final Provider<CurrentUserDao> currentUserDaoProvider;

    /**
     * Stores each provider under the field of the same name; the parameter order matches create,
     * so create forwards its arguments unchanged.
     */
    public MainViewModelFactory(
            Provider<UserRepository> userRepositoryProvider,
            Provider<NotificationRepository> notificationRepositoryProvider,
            Provider<GroupRepository> groupRepositoryProvider,
            Provider<InviteRepository> inviteRepositoryProvider,
            Provider<DirectMessagesRepository> directMessagesRepositoryProvider,
            Provider<ChatRepository> chatRepositoryProvider,
            Provider<FriendActionRepository> friendActionRepositoryProvider,
            Provider<DispatcherProvider> eventTrackerProvider,
            Provider<LocalBroadcastManager> appEventProvider,
            Provider<GetNewFriendRequestUseCase> newFriendRequestUseCaseProvider,
            Provider<ListenNewFriendRequestsUseCase> listenFriendRequestsUseCaseProvider,
            Provider<GetEventInfoUseCase> eventInfoUseCaseProvider,
            Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
            Provider<CurrentUserDao> currentUserDaoProvider
    ) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.inviteRepositoryProvider = inviteRepositoryProvider;
        this.directMessagesRepositoryProvider = directMessagesRepositoryProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.friendActionRepositoryProvider = friendActionRepositoryProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.appEventProvider = appEventProvider;
        this.newFriendRequestUseCaseProvider = newFriendRequestUseCaseProvider;
        this.listenFriendRequestsUseCaseProvider = listenFriendRequestsUseCaseProvider;
        this.eventInfoUseCaseProvider = eventInfoUseCaseProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    @Override
    public MainViewModel get() {
        // Arguments are evaluated left to right, so the twelve constructor providers are read in
        // slot order before the two injection-only providers are touched.
        MainViewModel instance = newInstance(
                userRepositoryProvider.get(),
                notificationRepositoryProvider.get(),
                groupRepositoryProvider.get(),
                inviteRepositoryProvider.get(),
                directMessagesRepositoryProvider.get(),
                chatRepositoryProvider.get(),
                friendActionRepositoryProvider.get(),
                eventTrackerProvider.get(),
                appEventProvider.get(),
                newFriendRequestUseCaseProvider.get(),
                listenFriendRequestsUseCaseProvider.get(),
                eventInfoUseCaseProvider.get()
        );

        // The analytics wrapper and DAO are not passed to the constructor, so they are present on
        // the instance only after these two calls.
        InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsManagerProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());

        return instance;
    }

    /**
     * Static counterpart to the constructor with the same fourteen parameters in the same order.
     */
    public static MainViewModelFactory create(
            Provider<UserRepository> userRepositoryProvider,
            Provider<NotificationRepository> notificationRepositoryProvider,
            Provider<GroupRepository> groupRepositoryProvider,
            Provider<InviteRepository> inviteRepositoryProvider,
            Provider<DirectMessagesRepository> directMessagesRepositoryProvider,
            Provider<ChatRepository> chatRepositoryProvider,
            Provider<FriendActionRepository> friendActionRepositoryProvider,
            Provider<DispatcherProvider> eventTrackerProvider,
            Provider<LocalBroadcastManager> appEventProvider,
            Provider<GetNewFriendRequestUseCase> newFriendRequestUseCaseProvider,
            Provider<ListenNewFriendRequestsUseCase> listenFriendRequestsUseCaseProvider,
            Provider<GetEventInfoUseCase> eventInfoUseCaseProvider,
            Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
            Provider<CurrentUserDao> currentUserDaoProvider
    ) {
        return new MainViewModelFactory(
                userRepositoryProvider,
                notificationRepositoryProvider,
                groupRepositoryProvider,
                inviteRepositoryProvider,
                directMessagesRepositoryProvider,
                chatRepositoryProvider,
                friendActionRepositoryProvider,
                eventTrackerProvider,
                appEventProvider,
                newFriendRequestUseCaseProvider,
                listenFriendRequestsUseCaseProvider,
                eventInfoUseCaseProvider,
                analyticsManagerProvider,
                currentUserDaoProvider
        );
    }

    /**
     * Takes only the twelve constructor values, so a MainViewModel built here directly has no
     * analytics wrapper or CurrentUserDao until a caller runs the two
     * InviteActionViewModelInjector methods, as get does.
     */
    public static MainViewModel newInstance(
            UserRepository userRepository,
            NotificationRepository notificationRepository,
            GroupRepository groupRepository,
            InviteRepository inviteRepository,
            DirectMessagesRepository directMessagesRepository,
            ChatRepository chatRepository,
            FriendActionRepository friendActionRepository,
            DispatcherProvider eventTracker,
            LocalBroadcastManager appEventTracker,
            GetNewFriendRequestUseCase newFriendRequestUseCase,
            ListenNewFriendRequestsUseCase listenFriendRequestsUseCase,
            GetEventInfoUseCase eventInfoUseCase
    ) {
        // eventTracker fills the eighth constructor slot and appEventTracker the ninth; swapping
        // them would not compile, since their types differ.
        return new MainViewModel(
                userRepository,
                notificationRepository,
                groupRepository,
                inviteRepository,
                directMessagesRepository,
                chatRepository,
                friendActionRepository,
                eventTracker,
                appEventTracker,
                newFriendRequestUseCase,
                listenFriendRequestsUseCase,
                eventInfoUseCase
        );
    }
}
