package app.profile.updateemail;

import co.pridalor.android.features.profile.update_email.UpdateEmailViewModel;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import e30.e_2;
import viewmodels.InviteActionViewModelInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateEmailViewModelFactory implements e_2<UpdateEmailViewModel> {
  private final j40.a_2<UserRepository> userRepositoryProvider;

  private final j40.a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

  private final j40.a_2<CurrentUserDao> currentUserDaoProvider;

  public UpdateEmailViewModelFactory(j40.a_2<UserRepository> userRepositoryProvider,
      j40.a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      j40.a_2<CurrentUserDao> currentUserDaoProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public UpdateEmailViewModel get() {
    // Every call builds a new view model. The repository goes in through the constructor. The
    // analytics manager and current-user DAO are then set as fields, before the instance is
    // returned.
    UpdateEmailViewModel instance = newInstance(userRepositoryProvider.get());
    InviteActionViewModelInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
    return instance;
  }

  public static UpdateEmailViewModelFactory create(
      j40.a_2<UserRepository> userRepositoryProvider,
      j40.a_2<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
      j40.a_2<CurrentUserDao> currentUserDaoProvider) {
    return new UpdateEmailViewModelFactory(userRepositoryProvider, analyticsManagerProvider, currentUserDaoProvider);
  }

  // Only the repository is passed here. The other two dependencies stay unset until get() injects
  // them.
  public static UpdateEmailViewModel newInstance(UserRepository userRepository) {
    return new UpdateEmailViewModel(userRepository);
  }
}
