package profile;

import co.pridalor.android.features.profile.usecase.FetchProfileGroupsUseCase;
import co.pridalor.android.network.repositories.UserRepository;

import e30.e_2;

import j40.a_2;

import tracking.TrackerLogger;

/**
 * Each get() resolves both sources and returns a new FetchProfileGroupsUseCase.
 */
public final class FetchProfileGroupsUseCaseFactory implements e_2<FetchProfileGroupsUseCase> {
  private final a_2<UserRepository> userRepository;

  /**
   * Holds the TrackerLogger source; its value reaches FetchProfileGroupsUseCase as the tracklog
   * argument.
   */
  private final a_2<TrackerLogger> dispatcher;

  public FetchProfileGroupsUseCaseFactory(a_2<UserRepository> userRepository,
      a_2<TrackerLogger> dispatcher) {
    this.userRepository = userRepository;
    this.dispatcher = dispatcher;
  }

  @Override
  public FetchProfileGroupsUseCase get() {
    return newInstance(userRepository.get(), dispatcher.get());
  }

  public static FetchProfileGroupsUseCaseFactory create(a_2<UserRepository> userRepository,
      a_2<TrackerLogger> dispatcher) {
    return new FetchProfileGroupsUseCaseFactory(userRepository, dispatcher);
  }

  public static FetchProfileGroupsUseCase newInstance(UserRepository userRepository,
      TrackerLogger tracklog) {
    return new FetchProfileGroupsUseCase(userRepository, tracklog);
  }
}
