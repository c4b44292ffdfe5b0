package app.usecase.wiring;

import co.pridalor.android.domain.usecases.RetrieveAndSaveUserRolesUseCase;

import e30.e_2;

import j40.a_2;

import userrole.UserRoleRepository;

/**
 * Factory for RetrieveAndSaveUserRolesUseCase. Its single dependency is a UserRoleRepository.
 */
public final class RetrieveAndSaveUserRolesUseCaseFactory implements e_2<RetrieveAndSaveUserRolesUseCase> {
  private final a_2<UserRoleRepository> userRolesRepositoryProvider;

  public RetrieveAndSaveUserRolesUseCaseFactory(
      a_2<UserRoleRepository> userRolesRepositoryProvider) {
    this.userRolesRepositoryProvider = userRolesRepositoryProvider;
  }

  public static RetrieveAndSaveUserRolesUseCaseFactory create(
      a_2<UserRoleRepository> userRolesRepositoryProvider) {
    return new RetrieveAndSaveUserRolesUseCaseFactory(userRolesRepositoryProvider);
  }

  public static RetrieveAndSaveUserRolesUseCase newInstance(
      UserRoleRepository userRolesRepository) {
    return new RetrieveAndSaveUserRolesUseCase(userRolesRepository);
  }

  @Override
  public RetrieveAndSaveUserRolesUseCase get() {
    // Each call fetches the repository anew and constructs a fresh use case. The factory keeps no
    // instance.
    return newInstance(userRolesRepositoryProvider.get());
  }
}
