package profile;

import co.pridalor.android.features.profile.usecase.GetProfilePreviewStateUseCase;
import co.pridalor.android.network.repositories.GroupRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.repository.FriendActionRepository;

import userrole.UserRoleRepository;

import e30.e_2;

import j40.a_2;

import dispatchers.DispatcherProvider;

/**
 * Each get() resolves the five sources in declared order and returns a new
 * GetProfilePreviewStateUseCase; nothing is cached.
 */
public final class GetProfilePreviewStateUseCaseFactory implements e_2<GetProfilePreviewStateUseCase> {
  private final a_2<UserRepository> userRepository;

  private final a_2<GroupRepository> groupRepository;

  private final a_2<FriendActionRepository> friendActionRepository;

  private final a_2<DispatcherProvider> dispatcher;

  /**
   * Holds the UserRoleRepository source; its value becomes the last argument of
   * GetProfilePreviewStateUseCase.
   */
  private final a_2<UserRoleRepository> stateMapper;

  public GetProfilePreviewStateUseCaseFactory(a_2<UserRepository> userRepository,
      a_2<GroupRepository> groupRepository,
      a_2<FriendActionRepository> friendActionRepository,
      a_2<DispatcherProvider> dispatcher, a_2<UserRoleRepository> stateMapper) {
    this.userRepository = userRepository;
    this.groupRepository = groupRepository;
    this.friendActionRepository = friendActionRepository;
    this.dispatcher = dispatcher;
    this.stateMapper = stateMapper;
  }

  @Override
  public GetProfilePreviewStateUseCase get() {
    return newInstance(userRepository.get(), groupRepository.get(), friendActionRepository.get(), dispatcher.get(), stateMapper.get());
  }

  public static GetProfilePreviewStateUseCaseFactory create(
      a_2<UserRepository> userRepository, a_2<GroupRepository> groupRepository,
      a_2<FriendActionRepository> friendActionRepository,
      a_2<DispatcherProvider> dispatcher, a_2<UserRoleRepository> stateMapper) {
    return new GetProfilePreviewStateUseCaseFactory(userRepository, groupRepository, friendActionRepository, dispatcher, stateMapper);
  }

  /**
   * Argument order must follow the GetProfilePreviewStateUseCase constructor. All five types
   * differ, so a swap fails to compile.
   */
  public static GetProfilePreviewStateUseCase newInstance(UserRepository userRepository,
      GroupRepository groupRepository, FriendActionRepository friendActionRepository,
      DispatcherProvider dispatcher, UserRoleRepository stateMapper) {
    return new GetProfilePreviewStateUseCase(userRepository, groupRepository, friendActionRepository, dispatcher, stateMapper);
  }
}
