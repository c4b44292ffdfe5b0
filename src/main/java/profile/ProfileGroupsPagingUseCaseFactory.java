/*
 * Builds ProfileGroupsPagingUseCase for Dagger. get takes the UserRepository from its provider on
 * every call and builds a new use case. newInstance accepts a ready repository, and create wraps a
 * provider in a new factory.
 */
package profile;

import co.pridalor.android.network.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileGroupsPagingUseCaseFactory implements Factory<ProfileGroupsPagingUseCase> {
  private final Provider<UserRepository> userRepository;

  public ProfileGroupsPagingUseCaseFactory(Provider<UserRepository> userRepository) {
    this.userRepository = userRepository;
  }

  @Override
  public ProfileGroupsPagingUseCase get() {
    return newInstance(userRepository.get());
  }

  public static ProfileGroupsPagingUseCaseFactory create(Provider<UserRepository> userRepository) {
    return new ProfileGroupsPagingUseCaseFactory(userRepository);
  }

  public static ProfileGroupsPagingUseCase newInstance(UserRepository userRepository) {
    return new ProfileGroupsPagingUseCase(userRepository);
  }
}
