/*
 * Builds NewMessageViewModel instances for Dagger from eleven held providers. Each get() resolves
 * nine of them into the view model's constructor through newInstance. It then resolves the
 * remaining two and sets them on the new instance through InviteActionViewModelInjector. Every
 * get() call builds a fresh view model and calls each provider once; whether the dependencies
 * themselves are shared depends on the providers. create is a static path to the same constructor.
 */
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

import javax.inject.Provider;

import dagger.internal.Factory;

import dispatchers.DispatcherProvider;

import app.viewmodel.InviteActionViewModelInjector;

public final class NewMessageViewModelFactory implements Factory<NewMessageViewModel> {
  /**
   * Providers are stored instead of the dependencies themselves, so nothing is resolved until
   * get() runs.
   */
  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<DirectMessagesRepository> directMessagesRepositoryProvider;

  private final Provider<FriendActionRepository> friendActionRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<UserBaseRepository> userBaseRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<InvitableRemoteApi> invitableRemoteApiProvider;

  private final Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider;

  /**
   * This and currentUserDaoProvider are not constructor arguments of the view model; get() sets
   * them after the view model is built.
   */
  private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  /**
   * Stores each provider unchanged; the parameter order matches create, which forwards its
   * arguments by position.
   */
  public NewMessageViewModelFactory(
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<FriendActionRepository> friendActionRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<UserBaseRepository> userBaseRepositoryProvider,
      Provider<DirectMessagesRepository> directMessagesRepositoryProvider,
      Provider<InvitableRemoteApi> invitableRemoteApiProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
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
    // Providers are resolved in argument order, so a provider that throws stops get() before the
    // two later providers are touched.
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

    // Both members are set after the constructor returns, so the view model's constructor does not
    // receive these two dependencies from this factory.
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, this.analyticsManagerProvider.get());

    InviteActionViewModelInjector.injectCurrentUserDao(instance, this.currentUserDaoProvider.get());
    // The instance is returned only after both injections, so callers of get() never receive it
    // partly set.
    return instance;
  }

  /**
   * Returns a new factory on every call; nothing is cached.
   */
  public static NewMessageViewModelFactory create(
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<FriendActionRepository> friendActionRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<UserBaseRepository> userBaseRepositoryProvider,
      Provider<DirectMessagesRepository> directMessagesRepositoryProvider,
      Provider<InvitableRemoteApi> invitableRemoteApiProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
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
   * Builds the view model from already resolved dependencies only. A caller that uses this method
   * directly gets an instance without the analytics wrapper and current-user DAO that get()
   * injects afterwards.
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
