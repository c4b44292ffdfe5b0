/*
 * Builds ExploreSectionViewModel instances for Dagger from seventeen providers. The constructor
 * and create only store the providers; nothing is resolved until get(), which pulls one value from
 * each of fifteen providers, passes them by position through newInstance to the view model's
 * constructor, then hands the analytics wrapper and the current-user DAO to
 * InviteActionViewModelInjector on the finished object. newInstance fixes the constructor order,
 * and get(), create and the constructor follow it, since every call here is purely positional.
 */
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
 * As a Dagger Factory, its only instance entry point is get(), which returns a view model with all
 * dependencies applied.
 */
public final class ExploreSectionViewModelFactory implements Factory<ExploreSectionViewModel> {
    /**
     * Field declaration order does not follow the constructor order; only the parameter order of
     * the constructor, create and newInstance matters for wiring.
     */
    private final Provider<ResourceProvider> resourcesProvider;
    private final Provider<ContactRepository> contactRepositoryProvider;
    /**
     * Never passed to the view model's constructor; get() supplies its value through
     * injectCurrentUserDao after construction.
     */
    private final Provider<CurrentUserDao> currentUserDaoProvider;
    /**
     * Like currentUserDaoProvider, used only for the post-construction step in get(), here through
     * injectAnalyticsWrapper.
     */
    private final Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ExploreRepository> exploreRepositoryProvider;
    private final Provider<FriendsRepository> friendsRepositoryProvider;
    private final Provider<FriendActionRepository> friendActionRepositoryProvider;
    private final Provider<InviteRepository> inviteRepositoryProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<UserBaseRepository> userBaseRepositoryProvider;
    private final Provider<ResourceProvider> resourceHelperProvider;
    private final Provider<ReportRepository> reportRepositoryProvider;
    private final Provider<GetSuggestedPeopleUseCase> getSuggestedPeopleUseCaseProvider;
    private final Provider<FriendRequestNotificationClearer> friendRequestNotificationClearerProvider;

    /**
     * resourcesProvider (first) and resourceHelperProvider (eleventh) share the type
     * ResourceProvider, so swapping them still compiles; only position keeps them apart here, in
     * create and in newInstance.
     */
    public ExploreSectionViewModelFactory(Provider<ResourceProvider> resourcesProvider,
                                        Provider<ExploreRepository> exploreRepositoryProvider,
                                        Provider<ContactRepository> contactRepositoryProvider,
                                        Provider<FriendsRepository> friendsRepositoryProvider,
                                        Provider<UserRepository> userRepositoryProvider,
                                        Provider<FriendActionRepository> friendActionRepositoryProvider,
                                        Provider<InviteRepository> inviteRepositoryProvider,
                                        Provider<AppPreferences> appPreferencesProvider,
                                        Provider<DispatcherProvider> dispatcherProvider,
                                        Provider<UserBaseRepository> userBaseRepositoryProvider,
                                        Provider<ResourceProvider> resourceHelperProvider,
                                        Provider<ReportRepository> reportRepositoryProvider,
                                        Provider<GetSuggestedPeopleUseCase> getSuggestedPeopleUseCaseProvider,
                                        Provider<FriendRequestNotificationClearer> friendRequestNotificationClearerProvider,
                                        Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider,
                                        Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
                                        Provider<CurrentUserDao> currentUserDaoProvider) {
        // Providers are stored without null checks, so a null provider fails with a
        // NullPointerException only when get() calls it.
        this.resourcesProvider = resourcesProvider;
        this.exploreRepositoryProvider = exploreRepositoryProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.friendsRepositoryProvider = friendsRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.friendActionRepositoryProvider = friendActionRepositoryProvider;
        this.inviteRepositoryProvider = inviteRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.userBaseRepositoryProvider = userBaseRepositoryProvider;
        this.resourceHelperProvider = resourceHelperProvider;
        this.reportRepositoryProvider = reportRepositoryProvider;
        this.getSuggestedPeopleUseCaseProvider = getSuggestedPeopleUseCaseProvider;
        this.friendRequestNotificationClearerProvider = friendRequestNotificationClearerProvider;
        this.inviteAnalyticsSenderProvider = inviteAnalyticsSenderProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        // The last two providers stored are kept apart from the others in use because they feed
        // member injection rather than the constructor.
        this.currentUserDaoProvider = currentUserDaoProvider;
    }

