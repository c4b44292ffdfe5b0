/*
 * Supplies PromptDiscoveryViewModel objects: the constructor or create() keeps two providers, and
 * each get() takes one use case and one snackbar manager from them and passes both to
 * newInstance(), which constructs a new view model.
 */
package app.di.prompts;

import co.pridalor.android.domain.usecases.FetchPromptDiscoverCategoriesUseCase;
import co.pridalor.android.features.prompts.discover.PromptDiscoveryViewModel;

import com.pridalor.core.util.SnackbarManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PromptDiscoveryViewModelFactory implements Factory<PromptDiscoveryViewModel> {
  private final Provider<FetchPromptDiscoverCategoriesUseCase> fetchCategoriesUseCaseProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  public PromptDiscoveryViewModelFactory(
      Provider<FetchPromptDiscoverCategoriesUseCase> fetchCategoriesUseCaseProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    this.fetchCategoriesUseCaseProvider = fetchCategoriesUseCaseProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
  }

  @Override
  public PromptDiscoveryViewModel get() {
    // Both providers are queried on every call, left to right, so if the use-case provider throws,
    // the snackbar provider is never asked and no view model is made.
    return newInstance(fetchCategoriesUseCaseProvider.get(), snackbarManagerProvider.get());
  }

  public static PromptDiscoveryViewModelFactory create(
      Provider<FetchPromptDiscoverCategoriesUseCase> fetchCategoriesUseCaseProvider,
      Provider<SnackbarManager> snackbarManagerProvider) {
    return new PromptDiscoveryViewModelFactory(fetchCategoriesUseCaseProvider, snackbarManagerProvider);
  }

  /**
   * Takes ready objects instead of providers, so code that already holds the instances can skip
   * the provider layer.
   */
  public static PromptDiscoveryViewModel newInstance(
      FetchPromptDiscoverCategoriesUseCase fetchCategoriesUseCase,
      SnackbarManager snackbarManager) {
    return new PromptDiscoveryViewModel(fetchCategoriesUseCase, snackbarManager);
  }
}
