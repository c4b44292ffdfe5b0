/*
 * Supplies RetrieveAndSaveUserRolesUseCase, whose only dependency is a UserRoleRepository. get
 * resolves the stored provider each time, and newInstance wraps the result in a new use case, so
 * no instance is reused across calls. newInstance also lets callers build one directly from a
 * repository they already hold.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.RetrieveAndSaveUserRolesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import userrole.UserRoleRepository;

public final class RetrieveAndSaveUserRolesUseCaseFactory implements Factory<RetrieveAndSaveUserRolesUseCase> {
  private final Provider<UserRoleRepository> userRolesRepositoryProvider;

  public RetrieveAndSaveUserRolesUseCaseFactory(
      Provider<UserRoleRepository> userRolesRepositoryProvider) {
    this.userRolesRepositoryProvider = userRolesRepositoryProvider;
  }

  public static RetrieveAndSaveUserRolesUseCaseFactory create(
      Provider<UserRoleRepository> userRolesRepositoryProvider) {
    return new RetrieveAndSaveUserRolesUseCaseFactory(userRolesRepositoryProvider);
  }

  public static RetrieveAndSaveUserRolesUseCase newInstance(
      UserRoleRepository userRolesRepository) {
    return new RetrieveAndSaveUserRolesUseCase(userRolesRepository);
  }

  @Override
  public RetrieveAndSaveUserRolesUseCase get() {
    return newInstance(userRolesRepositoryProvider.get());
  }
}
