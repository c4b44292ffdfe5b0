/*
 * Builds GroupDetailViewModel instances for Dagger, as a Factory that holds one Provider per
 * dependency. The constructor and create only store twenty providers. Each get() call resolves
 * eighteen of them, passes the values in fixed positions to newGroupDetailViewModel, and then sets
 * the analytics wrapper and the current-user DAO on the result through
 * InviteActionViewModelInjector before returning it. The order of arguments in get(),
 * newGroupDetailViewModel and the GroupDetailViewModel constructor must stay aligned.
 */
package group.detail;

import android.content.Context;

import app.pelratec.PelraTecView;
import app.groups.ui.MembershipStateStore;
import app.prefs.AppPreferences;

import appsupport.ResourceProvider;

import pv.ChatConfig;

import co.pridalor.android.domain.usecases.GetGroupInfoUseCase;
import co.pridalor.android.features.directmessages.DirectMessagesRepository;
import co.pridalor.android.features.group.JoinGroupUseCase;
import co.pridalor.android.features.group.groupdetail.GroupDetailViewModel;
import co.pridalor.android.network.repositories.ChatRepository;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.FriendActionRepository;
import com.pridalor.core.repository.ReportRepository;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

import permissions.PermissionRepository;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.viewmodel.InviteActionViewModelInjector;

/**
 * Implements Dagger's Factory, so the graph calls get() each time it needs a GroupDetailViewModel.
 */
public final class GroupDetailViewModelFactory implements Factory<GroupDetailViewModel> {
  private final Provider<Context> context;

  /**
   * Supplies the ResourceProvider; get() passes it second, into the slot that
   * newGroupDetailViewModel calls dispatchers.
   */
  private final Provider<ResourceProvider> dispatchers;

  private final Provider<GroupRepository> groupRepository;

  private final Provider<UserRepository> userRepository;

  private final Provider<ChatRepository> chatRepository;

  private final Provider<InviteRepository> inviteRepository;

  private final Provider<DirectMessagesRepository> directMessagesRepository;

  private final Provider<FriendActionRepository> friendActionRepository;

  /**
   * Supplies the PermissionRepository; get() passes it ninth, into the slot that
   * newGroupDetailViewModel calls sharedPreferences.
   */
  private final Provider<PermissionRepository> sharedPreferences;

  private final Provider<DispatcherProvider> contactsRepository;

  /**
   * Supplies the LocalBroadcastManager; get() passes it eleventh, into the slot that
   * newGroupDetailViewModel calls networkMonitor.
   */
  private final Provider<LocalBroadcastManager> networkMonitor;

  private final Provider<PelraTecView> preferences;

  /**
   * Supplies the AppPreferences; get() passes it thirteenth, into the slot that
   * newGroupDetailViewModel calls mediaRepository.
   */
  private final Provider<AppPreferences> mediaRepository;

  private final Provider<JoinGroupUseCase> joinGroupUseCase;

  private final Provider<ChatConfig> logger;

  private final Provider<GetGroupInfoUseCase> getGroupInfoUseCase;

  /**
   * Supplies the MembershipStateStore; get() passes it seventeenth, into the slot that
   * newGroupDetailViewModel calls localDataSource.
   */
  private final Provider<MembershipStateStore> localDataSource;

  private final Provider<ReportRepository> reportRepository;

  private final Provider<CoreAnalyticsManagerWrapper> analyticsManager;

  private final Provider<CurrentUserDao> currentUserDao;

  /**
   * Only stores the providers and calls none of them, so no dependency, including the Context, is
   * resolved until get() builds a view model.
   */
  public GroupDetailViewModelFactory(Provider<Context> context,
      Provider<ResourceProvider> dispatchers, Provider<GroupRepository> groupRepository,
      Provider<UserRepository> userRepository, Provider<ChatRepository> chatRepository,
      Provider<InviteRepository> inviteRepository,
      Provider<DirectMessagesRepository> directMessagesRepository,
      Provider<FriendActionRepository> friendActionRepository,
      Provider<PermissionRepository> sharedPreferences,
      Provider<DispatcherProvider> contactsRepository, Provider<LocalBroadcastManager> networkMonitor,
      Provider<PelraTecView> preferences, Provider<AppPreferences> mediaRepository,
      Provider<JoinGroupUseCase> joinGroupUseCase, Provider<ChatConfig> logger,
      Provider<GetGroupInfoUseCase> getGroupInfoUseCase,
      Provider<MembershipStateStore> localDataSource,
      Provider<ReportRepository> reportRepository,
      Provider<CoreAnalyticsManagerWrapper> analyticsManager,
      Provider<CurrentUserDao> currentUserDao) {
    this.context = context;
    this.dispatchers = dispatchers;
    this.groupRepository = groupRepository;
    this.userRepository = userRepository;
    this.chatRepository = chatRepository;
    this.inviteRepository = inviteRepository;
    this.directMessagesRepository = directMessagesRepository;
    this.friendActionRepository = friendActionRepository;
    this.sharedPreferences = sharedPreferences;
    this.contactsRepository = contactsRepository;
    this.networkMonitor = networkMonitor;
    this.preferences = preferences;
    this.mediaRepository = mediaRepository;
    this.joinGroupUseCase = joinGroupUseCase;
    this.logger = logger;
    this.getGroupInfoUseCase = getGroupInfoUseCase;
    this.localDataSource = localDataSource;
    this.reportRepository = reportRepository;
    this.analyticsManager = analyticsManager;
    this.currentUserDao = currentUserDao;
  }

