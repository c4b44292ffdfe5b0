/*
 * Dagger factory that builds GroupViewModel from seven providers. get() resolves five of them into
 * constructor arguments, then passes the analytics wrapper and current-user DAO to
 * InviteActionViewModelInjector as member injection, so a returned instance has all seven
 * dependencies. Each get() call asks every provider again, so whether dependencies are shared
 * between view models depends on how the providers are bound.
 */
package app.group2;

import co.pridalor.android.features.group.GroupViewModel;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import app.viewmodel.InviteActionViewModelInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class GroupViewModelFactory implements Factory<GroupViewModel> {
  private final Provider<GroupRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Two providers share a type, so only their order in the constructor decides which dispatcher
   * GroupViewModel receives as I/O and which as main; swapped arguments would still type-check.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  public GroupViewModelFactory(Provider<GroupRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public GroupViewModel get() {
    GroupViewModel instance = newInstance(repositoryProvider.get(), userRepositoryProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), localBroadcastManagerProvider.get());
    // Both inject calls must run before the instance leaves get(), otherwise its analytics wrapper
    // and DAO stay unset.
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsManagerProvider.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static GroupViewModelFactory create(Provider<GroupRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    return new GroupViewModelFactory(repositoryProvider, userRepositoryProvider, ioDispatcherProvider, mainDispatcherProvider, localBroadcastManagerProvider, analyticsManagerProvider, currentUserDaoProvider);
  }

  /**
   * Runs the constructor only; a caller using this directly must perform both member injections
   * itself.
   */
  public static GroupViewModel newInstance(GroupRepository repository,
      UserRepository userRepository, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher, LocalBroadcastManager localBroadcastManager) {
    return new GroupViewModel(repository, userRepository, ioDispatcher, mainDispatcher, localBroadcastManager);
  }
}
