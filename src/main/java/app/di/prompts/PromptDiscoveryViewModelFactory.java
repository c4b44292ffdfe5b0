package app.di.prompts;

import co.pridalor.android.domain.usecases.FetchPromptDiscoverCategoriesUseCase;
import co.pridalor.android.features.prompts.discover.PromptDiscoveryViewModel;

import com.pridalor.core.util.SnackbarManager;

import e30.e_2;
import j40.a_2;

/**
 * Builds a PromptDiscoveryViewModel from two held sources. Nothing is cached here, so every get()
 * constructs a new view model.
 */
public final class PromptDiscoveryViewModelFactory implements e_2<PromptDiscoveryViewModel> {
  private final a_2<FetchPromptDiscoverCategoriesUseCase> fetchCategoriesUseCaseProvider;

  private final a_2<SnackbarManager> snackbarManagerProvider;

  /**
   * The sources are stored without checks. A null one is accepted here and only fails with a
   * NullPointerException when get() first uses it.
   */
  public PromptDiscoveryViewModelFactory(
      a_2<FetchPromptDiscoverCategoriesUseCase> fetchCategoriesUseCaseProvider,
      a_2<SnackbarManager> snackbarManagerProvider) {
    this.fetchCategoriesUseCaseProvider = fetchCategoriesUseCaseProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
  }

  @Override
  public PromptDiscoveryViewModel get() {
    // Java evaluates arguments left to right, so the use case is asked first. If it throws, the
    // snackbar source is never asked.
    return newInstance(fetchCategoriesUseCaseProvider.get(), snackbarManagerProvider.get());
  }

  public static PromptDiscoveryViewModelFactory create(
      a_2<FetchPromptDiscoverCategoriesUseCase> fetchCategoriesUseCaseProvider,
      a_2<SnackbarManager> snackbarManagerProvider) {
    return new PromptDiscoveryViewModelFactory(fetchCategoriesUseCaseProvider, snackbarManagerProvider);
  }

  public static PromptDiscoveryViewModel newInstance(
      FetchPromptDiscoverCategoriesUseCase fetchCategoriesUseCase,
      SnackbarManager snackbarManager) {
    return new PromptDiscoveryViewModel(fetchCategoriesUseCase, snackbarManager);
  }
}