  @Override
  public GroupDetailViewModel get() {
    // Calls get() on each of the eighteen constructor providers at build time; whether a value is
    // shared or new depends on its binding, not on this factory. All eighteen parameter types are
    // different, so arguments placed in the wrong order fail to compile instead of silently
    // swapping values.
    GroupDetailViewModel instance = newGroupDetailViewModel(context.get(), dispatchers.get(), groupRepository.get(), userRepository.get(), chatRepository.get(), inviteRepository.get(), directMessagesRepository.get(), friendActionRepository.get(), sharedPreferences.get(), contactsRepository.get(), networkMonitor.get(), preferences.get(), mediaRepository.get(), joinGroupUseCase.get(), logger.get(), getGroupInfoUseCase.get(), localDataSource.get(), reportRepository.get());
    // This is member injection after construction, so these two members are not yet set while the
    // GroupDetailViewModel constructor runs. The instance is returned only after both have been
    // set.
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsManager.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDao.get());
    return instance;
  }

  /**
   * Static entry point equal to calling the constructor. It does no checks, so a null provider
   * fails only when get() dereferences it.
   */
  public static GroupDetailViewModelFactory create(Provider<Context> context,
      Provider<ResourceProvider> dispatchers, Provider<GroupRepository> groupRepository,
      Provider<UserRepository> userRepository, Provider<ChatRepository> chatRepository,
      Provider<InviteRepository> inviteRepository,
      Provider<DirectMessagesRepository> directMessagesRepository,
      Provider<FriendActionRepository> friendActionRepository,
      Provider<PermissionRepository> sharedPreferences,
      Provider<DispatcherProvider> contactsRepository, Provider<LocalBroadcastManager> networkMonitor,
      Provider<PelraTecView> preferences, Provider<AppPreferences> mediaRepository,
      Provider<JoinGroupUseCase> joinGroupUseCase, Provider<ChatConfig> logger,
      Provider<GetGroupInfoUseCase> getGroupInfoUseCase,
      Provider<MembershipStateStore> localDataSource,
      Provider<ReportRepository> reportRepository,
      Provider<CoreAnalyticsManagerWrapper> analyticsManager,
      Provider<CurrentUserDao> currentUserDao) {
    return new GroupDetailViewModelFactory(context, dispatchers, groupRepository, userRepository, chatRepository, inviteRepository, directMessagesRepository, friendActionRepository, sharedPreferences, contactsRepository, networkMonitor, preferences, mediaRepository, joinGroupUseCase, logger, getGroupInfoUseCase, localDataSource, reportRepository, analyticsManager, currentUserDao);
  }

  /**
   * Builds the view model from values that are already resolved, without the analytics wrapper or
   * the current-user DAO. get() supplies those two afterwards, so a direct caller gets an instance
   * that this factory has not given them.
   */
  public static GroupDetailViewModel newGroupDetailViewModel(Context context,
      ResourceProvider dispatchers, GroupRepository groupRepository,
      UserRepository userRepository, ChatRepository chatRepository,
      InviteRepository inviteRepository, DirectMessagesRepository directMessagesRepository,
      FriendActionRepository friendActionRepository, PermissionRepository sharedPreferences,
      DispatcherProvider contactsRepository, LocalBroadcastManager networkMonitor,
      PelraTecView preferences, AppPreferences mediaRepository,
      JoinGroupUseCase joinGroupUseCase, ChatConfig logger,
      GetGroupInfoUseCase getGroupInfoUseCase, MembershipStateStore localDataSource,
      ReportRepository reportRepository) {
    // Creates a new GroupDetailViewModel on every call; nothing is cached here.
    return new GroupDetailViewModel(context, dispatchers, groupRepository, userRepository, chatRepository, inviteRepository, directMessagesRepository, friendActionRepository, sharedPreferences, contactsRepository, networkMonitor, preferences, mediaRepository, joinGroupUseCase, logger, getGroupInfoUseCase, localDataSource, reportRepository);
  }
}
