/*
 * Builds FetchProfileGroupsUseCase for Dagger from a UserRepository and a TrackerLogger, taking
 * each from its provider on every get call. newInstance can also be called directly with ready
 * instances.
 */
package profile;

import co.pridalor.android.features.profile.usecase.FetchProfileGroupsUseCase;
import co.pridalor.android.network.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import tracking.TrackerLogger;

public final class FetchProfileGroupsUseCaseFactory implements Factory<FetchProfileGroupsUseCase> {
  private final Provider<UserRepository> userRepository;

  /**
   * Holds the TrackerLogger provider. Its value becomes the use case's second constructor
   * argument, named tracklog in newInstance.
   */
  private final Provider<TrackerLogger> dispatcher;

  public FetchProfileGroupsUseCaseFactory(Provider<UserRepository> userRepository,
      Provider<TrackerLogger> dispatcher) {
    this.userRepository = userRepository;
    this.dispatcher = dispatcher;
  }

  @Override
  public FetchProfileGroupsUseCase get() {
    return newInstance(userRepository.get(), dispatcher.get());
  }

  public static FetchProfileGroupsUseCaseFactory create(Provider<UserRepository> userRepository,
      Provider<TrackerLogger> dispatcher) {
    return new FetchProfileGroupsUseCaseFactory(userRepository, dispatcher);
  }

  public static FetchProfileGroupsUseCase newInstance(UserRepository userRepository,
      TrackerLogger tracklog) {
    return new FetchProfileGroupsUseCase(userRepository, tracklog);
  }
}
