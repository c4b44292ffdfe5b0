package profile;

import co.pridalor.android.network.repositories.UserRepository;

import e30.e_2;

import j40.a_2;

/**
 * Each get() resolves the UserRepository and returns a new ProfileGroupsPagingUseCase.
 */
public final class ProfileGroupsPagingUseCaseFactory implements e_2<ProfileGroupsPagingUseCase> {
  private final a_2<UserRepository> userRepository;

  public ProfileGroupsPagingUseCaseFactory(a_2<UserRepository> userRepository) {
    this.userRepository = userRepository;
  }

  @Override
  public ProfileGroupsPagingUseCase get() {
    return newInstance(userRepository.get());
  }

  public static ProfileGroupsPagingUseCaseFactory create(a_2<UserRepository> userRepository) {
    return new ProfileGroupsPagingUseCaseFactory(userRepository);
  }

  public static ProfileGroupsPagingUseCase newInstance(UserRepository userRepository) {
    return new ProfileGroupsPagingUseCase(userRepository);
  }
}
