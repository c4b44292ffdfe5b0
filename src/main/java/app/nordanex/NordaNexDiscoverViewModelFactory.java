/*
 * Dependency-injection factory that holds one Provider per view model dependency and builds a new
 * view model on each get(). get() resolves every provider at call time, so whether dependencies
 * are shared between view models depends on the providers, not on this class. create wraps
 * providers the caller already has, and newInstance builds straight from resolved values.
 */
package app.nordanex;

import co.pridalor.android.features.group.JoinGroupUseCase;
import co.pridalor.android.features.group.nordanex.NordaNexDiscoverViewModel;
import co.pridalor.android.features.group.nordanex.usecase.GetNordaNexPagingSourceUseCase;

import com.pridalor.core.util.SnackbarManager;

import dagger.internal.Factory;

import group.GroupDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a NordaNexDiscoverViewModel from five injected sources. The constructor, create and
 * newInstance all take them in the same order, and that order must match the view model's
 * constructor.
 */
public final class NordaNexDiscoverViewModelFactory implements Factory<NordaNexDiscoverViewModel> {
  /**
   * Providers are stored unresolved, so no dependency is created until get() runs.
   */
  private final Provider<GetNordaNexPagingSourceUseCase> groupsPagingSourceUseCaseProvider;

  private final Provider<JoinGroupUseCase> joinGroupUseCaseProvider;

  private final Provider<GroupDataSource> groupDataSourceProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NordaNexDiscoverViewModelFactory(
      Provider<GetNordaNexPagingSourceUseCase> groupsPagingSourceUseCaseProvider,
      Provider<JoinGroupUseCase> joinGroupUseCaseProvider,
      Provider<GroupDataSource> groupDataSourceProvider, Provider<SnackbarManager> snackbarManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.groupsPagingSourceUseCaseProvider = groupsPagingSourceUseCaseProvider;
    this.joinGroupUseCaseProvider = joinGroupUseCaseProvider;
    this.groupDataSourceProvider = groupDataSourceProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NordaNexDiscoverViewModel get() {
    // Calls each provider once, in constructor order, and passes the results to newInstance. Two
    // get() calls therefore give two distinct view models, and they share dependencies only if the
    // providers return the same object.
    return newInstance(groupsPagingSourceUseCaseProvider.get(), joinGroupUseCaseProvider.get(), groupDataSourceProvider.get(), snackbarManagerProvider.get(), dispatcherProvider.get());
  }

  public static NordaNexDiscoverViewModelFactory create(
      Provider<GetNordaNexPagingSourceUseCase> groupsPagingSourceUseCaseProvider,
      Provider<JoinGroupUseCase> joinGroupUseCaseProvider,
      Provider<GroupDataSource> groupDataSourceProvider,
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Same as calling the public constructor with these providers.
    return new NordaNexDiscoverViewModelFactory(groupsPagingSourceUseCaseProvider, joinGroupUseCaseProvider, groupDataSourceProvider, snackbarManagerProvider, dispatcherProvider);
  }

  public static NordaNexDiscoverViewModel newInstance(
      GetNordaNexPagingSourceUseCase groupsPagingSourceUseCase,
      JoinGroupUseCase joinGroupUseCase, GroupDataSource groupDataSource, SnackbarManager snackbarManager,
      CoroutineDispatcher dispatcher) {
    // Skips the providers entirely, for callers that already hold every dependency.
    return new NordaNexDiscoverViewModel(groupsPagingSourceUseCase, joinGroupUseCase, groupDataSource, snackbarManager, dispatcher);
  }
}
