/*
 * Creates a new GroupMembersViewModel on each get() call. The GroupRepository and
 * DispatcherProvider go to the constructor through newInstance. The analytics wrapper and the
 * CurrentUserDao are injected afterward by InviteActionViewModelInjector. create() is a static
 * equivalent of the constructor, and newInstance() returns a view model without the two injected
 * members.
 */
package app.features.groupmember;

import dispatchers.DispatcherProvider;
import app.viewmodel.InviteActionViewModelInjector;

import co.pridalor.android.network.repositories.GroupRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GroupViewModelFactory implements Factory<GroupMembersViewModel> {
  private final Provider<GroupRepository> groupRepository;

  /**
   * Supplies the DispatcherProvider. The analytics wrapper comes from the field named bitrate.
   */
  private final Provider<DispatcherProvider> dispatcher;

  private final Provider<CoreAnalyticsManagerWrapper> bitrate;
  private final Provider<CurrentUserDao> currentUserDao;

  public GroupViewModelFactory(Provider<GroupRepository> groupRepository, Provider<DispatcherProvider> dispatcher, Provider<CoreAnalyticsManagerWrapper> bitrate, Provider<CurrentUserDao> currentUserDao) {
    this.groupRepository = groupRepository;
    this.dispatcher = dispatcher;
    this.bitrate = bitrate;
    this.currentUserDao = currentUserDao;
  }

  @Override
  public GroupMembersViewModel get() {
      // Both providers are resolved on every call, so each view model receives whatever its
      // providers return at that moment.
      GroupMembersViewModel groupMembersViewModel =  GroupViewModelFactory.newInstance(
            groupRepository.get(), dispatcher.get());
      // This runs only after construction, so the view model's constructor cannot depend on these
      // two members being set.
      InviteActionViewModelInjector.injectAnalyticsWrapper(groupMembersViewModel, bitrate.get());
      InviteActionViewModelInjector.injectCurrentUserDao(groupMembersViewModel, currentUserDao.get());
      return groupMembersViewModel;
  }

  public static GroupViewModelFactory create(
          Provider<GroupRepository> groupRepository, Provider<DispatcherProvider> dispatcher, Provider<CoreAnalyticsManagerWrapper> bitrate, Provider<CurrentUserDao> currentUserDao) {
    return new GroupViewModelFactory(groupRepository, dispatcher, bitrate, currentUserDao);
  }

  public static GroupMembersViewModel newInstance(GroupRepository groupRepository, DispatcherProvider dispatcher) {
    return new GroupMembersViewModel(groupRepository, dispatcher);
  }
}
