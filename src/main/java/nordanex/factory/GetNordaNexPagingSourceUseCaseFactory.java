/*
 * Dagger factory that builds GetNordaNexPagingSourceUseCase from three injected providers. The
 * constructor and create only keep the providers, and nothing is resolved until get. get resolves
 * them in field order and passes the values to newInstance, the one place the constructor is
 * called. A change to that constructor's parameters therefore needs newInstance and get updated
 * together.
 */
package nordanex.factory;

import co.pridalor.android.features.group.nordanex.usecase.FetchNordaNexUseCase;
import co.pridalor.android.features.group.nordanex.usecase.GetNordaNexPagingSourceUseCase;

import com.pridalor.core.datasources.group.GroupDataSource;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each get() call builds a new paging-source use case and reads all three suppliers again,
 * including the one that yields FetchNordaNexUseCase.
 */
public final class GetNordaNexPagingSourceUseCaseFactory implements dagger.internal.Factory<GetNordaNexPagingSourceUseCase> {
  private final javax.inject.Provider<GroupDataSource> groupDataSourceProvider;

  /**
   * Supplies an already-built use case rather than its parts, so this factory never sees the
   * repository or data source behind it.
   */
  private final javax.inject.Provider<FetchNordaNexUseCase> fetchNordaNexUseCaseProvider;

  /**
   * Whatever CoroutineDispatcher the graph binds is passed through unchanged; this factory picks
   * no default.
   */
  private final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;

  public GetNordaNexPagingSourceUseCaseFactory(
      javax.inject.Provider<GroupDataSource> groupDataSourceProvider,
      javax.inject.Provider<FetchNordaNexUseCase> fetchNordaNexUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    this.groupDataSourceProvider = groupDataSourceProvider;
    this.fetchNordaNexUseCaseProvider = fetchNordaNexUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static GetNordaNexPagingSourceUseCaseFactory create(
      javax.inject.Provider<GroupDataSource> groupDataSourceProvider,
      javax.inject.Provider<FetchNordaNexUseCase> fetchNordaNexUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetNordaNexPagingSourceUseCaseFactory(groupDataSourceProvider, fetchNordaNexUseCaseProvider, dispatcherProvider);
  }

  public static GetNordaNexPagingSourceUseCase newInstance(
      GroupDataSource groupDataSource, FetchNordaNexUseCase fetchNordaNexUseCase,
      CoroutineDispatcher dispatcher) {
    // Argument order must match GetNordaNexPagingSourceUseCase's constructor: data source,
    // fetch use case, then dispatcher.
    return new GetNordaNexPagingSourceUseCase(groupDataSource, fetchNordaNexUseCase, dispatcher);
  }

  @Override
  public GetNordaNexPagingSourceUseCase get() {
    // Providers are resolved left to right. If one throws, construction stops before the use case
    // exists.
    return newInstance(groupDataSourceProvider.get(), fetchNordaNexUseCaseProvider.get(), dispatcherProvider.get());
  }
}
