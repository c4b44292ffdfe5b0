/*
 * Dagger factory for UpdateGroupPermissionsUseCaseImpl, wired from a GroupRepository, a
 * PermissionRepository and a TrackerLogger. The graph calls create once with the providers, and
 * each get resolves all three in order and constructs a new implementation through newInstance.
 */
package app.usecase.wiring;

import co.pridalor.android.domain.usecases.UpdateGroupPermissionsUseCaseImpl;
import co.pridalor.android.network.repositories.GroupRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import permissions.PermissionRepository;
import tracking.TrackerLogger;

public final class UpdateGroupPermissionsUseCaseImplFactory implements Factory<UpdateGroupPermissionsUseCaseImpl> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * Supplies the PermissionRepository, which is passed second to the constructor.
   */
  private final Provider<PermissionRepository> permissionRepositoryProvider;

  /**
   * Supplies the TrackerLogger, which is the last constructor argument.
   */
  private final Provider<TrackerLogger> trackerLoggerProvider;

  public UpdateGroupPermissionsUseCaseImplFactory(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<TrackerLogger> trackerLoggerProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.trackerLoggerProvider = trackerLoggerProvider;
  }

  @Override
  public UpdateGroupPermissionsUseCaseImpl get() {
    // Resolves the group repository, the permission repository and the tracker logger, in the
    // order newInstance expects.
    return newInstance(groupRepositoryProvider.get(), permissionRepositoryProvider.get(), trackerLoggerProvider.get());
  }

  public static UpdateGroupPermissionsUseCaseImplFactory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<TrackerLogger> trackerLoggerProvider) {
    return new UpdateGroupPermissionsUseCaseImplFactory(groupRepositoryProvider, permissionRepositoryProvider, trackerLoggerProvider);
  }

  /**
   * Here the permission repository parameter is named permissionsRepository. Its position, second,
   * is what ties it to the constructor.
   */
  public static UpdateGroupPermissionsUseCaseImpl newInstance(GroupRepository groupRepository,
      PermissionRepository permissionsRepository, TrackerLogger trackerLogger) {
    return new UpdateGroupPermissionsUseCaseImpl(groupRepository, permissionsRepository, trackerLogger);
  }
}
