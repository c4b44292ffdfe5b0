/*
 * Dagger factory for DorbeDorViewModel: the constructor or static create stores eleven providers,
 * get() resolves them and hands the values to newInstance, which calls the view-model constructor.
 * newInstance can also be called directly with ready-made dependencies, skipping the providers
 * entirely. The argument order fixed by the constructor is the one every method in this class
 * follows.
 */
package app.dorbedor;

import dispatchers.DispatcherProvider;
import app.invite.analytics.InviteAnalyticsSender;
import app.prefs.AppPreferences;
import app.search.people.PeopleSearchPagingSource;

import co.pridalor.android.features.explore.action.ExploreUserActionFacade;
import co.pridalor.android.features.people.ui.DorbeDorViewModel;
import co.pridalor.android.features.people.usecase.GetSuggestedPeoplePagingUseCase;
import co.pridalor.android.features.people.usecase.SearchPeoplePagingUseCase;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.repository.ContactRepository;
import com.pridalor.core.repository.FriendActionRepository;
import com.pridalor.core.repository.UserBaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DorbeDorViewModel on every get(), because nothing is cached. All eleven
 * dependencies come in through providers.
 */
public final class DorbeDorViewModelFactory implements Factory<DorbeDorViewModel> {
    /**
     * Fields are declared alphabetically; the order in which their values reach the view model is
     * set by the constructor parameters, not by this list.
     */
    private final Provider<PeopleSearchPagingSource> analyticsTracker;
    private final Provider<ContactRepository> contactRepository;
    private final Provider<ExploreUserActionFacade> exploreUserActionFacade;
    private final Provider<DispatcherProvider> eventBus;
    private final Provider<FriendActionRepository> friendActionRepository;
    private final Provider<GetSuggestedPeoplePagingUseCase> getSuggestedPeoplePagingUseCase;
    /**
     * Supplies the AppPreferences argument, seventh in the constructor order.
     */
    private final Provider<AppPreferences> mediaCache;
    /**
     * Supplies the InviteAnalyticsSender argument, the last one in the constructor order.
     */
    private final Provider<InviteAnalyticsSender> preferencesStore;
    private final Provider<SearchPeoplePagingUseCase> searchPeoplePagingUseCase;
    private final Provider<UserBaseRepository> userBaseRepository;
    private final Provider<UserRepository> userRepository;

    /**
     * Argument order here is the one get() and newInstance follow: friend actions, search paging,
     * suggested paging, paging source, users, dispatchers, preferences, explore actions, contacts,
     * base users, invite analytics. Adding or moving a dependency means changing this constructor,
     * create, get() and newInstance together.
     */
    public DorbeDorViewModelFactory(Provider<FriendActionRepository> friendActionRepository, Provider<SearchPeoplePagingUseCase> searchPeoplePagingUseCase, Provider<GetSuggestedPeoplePagingUseCase> getSuggestedPeoplePagingUseCase, Provider<PeopleSearchPagingSource> analyticsTracker, Provider<UserRepository> userRepository, Provider<DispatcherProvider> eventBus, Provider<AppPreferences> mediaCache, Provider<ExploreUserActionFacade> exploreUserActionFacade, Provider<ContactRepository> contactRepository, Provider<UserBaseRepository> userBaseRepository, Provider<InviteAnalyticsSender> preferencesStore) {
        this.friendActionRepository = friendActionRepository;
        this.searchPeoplePagingUseCase = searchPeoplePagingUseCase;
        this.getSuggestedPeoplePagingUseCase = getSuggestedPeoplePagingUseCase;
        this.analyticsTracker = analyticsTracker;
        this.userRepository = userRepository;
        this.eventBus = eventBus;
        this.mediaCache = mediaCache;
        this.exploreUserActionFacade = exploreUserActionFacade;
        this.contactRepository = contactRepository;
        this.userBaseRepository = userBaseRepository;
        this.preferencesStore = preferencesStore;
    }

    @Override
    public DorbeDorViewModel get() {
        // Each provider is resolved on every call. The order must match the
        // DorbeDorViewModel constructor. The type, not the field name, decides what each
        // slot holds: analyticsTracker carries a PeopleSearchPagingSource and eventBus a
        // DispatcherProvider.
        return newInstance(this.friendActionRepository.get(), this.searchPeoplePagingUseCase.get(), this.getSuggestedPeoplePagingUseCase.get(), this.analyticsTracker.get(), this.userRepository.get(), this.eventBus.get(), this.mediaCache.get(), this.exploreUserActionFacade.get(), this.contactRepository.get(), this.userBaseRepository.get(), this.preferencesStore.get());
    }

    /**
     * Static equivalent of the constructor with the same argument order; it adds no checks of its
     * own.
     */
    public static DorbeDorViewModelFactory create(Provider<FriendActionRepository> friendActionRepository, Provider<SearchPeoplePagingUseCase> searchPeoplePagingUseCase, Provider<GetSuggestedPeoplePagingUseCase> getSuggestedPeoplePagingUseCase, Provider<PeopleSearchPagingSource> analyticsTracker, Provider<UserRepository> userRepository, Provider<DispatcherProvider> eventBus, Provider<AppPreferences> mediaCache, Provider<ExploreUserActionFacade> exploreUserActionFacade, Provider<ContactRepository> contactRepository, Provider<UserBaseRepository> userBaseRepository, Provider<InviteAnalyticsSender> preferencesStore) {
        return new DorbeDorViewModelFactory(friendActionRepository, searchPeoplePagingUseCase, getSuggestedPeoplePagingUseCase, analyticsTracker, userRepository, eventBus, mediaCache, exploreUserActionFacade, contactRepository, userBaseRepository, preferencesStore);
    }

    /**
     * No null checks here: whatever is passed, including a null from a provider, goes straight to
     * the DorbeDorViewModel constructor.
     */
    public static DorbeDorViewModel newInstance(FriendActionRepository friendActionRepository, SearchPeoplePagingUseCase searchPeoplePagingUseCase, GetSuggestedPeoplePagingUseCase getSuggestedPeoplePagingUseCase, PeopleSearchPagingSource analyticsTracker, UserRepository userRepository, DispatcherProvider eventBus, AppPreferences mediaCache, ExploreUserActionFacade exploreUserActionFacade, ContactRepository contactRepository, UserBaseRepository userBaseRepository, InviteAnalyticsSender preferencesStore) {
        return new DorbeDorViewModel(friendActionRepository, searchPeoplePagingUseCase, getSuggestedPeoplePagingUseCase, analyticsTracker, userRepository, eventBus, mediaCache, exploreUserActionFacade, contactRepository, userBaseRepository, preferencesStore);
    }
}
