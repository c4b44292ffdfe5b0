/*
 * Dagger factory for ExploreEntityViewModel that combines seven providers: a paging-source use
 * case for explore lists, snackbars, explore fetching, the explore repository, topic categories,
 * dispatchers and an entity action facade. The constructor only stores the providers. Each get()
 * resolves all seven and passes them in field order to newInstance, the only call here to the view
 * model constructor. create is a static wrapper over the constructor with the same parameter
 * order.
 */
package app.explore2;

import dispatchers.DispatcherProvider;

import co.pridalor.android.explore.domain.usecases.GetTopicsCategoriesUseCase;
import co.pridalor.android.features.explore.ExploreRepository;
import co.pridalor.android.features.explore.action.ExploreEntityActionFacade;
import co.pridalor.android.features.explore.exploreentity.ExploreEntityViewModel;
import co.pridalor.android.features.explore.usecase.ExploreListPagingSourceUseCase;
import co.pridalor.android.features.explore.usecase.FetchExploreUseCase;

import com.pridalor.core.util.SnackbarManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreEntityViewModelFactory implements Factory<ExploreEntityViewModel> {
  /**
   * Supplies the paging-source use case, passed first to the view model.
   */
  private final Provider<ExploreListPagingSourceUseCase> listPagingSourceUseCase;

  private final Provider<SnackbarManager> snackbarManager;

  /**
   * Supplies FetchExploreUseCase, the same use case type that ExploreRemoteMediator calls for each
   * page load.
   */
  private final Provider<FetchExploreUseCase> fetchExploreUseCase;

  private final Provider<ExploreRepository> exploreRepository;

  private final Provider<GetTopicsCategoriesUseCase> getTopicsCategoriesUseCase;

  /**
   * Supplies the DispatcherProvider, passed sixth.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ExploreEntityActionFacade> exploreEntityActionFacade;

  public ExploreEntityViewModelFactory(Provider<ExploreListPagingSourceUseCase> listPagingSourceUseCase,
      Provider<SnackbarManager> snackbarManager, Provider<FetchExploreUseCase> fetchExploreUseCase,
      Provider<ExploreRepository> exploreRepository,
      Provider<GetTopicsCategoriesUseCase> getTopicsCategoriesUseCase,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ExploreEntityActionFacade> exploreEntityActionFacade) {
    this.listPagingSourceUseCase = listPagingSourceUseCase;
    this.snackbarManager = snackbarManager;
    this.fetchExploreUseCase = fetchExploreUseCase;
    this.exploreRepository = exploreRepository;
    this.getTopicsCategoriesUseCase = getTopicsCategoriesUseCase;
    this.dispatcherProvider = dispatcherProvider;
    this.exploreEntityActionFacade = exploreEntityActionFacade;
  }

  @Override
  public ExploreEntityViewModel get() {
    // Queries every provider on each call and always constructs a new view model.
    return newInstance(this.listPagingSourceUseCase.get(), this.snackbarManager.get(), this.fetchExploreUseCase.get(), this.exploreRepository.get(), this.getTopicsCategoriesUseCase.get(), this.dispatcherProvider.get(), this.exploreEntityActionFacade.get());
  }

  public static ExploreEntityViewModelFactory create(
      Provider<ExploreListPagingSourceUseCase> listPagingSourceUseCase,
      Provider<SnackbarManager> snackbarManager, Provider<FetchExploreUseCase> fetchExploreUseCase,
      Provider<ExploreRepository> exploreRepository,
      Provider<GetTopicsCategoriesUseCase> getTopicsCategoriesUseCase,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ExploreEntityActionFacade> exploreEntityActionFacade) {
    // Same seven providers, same order as the constructor.
    return new ExploreEntityViewModelFactory(listPagingSourceUseCase, snackbarManager, fetchExploreUseCase, exploreRepository, getTopicsCategoriesUseCase, dispatcherProvider, exploreEntityActionFacade);
  }

  public static ExploreEntityViewModel newInstance(ExploreListPagingSourceUseCase listPagingSourceUseCase,
      SnackbarManager snackbarManager, FetchExploreUseCase fetchExploreUseCase,
      ExploreRepository exploreRepository, GetTopicsCategoriesUseCase getTopicsCategoriesUseCase,
      DispatcherProvider dispatcherProvider, ExploreEntityActionFacade exploreEntityActionFacade) {
    // All seven parameter types are distinct, so swapped arguments fail to compile.
    return new ExploreEntityViewModel(listPagingSourceUseCase, snackbarManager, fetchExploreUseCase, exploreRepository, getTopicsCategoriesUseCase, dispatcherProvider, exploreEntityActionFacade);
  }
}
