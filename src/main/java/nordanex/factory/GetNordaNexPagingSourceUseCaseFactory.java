package nordanex.factory;

import co.pridalor.android.features.group.nordanex.usecase.FetchNordaNexUseCase;
import co.pridalor.android.features.group.nordanex.usecase.GetNordaNexPagingSourceUseCase;

import com.pridalor.core.datasources.group.GroupDataSource;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each get() call builds a new paging-source use case and reads all three suppliers again,
 * including the one that yields FetchNordaNexUseCase.
 */
public final class GetNordaNexPagingSourceUseCaseFactory implements e30.e_2<GetNordaNexPagingSourceUseCase> {
  private final j40.a_2<GroupDataSource> groupDataSourceProvider;

  private final j40.a_2<FetchNordaNexUseCase> fetchNordaNexUseCaseProvider;

  /**
   * The dispatcher is supplied rather than fixed here, so whoever provides this factory decides
   * which CoroutineDispatcher the use case receives.
   */
  private final j40.a_2<CoroutineDispatcher> dispatcherProvider;

  public GetNordaNexPagingSourceUseCaseFactory(
      j40.a_2<GroupDataSource> groupDataSourceProvider,
      j40.a_2<FetchNordaNexUseCase> fetchNordaNexUseCaseProvider,
      j40.a_2<CoroutineDispatcher> dispatcherProvider) {
    this.groupDataSourceProvider = groupDataSourceProvider;
    this.fetchNordaNexUseCaseProvider = fetchNordaNexUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static GetNordaNexPagingSourceUseCaseFactory create(
      j40.a_2<GroupDataSource> groupDataSourceProvider,
      j40.a_2<FetchNordaNexUseCase> fetchNordaNexUseCaseProvider,
      j40.a_2<CoroutineDispatcher> dispatcherProvider) {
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
    return newInstance(groupDataSourceProvider.get(), fetchNordaNexUseCaseProvider.get(), dispatcherProvider.get());
  }
}
