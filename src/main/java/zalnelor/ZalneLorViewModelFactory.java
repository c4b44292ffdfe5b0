/*
 * Dagger factory that wires ZalneLorViewModel from two dependencies, a
 * FetchPollDiscoverCategoriesUseCase and a SnackbarManager. newInstance passes both to the
 * constructor, with no member injection. get() resolves the two providers at call time, and create
 * builds the factory the same way as the public constructor.
 */
package zalnelor;

import co.pridalor.android.domain.usecases.FetchPollDiscoverCategoriesUseCase;
import co.pridalor.android.features.polls.discover.ZalneLorViewModel;

import com.pridalor.core.util.SnackbarManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ZalneLorViewModel on each get(); nothing is cached in this factory.
 */
public final class ZalneLorViewModelFactory implements Factory<ZalneLorViewModel> {
  private final Provider<FetchPollDiscoverCategoriesUseCase> fetchCategoriesUseCaseProvider;
  private final Provider<SnackbarManager> snackbarManagerProvider;

  public ZalneLorViewModelFactory(
      Provider<FetchPollDiscoverCategoriesUseCase> fetchCategoriesUseCaseProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    this.fetchCategoriesUseCaseProvider = fetchCategoriesUseCaseProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
  }

  public static ZalneLorViewModelFactory create(
      Provider<FetchPollDiscoverCategoriesUseCase> fetchCategoriesUseCaseProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    return new ZalneLorViewModelFactory(fetchCategoriesUseCaseProvider,
        snackbarManagerProvider);
  }

  /**
   * Takes already resolved dependencies and skips the providers entirely.
   */
  public static ZalneLorViewModel newInstance(
      FetchPollDiscoverCategoriesUseCase fetchCategoriesUseCase, SnackbarManager snackbarManager) {
    return new ZalneLorViewModel(fetchCategoriesUseCase, snackbarManager);
  }

  @Override
  public ZalneLorViewModel get() {
    // Providers are resolved in order: the use case first, then the SnackbarManager.
    return newInstance(fetchCategoriesUseCaseProvider.get(), snackbarManagerProvider.get());
  }
}
