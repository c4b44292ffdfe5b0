/*
 * Builds FetchProfilePreviewUseCase for Dagger from two repositories, three other use cases, a
 * DispatcherProvider and a ThrowableReporter. The constructor and create only store the seven
 * providers, so nothing is resolved until get runs. get then reads every provider in field order
 * and passes the values to newInstance, which calls the use case constructor in the same order.
 */
package profile;

import co.pridalor.android.features.friends.usecases.FetchMutualFriendsUseCase;
import co.pridalor.android.features.profile.usecase.FetchProfileGroupsUseCase;
import co.pridalor.android.features.profile.usecase.FetchProfilePreviewUseCase;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.user.FetchUserUseCase;

import app.telemetry.ThrowableReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

import dispatchers.DispatcherProvider;

public final class FetchProfilePreviewUseCaseFactory implements Factory<FetchProfilePreviewUseCase> {
  private final Provider<UserRepository> userRepository;

  private final Provider<GroupRepository> groupRepository;

  private final Provider<FetchUserUseCase> fetchUserUseCase;

  private final Provider<FetchProfileGroupsUseCase> fetchProfileGroupsUseCase;

  private final Provider<FetchMutualFriendsUseCase> fetchMutualFriendsUseCase;

  private final Provider<DispatcherProvider> dispatcher;

  /**
   * Supplies the ThrowableReporter that is passed last to the use case constructor, under the name
   * profileRules throughout this class.
   */
  private final Provider<ThrowableReporter> profileRules;

  public FetchProfilePreviewUseCaseFactory(Provider<UserRepository> userRepository,
      Provider<GroupRepository> groupRepository, Provider<FetchUserUseCase> fetchUserUseCase,
      Provider<FetchProfileGroupsUseCase> fetchProfileGroupsUseCase,
      Provider<FetchMutualFriendsUseCase> fetchMutualFriendsUseCase,
      Provider<DispatcherProvider> dispatcher, Provider<ThrowableReporter> profileRules) {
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
    // Providers are read left to right in argument order. If one fails to produce its value, the
    // build stops before the constructor runs, and the values already obtained are discarded.
    return newInstance(userRepository.get(), groupRepository.get(), fetchUserUseCase.get(), fetchProfileGroupsUseCase.get(), fetchMutualFriendsUseCase.get(), dispatcher.get(), profileRules.get());
  }

  public static FetchProfilePreviewUseCaseFactory create(Provider<UserRepository> userRepository,
      Provider<GroupRepository> groupRepository, Provider<FetchUserUseCase> fetchUserUseCase,
      Provider<FetchProfileGroupsUseCase> fetchProfileGroupsUseCase,
      Provider<FetchMutualFriendsUseCase> fetchMutualFriendsUseCase,
      Provider<DispatcherProvider> dispatcher, Provider<ThrowableReporter> profileRules) {
    return new FetchProfilePreviewUseCaseFactory(userRepository, groupRepository, fetchUserUseCase, fetchProfileGroupsUseCase, fetchMutualFriendsUseCase, dispatcher, profileRules);
  }

  public static FetchProfilePreviewUseCase newInstance(UserRepository userRepository,
      GroupRepository groupRepository, FetchUserUseCase fetchUserUseCase,
      FetchProfileGroupsUseCase fetchProfileGroupsUseCase,
      FetchMutualFriendsUseCase fetchMutualFriendsUseCase, DispatcherProvider dispatcher,
      ThrowableReporter profileRules) {
    // One argument per provider field, in the same order as the fields and the constructor
    // parameters, so adding a dependency means changing the fields, the constructor, create, get
    // and this method together.
    return new FetchProfilePreviewUseCase(userRepository, groupRepository, fetchUserUseCase, fetchProfileGroupsUseCase, fetchMutualFriendsUseCase, dispatcher, profileRules);
  }
}
