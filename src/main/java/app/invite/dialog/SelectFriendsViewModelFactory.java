/*
 * Dagger factory for SelectFriendsViewModel2. get() runs the no-argument constructor, then sets
 * the analytics wrapper and current-user DAO through InviteActionViewModelInjector, resolving both
 * providers afresh on every call.
 */
package app.invite.dialog;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import app.viewmodel.InviteActionViewModelInjector;

import javax.inject.Provider;

public final class SelectFriendsViewModelFactory implements Factory<SelectFriendsViewModel2> {
  private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  public SelectFriendsViewModelFactory(
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public SelectFriendsViewModel2 get() {
    SelectFriendsViewModel2 instance = newInstance();
    // Injection has to follow construction because the view model takes no constructor arguments
    // for these dependencies.
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsManagerProvider.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
    return instance;
  }

  public static SelectFriendsViewModelFactory create(
      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    return new SelectFriendsViewModelFactory(analyticsManagerProvider, currentUserDaoProvider);
  }

  /**
   * Runs the constructor only; an instance made here lacks both injected members until the caller
   * sets them.
   */
  public static SelectFriendsViewModel2 newInstance() {
    return new SelectFriendsViewModel2();
  }
}
