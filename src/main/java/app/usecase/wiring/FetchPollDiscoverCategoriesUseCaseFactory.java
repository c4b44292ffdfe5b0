package app.usecase.wiring;

import app.di3.PromptCategoryRepository;

import co.pridalor.android.domain.usecases.FetchPollDiscoverCategoriesUseCase;

import e30.e_2;

import irl.chat.mapping.PromptDiscoverCategoryMapper;

import j40.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory for FetchPollDiscoverCategoriesUseCase. pollServiceProvider supplies the
 * PromptCategoryRepository, and categoryRepositoryProvider supplies the
 * PromptDiscoverCategoryMapper.
 */
public final class FetchPollDiscoverCategoriesUseCaseFactory implements e_2<FetchPollDiscoverCategoriesUseCase> {
  private final a_2<PromptCategoryRepository> pollServiceProvider;
  
  private final a_2<PromptDiscoverCategoryMapper> categoryRepositoryProvider;
  
  private final a_2<CoroutineDispatcher> dispatcherProvider;
  
  public FetchPollDiscoverCategoriesUseCaseFactory(
      a_2<PromptCategoryRepository> pollServiceProvider,
      a_2<PromptDiscoverCategoryMapper> categoryRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    this.pollServiceProvider = pollServiceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }
  
  public static FetchPollDiscoverCategoriesUseCaseFactory create(
      a_2<PromptCategoryRepository> pollServiceProvider,
      a_2<PromptDiscoverCategoryMapper> categoryRepositoryProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    return new FetchPollDiscoverCategoriesUseCaseFactory(pollServiceProvider, categoryRepositoryProvider, dispatcherProvider);
  }
  
  /**
   * Static path for callers that already hold all three dependencies and want to skip the
   * providers.
   */
  public static FetchPollDiscoverCategoriesUseCase newInstance(
      PromptCategoryRepository pollService, PromptDiscoverCategoryMapper categoryRepository,
      CoroutineDispatcher dispatcher) {
    return new FetchPollDiscoverCategoriesUseCase(pollService, categoryRepository, dispatcher);
  }
  
  @Override
  public FetchPollDiscoverCategoriesUseCase get() {
    // Order is repository, mapper, dispatcher, matching the constructor. The three types differ,
    // so a swap fails to compile rather than misbehaving.
    return newInstance(pollServiceProvider.get(), categoryRepositoryProvider.get(), dispatcherProvider.get());
  }
}
