package app.usecase.wiring;

import app.di3.PromptCategoryRepository;

import co.pridalor.android.domain.usecases.FetchPromptDiscoverCategoriesUseCase;

import e30.e_2;

import irl.chat.mapping.PromptDiscoverCategoryMapper;

import j40.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory for FetchPromptDiscoverCategoriesUseCase. pollServiceProvider yields the
 * PromptCategoryRepository, and categoryRepositoryProvider yields the
 * PromptDiscoverCategoryMapper.
 */
public final class FetchPromptDiscoverCategoriesUseCaseFactory implements e_2<FetchPromptDiscoverCategoriesUseCase> {
  private final a_2<PromptCategoryRepository> pollServiceProvider;
  
  private final a_2<PromptDiscoverCategoryMapper> categoryRepositoryProvider;
  
  private final a_2<CoroutineDispatcher> dispatcherProvider;
  
  public FetchPromptDiscoverCategoriesUseCaseFactory(
      a_2<PromptCategoryRepository> pollServiceProvider,
      a_2<PromptDiscoverCategoryMapper> categoryRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    this.pollServiceProvider = pollServiceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }
  
  public static FetchPromptDiscoverCategoriesUseCaseFactory create(
      a_2<PromptCategoryRepository> pollServiceProvider,
      a_2<PromptDiscoverCategoryMapper> categoryRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    return new FetchPromptDiscoverCategoriesUseCaseFactory(pollServiceProvider, categoryRepositoryProvider, dispatcherProvider);
  }
  
  /**
   * Lets callers that already hold the repository, mapper and dispatcher build the use case
   * without providers.
   */
  public static FetchPromptDiscoverCategoriesUseCase newInstance(
      PromptCategoryRepository pollService, PromptDiscoverCategoryMapper categoryRepository,
      CoroutineDispatcher dispatcher) {
    return new FetchPromptDiscoverCategoriesUseCase(pollService, categoryRepository, dispatcher);
  }
  
  @Override
  public FetchPromptDiscoverCategoriesUseCase get() {
    // Arguments go in constructor order: repository, mapper, dispatcher. A new instance is created
    // on every call.
    return newInstance(pollServiceProvider.get(), categoryRepositoryProvider.get(), dispatcherProvider.get());
  }
}
