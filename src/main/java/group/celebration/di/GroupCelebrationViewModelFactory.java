/*
 * Builds GroupCelebrationViewModel instances for Dagger in two phases. The constructor gets a
 * GroupRepository and a CoroutineDispatcher, and then InviteActionViewModelInjector sets an
 * analytics wrapper and a CurrentUserDao on the new object. The Providers are stored at
 * construction and queried only inside get, so dependencies are resolved on each call.
 */
package group.celebration.di;

import co.pridalor.android.features.group.celebration.GroupCelebrationViewModel;
import co.pridalor.android.network.repositories.GroupRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.viewmodel.InviteActionViewModelInjector;

public final class GroupCelebrationViewModelFactory implements Factory<GroupCelebrationViewModel> {
  private final Provider<GroupRepository> repository;

  private final Provider<CoroutineDispatcher> dispatcher;

  private final Provider<CoreAnalyticsManagerWrapper> analyticsManager;

  private final Provider<CurrentUserDao> currentUserDao;

  public GroupCelebrationViewModelFactory(Provider<GroupRepository> repository,
      Provider<CoroutineDispatcher> dispatcher,
      Provider<CoreAnalyticsManagerWrapper> analyticsManager,
      Provider<CurrentUserDao> currentUserDao) {
    this.repository = repository;
    this.dispatcher = dispatcher;
    this.analyticsManager = analyticsManager;
    this.currentUserDao = currentUserDao;
  }

  @Override
  public GroupCelebrationViewModel get() {
    // The injected members are set only after the constructor returns, so code running in the view
    // model's constructor cannot rely on them yet.
    GroupCelebrationViewModel instance = newInstance(repository.get(), dispatcher.get());
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsManager.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDao.get());
    return instance;
  }

  public static GroupCelebrationViewModelFactory create(Provider<GroupRepository> repository,
      Provider<CoroutineDispatcher> dispatcher,
      Provider<CoreAnalyticsManagerWrapper> analyticsManager,
      Provider<CurrentUserDao> currentUserDao) {
    return new GroupCelebrationViewModelFactory(repository, dispatcher, analyticsManager, currentUserDao);
  }

  /**
   * Only the two constructor arguments appear here; callers of newInstance must inject the
   * analytics wrapper and DAO themselves, as get does.
   */
  public static GroupCelebrationViewModel newInstance(GroupRepository repository,
      CoroutineDispatcher ioDispatcher) {
    return new GroupCelebrationViewModel(repository, ioDispatcher);
  }
}
