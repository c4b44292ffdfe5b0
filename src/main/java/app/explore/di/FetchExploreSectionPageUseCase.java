/*
 * Fetches the next-page marker for one explore section, identified by a scope and a section key,
 * from ExploreDataSource. doWork unpacks Params and forwards both values, with the continuation,
 * to getSectionNextPageMarker, and returns its result untouched. Params is an immutable value
 * whose equality and hash cover both fields.
 */
package app.explore.di;

import com.pridalor.core.SuspendingWorkUseCase;
import com.pridalor.core.domain.entity.ExploreScope;
import com.pridalor.core.model.NextPageMarker;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import explore.ExploreDataSource;

public final class FetchExploreSectionPageUseCase extends SuspendingWorkUseCase<FetchExploreSectionPageUseCase.Params, NextPageMarker> {
    private final ExploreDataSource exploreDataSource;

    public FetchExploreSectionPageUseCase(ExploreDataSource exploreDataSource) {
        super();
        Intrinsics.checkNotNullParameter(exploreDataSource, "exploreDataSource");
        this.exploreDataSource = exploreDataSource;
    }

    public static final class Params {
        private final ExploreScope scope;
        private final String sectionKey;

        public Params(ExploreScope scope, String sectionKey) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            // Both fields are required. An empty section key passes the check and goes to the data
            // source as is.
            Intrinsics.checkNotNullParameter(sectionKey, "sectionKey");
            this.scope = scope;
            this.sectionKey = sectionKey;
        }

        public final String getSectionKey() {
            return this.sectionKey;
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
            // Scope is compared by reference and the key by null-safe string equals, so keys that
            // differ only in case make different params.
            if (this.scope != params.scope) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sectionKey, params.sectionKey)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: a scope hash of 3 and the key "a" (hash 97) give 3*31+97 = 190.
            return this.scope.hashCode() * 31 + this.sectionKey.hashCode();
        }

        @Override
        public String toString() {
            return "Params(scope=" + this.scope + ", sectionKey=" + this.sectionKey + ")";
        }
    }

    @Override
    public Object doWork(Params params, Continuation<? super NextPageMarker> continuation) {
        return this.exploreDataSource.getSectionNextPageMarker(params.getScope(), params.getSectionKey(), continuation);
    }
}
