package app.explore.injection;

import dispatchers.DispatcherProvider;

import app.invite.analytics.InviteAnalyticsSender;

import app.viewmodel.InviteActionViewModelInjector;

import app.prefs.AppPreferences;

import app.usecase.wiring.FriendRequestNotificationClearer;

import appsupport.ResourceProvider;

import co.pridalor.android.domain.usecases.GetSuggestedPeopleUseCase;
import co.pridalor.android.features.explore.ExploreRepository;
import co.pridalor.android.features.explore.detail.ExploreSectionViewModel;
import co.pridalor.android.network.repositories.FriendsRepository;
import co.pridalor.android.network.repositories.InviteRepository;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.core.db.CurrentUserDao;
import com.pridalor.core.repository.ContactRepository;
import com.pridalor.core.repository.FriendActionRepository;
import com.pridalor.core.repository.ReportRepository;
import com.pridalor.core.repository.UserBaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an ExploreSectionViewModel from seventeen dependencies: fifteen go to its constructor,
 * and the last two are set afterwards through InviteActionViewModelInjector.
 */
public final class ExploreSectionViewModelFactory implements Factory<ExploreSectionViewModel> {
    /**
     * Field order differs from constructor order; only the constructor, create and newInstance
     * argument orders have to stay in step.
     */
    private final Provider<ResourceProvider> coroutineDispatchersProvider;
    private final Provider<ContactRepository> contactRepositoryProvider;
    private final Provider<CurrentUserDao> currentUserDaoProvider;
    private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;
    private final Provider<DispatcherProvider> notifierProvider;
    private final Provider<InviteAnalyticsSender> stringsProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ExploreRepository> exploreRepositoryProvider;
    private final Provider<FriendsRepository> friendsRepositoryProvider;
    private final Provider<FriendActionRepository> friendActionRepositoryProvider;
    private final Provider<InviteRepository> inviteRepositoryProvider;
    private final Provider<AppPreferences> dataStoreProvider;
    private final Provider<UserBaseRepository> userBaseRepositoryProvider;
    private final Provider<ResourceProvider> ioDispatcherProvider;
    private final Provider<ReportRepository> reportRepositoryProvider;
    private final Provider<GetSuggestedPeopleUseCase> getSuggestedPeopleUseCaseProvider;
    private final Provider<FriendRequestNotificationClearer> savedStateHandleProvider;

