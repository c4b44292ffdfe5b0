package chat2;

import co.pridalor.android.features.chat.messages.NewMessageViewModel;
import co.pridalor.android.features.directmessages.DirectMessagesRepository;
import co.pridalor.android.network.repositories.FriendsRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.ContactRepository;
import com.pridalor.core.repository.FriendActionRepository;
import com.pridalor.core.repository.UserBaseRepository;

import appsupport.ResourceProvider;
import app.invitable.InvitableRemoteApi;
import app.invite.analytics.InviteAnalyticsSender;

import j40.a_2;

import e30.e_2;

import coroutines.DispatcherProvider;

import invite.InviteActionViewModelInjector;

/**
 * Builds a NewMessageViewModel from one provider per dependency. Every get() call asks each
 * provider again, so whether instances are shared depends on those providers.
 */
public final class NewMessageViewModelFactory implements e_2<NewMessageViewModel> {
  private final a_2<ContactRepository> contactRepositoryProvider;

  private final a_2<DirectMessagesRepository> directMessagesRepositoryProvider;

  private final a_2<FriendActionRepository> friendActionRepositoryProvider;

  private final a_2<FriendsRepository> friendsRepositoryProvider;

  private final a_2<UserBaseRepository> userBaseRepositoryProvider;

  private final a_2<DispatcherProvider> dispatcherProviderProvider;

  private final a_2<ResourceProvider> resourceProviderProvider;

  private final a_2<InvitableRemoteApi> invitableRemoteApiProvider;

  private final a_2<InviteAnalyticsSender> inviteAnalyticsSenderProvider;

  private final a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final a_2<CurrentUserDao> currentUserDaoProvider;

  /**
   * Argument order here matches create and newInstance, not the order the fields are declared in.
   */
  public NewMessageViewModelFactory(
      a_2<FriendsRepository> friendsRepositoryProvider,
      a_2<FriendActionRepository> friendActionRepositoryProvider,
      a_2<ContactRepository> contactRepositoryProvider,
      a_2<UserBaseRepository> userBaseRepositoryProvider,
      a_2<DirectMessagesRepository> directMessagesRepositoryProvider,
      a_2<InvitableRemoteApi> invitableRemoteApiProvider,
      a_2<DispatcherProvider> dispatcherProviderProvider,
      a_2<ResourceProvider> resourceProviderProvider,
      a_2<InviteAnalyticsSender> inviteAnalyticsSenderProvider,
      a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      a_2<CurrentUserDao> currentUserDaoProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.friendActionRepositoryProvider = friendActionRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.userBaseRepositoryProvider = userBaseRepositoryProvider;
    this.directMessagesRepositoryProvider = directMessagesRepositoryProvider;
    this.invitableRemoteApiProvider = invitableRemoteApiProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.inviteAnalyticsSenderProvider = inviteAnalyticsSenderProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public NewMessageViewModel get() {
    // Only nine dependencies go through the constructor; the analytics manager and the
    // current-user DAO are injected after construction.
    NewMessageViewModel instance = newInstance(
            this.friendsRepositoryProvider.get(),
            this. friendActionRepositoryProvider.get(),
            this.contactRepositoryProvider.get(),
            this.
            userBaseRepositoryProvider.get(),
            this.directMessagesRepositoryProvider.get(),
            this.invitableRemoteApiProvider.get(),
            this.dispatcherProviderProvider.get(),
            this.resourceProviderProvider.get(), this.inviteAnalyticsSenderProvider.get());

    // These two are set after the constructor has run, so the view model's constructor cannot rely
    // on them being present.
    InviteActionViewModelInjector.injectAnalyticsManager(instance, this.analyticsManagerProvider.get());

    InviteActionViewModelInjector.injectCurrentUserDao(instance, this.currentUserDaoProvider.get());
    // Both injections finish before the instance is returned, so callers of get() receive it fully
    // populated.
    return instance;
  }

  /**
   * This is equivalent to the constructor. It stores the providers without calling them, so no
   * dependency is resolved until get().
   */
  public static NewMessageViewModelFactory create(
      a_2<FriendsRepository> friendsRepositoryProvider,
      a_2<FriendActionRepository> friendActionRepositoryProvider,
      a_2<ContactRepository> contactRepositoryProvider,
      a_2<UserBaseRepository> userBaseRepositoryProvider,
      a_2<DirectMessagesRepository> directMessagesRepositoryProvider,
      a_2<InvitableRemoteApi> invitableRemoteApiProvider,
      a_2<DispatcherProvider> dispatcherProviderProvider,
      a_2<ResourceProvider> resourceProviderProvider,
      a_2<InviteAnalyticsSender> inviteAnalyticsSenderProvider,
      a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      a_2<CurrentUserDao> currentUserDaoProvider) {
    return new NewMessageViewModelFactory(
        friendsRepositoryProvider,
        friendActionRepositoryProvider,
        contactRepositoryProvider,
        userBaseRepositoryProvider,
        directMessagesRepositoryProvider,
        invitableRemoteApiProvider,
        dispatcherProviderProvider,
        resourceProviderProvider,
        inviteAnalyticsSenderProvider,
        analyticsManagerProvider,
        currentUserDaoProvider);
  }

  /**
   * This builds the view model without the two later injections. Anyone calling it directly must
   * set the analytics manager and current-user DAO themselves.
   */
  public static NewMessageViewModel newInstance(FriendsRepository friendsRepository,
      FriendActionRepository friendActionRepository, ContactRepository contactRepository,
      UserBaseRepository userBaseRepository, DirectMessagesRepository directMessagesRepository,
      InvitableRemoteApi invitableRemoteApi, DispatcherProvider dispatcherProvider, ResourceProvider resourceProvider,
      InviteAnalyticsSender inviteAnalyticsSender) {
    return new NewMessageViewModel(friendsRepository, friendActionRepository, contactRepository,
        userBaseRepository, directMessagesRepository, invitableRemoteApi, dispatcherProvider, resourceProvider,
        inviteAnalyticsSender);
  }
}
