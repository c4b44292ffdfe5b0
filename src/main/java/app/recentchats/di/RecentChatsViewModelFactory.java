/*
 * Acts as a Dagger factory that builds RecentChatsViewModel in two steps. get first calls
 * newInstance with values pulled from thirteen providers in constructor order. It then hands the
 * new object to InviteActionViewModelInjector to set the analytics wrapper and the current user
 * dao, using the last two providers. The ViewModel is complete only after both steps. create is a
 * static helper that builds the factory from the same fifteen providers, with no logic of its own.
 */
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
 * Keeps fifteen providers, resolves none of them until get runs, and builds a new ViewModel on
 * every get call.
 */
public final class RecentChatsViewModelFactory
		implements Factory<RecentChatsViewModel> {

	private final Provider<ChatRepository> chatRepositoryProvider;

	private final Provider<NotificationRepository> notificationRepositoryProvider;

	private final Provider<GroupRepository> groupRepositoryProvider;

	private final Provider<MembershipStateStore> membershipStateStoreProvider;

	private final Provider<AppPreferences> appPreferencesProvider;

	private final Provider<UserRepository> userRepositoryProvider;

	private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

	private final Provider<WorkManager> workManagerProvider;

	private final Provider<ArchiveChatUseCase> archiveChatUseCaseProvider;

	private final Provider<UnarchiveChatUseCase> unarchiveChatUseCaseProvider;

	private final Provider<ExploreAnalyticsTracker> exploreAnalyticsTrackerProvider;

	/**
	 * This field holds a Provider of DispatcherProvider, and its name lacks the extra Provider
	 * suffix that the other fields carry.
	 */
	private final Provider<DispatcherProvider> dispatcherProvider;

	private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

	/**
	 * This provider and the current user dao provider are not passed to the constructor. They are
	 * used only for the field injection that follows construction.
	 */
	private final Provider<CoreAnalyticsManagerWrapper> analyticsProvider;

	private final Provider<CurrentUserDao> currentUserDaoProvider;

	/**
	 * Only stores the providers and calls get on none of them, so no dependency is created until
	 * get runs.
	 */
	public RecentChatsViewModelFactory(Provider<ChatRepository> chatRepositoryProvider,
									   Provider<NotificationRepository> notificationRepositoryProvider,
									   Provider<GroupRepository> groupRepositoryProvider,
									   Provider<MembershipStateStore> membershipStateStoreProvider,
									   Provider<AppPreferences> appPreferencesProvider,
									   Provider<UserRepository> userRepositoryProvider,
									   Provider<LocalBroadcastManager> localBroadcastManagerProvider,
									   Provider<WorkManager> workManagerProvider,
									   Provider<ArchiveChatUseCase> archiveChatUseCaseProvider,
									   Provider<UnarchiveChatUseCase> unarchiveChatUseCaseProvider,
									   Provider<ExploreAnalyticsTracker> exploreAnalyticsTrackerProvider,
									   Provider<DispatcherProvider> dispatcherProvider,
									   Provider<GetLocationUseCase> getLocationUseCaseProvider,
									   Provider<CoreAnalyticsManagerWrapper> analyticsProvider,
									   Provider<CurrentUserDao> currentUserDaoProvider) {
		this.chatRepositoryProvider = chatRepositoryProvider;
		this.notificationRepositoryProvider = notificationRepositoryProvider;
		this.groupRepositoryProvider = groupRepositoryProvider;
		this.membershipStateStoreProvider = membershipStateStoreProvider;
		this.appPreferencesProvider = appPreferencesProvider;
		this.userRepositoryProvider = userRepositoryProvider;
		this.localBroadcastManagerProvider = localBroadcastManagerProvider;
		this.workManagerProvider = workManagerProvider;
		this.archiveChatUseCaseProvider = archiveChatUseCaseProvider;
		this.unarchiveChatUseCaseProvider = unarchiveChatUseCaseProvider;
		this.exploreAnalyticsTrackerProvider = exploreAnalyticsTrackerProvider;
		this.dispatcherProvider = dispatcherProvider;
		this.getLocationUseCaseProvider = getLocationUseCaseProvider;
		this.analyticsProvider = analyticsProvider;
		this.currentUserDaoProvider = currentUserDaoProvider;
	}

	@Override
	public RecentChatsViewModel get() {
		// Each of the thirteen providers is asked once per call, in the order they are listed. The
		// factory caches nothing, so any sharing comes from the providers' own scopes.
		RecentChatsViewModel recentChatsViewModel =
				newInstance(
						chatRepositoryProvider.get(),
						notificationRepositoryProvider.get(),
						groupRepositoryProvider.get(),
						membershipStateStoreProvider.get(),
						appPreferencesProvider.get(),
						userRepositoryProvider.get(),
						localBroadcastManagerProvider.get(),
						workManagerProvider.get(),
						archiveChatUseCaseProvider.get(),
						unarchiveChatUseCaseProvider.get(),
						exploreAnalyticsTrackerProvider.get(),
						dispatcherProvider.get(),
						getLocationUseCaseProvider.get());
		// Injection runs after the constructor has returned, so the ViewModel's constructor can
		// never see these two values.
		InviteActionViewModelInjector.injectAnalyticsWrapper(recentChatsViewModel, analyticsProvider.get());
		// This is the second post-construction step. After it, the ViewModel has every dependency
		// the factory supplies and is returned.
		InviteActionViewModelInjector.injectCurrentUserDao(recentChatsViewModel, currentUserDaoProvider.get());
		return recentChatsViewModel;
	}

	/**
	 * Takes the same fifteen providers in the same order as the constructor and only forwards
	 * them.
	 */
	public static RecentChatsViewModelFactory create(Provider<ChatRepository> chatRepositoryProvider,
													 Provider<NotificationRepository> notificationRepositoryProvider,
													 Provider<GroupRepository> groupRepositoryProvider,
													 Provider<MembershipStateStore> membershipStateStoreProvider,
													 Provider<AppPreferences> appPreferencesProvider,
													 Provider<UserRepository> userRepositoryProvider,
													 Provider<LocalBroadcastManager> localBroadcastManagerProvider,
													 Provider<WorkManager> workManagerProvider,
													 Provider<ArchiveChatUseCase> archiveChatUseCaseProvider,
													 Provider<UnarchiveChatUseCase> unarchiveChatUseCaseProvider,
													 Provider<ExploreAnalyticsTracker> exploreAnalyticsTrackerProvider,
													 Provider<DispatcherProvider> dispatcherProvider,
													 Provider<GetLocationUseCase> getLocationUseCaseProvider,
													 Provider<CoreAnalyticsManagerWrapper> analyticsProvider,
													 Provider<CurrentUserDao> currentUserDaoProvider) {
		return new RecentChatsViewModelFactory(
				chatRepositoryProvider,
				notificationRepositoryProvider,
				groupRepositoryProvider,
				membershipStateStoreProvider,
				appPreferencesProvider,
				userRepositoryProvider,
				localBroadcastManagerProvider,
				workManagerProvider,
				archiveChatUseCaseProvider,
				unarchiveChatUseCaseProvider,
				exploreAnalyticsTrackerProvider,
				dispatcherProvider,
				getLocationUseCaseProvider,
				analyticsProvider,
				currentUserDaoProvider);
	}

	/**
	 * Builds the ViewModel without the analytics manager or current user dao. Callers using this
	 * directly must set both themselves.
	 */
	public static RecentChatsViewModel newInstance(ChatRepository chatRepository,
												   NotificationRepository notificationRepository,
												   GroupRepository groupRepository,
												   MembershipStateStore conversationStore,
												   AppPreferences appPreferences,
												   UserRepository userRepository,
												   LocalBroadcastManager localBroadcastManager,
												   WorkManager workManager,
												   ArchiveChatUseCase archiveChatUseCase,
												   UnarchiveChatUseCase unarchiveChatUseCase,
												   ExploreAnalyticsTracker exploreAnalyticsTracker,
												   DispatcherProvider dispatcherProvider,
												   GetLocationUseCase getLocationUseCase) {
		// The MembershipStateStore arrives under the parameter name conversationStore and is
		// passed in that constructor slot.
		return new RecentChatsViewModel(
				chatRepository,
				notificationRepository,
				groupRepository,
				conversationStore,
				appPreferences,
				userRepository,
				localBroadcastManager,
				workManager,
				archiveChatUseCase,
				unarchiveChatUseCase,
				exploreAnalyticsTracker,
				dispatcherProvider,
				getLocationUseCase);
	}
}
