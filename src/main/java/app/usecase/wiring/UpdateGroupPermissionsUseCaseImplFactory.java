package app.usecase.wiring;

import co.pridalor.android.domain.usecases.UpdateGroupPermissionsUseCaseImpl;
import co.pridalor.android.network.repositories.GroupRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import permissions.PermissionRepository;
import tracking.TrackerLogger;

/**
 * Dagger factory; each get() builds a new UpdateGroupPermissionsUseCaseImpl from the current
 * provider values.
 */
public final class UpdateGroupPermissionsUseCaseImplFactory implements Factory<UpdateGroupPermissionsUseCaseImpl> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<PermissionRepository> permissionsProvider;

  /**
   * Supplies the TrackerLogger, which is passed as the third constructor argument.
   */
  private final Provider<TrackerLogger> policyProvider;

  public UpdateGroupPermissionsUseCaseImplFactory(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<PermissionRepository> permissionsProvider,
      Provider<TrackerLogger> policyProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.permissionsProvider = permissionsProvider;
    this.policyProvider = policyProvider;
  }

  @Override
  public UpdateGroupPermissionsUseCaseImpl get() {
    // The order is group repository, PermissionRepository, then TrackerLogger, matching the
    // constructor.
    return newInstance(groupRepositoryProvider.get(), permissionsProvider.get(), policyProvider.get());
  }

  public static UpdateGroupPermissionsUseCaseImplFactory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<PermissionRepository> permissionsProvider,
      Provider<TrackerLogger> policyProvider) {
    return new UpdateGroupPermissionsUseCaseImplFactory(groupRepositoryProvider, permissionsProvider, policyProvider);
  }

  /**
   * The TrackerLogger arrives here as policyEngine; this builds the use case directly, without
   * providers.
   */
  public static UpdateGroupPermissionsUseCaseImpl newInstance(GroupRepository groupRepository,
      PermissionRepository permissionsRepository, TrackerLogger policyEngine) {
    return new UpdateGroupPermissionsUseCaseImpl(groupRepository, permissionsRepository, policyEngine);
  }
}
