/*
 * Paging remote mediator for explore sections: each load asks FetchExploreUseCase for one page
 * within a fixed scope and query, running on the io dispatcher handed to the parent.
 */
package app.explore2;

import androidx.paging.LoadType;

import dispatchers.DispatcherProvider;

import co.pridalor.android.features.explore.usecase.FetchExploreUseCase;

import com.pridalor.core.domain.entity.ExploreScope;
import com.pridalor.core.model.explore.ExploreSection;
import com.pridalor.ui.lists.DataItemRemoteMediator;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class ExploreRemoteMediator extends DataItemRemoteMediator<ExploreSection> {
  private final ExploreScope exploreScope;

  private final String query;

  private final FetchExploreUseCase fetchExploreUseCase;

  public ExploreRemoteMediator(ExploreScope exploreScope, String query,
      FetchExploreUseCase fetchExploreUseCase, DispatcherProvider dispatcherProvider) {
    // super must run first, so a null dispatcherProvider throws from io() before the null check
    // below runs.
    super(dispatcherProvider.io());
    Intrinsics.checkNotNullParameter(exploreScope, "exploreScope");
    Intrinsics.checkNotNullParameter(fetchExploreUseCase, "fetchExploreUseCase");
    Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
    this.exploreScope = exploreScope;
    // query is not null-checked and is forwarded unchanged.
    this.query = query;
    this.fetchExploreUseCase = fetchExploreUseCase;
  }

  @Override
  public Object onFetchDataItems(int pageIndex, String pageMarker, LoadType loadType,
      Continuation<? super Integer> $completion) {
    // Only pageMarker changes between loads; pageIndex and loadType are ignored.
    return this.fetchExploreUseCase.doWork(new FetchExploreUseCase.Params(this.exploreScope, pageMarker, true,
        this.query), $completion);
  }

  @Override
  public Object getNextMarker(Continuation $completion) {
    // Returns null at once without suspending.
    return null;
  }
}
