/*
 * Supplies a paged flow of DataItem results for a people search. The caller passes a SearchParams
 * carrying the query, and createPagingFlow hands that query to
 * FriendsRepository.getSignUpInvitableSource, returning its flow as is.
 */
package app.search.people;

import androidx.paging.PagingData;

import app.social.DataItem;
import usecase.PagingUseCase;

import co.pridalor.android.network.repositories.FriendsRepository;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagingConfig;

public final class PeopleSearchPagingSource extends PagingUseCase<PeopleSearchPagingSource.SearchParams, DataItem> {
    private final FriendsRepository friendsRepository;

    /**
     * Search input whose equality and hash use only the query text, so two params with the same
     * text count as the same request.
     */
    public static final class SearchParams {
        private final PagingConfig config;
        private final String searchQuery;

        public SearchParams(String searchQuery) {
            Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
            this.searchQuery = searchQuery;
            // Page size 20, prefetch distance 20, placeholders off. Every instance gets this same
            // config, so leaving it out of equals and hashCode does not change their results.
            this.config = new PagingConfig(20, 20, false);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SearchParams)) {
                return false;
            }
            return Intrinsics.areEqual(this.searchQuery, ((SearchParams) other).searchQuery);
        }

        public final String getSearchQuery() {
            return this.searchQuery;
        }

        public int hashCode() {
            return this.searchQuery.hashCode();
        }

        public String toString() {
            return "Params(searchQuery=" + this.searchQuery + ")";
        }
    }

    public PeopleSearchPagingSource(FriendsRepository friendsRepository) {
        Intrinsics.checkNotNullParameter(friendsRepository, "friendsRepository");
        this.friendsRepository = friendsRepository;
    }

    @Override
    protected Flow<PagingData<DataItem>> createPagingFlow(SearchParams searchParams) {
        Intrinsics.checkNotNullParameter(searchParams, "params");
        // No filtering or mapping happens here, and an empty query is passed through unchanged.
        return this.friendsRepository.getSignUpInvitableSource(searchParams.getSearchQuery());
    }
}
