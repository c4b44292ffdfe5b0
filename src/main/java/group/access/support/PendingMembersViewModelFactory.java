/*
 * Builds pending-members view models from five providers. Three of them supply constructor
 * arguments, and the other two are injected into the finished model through
 * InviteActionViewModelInjector. Each get call resolves every provider again and returns a new
 * model, so nothing is cached. The static create and newInstance helpers build the factory, or a
 * bare model, without going through get.
 */
package group.access.support;

import co.pridalor.android.features.group.access.PendingMembersViewModel;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import app.viewmodel.InviteActionViewModelInjector;

import javax.inject.Provider;

import dispatchers.DispatcherProvider;

public final class PendingMembersViewModelFactory implements Factory<PendingMembersViewModel> {
   /**
    * Providers are held instead of their values, so each get resolves the dependencies on demand.
    */
   private final Provider<GroupRepository> groupRepository;
   private final Provider<UserRepository> userRepository;
   private final Provider<DispatcherProvider> dispatcherProvider;
   private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerWrapper;
   private final Provider<CurrentUserDao> currentUserDao;

   public PendingMembersViewModelFactory(Provider<GroupRepository> groupRepository, Provider<UserRepository> userRepository, Provider<DispatcherProvider> dispatcherProvider, Provider<CoreAnalyticsManagerWrapper> analyticsManagerWrapper, Provider<CurrentUserDao> currentUserDao) {
      this.groupRepository = groupRepository;
      this.userRepository = userRepository;
      this.dispatcherProvider = dispatcherProvider;
      this.analyticsManagerWrapper = analyticsManagerWrapper;
      this.currentUserDao = currentUserDao;
   }

   @Override
   public PendingMembersViewModel get() {
      // The model is constructed first, because the analytics wrapper and current-user DAO can
      // only be set on an existing instance.
      PendingMembersViewModel model = newInstance(this.groupRepository.get(), this.userRepository.get(), this.dispatcherProvider.get());
      InviteActionViewModelInjector.injectAnalyticsWrapper(model, this.analyticsManagerWrapper.get());
      InviteActionViewModelInjector.injectCurrentUserDao(model, this.currentUserDao.get());
      return model;
   }

   public static PendingMembersViewModelFactory create(Provider<GroupRepository> groupRepository, Provider<UserRepository> userRepository, Provider<DispatcherProvider> dispatcherProvider, Provider<CoreAnalyticsManagerWrapper> analyticsManagerWrapper, Provider<CurrentUserDao> currentUserDao) {
      return new PendingMembersViewModelFactory(groupRepository, userRepository, dispatcherProvider, analyticsManagerWrapper, currentUserDao);
   }

   /**
    * Leaves the analytics wrapper and DAO unset; get is the path that fills them in after calling
    * this.
    */
   public static PendingMembersViewModel newInstance(GroupRepository groupRepository, UserRepository userRepository, DispatcherProvider dispatcherProvider) {
      return new PendingMembersViewModel(groupRepository, userRepository, dispatcherProvider);
   }
}
