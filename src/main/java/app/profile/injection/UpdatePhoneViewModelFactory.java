/*
 * Builds UpdatePhoneViewModel objects in two steps. The three repositories go to the constructor,
 * and then the analytics wrapper and the current-user DAO are set on the finished object through
 * InviteActionViewModelInjector. The constructor and create only store the five providers. get()
 * reads every provider on each call and returns a new view model with both steps done.
 */
package app.profile.injection;

import co.pridalor.android.features.compliance.repository.ComplianceRepository;
import co.pridalor.android.features.profile.update_phone.UpdatePhoneViewModel;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import app.util.NationalityRepository;

import dagger.internal.Factory;

import app.viewmodel.InviteActionViewModelInjector;

import javax.inject.Provider;

public final class UpdatePhoneViewModelFactory implements Factory<UpdatePhoneViewModel> {
   private final Provider<UserRepository> userRepositoryProvider;

   private final Provider<NationalityRepository> nationalityRepositoryProvider;

   private final Provider<ComplianceRepository> complianceRepositoryProvider;

   /**
    * Used only after construction, for member injection, unlike the three repository providers.
    */
   private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;

   private final Provider<CurrentUserDao> currentUserDaoProvider;

   @Override
   public UpdatePhoneViewModel get() {
      // The two injected members are not set yet at this point, so code in the
      // UpdatePhoneViewModel constructor cannot rely on the analytics wrapper or the DAO.
      UpdatePhoneViewModel instance = newInstance(this.userRepositoryProvider.get(), this.nationalityRepositoryProvider.get(), this.complianceRepositoryProvider.get());
      InviteActionViewModelInjector.injectAnalyticsWrapper(instance, this.analyticsManagerProvider.get());
      InviteActionViewModelInjector.injectCurrentUserDao(instance, this.currentUserDaoProvider.get());
      return instance;
   }

   public UpdatePhoneViewModelFactory(Provider<UserRepository> userRepositoryProvider, Provider<NationalityRepository> nationalityRepositoryProvider, Provider<ComplianceRepository> complianceRepositoryProvider, Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
      this.userRepositoryProvider = userRepositoryProvider;
      this.nationalityRepositoryProvider = nationalityRepositoryProvider;
      this.complianceRepositoryProvider = complianceRepositoryProvider;
      this.analyticsManagerProvider = analyticsManagerProvider;
      this.currentUserDaoProvider = currentUserDaoProvider;
   }

   public static UpdatePhoneViewModelFactory create(Provider<UserRepository> userRepositoryProvider, Provider<NationalityRepository> nationalityRepositoryProvider, Provider<ComplianceRepository> complianceRepositoryProvider, Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider, Provider<CurrentUserDao> currentUserDaoProvider) {
      return new UpdatePhoneViewModelFactory(userRepositoryProvider, nationalityRepositoryProvider, complianceRepositoryProvider, analyticsManagerProvider, currentUserDaoProvider);
   }

   /**
    * Builds from the three repositories only. A view model made here without get() lacks the
    * analytics wrapper and current-user DAO until the injector sets them.
    */
   public static UpdatePhoneViewModel newInstance(UserRepository userRepository, NationalityRepository nationalityRepository, ComplianceRepository complianceRepository) {
      return new UpdatePhoneViewModel(userRepository, nationalityRepository, complianceRepository);
   }
}
