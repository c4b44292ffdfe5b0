/*
 * Supplies FetchPromptDiscoverCategoriesUseCase from the same three dependency types as the poll
 * categories factory: a PromptCategoryRepository, a PromptDiscoverCategoryMapper and a
 * CoroutineDispatcher. create and the constructor only store the providers. get resolves all three
 * on each call, and newInstance passes them on in that order, producing a new use case every time.
 * The types, not the field names, say what each provider yields.
 */
package app.usecase.wiring;

import app.di3.PromptCategoryRepository;

import co.pridalor.android.domain.usecases.FetchPromptDiscoverCategoriesUseCase;

import dagger.internal.Factory;

import irl.chat.mapping.PromptDiscoverCategoryMapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FetchPromptDiscoverCategoriesUseCaseFactory implements Factory<FetchPromptDiscoverCategoriesUseCase> {
  /**
   * Yields the PromptCategoryRepository, the first constructor argument.
   */
  private final Provider<PromptCategoryRepository> pollServiceProvider;
  
  /**
   * Yields the PromptDiscoverCategoryMapper, the second constructor argument.
   */
  private final Provider<PromptDiscoverCategoryMapper> categoryRepositoryProvider;
  
  private final Provider<CoroutineDispatcher> dispatcherProvider;
  
  public FetchPromptDiscoverCategoriesUseCaseFactory(
      Provider<PromptCategoryRepository> pollServiceProvider,
      Provider<PromptDiscoverCategoryMapper> categoryRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.pollServiceProvider = pollServiceProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }
  
  public static FetchPromptDiscoverCategoriesUseCaseFactory create(
      Provider<PromptCategoryRepository> pollServiceProvider,
      Provider<PromptDiscoverCategoryMapper> categoryRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FetchPromptDiscoverCategoriesUseCaseFactory(pollServiceProvider, categoryRepositoryProvider, dispatcherProvider);
  }
  
  public static FetchPromptDiscoverCategoriesUseCase newInstance(
      PromptCategoryRepository pollService, PromptDiscoverCategoryMapper categoryRepository,
      CoroutineDispatcher dispatcher) {
    return new FetchPromptDiscoverCategoriesUseCase(pollService, categoryRepository, dispatcher);
  }
  
  /**
   * Resolution follows the argument list: repository, then mapper, then dispatcher, because Java
   * evaluates arguments left to right.
   */
  @Override
  public FetchPromptDiscoverCategoriesUseCase get() {
    return newInstance(pollServiceProvider.get(), categoryRepositoryProvider.get(), dispatcherProvider.get());
  }
}
