/*
 * Dagger factory for ProfileGroupsViewModel that combines seven providers: a profile-groups paging
 * use case, snackbars, a coroutine dispatcher, group joining, a groups-page fetch use case,
 * profile-group fetching and the group repository. The constructor only stores the providers. Each
 * get() resolves all seven and forwards them through newInstance, the only call here to the view
 * model constructor. create is a static wrapper that takes the same parameter order.
 */
package app.profile.groups;

import co.pridalor.android.features.group.JoinGroupUseCase;
import co.pridalor.android.features.group.profilegroups.ProfileGroupsViewModel;
import co.pridalor.android.features.profile.usecase.FetchProfileGroupsUseCase;
import co.pridalor.android.network.repositories.GroupRepository;

import com.pridalor.core.util.SnackbarManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import profile.FetchGroupsPageUseCase;
import profile.ProfileGroupsPagingUseCase;

public final class ProfileGroupsViewModelFactory implements Factory<ProfileGroupsViewModel> {
  /**
   * Supplies the ProfileGroupsPagingUseCase, passed first to the view model.
   */
  private final Provider<ProfileGroupsPagingUseCase> savedState;

  private final Provider<SnackbarManager> snackbarManager;

  /**
   * Supplies a plain CoroutineDispatcher, passed third.
   */
  private final Provider<CoroutineDispatcher> dispatcher;

  private final Provider<JoinGroupUseCase> joinGroupUseCase;

  /**
   * Supplies the FetchGroupsPageUseCase, passed fifth to the view model.
   */
  private final Provider<FetchGroupsPageUseCase> groupNavigator;

  private final Provider<FetchProfileGroupsUseCase> fetchProfileGroupsUseCase;

  /**
   * Supplies the GroupRepository, passed last.
   */
  private final Provider<GroupRepository> groupRepository;

  public ProfileGroupsViewModelFactory(Provider<ProfileGroupsPagingUseCase> savedState,
      Provider<SnackbarManager> snackbarManager, Provider<CoroutineDispatcher> dispatcher,
      Provider<JoinGroupUseCase> joinGroupUseCase,
      Provider<FetchGroupsPageUseCase> groupNavigator,
      Provider<FetchProfileGroupsUseCase> fetchProfileGroupsUseCase,
      Provider<GroupRepository> groupRepository) {
    this.savedState = savedState;
    this.snackbarManager = snackbarManager;
    this.dispatcher = dispatcher;
    this.joinGroupUseCase = joinGroupUseCase;
    this.groupNavigator = groupNavigator;
    this.fetchProfileGroupsUseCase = fetchProfileGroupsUseCase;
    this.groupRepository = groupRepository;
  }

  @Override
  public ProfileGroupsViewModel get() {
    // Every provider is queried on each call, in field order, and a new view model is always
    // constructed.
    return newInstance(this.savedState.get(), this.snackbarManager.get(), this.dispatcher.get(), this.joinGroupUseCase.get(), this.groupNavigator.get(), this.fetchProfileGroupsUseCase.get(), this.groupRepository.get());
  }

  public static ProfileGroupsViewModelFactory create(Provider<ProfileGroupsPagingUseCase> savedState,
      Provider<SnackbarManager> snackbarManager, Provider<CoroutineDispatcher> dispatcher,
      Provider<JoinGroupUseCase> joinGroupUseCase,
      Provider<FetchGroupsPageUseCase> groupNavigator,
      Provider<FetchProfileGroupsUseCase> fetchProfileGroupsUseCase,
      Provider<GroupRepository> groupRepository) {
    // Same seven providers, same order as the constructor.
    return new ProfileGroupsViewModelFactory(savedState, snackbarManager, dispatcher, joinGroupUseCase, groupNavigator, fetchProfileGroupsUseCase, groupRepository);
  }

  public static ProfileGroupsViewModel newInstance(ProfileGroupsPagingUseCase savedState,
      SnackbarManager snackbarManager, CoroutineDispatcher dispatcher,
      JoinGroupUseCase joinGroupUseCase, FetchGroupsPageUseCase groupNavigator,
      FetchProfileGroupsUseCase fetchProfileGroupsUseCase, GroupRepository groupRepository) {
    // All parameter types are distinct, so swapped arguments fail to compile.
    return new ProfileGroupsViewModel(savedState, snackbarManager, dispatcher, joinGroupUseCase, groupNavigator, fetchProfileGroupsUseCase, groupRepository);
  }
}
