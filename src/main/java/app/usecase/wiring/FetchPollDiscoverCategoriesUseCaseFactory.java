/*
 * Supplies FetchPollDiscoverCategoriesUseCase from three providers: a PromptCategoryRepository, a
 * PromptDiscoverCategoryMapper and a CoroutineDispatcher. They are stored as given and resolved
 * only in get, which passes the three values to newInstance in that order and so builds a new use
 * case per call. The types, not the field and parameter names, say what each provider yields.
 */
package app.usecase.wiring;

import app.di3.PromptCategoryRepository;

import co.pridalor.android.domain.usecases.FetchPollDiscoverCategoriesUseCase;

import dagger.internal.Factory;

import irl.chat.mapping.PromptDiscoverCategoryMapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FetchPollDiscoverCategoriesUseCaseFactory implements Factory<FetchPollDiscoverCategoriesUseCase> {
  /**
   * Yields the PromptCategoryRepository, passed as the first constructor argument.
   */
  private final Provider<PromptCategoryRepository> pollServiceProvider;
  
  /**
   * Yields the PromptDiscoverCategoryMapper, passed as the second constructor argument.
   */
  private final Provider<PromptDiscoverCategoryMapper> categoryRepositoryProvider;
  
  private final Provider<CoroutineDispatcher> dispatcherProvider;
  
  public FetchPollDiscoverCategoriesUseCaseFactory(
      Provider<PromptCategoryRepository> pollServiceProvider,
      Provider<PromptDiscoverCategoryMapper> categoryRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.pollServiceProvider = pollServiceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }
  
  public static FetchPollDiscoverCategoriesUseCaseFactory create(
      Provider<PromptCategoryRepository> pollServiceProvider,
      Provider<PromptDiscoverCategoryMapper> categoryRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FetchPollDiscoverCategoriesUseCaseFactory(pollServiceProvider, categoryRepositoryProvider, dispatcherProvider);
  }
  
  public static FetchPollDiscoverCategoriesUseCase newInstance(
      PromptCategoryRepository pollService, PromptDiscoverCategoryMapper categoryRepository,
      CoroutineDispatcher dispatcher) {
    return new FetchPollDiscoverCategoriesUseCase(pollService, categoryRepository, dispatcher);
  }
  
  /**
   * Providers are asked left to right in argument order, so a failing repository provider stops
   * the mapper and dispatcher providers from being called.
   */
  @Override
  public FetchPollDiscoverCategoriesUseCase get() {
    return newInstance(pollServiceProvider.get(), categoryRepositoryProvider.get(), dispatcherProvider.get());
  }
}
