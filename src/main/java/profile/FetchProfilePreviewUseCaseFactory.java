package profile;

import co.pridalor.android.features.friends.usecases.FetchMutualFriendsUseCase;
import co.pridalor.android.features.profile.usecase.FetchProfileGroupsUseCase;
import co.pridalor.android.features.profile.usecase.FetchProfilePreviewUseCase;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.user.FetchUserUseCase;

import app.telemetry.ThrowableReporter;

import e30.e_2;

import j40.a_2;

import dispatchers.DispatcherProvider;

/**
 * Each get() resolves all seven sources in declared order and returns a new
 * FetchProfilePreviewUseCase; no instance is kept here.
 */
public final class FetchProfilePreviewUseCaseFactory implements e_2<FetchProfilePreviewUseCase> {
  private final a_2<UserRepository> userRepository;

  private final a_2<GroupRepository> groupRepository;

  private final a_2<FetchUserUseCase> fetchUserUseCase;

  private final a_2<FetchProfileGroupsUseCase> fetchProfileGroupsUseCase;

  private final a_2<FetchMutualFriendsUseCase> fetchMutualFriendsUseCase;

  private final a_2<DispatcherProvider> dispatcher;

  /**
   * Holds the ThrowableReporter source; its value is the last argument of
   * FetchProfilePreviewUseCase.
   */
  private final a_2<ThrowableReporter> profileRules;

  public FetchProfilePreviewUseCaseFactory(a_2<UserRepository> userRepository,
      a_2<GroupRepository> groupRepository, a_2<FetchUserUseCase> fetchUserUseCase,
      a_2<FetchProfileGroupsUseCase> fetchProfileGroupsUseCase,
      a_2<FetchMutualFriendsUseCase> fetchMutualFriendsUseCase,
      a_2<DispatcherProvider> dispatcher, a_2<ThrowableReporter> profileRules) {
    this.userRepository = userRepository;
    this.groupRepository = groupRepository;
    this.fetchUserUseCase = fetchUserUseCase;
    this.fetchProfileGroupsUseCase = fetchProfileGroupsUseCase;
    this.fetchMutualFriendsUseCase = fetchMutualFriendsUseCase;
    this.dispatcher = dispatcher;
    this.profileRules = profileRules;
  }

  @Override
  public FetchProfilePreviewUseCase get() {
    return newInstance(userRepository.get(), groupRepository.get(), fetchUserUseCase.get(), fetchProfileGroupsUseCase.get(), fetchMutualFriendsUseCase.get(), dispatcher.get(), profileRules.get());
  }

  public static FetchProfilePreviewUseCaseFactory create(a_2<UserRepository> userRepository,
      a_2<GroupRepository> groupRepository, a_2<FetchUserUseCase> fetchUserUseCase,
      a_2<FetchProfileGroupsUseCase> fetchProfileGroupsUseCase,
      a_2<FetchMutualFriendsUseCase> fetchMutualFriendsUseCase,
      a_2<DispatcherProvider> dispatcher, a_2<ThrowableReporter> profileRules) {
    return new FetchProfilePreviewUseCaseFactory(userRepository, groupRepository, fetchUserUseCase, fetchProfileGroupsUseCase, fetchMutualFriendsUseCase, dispatcher, profileRules);
  }

  /**
   * Argument order must follow the FetchProfilePreviewUseCase constructor. Every parameter type is
   * distinct, so a reordering shows up as a compile error.
   */
  public static FetchProfilePreviewUseCase newInstance(UserRepository userRepository,
      GroupRepository groupRepository, FetchUserUseCase fetchUserUseCase,
      FetchProfileGroupsUseCase fetchProfileGroupsUseCase,
      FetchMutualFriendsUseCase fetchMutualFriendsUseCase, DispatcherProvider dispatcher,
      ThrowableReporter profileRules) {
    return new FetchProfilePreviewUseCase(userRepository, groupRepository, fetchUserUseCase, fetchProfileGroupsUseCase, fetchMutualFriendsUseCase, dispatcher, profileRules);
  }
}
