/*
 * Fetches one page of a user's groups under a filter as a suspending unit of work, returning a
 * NextPageMarker. doWork unpacks Params and hands the user key, the filter and the continuation
 * straight to the group data source, so both suspension and the result come from there. Params is
 * a non-null value pair used as the work's input.
 */
package profile;

import com.pridalor.core.SuspendingWorkUseCase;
import com.pridalor.core.api.FilterProfileGroup;
import com.pridalor.core.datasources.group.GroupDataSource;
import com.pridalor.core.model.NextPageMarker;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class FetchGroupsPageUseCase extends SuspendingWorkUseCase<FetchGroupsPageUseCase.Params, NextPageMarker> {
    private final GroupDataSource groupDataSource;

    public FetchGroupsPageUseCase(GroupDataSource groupDataSource) {
        // Fails at construction on a null source, rather than later inside doWork.
        Intrinsics.checkNotNullParameter(groupDataSource, "groupDataSource");
        this.groupDataSource = groupDataSource;
    }

    @Override
    public Object doWork(Params params, Continuation<? super NextPageMarker> continuation) {
        // Returns whatever the data source returns: either the marker itself or Kotlin's
        // suspension sentinel, in which case the result arrives later through the continuation.
        return this.groupDataSource.getFilteredGroupsPage(params.getUserKey(), params.getFilter(), continuation);
    }

    public static final class Params {
        private final FilterProfileGroup filter;
        private final String userKey;

        public Params(String userKey, FilterProfileGroup filter) {
            Intrinsics.checkNotNullParameter(userKey, "userKey");
            Intrinsics.checkNotNullParameter(filter, "filter");
            this.userKey = userKey;
            this.filter = filter;
        }

        public final FilterProfileGroup getFilter() {
            return this.filter;
        }

        public final String getUserKey() {
            return this.userKey;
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
            // userKey is compared by value and filter by reference, so two distinct filter objects
            // that are equal by equals() still make the Params unequal.
            return Intrinsics.areEqual(this.userKey, params.userKey) && this.filter == params.filter;
        }

        @Override
        public int hashCode() {
            // For example, userKey "ab" hashes to 3105, giving 96255 + filter.hashCode(). Both
            // fields are checked non-null in the constructor, so no null guard is needed.
            return (this.userKey.hashCode() * 31) + this.filter.hashCode();
        }

        @Override
        public String toString() {
            return "Params(userKey=" + this.userKey + ", filter=" + this.filter + ")";
        }
    }
}