    /**
     * Builds a new view model on every call with no caching here, so any reuse has to happen in
     * whatever calls get().
     */
    @Override
    public ExploreSectionViewModel get() {
        ExploreSectionViewModel exploreSectionViewModel;
        // Java evaluates these arguments left to right, so providers are asked from
        // resourcesProvider through inviteAnalyticsSenderProvider; if one throws, later ones are
        // not called, no view model exists and neither injection runs.
        exploreSectionViewModel = newInstance(this.resourcesProvider.get(), this.exploreRepositoryProvider.get(), this.contactRepositoryProvider.get(), this.friendsRepositoryProvider.get(), this.userRepositoryProvider.get(), this.friendActionRepositoryProvider.get(), this.inviteRepositoryProvider.get(), this.appPreferencesProvider.get(), this.dispatcherProvider.get(), this.userBaseRepositoryProvider.get(), this.resourceHelperProvider.get(), this.reportRepositoryProvider.get(), this.getSuggestedPeopleUseCaseProvider.get(), this.friendRequestNotificationClearerProvider.get(), this.inviteAnalyticsSenderProvider.get());
        // Runs only after the constructor has returned, so nothing inside the view model's
        // constructor can see this value; the analytics provider is asked after all fifteen
        // constructor providers.
        InviteActionViewModelInjector.injectAnalyticsWrapper(exploreSectionViewModel, this.analyticsManagerProvider.get());
        // The DAO is supplied after the analytics wrapper, and both calls act on the same object
        // reference that newInstance returned.
        InviteActionViewModelInjector.injectCurrentUserDao(exploreSectionViewModel, this.currentUserDaoProvider.get());
        // The returned view model has received all seventeen provider values: fifteen through its
        // constructor and two through the injector.
        return exploreSectionViewModel;
    }

    /**
     * Static entry point that takes the providers in constructor order and forwards them
     * unchanged; like the constructor, it resolves none of them.
     */
    public static ExploreSectionViewModelFactory create(Provider<ResourceProvider> resourcesProvider,
                                                      Provider<ExploreRepository> exploreRepositoryProvider,
                                                      Provider<ContactRepository> contactRepositoryProvider,
                                                      Provider<FriendsRepository> friendsRepositoryProvider,
                                                      Provider<UserRepository> userRepositoryProvider,
                                                      Provider<FriendActionRepository> friendActionRepositoryProvider,
                                                      Provider<InviteRepository> inviteRepositoryProvider,
                                                      Provider<AppPreferences> appPreferencesProvider,
                                                      Provider<DispatcherProvider> dispatcherProvider,
                                                      Provider<UserBaseRepository> userBaseRepositoryProvider,
                                                      Provider<ResourceProvider> resourceHelperProvider,
                                                      Provider<ReportRepository> reportRepositoryProvider,
                                                      Provider<GetSuggestedPeopleUseCase> getSuggestedPeopleUseCaseProvider,
                                                      Provider<FriendRequestNotificationClearer> friendRequestNotificationClearerProvider,
                                                      Provider<InviteAnalyticsSender> inviteAnalyticsSenderProvider,
                                                      Provider<CoreAnalyticsManagerWrapper> analyticsManagerProvider,
                                                      Provider<CurrentUserDao> currentUserDaoProvider) {
        return new ExploreSectionViewModelFactory(resourcesProvider, exploreRepositoryProvider, contactRepositoryProvider, friendsRepositoryProvider, userRepositoryProvider, friendActionRepositoryProvider, inviteRepositoryProvider, appPreferencesProvider, dispatcherProvider, userBaseRepositoryProvider, resourceHelperProvider, reportRepositoryProvider, getSuggestedPeopleUseCaseProvider, friendRequestNotificationClearerProvider, inviteAnalyticsSenderProvider, analyticsManagerProvider, currentUserDaoProvider);
    }

    /**
     * Takes plain values rather than providers, and only the fifteen constructor dependencies;
     * calling it directly skips the two InviteActionViewModelInjector calls that get() performs
     * afterwards.
     */
    public static ExploreSectionViewModel newInstance(ResourceProvider resources, ExploreRepository exploreRepository, ContactRepository contactRepository, FriendsRepository friendsRepository, UserRepository userRepository, FriendActionRepository friendActionRepository, InviteRepository inviteRepository, AppPreferences appPreferences, DispatcherProvider dispatcherProvider, UserBaseRepository userBaseRepository, ResourceProvider resourceHelper, ReportRepository reportRepository, GetSuggestedPeopleUseCase getSuggestedPeopleUseCase, FriendRequestNotificationClearer friendRequestNotificationClearer, InviteAnalyticsSender inviteAnalyticsSender) {
        // Parameters are forwarded in the order received, so this line is where the positional
        // mapping to ExploreSectionViewModel's constructor is fixed.
        return new ExploreSectionViewModel(resources, exploreRepository, contactRepository, friendsRepository, userRepository, friendActionRepository, inviteRepository, appPreferences, dispatcherProvider, userBaseRepository, resourceHelper, reportRepository, getSuggestedPeopleUseCase, friendRequestNotificationClearer, inviteAnalyticsSender);
    }
}
