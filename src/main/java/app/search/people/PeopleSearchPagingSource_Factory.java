/*
 * Dagger factory for PeopleSearchPagingSource. create stores the FriendsRepository provider, and
 * each get() resolves it and builds a new paging source through newInstance.
 */
package app.search.people;

import co.pridalor.android.network.repositories.FriendsRepository;

import dagger.internal.Factory;

public final class PeopleSearchPagingSource_Factory implements Factory<PeopleSearchPagingSource> {
    private final javax.inject.Provider<FriendsRepository> friendsRepositoryProvider;

    public PeopleSearchPagingSource_Factory(javax.inject.Provider<FriendsRepository> friendsRepositoryProvider) {
        this.friendsRepositoryProvider = friendsRepositoryProvider;
    }

    @Override
    public PeopleSearchPagingSource get() {
        // Resolves the repository on every call, so any sharing of the repository between sources
        // comes from the provider's binding.
        return newInstance(this.friendsRepositoryProvider.get());
    }

    public static PeopleSearchPagingSource_Factory create(
            javax.inject.Provider<FriendsRepository> friendsRepositoryProvider) {
        return new PeopleSearchPagingSource_Factory(friendsRepositoryProvider);
    }

    public static PeopleSearchPagingSource newInstance(FriendsRepository friendsRepository) {
        return new PeopleSearchPagingSource(friendsRepository);
    }
}
