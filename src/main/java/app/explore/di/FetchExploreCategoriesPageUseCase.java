/*
 * Fetches the next-page marker for explore categories by forwarding a scope, a list of category
 * ids and a trending flag to ExploreDataSource. Callers wrap these in a Params value and pass it
 * to doWork, and the data source's result is returned unchanged. Params is immutable and defines
 * equality and hashing over all three fields, so equal requests compare and hash alike.
 */
package app.explore.di;

import com.pridalor.core.SuspendingWorkUseCase;
import com.pridalor.core.domain.entity.ExploreScope;
import com.pridalor.core.model.NextPageMarker;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import explore.ExploreDataSource;

public final class FetchExploreCategoriesPageUseCase extends SuspendingWorkUseCase<FetchExploreCategoriesPageUseCase.Params, NextPageMarker> {
    private final ExploreDataSource exploreDataSource;

    public FetchExploreCategoriesPageUseCase(ExploreDataSource exploreDataSource) {
        super();
        // Fails immediately, naming the parameter, if the data source is null, rather than on the
        // first doWork.
        Intrinsics.checkNotNullParameter(exploreDataSource, "exploreDataSource");
        this.exploreDataSource = exploreDataSource;
    }

    public static final class Params {
        private final ExploreScope scope;
        private final List<Long> categoriesIds;
        private final boolean isTrending;

        public Params(ExploreScope scope, List<Long> categoriesIds, boolean isTrending) {
            // Both scope and categoriesIds are required. An empty id list passes the check and
            // reaches the data source as is.
            Intrinsics.checkNotNullParameter(scope, "scope");
            Intrinsics.checkNotNullParameter(categoriesIds, "categoriesIds");
            this.scope = scope;
            this.categoriesIds = categoriesIds;
            this.isTrending = isTrending;
        }

        // Default-argument form: bit 4 of the mask leaves isTrending at false
        public Params(ExploreScope scope, List categoriesIds, boolean isTrending, int mask, DefaultConstructorMarker marker) {
            this(scope, categoriesIds, (mask & 4) != 0 ? false : isTrending);
        }

        public final List<Long> getCategoriesIds() {
            return this.categoriesIds;
        }

        public final ExploreScope getScope() {
            return this.scope;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Params)) {
                return false;
            }
            Params params = (Params) other;
            // Scope is compared by reference. The id lists are compared with Intrinsics.areEqual,
            // which is a null-safe equals, so both order and duplicates in the list matter.
            if (this.scope != params.scope) {
                return false;
            }
            if (!Intrinsics.areEqual(this.categoriesIds, params.categoriesIds)) {
                return false;
            }
            return this.isTrending == params.isTrending;
        }

        @Override
        public int hashCode() {
            // Example: a scope hash of 7, an empty list (hash 1) and isTrending true give
            // (7*31+1)*31+1 = 6759.
            int result = (this.scope.hashCode() * 31 + this.categoriesIds.hashCode()) * 31;
            return result + (this.isTrending ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Params(scope=" + this.scope + ", categoriesIds=" + this.categoriesIds + ", isTrending=" + this.isTrending + ")";
        }
    }

    @Override
    public Object doWork(Params params, Continuation<? super NextPageMarker> continuation) {
        // isTrending is read straight from the field because Params has no getter for it. The
        // enclosing class may read the nested class's private field.
        return this.exploreDataSource.getNextPageMarker(params.getScope(), params.getCategoriesIds(), params.isTrending, continuation);
    }
}
