/*
 * Pages the people that match a search query for a group, by handing the group id and query from
 * GroupSearchParams to GroupRepository's member source. createPagingFlow is the only override: it
 * checks the params, derives the suggestion flag from the query and returns the repository's Flow
 * of PagingData unchanged. Context and repository are fixed at construction, so one instance
 * serves any number of searches, each described by its own params object.
 */
package app.usecase.wiring;

import android.content.Context;

import androidx.paging.PagingData;

import app.social.DataItem;

import co.pridalor.android.network.repositories.GroupRepository;

import com.pridalor.core.extensions.StringKt;

import kotlinx.coroutines.flow.Flow;

import usecase.PagingUseCase;

import androidx.paging.PagingConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pages the people who can be added to a group that match a search query, through
 * GroupRepository's add-member source.
 */
public final class GroupSearchPagingUseCase extends PagingUseCase<GroupSearchPagingUseCase.GroupSearchParams, DataItem> {
    private final Context context;
    private final GroupRepository groupRepository;

    public GroupSearchPagingUseCase(Context context, GroupRepository repository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.context = context;
        this.groupRepository = repository;
    }

    /**
     * groupKey is not passed on, so two params that differ only in groupKey request the same page
     * source even though they compare unequal.
     */
    @Override
    protected Flow<PagingData<DataItem>> createPagingFlow(GroupSearchParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // showSuggested comes from the same query via StringKt.isEmailOrPhone (a typed e-mail or
        // phone is offered as a person of its own). That call is the only use of the held Context.
        return this.groupRepository.getGroupMemberSource(params.getGroupId(), params.getSearchQuery(), true, StringKt.isEmailOrPhone(params.getSearchQuery(), this.context), false, false);
    }

    /**
     * Value object for one search. groupId is a primitive and searchQuery is checked for null, but
     * groupKey is not checked and may be null. equals and hashCode allow for that.
     */
    public static final class GroupSearchParams {
        private final long groupId;
        private final String groupKey;
        private final String searchQuery;
        private final PagingConfig pagingConfig;

        public GroupSearchParams(long groupId, String groupKey, String searchQuery) {
            Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
            this.groupId = groupId;
            this.groupKey = groupKey;
            this.searchQuery = searchQuery;
            this.pagingConfig = new PagingConfig(50, 50, false);
        }

        public final long getGroupId() {
            return this.groupId;
        }

        public final String getGroupKey() {
            return this.groupKey;
        }

        public final String getSearchQuery() {
            return this.searchQuery;
        }

        /**
         * A null or non-GroupSearchParams argument fails the instanceof test and gives false.
         * groupKey is compared null-safely, so two params with null keys and the same id and query
         * are equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GroupSearchParams)) {
                return false;
            }
            GroupSearchParams otherParams = (GroupSearchParams) other;
            if (this.groupId != otherParams.groupId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.groupKey, otherParams.groupKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.searchQuery, otherParams.searchQuery)) {
                return false;
            }
            return true;
        }

        /**
         * Each field folds in with a factor of 31, and a null groupKey counts as 0. groupId 5
         * gives Long.hashCode 5, times 31 is 155. A null key keeps 155, and times 31 that is 4805.
         * Adding the hash of query "a" (97) gives 4902.
         */
        @Override
        public int hashCode() {
            int result = Long.hashCode(this.groupId) * 31;
            String str = this.groupKey;
            return ((result + (str == null ? 0 : str.hashCode())) * 31) + this.searchQuery.hashCode();
        }

        /**
         * The text begins "Params(" rather than the class name and prints a missing groupKey as
         * null.
         */
        @Override
        public String toString() {
            return "Params(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ", searchQuery=" + this.searchQuery + ")";
        }
    }
}
