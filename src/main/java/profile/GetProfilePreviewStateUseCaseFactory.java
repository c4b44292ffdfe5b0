/*
 * Builds GetProfilePreviewStateUseCase for Dagger from user, group and friend-action repositories,
 * a DispatcherProvider and a UserRoleRepository. The constructor and create only keep the five
 * providers. get reads them in argument order and hands the values to newInstance, which passes
 * them on unchanged.
 */
package profile;

import co.pridalor.android.features.profile.usecase.GetProfilePreviewStateUseCase;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.repository.FriendActionRepository;

import userrole.UserRoleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import dispatchers.DispatcherProvider;

public final class GetProfilePreviewStateUseCaseFactory implements Factory<GetProfilePreviewStateUseCase> {
  private final Provider<UserRepository> userRepository;

  private final Provider<GroupRepository> groupRepository;

  private final Provider<FriendActionRepository> friendActionRepository;

  private final Provider<DispatcherProvider> dispatcher;

  /**
   * Provides the UserRoleRepository that becomes the fifth constructor argument, named stateMapper
   * throughout this class.
   */
  private final Provider<UserRoleRepository> stateMapper;

  public GetProfilePreviewStateUseCaseFactory(Provider<UserRepository> userRepository,
      Provider<GroupRepository> groupRepository,
      Provider<FriendActionRepository> friendActionRepository,
      Provider<DispatcherProvider> dispatcher, Provider<UserRoleRepository> stateMapper) {
    this.userRepository = userRepository;
    this.groupRepository = groupRepository;
    this.friendActionRepository = friendActionRepository;
    this.dispatcher = dispatcher;
    this.stateMapper = stateMapper;
  }

  @Override
  public GetProfilePreviewStateUseCase get() {
    // Every call reads each provider afresh, so whether the use case's dependencies are shared
    // between calls depends on how those providers are scoped.
    return newInstance(userRepository.get(), groupRepository.get(), friendActionRepository.get(), dispatcher.get(), stateMapper.get());
  }

  public static GetProfilePreviewStateUseCaseFactory create(
      Provider<UserRepository> userRepository, Provider<GroupRepository> groupRepository,
      Provider<FriendActionRepository> friendActionRepository,
      Provider<DispatcherProvider> dispatcher, Provider<UserRoleRepository> stateMapper) {
    return new GetProfilePreviewStateUseCaseFactory(userRepository, groupRepository, friendActionRepository, dispatcher, stateMapper);
  }

  public static GetProfilePreviewStateUseCase newInstance(UserRepository userRepository,
      GroupRepository groupRepository, FriendActionRepository friendActionRepository,
      DispatcherProvider dispatcher, UserRoleRepository stateMapper) {
    return new GetProfilePreviewStateUseCase(userRepository, groupRepository, friendActionRepository, dispatcher, stateMapper);
  }
}
