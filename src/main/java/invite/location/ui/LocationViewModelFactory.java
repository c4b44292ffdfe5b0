/*
 * Dependency-injection factory for the location view model. get() builds the model through its
 * three-argument constructor, then sets the analytics wrapper and the current-user DAO through
 * member injection. Those two are therefore absent while the constructor runs and present once
 * get() returns. Each call draws fresh values from all five providers and returns a new instance.
 */
package invite.location.ui;

import co.pridalor.android.features.createinvite.location.LocationViewModel;
import co.pridalor.android.network.repositories.InviteRepository;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import dispatchers.DispatcherProvider;

import app.viewmodel.InviteActionViewModelInjector;

public final class LocationViewModelFactory implements Factory<LocationViewModel> {
  private final Provider<PlacesClient> placesClientProvider;

  private final Provider<InviteRepository> inviteRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<CoreAnalyticsManagerWrapper> analyticsProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  public LocationViewModelFactory(Provider<PlacesClient> placesClientProvider,
      Provider<InviteRepository> inviteRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    this.placesClientProvider = placesClientProvider;
    this.inviteRepositoryProvider = inviteRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
  }

  @Override
  public LocationViewModel get() {
    // Constructor injection comes first, and member injection must follow because it needs the
    // built instance.
    LocationViewModel instance = newInstance(placesClientProvider.get(), inviteRepositoryProvider.get(), dispatcherProvider.get());
    InviteActionViewModelInjector.injectAnalyticsWrapper(instance, analyticsProvider.get());
    InviteActionViewModelInjector.injectCurrentUserDao(instance, currentUserDaoProvider.get());
    return instance;
  }

  /**
   * Static creation hook. Providers are stored, not resolved, so no dependency is created until
   * get().
   */
  public static LocationViewModelFactory create(Provider<PlacesClient> placesClientProvider,
      Provider<InviteRepository> inviteRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoreAnalyticsManagerWrapper> analyticsProvider,
      Provider<CurrentUserDao> currentUserDaoProvider) {
    return new LocationViewModelFactory(placesClientProvider, inviteRepositoryProvider, dispatcherProvider, analyticsProvider, currentUserDaoProvider);
  }

  /**
   * Builds the model with constructor arguments only; callers of this static method must inject
   * the analytics wrapper and the current-user DAO themselves.
   */
  public static LocationViewModel newInstance(PlacesClient placesClient,
      InviteRepository inviteRepository, DispatcherProvider dispatcherProvider) {
    return new LocationViewModel(placesClient, inviteRepository, dispatcherProvider);
  }
}