    /**
     * coroutineDispatchersProvider (first) and ioDispatcherProvider (eleventh) share the type
     * ResourceProvider, so swapping them still compiles; only position keeps them apart here, in
     * create and in newInstance.
     */
    public ExploreSectionViewModelFactory(Provider<ResourceProvider> coroutineDispatchersProvider,
                                        Provider<ExploreRepository> exploreRepositoryProvider,
                                        Provider<ContactRepository> contactRepositoryProvider,
                                        Provider<FriendsRepository> friendsRepositoryProvider,
                                        Provider<UserRepository> userRepositoryProvider,
                                        Provider<FriendActionRepository> friendActionRepositoryProvider,
                                        Provider<InviteRepository> inviteRepositoryProvider,
                                        Provider<AppPreferences> dataStoreProvider,
                                        Provider<DispatcherProvider> notifierProvider,
                                        Provider<UserBaseRepository> userBaseRepositoryProvider,
                                        Provider<ResourceProvider> ioDispatcherProvider,
                                        Provider<ReportRepository> reportRepositoryProvider,
                                        Provider<GetSuggestedPeopleUseCase> getSuggestedPeopleUseCaseProvider,
                                        Provider<FriendRequestNotificationClearer> savedStateHandleProvider,
                                        Provider<InviteAnalyticsSender> stringsProvider,
                                        Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
                                        Provider<CurrentUserDao> currentUserDaoProvider) {
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.exploreRepositoryProvider = exploreRepositoryProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.friendsRepositoryProvider = friendsRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.friendActionRepositoryProvider = friendActionRepositoryProvider;
        this.inviteRepositoryProvider = inviteRepositoryProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.notifierProvider = notifierProvider;
        this.userBaseRepositoryProvider = userBaseRepositoryProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.reportRepositoryProvider = reportRepositoryProvider;
        this.getSuggestedPeopleUseCaseProvider = getSuggestedPeopleUseCaseProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.stringsProvider = stringsProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    /**
     * Each call produces a separate view model; this factory keeps no reference to it.
     */
    @Override
    public ExploreSectionViewModel get() {
        ExploreSectionViewModel exploreSectionViewModel;
        // Providers are asked left to right in argument order on every call, and the view model is
        // built from whatever each one returns at that moment.
        exploreSectionViewModel = newInstance(this.coroutineDispatchersProvider.get(), this.exploreRepositoryProvider.get(), this.contactRepositoryProvider.get(), this.friendsRepositoryProvider.get(), this.userRepositoryProvider.get(), this.friendActionRepositoryProvider.get(), this.inviteRepositoryProvider.get(), this.dataStoreProvider.get(), this.notifierProvider.get(), this.userBaseRepositoryProvider.get(), this.ioDispatcherProvider.get(), this.reportRepositoryProvider.get(), this.getSuggestedPeopleUseCaseProvider.get(), this.savedStateHandleProvider.get(), this.stringsProvider.get());
        // These two are passed in only after the constructor returns, so nothing in the
        // constructor can rely on them coming from this factory.
        InviteActionViewModelInjector.injectAnalyticsWrapper(exploreSectionViewModel, this.analyticsManagerProvider.get());
        InviteActionViewModelInjector.injectCurrentUserDao(exploreSectionViewModel, this.currentUserDaoProvider.get());
        return exploreSectionViewModel;
    }

    /**
     * Arguments go to the constructor in exactly its order; keep the two lists aligned when adding
     * a dependency.
     */
    public static ExploreSectionViewModelFactory create(Provider<ResourceProvider> coroutineDispatchersProvider,
                                                      Provider<ExploreRepository> exploreRepositoryProvider,
                                                      Provider<ContactRepository> contactRepositoryProvider,
                                                      Provider<FriendsRepository> friendsRepositoryProvider,
                                                      Provider<UserRepository> userRepositoryProvider,
                                                      Provider<FriendActionRepository> friendActionRepositoryProvider,
                                                      Provider<InviteRepository> inviteRepositoryProvider,
                                                      Provider<AppPreferences> dataStoreProvider,
                                                      Provider<DispatcherProvider> notifierProvider,
                                                      Provider<UserBaseRepository> userBaseRepositoryProvider,
                                                      Provider<ResourceProvider> ioDispatcherProvider,
                                                      Provider<ReportRepository> reportRepositoryProvider,
                                                      Provider<GetSuggestedPeopleUseCase> getSuggestedPeopleUseCaseProvider,
                                                      Provider<FriendRequestNotificationClearer> savedStateHandleProvider,
                                                      Provider<InviteAnalyticsSender> stringsProvider,
                                                      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
                                                      Provider<CurrentUserDao> currentUserDaoProvider) {
        return new ExploreSectionViewModelFactory(coroutineDispatchersProvider, exploreRepositoryProvider, contactRepositoryProvider, friendsRepositoryProvider, userRepositoryProvider, friendActionRepositoryProvider, inviteRepositoryProvider, dataStoreProvider, notifierProvider, userBaseRepositoryProvider, ioDispatcherProvider, reportRepositoryProvider, getSuggestedPeopleUseCaseProvider, savedStateHandleProvider, stringsProvider, analyticsManagerProvider, currentUserDaoProvider);
    }

    /**
     * Takes only the fifteen constructor dependencies; the analytics manager and current user DAO
     * are not handled here, so callers that skip get() have to inject them the way get() does.
     */
    public static ExploreSectionViewModel newInstance(ResourceProvider coroutineDispatchers, ExploreRepository exploreRepository, ContactRepository contactRepository, FriendsRepository friendsRepository, UserRepository userRepository, FriendActionRepository friendActionRepository, InviteRepository inviteRepository, AppPreferences dataStore, DispatcherProvider notifier, UserBaseRepository userBaseRepository, ResourceProvider ioDispatcher, ReportRepository reportRepository, GetSuggestedPeopleUseCase getSuggestedPeopleUseCase, FriendRequestNotificationClearer savedStateHandle, InviteAnalyticsSender strings) {
        return new ExploreSectionViewModel(coroutineDispatchers, exploreRepository, contactRepository, friendsRepository, userRepository, friendActionRepository, inviteRepository, dataStore, notifier, userBaseRepository, ioDispatcher, reportRepository, getSuggestedPeopleUseCase, savedStateHandle, strings);
    }
}
