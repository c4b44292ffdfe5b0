package app.recentchats.di;

import co.pridalor.android.features.recentchats.RecentChatsViewModel;
import co.pridalor.android.features.recentchats.usecase.ArchiveChatUseCase;
import co.pridalor.android.features.recentchats.usecase.UnarchiveChatUseCase;
import co.pridalor.android.network.repositories.ChatRepository;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.notification.NotificationRepository;

import app.groups.ui.MembershipStateStore;
import app.prefs.AppPreferences;
import dispatchers.DispatcherProvider;
import explore.analytics.ExploreAnalyticsTracker;

import dagger.internal.Factory;

import app.viewmodel.InviteActionViewModelInjector;

import javax.inject.Provider;

import androidx.work.WorkManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.pridalor.android.explore.domain.usecases.GetLocationUseCase;

/**
 * Builds RecentChatsViewModel from fifteen providers. Thirteen feed its constructor and the last
 * two are set on the instance afterwards.
 */
public final class RecentChatsViewModelFactory
		implements Factory<RecentChatsViewModel> {

	private final Provider<ChatRepository> chatRepositoryProvider;

	private final Provider<NotificationRepository> notificationRepositoryProvider;

	private final Provider<GroupRepository> groupRepositoryProvider;

	/**
	 * Field names here do not follow their types. Pair providers by type and position: this one
	 * supplies the MembershipStateStore, userProvider the AppPreferences, and so on.
	 */
	private final Provider<MembershipStateStore> conversationProvider;

	private final Provider<AppPreferences> userProvider;

	private final Provider<UserRepository> userRepositoryProvider;

	private final Provider<LocalBroadcastManager> sessionProvider;

	private final Provider<WorkManager> settingsProvider;

	private final Provider<ArchiveChatUseCase> archiveChatUseCaseProvider;

	private final Provider<UnarchiveChatUseCase> unarchiveChatUseCaseProvider;

	private final Provider<ExploreAnalyticsTracker> notificationUseCaseProvider;

	private final Provider<DispatcherProvider> permissionProvider;

	private final Provider<GetLocationUseCase> roleProvider;

	private final Provider<CoreAnalyticsManagerWrapper> analyticsProvider;

	private final Provider<CurrentUserDao> currentUserDaoProvider;

	public RecentChatsViewModelFactory(Provider<ChatRepository> chatRepositoryProvider,
									   Provider<NotificationRepository> notificationRepositoryProvider,
									   Provider<GroupRepository> groupRepositoryProvider,
									   Provider<MembershipStateStore> conversationProvider,
									   Provider<AppPreferences> userProvider,
									   Provider<UserRepository> userRepositoryProvider,
									   Provider<LocalBroadcastManager> sessionProvider,
									   Provider<WorkManager> settingsProvider,
									   Provider<ArchiveChatUseCase> archiveChatUseCaseProvider,
									   Provider<UnarchiveChatUseCase> unarchiveChatUseCaseProvider,
									   Provider<ExploreAnalyticsTracker> notificationUseCaseProvider,
									   Provider<DispatcherProvider> permissionProvider,
									   Provider<GetLocationUseCase> roleProvider,
									   Provider<CoreAnalyticsManagerWrapper> analyticsProvider,
									   Provider<CurrentUserDao> currentUserDaoProvider) {
		// Only stores the providers. Nothing is fetched until get().
		this.chatRepositoryProvider = chatRepositoryProvider;
		this.notificationRepositoryProvider = notificationRepositoryProvider;
		this.groupRepositoryProvider = groupRepositoryProvider;
		this.conversationProvider = conversationProvider;
		this.userProvider = userProvider;
		this.userRepositoryProvider = userRepositoryProvider;
		this.sessionProvider = sessionProvider;
		this.settingsProvider = settingsProvider;
		this.archiveChatUseCaseProvider = archiveChatUseCaseProvider;
		this.unarchiveChatUseCaseProvider = unarchiveChatUseCaseProvider;
		this.notificationUseCaseProvider = notificationUseCaseProvider;
		this.permissionProvider = permissionProvider;
		this.roleProvider = roleProvider;
		this.analyticsProvider = analyticsProvider;
		this.currentUserDaoProvider = currentUserDaoProvider;
	}

	@Override
	public RecentChatsViewModel get() {
		// Every provider is queried again on each get() call. Arguments must keep the exact order
		// of newInstance's parameters, since several neighbours share no type check beyond their
		// own class.
		RecentChatsViewModel recentChatsViewModel =
				newInstance(
						chatRepositoryProvider.get(),
						notificationRepositoryProvider.get(),
						groupRepositoryProvider.get(),
						conversationProvider.get(),
						userProvider.get(),
						userRepositoryProvider.get(),
						sessionProvider.get(),
						settingsProvider.get(),
						archiveChatUseCaseProvider.get(),
						unarchiveChatUseCaseProvider.get(),
						notificationUseCaseProvider.get(),
						permissionProvider.get(),
						roleProvider.get());
		// These two are set after construction, so the ViewModel's constructor cannot rely on
		// them.
		InviteActionViewModelInjector.injectAnalyticsWrapper(recentChatsViewModel, analyticsProvider.get());
		InviteActionViewModelInjector.injectCurrentUserDao(recentChatsViewModel, currentUserDaoProvider.get());
		return recentChatsViewModel;
	}

	/**
	 * Static entry point, equivalent to the constructor.
	 */
	public static RecentChatsViewModelFactory create(Provider<ChatRepository> chatRepositoryProvider,
													 Provider<NotificationRepository> notificationRepositoryProvider,
													 Provider<GroupRepository> groupRepositoryProvider,
													 Provider<MembershipStateStore> conversationProvider,
													 Provider<AppPreferences> userProvider,
													 Provider<UserRepository> userRepositoryProvider,
													 Provider<LocalBroadcastManager> sessionProvider,
													 Provider<WorkManager> settingsProvider,
													 Provider<ArchiveChatUseCase> archiveChatUseCaseProvider,
													 Provider<UnarchiveChatUseCase> unarchiveChatUseCaseProvider,
													 Provider<ExploreAnalyticsTracker> notificationUseCaseProvider,
													 Provider<DispatcherProvider> permissionProvider,
													 Provider<GetLocationUseCase> roleProvider,
													 Provider<CoreAnalyticsManagerWrapper> analyticsProvider,
													 Provider<CurrentUserDao> currentUserDaoProvider) {
		return new RecentChatsViewModelFactory(
				chatRepositoryProvider,
				notificationRepositoryProvider,
				groupRepositoryProvider,
				conversationProvider,
				userProvider,
				userRepositoryProvider,
				sessionProvider,
				settingsProvider,
				archiveChatUseCaseProvider,
				unarchiveChatUseCaseProvider,
				notificationUseCaseProvider,
				permissionProvider,
				roleProvider,
				analyticsProvider,
				currentUserDaoProvider);
	}

	/**
	 * Builds the ViewModel without the analytics manager or current user dao. Callers using this
	 * directly must set both themselves. Parameter names again do not match their types:
	 * permissionHandler is the ExploreAnalyticsTracker.
	 */
	public static RecentChatsViewModel newInstance(ChatRepository chatRepository,
												   NotificationRepository notificationRepository,
												   GroupRepository groupRepository,
												   MembershipStateStore conversationStore,
												   AppPreferences user,
												   UserRepository userRepository,
												   LocalBroadcastManager session,
												   WorkManager settings,
												   ArchiveChatUseCase archiveChatUseCase,
												   UnarchiveChatUseCase unarchiveChatUseCase,
												   ExploreAnalyticsTracker permissionHandler,
												   DispatcherProvider permissionUseCase,
												   GetLocationUseCase roleUseCase) {
		return new RecentChatsViewModel(
				chatRepository,
				notificationRepository,
				groupRepository,
				conversationStore,
				user,
				userRepository,
				session,
				settings,
				archiveChatUseCase,
				unarchiveChatUseCase,
				permissionHandler,
				permissionUseCase,
				roleUseCase);
	}
}
