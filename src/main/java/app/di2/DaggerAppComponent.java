/*
 * Wires the app's objects together in one AppComponentImpl, which the builder makes from three
 * required modules. initialize assigns every Provider field in one pass without resolving any of
 * them. Providers wrapped by singleton() build their object at the first get() and reuse it; bare
 * lambdas and method references build a new object on each get(). The inject methods copy provider
 * results into the application, activities, workers and notification services, and into fragments
 * and other screens through DispatchingAndroidInjector and a class-keyed factory map. View models
 * come from a class-keyed map of providers that viewModelProviders builds for the view model
 * factory.
 */
package app.di2;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.ViewModel;

import af.ChatAnalytics;
import api.InvitesApi;
import app.invite.usecase.InviteCountUseCase;
import co.pridalor.android.features.onboarding.OnboardingActivity;
import co.pridalor.android.features.onboarding.SMSBroadcastReceiver;
import co.pridalor.android.domain.usecases.GetSuggestedPeopleUseCase;
import co.pridalor.android.features.explore.ExploreRepository;
import co.pridalor.android.network.repositories.ChatRepository;
import co.pridalor.android.network.repositories.MediaRepository;
import co.pridalor.android.network.repositories.UserRepository;
import co.pridalor.android.worker.ChatWorker;
import co.pridalor.android.worker.InitDataWorker;
import co.pridalor.android.worker.RemoveInviteBadgesWorker;
import co.pridalor.android.worker.SendMetadataWorker;
import co.pridalor.android.worker.TapInviteWorker;
import co.pridalor.android.worker.TrimCacheWorker;
import co.pridalor.android.worker.UploadMediaWorker;
import co.pridalor.chat.data.workers.ClearErrorMessagesWorker;
import co.pridalor.chat.data.workers.NotifyUserTypingWorker;
import co.pridalor.chat.data.workers.SendFailedMessagesWorker;
import com.pridalor.core.db.event.EventDao;
import com.pridalor.core.repository.ContactRepository;
import com.pridalor.core.repository.FriendActionRepository;
import com.pridalor.notification.NotificationRepository;
import messages.UnreadCounter;
import pv.ChatConfig;
import chat.ClearErrorMessagesUseCase;
import typing.NotifyUserTypingUseCase;
import api.AppEventApi;
import api.BlockedIsoCodesApi;
import api.ComplianceApi;

import app.chat.di2.ChatWorkerInjector;
import app.core.CoreParametersProvider;
import app.core.MediaInfo;
import app.deeplink.DeepLinkParser;
import app.device.DeviceInfoProvider;
import app.di3.ChildComponent;
import app.di4.ApiModule;
import app.di4.AppContextHolder;
import app.di4.CoreServiceFactory;
import app.di4.CoroutineModule;
import app.di4.CoroutineScopeFactory;
import app.di4.NetworkModule;
import app.inject.LaunchActivityInjector;
import app.inject.LaunchViewModelFactory;
import app.jobs.JobRepository;
import app.jobs.JobScheduler;
import app.prefs.AppPreferences;
import app.repository.DeepLinkRepositoryFactory;
import app.telemetry.AppParsingTracker;
import app.telemetry.ThrowableReporter;
import app.usecase.wiring.DeepLinkHandler;
import app.util.NationalityRepository;
import app.util.NationalityRepositoryProvider;

import co.pridalor.android.application.AppCheckConfig;
import co.pridalor.android.application.BaseApplication;
import co.pridalor.android.features.compliance.repository.ComplianceRepository;
import co.pridalor.android.features.launch.LaunchScreenActivity;
import co.pridalor.android.features.launch.LaunchViewModel;
import co.pridalor.android.features.onboarding.OnboardingDataRepository;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pridalor.android.core.data.network.NetworkStateManagerImpl;
import com.pridalor.android.feature_config.data.di.FeatureConfigDataModule;
import com.pridalor.core.repository.DeepLinkRepository;
import com.pridalor.notification.di.NotificationComponent;

import config.AppConfig;
import connectivity.ConnectivityMonitor;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import deeplink.DeepLinkDecoderProvider;
import deeplink.DeepLinkHandlerFactory;
import dispatchers.DefaultDispatcherProvider;
import dispatchers.DispatcherProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import linkparsing.ActionParser;
import linkparsing.IntentListener;
import onboarding.di.OnboardingDataRepositoryFactory;
import retrofit2.Retrofit;
import tracking.TrackerLogger;
import tracking.TrackingConfig;
import api.AnalyticsApi;
import appstate.AppState;
import com.pridalor.tracking.AnalyticsManager;
import com.pridalor.tracking.DeveloperTrackerImpl;
import viewmodel2.ViewModelFactory;
import viewmodel2.ViewModelFactoryFactory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The app's object graph, written by hand as Dagger writes its generated component: one provider
 * a binding, singletons behind DoubleCheck, members injected field by field, and one subcomponent
 * an activity that dagger-android injects. AppInjector.initialize builds it through builder().
 */
public final class DaggerAppComponent {

    /**
     * Private, so a component can only be made through builder().
     */
    private DaggerAppComponent() {
    }

    /**
     * Each call returns a new Builder, and each build() makes a separate graph whose singletons
     * are its own.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * DoubleCheck.provider runs the wrapped provider at most once: the first get() builds the
     * object under a lock and caches it, and later calls return the cached object. A singleton is
     * therefore per AppComponentImpl, not per process.
     */
    private static <T> Provider<T> singleton(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    /**
     * Holds the three modules until build(). They may be set in any order, but all three are
     * required.
     */
    private static final class Builder implements AppComponent.Builder {
        private AppContextHolder contextModule;
        private NetworkModule appInfoModule;
        /**
         * The feature-config module, whose data stores and runtime configuration object become
         * three chained singletons in initialize.
         */
        private FeatureConfigDataModule featureConfigDataModule;

        @Override
        public AppComponent.Builder contextModule(AppContextHolder contextModule) {
            // checkNotNull throws NullPointerException here, so a null module fails at the setter
            // rather than at build().
            this.contextModule = dagger.internal.Preconditions.checkNotNull(contextModule);
            return this;
        }

        @Override
        public AppComponent.Builder appInfoModule(NetworkModule appInfoModule) {
            // The setter is named appInfoModule, but the object is stored and later used as the
            // NetworkModule that makes the OkHttp and Retrofit builders.
            this.appInfoModule = dagger.internal.Preconditions.checkNotNull(appInfoModule);
            return this;
        }

        @Override
        public AppComponent.Builder featureConfigModule(FeatureConfigDataModule featureConfigDataModule) {
            this.featureConfigDataModule = dagger.internal.Preconditions.checkNotNull(featureConfigDataModule);
            return this;
        }

        @Override
        public AppComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class of any module
            // that was never set.
            dagger.internal.Preconditions.checkBuilderRequirement(contextModule, AppContextHolder.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appInfoModule, NetworkModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(featureConfigDataModule, FeatureConfigDataModule.class);
            // contextModule is not kept in the component; initialize uses it once to bind
            // contextProvider.
            return new AppComponentImpl(contextModule, appInfoModule, featureConfigDataModule);
        }
    }

    /**
     * One instance holds one graph. Every singleton provider below belongs to it, so two instances
     * share no objects.
     */
    static final class AppComponentImpl implements AppComponent {
        /**
         * Stored before initialize runs, because initialize's lambdas and bound method references
         * read this field.
         */
        private final NetworkModule networkModule;
        private final FeatureConfigDataModule featureConfigDataModule;
        /**
         * These modules are created here, not passed in. Field initializers run before the
         * constructor body, so they already exist when initialize builds lambdas over them.
         */
        private final CoreModule coreModule = new CoreModule();
        /**
         * app.di4's CoreModule, a different class from this package's CoreModule on the line
         * above. It supplies the preferences store, the database and the event DAO factory.
         */
        private final app.di4.CoreModule databaseCoreModule = new app.di4.CoreModule();
        /**
         * Used for the compliance repository and for the subscriptions data source that the user
         * repository takes.
         */
        private final SessionModule sessionModule = new SessionModule();
        /**
         * Supplies most of the Retrofit API interfaces. The screen map also makes separate
         * app.api.ApiModule instances for search, hashtags and places.
         */
        private final ApiModule apiModule = new ApiModule();
        /**
         * Supplies the welnovel feature's data store, API, Retrofit builder, header interceptor
         * and cache.
         */
        private final com.pridalor.android.welnovel.data.di.WelnoVelDataModule welnoVelDataModule =
                new com.pridalor.android.welnovel.data.di.WelnoVelDataModule();

        /**
         * Bound to the AppContextHolder's getContext method, so each get() asks the holder again
         * instead of keeping a Context here.
         */
        private Provider<Context> contextProvider;
        /**
         * The app's preference and session store. It is a singleton and is handed to many
         * repositories, screens and workers.
         */
        private Provider<AppPreferences> appPreferencesProvider;
        private Provider<CoreParametersProvider> coreParametersProvider;
        private Provider<MediaInfo> mediaInfoProvider;
        /**
         * Neither dispatcher provider is wrapped in singleton(); each get() asks CoroutineModule
         * again.
         */
        private Provider<CoroutineDispatcher> defaultDispatcherProvider;
        private Provider<CoroutineDispatcher> ioDispatcherProvider;
        /**
         * The scope for work that outlives screens. Services, repositories and several view models
         * receive this one instance.
         */
        private Provider<CoroutineScope> applicationScopeProvider;
        private Provider<com.google.android.libraries.places.api.net.PlacesClient> placesClientProvider;
        private Provider<DispatcherProvider> dispatcherProvider;
        /**
         * One AppConfig per component, shared by the application, the general settings screen and
         * InitDataWorker.
         */
        private Provider<AppConfig> appConfigProvider;
        private Provider<ConnectivityMonitor> connectivityMonitorProvider;
        /**
         * The first of three chained singletons: this data store feeds the store held by
         * featureConfigDataStoreProvider, which in turn feeds the object held by
         * jobSchedulerProvider.
         */
        private Provider<DataStore<Preferences>> featureFlagDataStoreProvider;
        private Provider<JobRepository> featureConfigDataStoreProvider;
        /**
         * Read by every config implementation built here (ChatConfigImpl, MediaFeatureConfigImpl,
         * WelnovelConfigImpl, GroupsConfigImpl, HomeConfigImpl), so all of them read the same
         * runtime configuration object.
         */
        private Provider<JobScheduler> jobSchedulerProvider;
        private Provider<GsonBuilder> gsonBuilderProvider;
        private Provider<Gson> gsonProvider;
        /**
         * Unscoped: each get() yields a new builder that a caller can change without affecting the
         * shared Retrofit.
         */
        private Provider<Retrofit.Builder> retrofitBuilderProvider;
        /**
         * The shared Retrofit that most APIs are created from.
         */
        private Provider<Retrofit> retrofitProvider;
        private Provider<AppEventApi> appEventApiProvider;
        private Provider<ComplianceApi> complianceApiProvider;
        private Provider<BlockedIsoCodesApi> blockedIsoCodesApiProvider;
        /**
         * The developer tracker. The Gson parse tracker, the app parsing tracker,
         * UnexpectedExceptionTracker and many use cases report to it.
         */
        private Provider<TrackerLogger> trackerLoggerProvider;
        private Provider<TrackingConfig> trackingConfigProvider;
        private Provider<AnalyticsApi> analyticsApiProvider;
        private Provider<AnalyticsManager> analyticsManagerProvider;
        /**
         * One deep-link repository that the application's first-open handler, the intent listener,
         * the launch view model and the onboarding view model all receive.
         */
        private Provider<DeepLinkRepository> deepLinkRepositoryProvider;
        private Provider<IntentListener> intentListenerProvider;
        private Provider<ComplianceRepository> complianceRepositoryProvider;
        private Provider<NationalityRepository> nationalityRepositoryProvider;
        private Provider<OnboardingDataRepository> onboardingDataRepositoryProvider;
        private Provider<LaunchViewModel> launchViewModelProvider;
        /**
         * The view model factory injected into activities and fragments. It reads the map from
         * viewModelProviders.
         */
        private Provider<ViewModelFactory> viewModelFactoryProvider;
        /**
         * Providers of the three activity subcomponent builders that androidInjectorFactories
         * registers by activity class.
         */
        private Provider<LaunchScreenActivitySubcomponent.Builder> launchScreenActivitySubcomponentFactoryProvider;
        private Provider<OnboardingActivitySubcomponent.Builder> onboardingActivitySubcomponentFactoryProvider;
        private Provider<co.pridalor.android.viewmodel.MainViewModel> mainViewModelProvider;
        private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentFactoryProvider;

        // The data layer: repositories, DAOs and use cases that the workers and screens take
        private Provider<UserRepository> userRepositoryProvider;
        private Provider<app.people.UserDataSource> userDataSourceProvider;
        private Provider<ChatRepository> chatRepositoryProvider;
        private Provider<MediaRepository> mediaRepositoryProvider;
        private Provider<InviteCountUseCase> inviteCountUseCaseProvider;
        private Provider<ChatConfig> chatConfigProvider;
        private Provider<ChatAnalytics> chatAnalyticsProvider;
        /**
         * The one Room database of this component. Every DAO handed out below is taken from it.
         */
        private Provider<com.pridalor.core.cache.IRLDatabase> databaseProvider;
        // What UserRepository takes beside the data sources
        private Provider<api.UserApi> userApiProvider;
        private Provider<api.UserProfileApi> userProfileApiProvider;
        private Provider<api.FriendsService> friendsServiceProvider;
        private Provider<api.ProfileApi> profileApiProvider;
        private Provider<api.UserUpdateApi> userUpdateApiProvider;
        private Provider<api.ChatApi> chatApiProvider;
        /**
         * A singleton made by DefaultInstanceFactory.newInstance; the user repository takes it.
         */
        private Provider<di.singleton.ContactDataSource> contactDataSourceProvider;
        private Provider<com.pridalor.core.analytics.CoreAnalyticsManagerWrapper> coreAnalyticsManagerWrapperProvider;
        private Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> localBroadcastManagerProvider;
        private Provider<app.people.ChatChannelCache> chatChannelCacheProvider;
        /**
         * Not wrapped in singleton(), so the factory is asked again on each get().
         */
        private Provider<String> googleClientIdProvider;
        private Provider<EventDao> eventDaoProvider;
        private Provider<InvitesApi> invitesApiProvider;
        private Provider<NotificationRepository> notificationRepositoryProvider;
        private Provider<GetSuggestedPeopleUseCase> getSuggestedPeopleUseCaseProvider;
        private Provider<ContactRepository> contactRepositoryProvider;
        private Provider<ExploreRepository> exploreRepositoryProvider;
        private Provider<FriendActionRepository> friendActionRepositoryProvider;
        private Provider<ClearErrorMessagesUseCase> clearErrorMessagesUseCaseProvider;
        private Provider<NotifyUserTypingUseCase> notifyUserTypingUseCaseProvider;
        /**
         * Holds the SendFailedMessagesUseCaseImpl that initialize builds over the chat data source
         * and chat repository; SendFailedMessagesWorker receives it.
         */
        private Provider<UnreadCounter> sendFailedMessagesUseCaseProvider;
        // The data sources under the repositories, each from the factory or module in the tree
        // that makes it (the interface each stands for is the declared type)
        private Provider<com.pridalor.core.datasources.chat.ChatDataSource> chatDataSourceProvider;
        private Provider<com.pridalor.core.datasources.group.GroupDataSource> groupDataSourceProvider;
        private Provider<invite.EventRepository> eventRepositoryProvider;
        private Provider<app.people.FriendLookup> friendLookupProvider;
        private Provider<explore.ExploreDataSource> exploreDataSourceProvider;
        /**
         * The AppFacade built by CoreDataSourceFactory. Parsers, data sources, fragments, the
         * application and notification services receive it.
         */
        private Provider<app.core.AppFacade> appFacadeProvider;
        private Provider<com.google.firebase.FirebaseApp> firebaseAppProvider;
        private Provider<com.pridalor.core.datasources.FirestoreDataSource> firestoreDataSourceProvider;
        private Provider<co.pridalor.chat.data.datasources.ChatMetadataDataSource> chatMetadataDataSourceProvider;
        private Provider<api.DownloadApi> downloadApiProvider;
        private Provider<api.ActivitiesApi> activitiesApiProvider;
        private Provider<api.ExploreApi> exploreApiProvider;
        private Provider<com.pridalor.core.datasources.user.FriendRoomDataSource> friendRoomDataSourceProvider;
        private Provider<directmessage.DirectMessageRepository> directMessageRepositoryProvider;
        private Provider<app.people.ContactSource> contactSourceProvider;
        private Provider<androidx.core.app.NotificationManagerCompat> notificationManagerProvider;
        /**
         * Built over the connectivity monitor; the notification and chat repositories take it.
         */
        private Provider<app.repository.Syncable> syncableProvider;
        private Provider<com.pridalor.notification.optin.NotificationOptInTimeout> notificationOptInTimeoutProvider;
        private Provider<app.notification.source.NotificationSource> notificationSourceProvider;
        private Provider<com.pridalor.core.repository.UserBaseRepository> userBaseRepositoryProvider;
        /**
         * Unscoped, so each get() makes a new AppParsingTracker through getTrackingHelper.
         */
        private Provider<app.telemetry.ThrowableReporter> throwableReporterProvider;
        private Provider<com.pridalor.core.model.event.IRLEventParser> eventParserProvider;
        private Provider<com.pridalor.core.model.group.GroupParser> groupParserProvider;
        private Provider<roles.UserRoleDataSource> userRoleDataSourceProvider;
        private Provider<com.pridalor.core.datasources.user.InvitableDataSource> invitableDataSourceProvider;
        /**
         * Strings and dimensions for repositories and view models, made by
         * coreModule.provideLocalStorage with the context.
         */
        private Provider<appsupport.ResourceProvider> resourceProvider;
        private Provider<api.GroupsApi> groupsApiProvider;
        private Provider<api.ContactsApi> contactsApiProvider;
        private Provider<co.pridalor.android.network.repositories.FriendsRepository> friendsRepositoryProvider;
        private Provider<co.pridalor.android.network.repositories.GroupRepository> groupRepositoryProvider;
        private Provider<co.pridalor.android.network.repositories.InviteRepository> inviteRepositoryProvider;
        private Provider<app.permission2.PermissionRepository> permissionRepositoryProvider;
        private Provider<co.pridalor.android.features.chat.ChatMetadataLoader> chatMetadataLoaderProvider;
        private Provider<app.groups.ui.MembershipStateStore> membershipStateStoreProvider;
        private Provider<location.LocationRepository> locationRepositoryProvider;
        /**
         * The welnovel data store, shared by the header interceptor, the welnovel repository and
         * ProfileViewModel's clear use case.
         */
        private Provider<memixdata.WelnoVelDataStore> welnoVelDataStoreProvider;
        private Provider<com.pridalor.android.welnovel.data.repository.WelnoVelRepository> welnoVelRepositoryProvider;

        AppComponentImpl(AppContextHolder contextModule, NetworkModule networkModule,
                FeatureConfigDataModule featureConfigDataModule) {
            // Both module fields must be set before initialize. The bound method reference to
            // provideFeatureFlagDataStore evaluates its receiver when it is written, so a null
            // field would throw NullPointerException inside initialize.
            this.networkModule = networkModule;
            this.featureConfigDataModule = featureConfigDataModule;
            // Runs last in the constructor, after the module fields and field initializers are in
            // place.
            initialize(contextModule);
        }

        /**
         * Assigns providers and calls get() on none of them. Lambdas read other provider fields
         * only when they run, so a provider may use one assigned further down; for example,
         * firestoreDataSourceProvider uses chatDataSourceProvider, which is assigned right after
         * it. This holds as long as nothing resolves a provider before initialize returns.
         */
        private void initialize(AppContextHolder contextModule) {
            // A bound method reference: contextModule is captured now, and getContext() runs on
            // each get().
            contextProvider = contextModule::getContext;
            // The factory receives the context provider itself, so the context is read only when
            // the preferences are first built.
            appPreferencesProvider = singleton(CoreServiceFactory.create(databaseCoreModule, contextProvider));
            // One CoreParametersProvider, made with its no-argument constructor on first use. The
            // OkHttp builders, the Retrofit builders and many APIs read it.
            coreParametersProvider = singleton(CoreParametersProvider::new);
            // Unscoped: each get() constructs a new DeviceInfoProvider to serve as the MediaInfo.
            // AppGatewayImpl.getDeviceName also makes its own.
            mediaInfoProvider = DeviceInfoProvider::new;
            // Unscoped, so every get() calls CoroutineModule's provider method again.
            defaultDispatcherProvider = CoroutineModule.INSTANCE::provideDefaultDispatcher;
            ioDispatcherProvider = CoroutineModule.INSTANCE::provideIoDispatcher;
            // One scope per component, made by CoroutineScopeFactory over the default dispatcher
            // provider.
            applicationScopeProvider = singleton(CoroutineScopeFactory.create(defaultDispatcherProvider));
            // One DefaultDispatcherProvider, handed to repositories, use cases, view models and
            // workers.
            dispatcherProvider = singleton(DefaultDispatcherProvider::new);
            // One store that the chat repository and the group detail, onboarding, join-group and
            // recent chats view models all share, so they read and write the same instance.
            membershipStateStoreProvider = singleton(app.groups.ui.MembershipStateStoreFactory.create());
            // Made from the context on first use and shared afterwards.
            appConfigProvider = singleton(() -> new AppConfig(contextProvider.get()));
            // The connectivity monitor runs in the application scope, so it lives as long as that
            // scope does.
            connectivityMonitorProvider = singleton(
                    () -> new NetworkStateManagerImpl(contextProvider.get(), applicationScopeProvider.get()));
            // The flag data store comes from the builder's feature-config module, so it exists
            // once per component.
            featureFlagDataStoreProvider = singleton(featureConfigDataModule::provideFeatureFlagDataStore);
            // Resolving this resolves the flag data store first. The settings screen's five config
            // repositories wrap this same store.
            featureConfigDataStoreProvider = singleton(
                    () -> featureConfigDataModule.createFeatureConfigDataStore(featureFlagDataStoreProvider.get()));
            // The object built here serves as the JobScheduler that every config implementation
            // reads.
            jobSchedulerProvider = singleton(
                    () -> featureConfigDataModule.createRuntimeConfigurationBehavior(featureConfigDataStoreProvider.get()));

            // Network: OkHttp and Retrofit builders from the app-info module, Gson with the app's adapters
            trackingConfigProvider = singleton(AppTrackingConfig::new);
            // The tracker is built on first use without resolving the analytics API; see
            // trackerLogger.
            trackerLoggerProvider = singleton(this::trackerLogger);
            // Unscoped, making a new GsonBuilder with a new JsonParseTracker on each get(). In
            // this class only gsonProvider's singleton calls it, so that happens once.
            gsonBuilderProvider = () -> coreModule.provideGsonBuilder(new app.telemetry.JsonParseTracker(trackerLoggerProvider.get()));
            // One Gson, configured with the app's adapters and the parse tracker. The Retrofit
            // converters, repositories and services share it.
            gsonProvider = singleton(() -> coreModule.provideGson(gsonBuilderProvider.get()));
            // Unscoped: each get() makes a new OkHttp builder from the preferences and core
            // parameters, wraps it in a new Retrofit builder and adds the shared Gson converter.
            // APIs that take this builder instead of retrofitProvider each configure their own
            // copy.
            retrofitBuilderProvider = () -> networkModule.addGsonConverter(
                    networkModule.createRetrofitBuilder(
                            networkModule.createOkHttpBuilder(appPreferencesProvider.get(), coreParametersProvider.get()),
                            coreParametersProvider.get()),
                    gsonProvider.get());
            // The shared Retrofit, built on first use from a single builder, so every API created
            // from it shares one client and one converter.
            retrofitProvider = singleton(() -> networkModule.buildRetrofit(retrofitBuilderProvider.get()));
            // Built from a fresh builder rather than the shared Retrofit.
            appEventApiProvider = singleton(() -> apiModule.provideAppEventApi(retrofitBuilderProvider.get()));
            complianceApiProvider = singleton(() -> apiModule.provideComplianceApi(retrofitProvider.get()));
            // Not wrapped in singleton(). LocationViewModel takes a PlacesClient from it each time
            // one of those view models is made.
            placesClientProvider = app.di4.PlacesClientFactory.create(apiModule, contextProvider);
            // apiModule.provideAuthApi over the shared Retrofit supplies this field, which the
            // onboarding data repository takes.
            blockedIsoCodesApiProvider = singleton(() -> apiModule.provideAuthApi(retrofitProvider.get()));
            // Resolving this builds the shared Retrofit and Gson first. The Gson builder fetches
            // the tracker singleton on the way, and the tracker does not need this API until it
            // sends.
            analyticsApiProvider = singleton(() -> retrofitProvider.get().create(AnalyticsApi.class));
            // One AnalyticsManager, which sends through the analytics API and uses the tracking
            // config for the user id.
            analyticsManagerProvider = singleton(() -> new AnalyticsManager(analyticsApiProvider.get(), trackingConfigProvider.get()));
            // ChatWorker's analytics over the shared manager.
            chatAnalyticsProvider = singleton(() -> new ChatAnalytics(analyticsManagerProvider.get()));
            invitesApiProvider = singleton(() -> apiModule.provideInviteApi(retrofitProvider.get()));
            // This API and the next two, plus userUpdateApi, take the unscoped Retrofit builder
            // and the core parameters, so each gets its own Retrofit from a fresh builder.
            userApiProvider = singleton(() -> apiModule.provideUserApi(retrofitBuilderProvider.get(), coreParametersProvider.get()));
            userProfileApiProvider = singleton(() -> apiModule.provideUsersApi(retrofitBuilderProvider.get(), coreParametersProvider.get()));
            // provideUsersApiV3 fills friendsServiceProvider, as the names differ.
            friendsServiceProvider = singleton(() -> apiModule.provideUsersApiV3(retrofitBuilderProvider.get(), coreParametersProvider.get()));
            // provideIrlApi on the shared Retrofit fills profileApiProvider.
            profileApiProvider = singleton(() -> apiModule.provideIrlApi(retrofitProvider.get()));
            // provideCalendarApi fills userUpdateApiProvider.
            userUpdateApiProvider = singleton(() -> apiModule.provideCalendarApi(retrofitBuilderProvider.get(), coreParametersProvider.get()));
            chatApiProvider = singleton(() -> apiModule.provideChatApi(retrofitProvider.get()));
            // A method reference to DefaultInstanceFactory.newInstance, run once under
            // singleton().
            contactDataSourceProvider = singleton(di.singleton.DefaultInstanceFactory::newInstance);
            // The analytics wrapper launches in the application scope. Fragments, view models,
            // workers and services share this one instance.
            coreAnalyticsManagerWrapperProvider = singleton(
                    () -> apiModule.provideCoreAnalyticsManagerWrapper(analyticsManagerProvider.get(), applicationScopeProvider.get()));
            // Unscoped, but LocalBroadcastManager.getInstance returns one manager per process, so
            // every caller gets the same object.
            localBroadcastManagerProvider = () -> androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(contextProvider.get());
            // One chat channel cache. The user, notification and chat repositories and every
            // FetchUsersUseCase made in the screen map share it.
            chatChannelCacheProvider = singleton(app.people.ChatChannelCacheFactory::newInstance);
            // A new GoogleAuthConfig is passed once, when this provider is made; the user
            // repository receives the client id.
            googleClientIdProvider = GoogleClientIdFactory.create(new GoogleAuthConfig(), contextProvider);
            // Built from the context on first use. The database is the root of every DAO in this
            // class.
            databaseProvider = singleton(app.di4.IrlDatabaseFactory.create(databaseCoreModule, contextProvider));
            // The event DAO as its own singleton; HomeViewModel, the badge and tap workers and
            // SelectOwnerGroupViewModel's data source read it.
            eventDaoProvider = singleton(app.di4.EventDaoFactory.create(databaseProvider));
            // Chat settings read from the shared runtime configuration object.
            chatConfigProvider = singleton(() -> new com.pridalor.core.di.chat.ChatConfigImpl(jobSchedulerProvider.get()));
            // The factory receives seven providers: coreModule, then the same six collaborators,
            // in the same order, that AppGatewayImpl's constructor takes.
            appFacadeProvider = singleton(CoreDataSourceFactory.create(coreModule, appPreferencesProvider, databaseProvider,
                    ioDispatcherProvider, applicationScopeProvider, contextProvider, coreParametersProvider));
            // Made by app.di4.AuthServiceFactory from the core parameters alone; no Retrofit or
            // builder from this component is passed in.
            downloadApiProvider = singleton(() -> app.di4.AuthServiceFactory.proxyProvideAwsApi(apiModule, coreParametersProvider.get()));
            // Built on the shared Retrofit.
            activitiesApiProvider = singleton(() -> app.di4.ChatServiceFactory.proxyProvideActivitiesApi(apiModule, retrofitProvider.get()));
            // Built from a fresh Retrofit builder and the core parameters.
            exploreApiProvider = singleton(() -> app.di4.NotificationServiceFactory.proxyProvideExploreApi(apiModule,
                    retrofitBuilderProvider.get(), coreParametersProvider.get()));
            // A new FirebaseModule is made for the call. The FirebaseApp it returns is kept as a
            // singleton.
            firebaseAppProvider = singleton(() -> new app.di4.FirebaseModule().provideFirebaseApp(contextProvider.get()));
            // Resolving this also resolves the chat data source, the group data source, the
            // parsers and the app facade. All of them are singletons, so later users get the same
            // objects.
            firestoreDataSourceProvider = singleton(() -> app.di4.FirestoreDataSourceFactory.provideFirestoreDataSource(
                    new app.di4.FirebaseModule(), firebaseAppProvider.get(), chatDataSourceProvider.get(), userApiProvider.get(),
                    appPreferencesProvider.get(), ioDispatcherProvider.get(), eventDaoProvider.get(), chatConfigProvider.get(),
                    trackerLoggerProvider.get()));
            // The chat metadata source over the shared database. The media repository and every
            // ChatMetadataRepositoryImpl in the screen map share it.
            chatMetadataDataSourceProvider = singleton(() -> app.chat.data.ChatMetadataDataSource_Factory.newInstance(databaseProvider.get()));
            // Needs the group data source, which is assigned further down; that works because this
            // lambda runs only on first get().
            chatDataSourceProvider = singleton(() -> new com.pridalor.core.datasources.chat.ChatDataSourceImpl(contextProvider.get(),
                    databaseProvider.get(), groupDataSourceProvider.get(), appPreferencesProvider.get()));
            // Receives the database and two of its DAOs as separate arguments, all from the one
            // database singleton.
            friendRoomDataSourceProvider = singleton(() -> new com.pridalor.core.datasources.user.FriendRoomDataSource(databaseProvider.get(),
                    databaseProvider.get().getFriendsDao(), databaseProvider.get().getUserDao(), appFacadeProvider.get()));
            // A new DirectMessageRoomHelper over the database, the common groups DAO and the
            // preferences. userDataSource() builds a separate helper of its own.
            directMessageRepositoryProvider = singleton(() -> app.di4.DirectMessageRoomDataSourceFactory.proxyProvideDirectMessageRoomDataSource(
                    new app.di4.DirectMessageModule(), new com.pridalor.core.datasources.directmessage.DirectMessageRoomHelper(
                            databaseProvider.get(), databaseProvider.get().getCommonGroupsDao(), appPreferencesProvider.get()),
                    databaseProvider.get()));
            // A new DirectMessageModule makes the store, which is kept as the singleton contact
            // source.
            contactSourceProvider = singleton(() -> new app.di4.DirectMessageModule().provideDirectMessageStore(databaseProvider.get()));
            // Unscoped: each get() asks the factory again, and every PermissionChecker made in
            // this class takes whatever it returns at that time.
            notificationManagerProvider = () -> app.di4.NotificationManagerFactory.proxyProvideNotificationManager(
                    new app.di4.NotificationModule(), contextProvider.get());
            // Combines the connectivity monitor with the context.
            syncableProvider = singleton(() -> app.chat.di2.NetworkStateCheckerFactory.provideInstance(new app.chat.di2.NetworkModule(),
                    connectivityMonitorProvider.get(), contextProvider.get()));
            // Uses the default implementation from NotificationExtrasModule.
            notificationOptInTimeoutProvider = singleton(() -> new com.pridalor.notification.optin.NotificationOptInTimeout(contextProvider.get(),
                    com.pridalor.notification.di.NotificationExtrasModule.INSTANCE.provideDefaultImpl()));
            // The notification data source from NotificationExtrasModule, adapted by
            // NotificationDataSourceFactory.
            notificationSourceProvider = singleton(() -> app.notification.source.NotificationDataSourceFactory.provideNotificationDataSource(
                    com.pridalor.notification.di.NotificationExtrasModule.INSTANCE.provideNotificationDataSource(contextProvider.get())));

            // Resolving this pulls in most of the data layer: seven APIs, the chat, event, user,
            // friend and group data sources, and the Firestore source. The subscriptions data
            // source is built inline, so only this repository holds it.
            userRepositoryProvider = singleton(() -> app.di3.UserRepositoryFactory.newInstance(userApiProvider.get(),
                    userProfileApiProvider.get(), friendsServiceProvider.get(), profileApiProvider.get(), userUpdateApiProvider.get(),
                    appPreferencesProvider.get(), chatApiProvider.get(), contactDataSourceProvider.get(), chatDataSourceProvider.get(),
                    eventRepositoryProvider.get(), userDataSourceProvider.get(), friendRoomDataSourceProvider.get(),
                    groupDataSourceProvider.get(), friendLookupProvider.get(),
                    sessionModule.provideSubscriptionsRoomDataSource(databaseProvider.get(), appFacadeProvider.get(), gsonProvider.get()),
                    firestoreDataSourceProvider.get(), coreAnalyticsManagerWrapperProvider.get(), dispatcherProvider.get(),
                    contextProvider.get(), localBroadcastManagerProvider.get(), chatChannelCacheProvider.get(),
                    googleClientIdProvider.get(), applicationScopeProvider.get(), gsonProvider.get()));

            // The workers' repositories
            mediaRepositoryProvider = singleton(() -> app.di3.MediaRepositoryFactory.newInstance(downloadApiProvider.get(), chatApiProvider.get(),
                    firestoreDataSourceProvider.get(), chatMetadataDataSourceProvider.get(),
                    new co.pridalor.android.di.configs.MediaFeatureConfigImpl(jobSchedulerProvider.get()), chatDataSourceProvider.get(),
                    dispatcherProvider.get(), contextProvider.get()));
            // Friend request actions over the friends service on the IO dispatcher. View models,
            // workers and the notification feed share this one repository.
            friendActionRepositoryProvider = singleton(() -> app.repository.FriendActionRepositoryFactory.newInstance(friendsServiceProvider.get(),
                    ioDispatcherProvider.get(), userDataSourceProvider.get(), friendRoomDataSourceProvider.get(), appPreferencesProvider.get(),
                    localBroadcastManagerProvider.get()));
            // The widest repository: besides the data sources it takes both dispatchers, the
            // application scope, the notification manager and the opt-in timeout. It is resolved
            // for services, workers and several view models.
            notificationRepositoryProvider = singleton(() -> notifications.NotificationRepositoryFactory.newNotificationRepository(contextProvider.get(),
                    userApiProvider.get(), userProfileApiProvider.get(), activitiesApiProvider.get(), userDataSourceProvider.get(),
                    chatDataSourceProvider.get(), appFacadeProvider.get(), appPreferencesProvider.get(), groupDataSourceProvider.get(),
                    eventRepositoryProvider.get(), directMessageRepositoryProvider.get(), firestoreDataSourceProvider.get(), chatApiProvider.get(),
                    coreAnalyticsManagerWrapperProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get(),
                    applicationScopeProvider.get(), notificationManagerProvider.get(), localBroadcastManagerProvider.get(),
                    chatChannelCacheProvider.get(), 20, notificationOptInTimeoutProvider.get(), syncableProvider.get(),
                    notificationSourceProvider.get()));
            // A new GsonConverter over the shared Gson is built inline.
            exploreRepositoryProvider = singleton(() -> new ExploreRepository(contextProvider.get(), exploreDataSourceProvider.get(),
                    friendLookupProvider.get(), appPreferencesProvider.get(), userApiProvider.get(), userProfileApiProvider.get(),
                    exploreApiProvider.get(), invitesApiProvider.get(), ioDispatcherProvider.get(), new json.GsonConverter(gsonProvider.get())));
            // The user base repository. Fragments' view models, the notification worker and
            // FCMService share it.
            userBaseRepositoryProvider = singleton(() -> new com.pridalor.core.repository.UserBaseRepository(userApiProvider.get(),
                    profileApiProvider.get(), userDataSourceProvider.get(), contactSourceProvider.get(), appPreferencesProvider.get(),
                    chatDataSourceProvider.get(), firestoreDataSourceProvider.get(), dispatcherProvider.get()));
            // The data sources and repositories under them, joined as the tests join them
            throwableReporterProvider = this::getTrackingHelper;
            // The event parser reads three DAOs. The group parser, the explore sources and the
            // user data source reuse this instance.
            eventParserProvider = singleton(() -> new com.pridalor.core.model.event.IRLEventParser(databaseProvider.get().getEventDao(),
                    databaseProvider.get().getUserDao(), databaseProvider.get().getCurrentUserDao(), appFacadeProvider.get(),
                    throwableReporterProvider.get()));
            // Depends on the event parser, so resolving it resolves that parser first.
            groupParserProvider = singleton(() -> new com.pridalor.core.model.group.GroupParser(databaseProvider.get().getGroupDao(),
                    databaseProvider.get().getUserDao(), appFacadeProvider.get(), eventParserProvider.get(), throwableReporterProvider.get()));
            userRoleDataSourceProvider = singleton(() -> new com.pridalor.core.datasources.role.UserRoleDataSourceImpl(
                    databaseProvider.get().getUserRoleDao()));
            // The factory takes the database and eleven of its DAOs, plus the group parser, the IO
            // dispatcher, the facade, the preferences, the reporter and the role source.
            groupDataSourceProvider = singleton(() -> app.group.GroupDataSourceFactory.newInstance(databaseProvider.get(),
                    databaseProvider.get().getTagDao(), gsonProvider.get(), contextProvider.get(), databaseProvider.get().getEventDao(),
                    databaseProvider.get().getGroupDao(), databaseProvider.get().getFriendsDao(), databaseProvider.get().getUserDao(),
                    databaseProvider.get().getCurrentUserDao(), databaseProvider.get().getRecentDao(), databaseProvider.get().getCommonGroupsDao(),
                    databaseProvider.get().getMessageDao(), groupParserProvider.get(), ioDispatcherProvider.get(), appFacadeProvider.get(),
                    appPreferencesProvider.get(), throwableReporterProvider.get(), userRoleDataSourceProvider.get()));
            // Built by userDataSource() on first get().
            userDataSourceProvider = singleton(this::userDataSource);
            // The invite.EventRepository field holds an InviteDataSourceImpl, built with a room
            // helper from coreModule and the shared parsers.
            eventRepositoryProvider = singleton(() -> new com.pridalor.core.datasources.event.InviteDataSourceImpl(
                    coreModule.provideInviteRoomHelper(databaseProvider.get()), databaseProvider.get(), databaseProvider.get().getRecentDao(),
                    databaseProvider.get().getExploreSectionDao(), databaseProvider.get().getTagDao(), databaseProvider.get().getUserDao(),
                    databaseProvider.get().getCurrentUserDao(), databaseProvider.get().getEventDao(), databaseProvider.get().getGroupDao(),
                    databaseProvider.get().getMessageDao(), eventParserProvider.get(), groupParserProvider.get(), contextProvider.get(),
                    appFacadeProvider.get(), appPreferencesProvider.get(), throwableReporterProvider.get(), userRoleDataSourceProvider.get()));
            // Unscoped: each get() asks the database for its people-group DAO again.
            friendLookupProvider = () -> databaseProvider.get().getPeopleGroupDao();
            invitableDataSourceProvider = singleton(() -> new com.pridalor.core.datasources.user.InvitableDataSource(groupParserProvider.get(),
                    databaseProvider.get(), databaseProvider.get().getChannelDao(), databaseProvider.get().getUserDao(),
                    databaseProvider.get().getGroupDao(), databaseProvider.get().getGroupUserDao(), databaseProvider.get().getRecentDao(),
                    databaseProvider.get().getReactionDao(), appFacadeProvider.get()));
            // A singleton from coreModule.provideLocalStorage over the context.
            resourceProvider = singleton(() -> coreModule.provideLocalStorage(contextProvider.get()));
            groupsApiProvider = singleton(() -> apiModule.provideGroupApi(retrofitProvider.get()));
            contactsApiProvider = singleton(() -> apiModule.provideContactsApi(retrofitProvider.get()));
            // The friends repository takes both dispatcher forms: the provider object and the IO
            // dispatcher.
            friendsRepositoryProvider = singleton(() -> app.di3.FriendsRepositoryFactory.newInstance(contextProvider.get(), userApiProvider.get(),
                    friendsServiceProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), friendLookupProvider.get(),
                    groupDataSourceProvider.get(), friendRoomDataSourceProvider.get(), invitableDataSourceProvider.get(),
                    contactSourceProvider.get(), appPreferencesProvider.get(), dispatcherProvider.get(), ioDispatcherProvider.get()));
            // A new PermissionParser from its factory is built inline. Each
            // PermissionRepositoryImpl in the screen map wraps this singleton.
            permissionRepositoryProvider = singleton(() -> new co.pridalor.android.permission.data.datasources.PermissionDataSourceImpl(
                    databaseProvider.get(), app.permission.PermissionParserFactory.newInstance()));
            // Resolving this resolves the friends repository and the permission data source first.
            groupRepositoryProvider = singleton(() -> app.di3.GroupRepositoryFactory.newInstance(contextProvider.get(), groupsApiProvider.get(),
                    chatApiProvider.get(), exploreApiProvider.get(), userProfileApiProvider.get(), friendsRepositoryProvider.get(),
                    groupDataSourceProvider.get(), invitableDataSourceProvider.get(), userDataSourceProvider.get(), friendLookupProvider.get(),
                    eventRepositoryProvider.get(), chatDataSourceProvider.get(), friendRoomDataSourceProvider.get(),
                    permissionRepositoryProvider.get(), coreAnalyticsManagerWrapperProvider.get(), appPreferencesProvider.get(),
                    groupParserProvider.get(), resourceProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get(),
                    gsonProvider.get()));
            // The loader that ChatRepository receives.
            chatMetadataLoaderProvider = singleton(() -> new co.pridalor.android.features.chat.ChatMetadataLoader(groupsApiProvider.get(),
                    invitesApiProvider.get(), chatApiProvider.get(), userDataSourceProvider.get(), appPreferencesProvider.get(),
                    groupDataSourceProvider.get(), eventRepositoryProvider.get(), chatDataSourceProvider.get()));
            // WorkManager.getInstance runs when the repository is first built, and the repository
            // keeps that instance.
            chatRepositoryProvider = singleton(() -> app.di3.ChatRepositoryFactory.newInstance(contextProvider.get(), chatApiProvider.get(),
                    invitesApiProvider.get(), groupsApiProvider.get(), exploreApiProvider.get(), userProfileApiProvider.get(),
                    chatDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), contactSourceProvider.get(),
                    userDataSourceProvider.get(), exploreDataSourceProvider.get(), directMessageRepositoryProvider.get(),
                    firestoreDataSourceProvider.get(), membershipStateStoreProvider.get(), userRepositoryProvider.get(),
                    chatMetadataDataSourceProvider.get(), appPreferencesProvider.get(), coreAnalyticsManagerWrapperProvider.get(),
                    androidx.work.WorkManager.getInstance(contextProvider.get()), ioDispatcherProvider.get(), defaultDispatcherProvider.get(),
                    appFacadeProvider.get(), applicationScopeProvider.get(), localBroadcastManagerProvider.get(), chatChannelCacheProvider.get(),
                    chatMetadataLoaderProvider.get(), resourceProvider.get(), syncableProvider.get(), chatConfigProvider.get(),
                    trackerLoggerProvider.get(), dispatcherProvider.get()));
            // Uses a new app.api.ApiModule for the place API, with a fresh Retrofit builder, and a
            // new LocationDataSourceImpl over the settings DAO.
            locationRepositoryProvider = singleton(() -> new co.pridalor.android.explore.data.LocationRepositoryImpl(
                    app.api.PlaceApiFactory.proxyProvidePlaceApi(new app.api.ApiModule(), retrofitBuilderProvider.get(), coreParametersProvider.get()),
                    new co.pridalor.android.explore.data.datasources.location.LocationDataSourceImpl(databaseProvider.get().getSettingsDao()),
                    exploreDataSourceProvider.get(), databaseProvider.get()));
            // A new IRLExploreSectionParser is built inline from the shared event and group
            // parsers.
            exploreDataSourceProvider = singleton(() -> new com.pridalor.core.datasources.explore.ExploreDataSourceImpl(appFacadeProvider.get(),
                    databaseProvider.get().getExploreSectionDao(), databaseProvider.get().getInviteDao(), databaseProvider.get().getEventDao(),
                    databaseProvider.get().getUserDao(), databaseProvider.get().getCurrentUserDao(), databaseProvider.get().getGroupDao(),
                    databaseProvider.get().getSettingsDao(), databaseProvider.get().getReactionDao(), eventParserProvider.get(),
                    new com.pridalor.core.model.explore.IRLExploreSectionParser(eventParserProvider.get(), groupParserProvider.get()),
                    groupParserProvider.get(), resourceProvider.get(), appPreferencesProvider.get()));
            // The recurring invite API is created inline on the shared Retrofit, so only this
            // repository holds it.
            inviteRepositoryProvider = singleton(() -> new co.pridalor.android.network.repositories.InviteRepository(contextProvider.get(),
                    eventRepositoryProvider.get(), chatDataSourceProvider.get(), userDataSourceProvider.get(), groupDataSourceProvider.get(),
                    exploreDataSourceProvider.get(), invitesApiProvider.get(), chatApiProvider.get(),
                    apiModule.provideRecurringInviteApi(retrofitProvider.get()), appPreferencesProvider.get(), userApiProvider.get(),
                    permissionRepositoryProvider.get(), ioDispatcherProvider.get()));
            // The welnovel feature's data: its own preferences file, the templates host's API (with the installation-id
            // header) and, for the search shortcuts, the same API on the app's backend
            welnoVelDataStoreProvider = singleton(() -> new com.pridalor.android.welnovel.data.datasource.WelnoVelDataStoreImpl(
                    welnoVelDataModule.provideWelnoVelDataStore(contextProvider.get())));
            // The templates API is given its own OkHttp builder from networkModule instead of
            // retrofitBuilderProvider, so the welnovel header interceptor affects only that
            // client.
            welnoVelRepositoryProvider = singleton(() -> new com.pridalor.android.welnovel.data.WelnoVelRepositoryImpl(
                    new com.pridalor.android.welnovel.data.datasource.WelnoVelDataSourceImpl(coreParametersProvider.get(),
                            new co.pridalor.android.data.WelnovelApiProviderImpl(coreParametersProvider.get(),
                                    welnoVelDataModule.provideWelnoVelApi(welnoVelDataModule.provideRetrofitBuilder(
                                            networkModule.createOkHttpBuilder(appPreferencesProvider.get(), coreParametersProvider.get()),
                                            coreParametersProvider.get(),
                                            welnoVelDataModule.provideWelnovelApiHeaderInterceptor(welnoVelDataStoreProvider.get()),
                                            gsonProvider.get()), coreParametersProvider.get())),
                            coreModule.provideIrlWelnoVelApi(retrofitBuilderProvider.get(), coreParametersProvider.get())),
                    welnoVelDataStoreProvider.get(), new domain.TemplateImageAuthProvider(),
                    new com.pridalor.android.welnovel.data.WelnovelConfigImpl(jobSchedulerProvider.get()),
                    welnoVelDataModule.provideWelnoVelCache()));
            // Unscoped: ChatWorker gets a new InviteCountUseCase on each injection, over the
            // shared invite and group repositories.
            inviteCountUseCaseProvider = () -> new InviteCountUseCase(inviteRepositoryProvider.get(), groupRepositoryProvider.get());
            // Unscoped: each get() builds a new use case chain. InitDataWorker, PeopleViewModel
            // and ExploreSectionViewModel each get their own.
            getSuggestedPeopleUseCaseProvider = () -> app.usecase.wiring.GetSuggestedPeopleUseCaseFactory.newInstance(
                    app.explore.di.FetchExploreSectionUseCaseFactory.newInstance(exploreRepositoryProvider.get(), locationRepositoryProvider.get()),
                    new app.explore.di.FetchExploreSectionPageUseCase(exploreDataSourceProvider.get()), userRepositoryProvider.get());
            // A new ShowContactModalManager over the shared preferences is built inline.
            contactRepositoryProvider = singleton(() -> app.repository.ContactRepositoryFactory.newInstance(contextProvider.get(),
                    contactsApiProvider.get(), userApiProvider.get(), friendLookupProvider.get(), contactSourceProvider.get(),
                    new app.modal.ShowContactModalManager(appPreferencesProvider.get())));
            // The three worker use cases are unscoped, so each worker injection gets a new one
            // over the singleton chat repository.
            sendFailedMessagesUseCaseProvider = () -> new co.pridalor.android.domain.usecases.SendFailedMessagesUseCaseImpl(
                    chatDataSourceProvider.get(), chatRepositoryProvider.get());
            clearErrorMessagesUseCaseProvider = () -> app.usecase.wiring.ChatRefresherFactory.newInstance(chatRepositoryProvider.get());
            notifyUserTypingUseCaseProvider = () -> app.usecase.wiring.ChatRepositoryAdapterFactory.newInstance(chatRepositoryProvider.get());

            // Deep links: one repository shared by the first-open handler, the intent listener and
            // the launch screen
            deepLinkRepositoryProvider = singleton(DeepLinkRepositoryFactory.create(appEventApiProvider,
                    coreParametersProvider, mediaInfoProvider, () -> DeepLinkParser.INSTANCE, trackerLoggerProvider,
                    appPreferencesProvider));
            // The handler factory is created right here, once; each get() on this provider calls
            // that factory's get.
            intentListenerProvider = DeepLinkHandlerFactory.create(ActionParser::new, deepLinkRepositoryProvider,
                    DeepLinkDecoderProvider.getInstance())::get;

            // Built over the session module, the compliance API, the preferences and the IO
            // dispatcher. The launch, onboarding and phone-update view models share this
            // repository.
            complianceRepositoryProvider = singleton(ComplianceRepositoryImpl_Factory.create(sessionModule,
                    complianceApiProvider, appPreferencesProvider, ioDispatcherProvider));
            // Not wrapped in singleton().
            nationalityRepositoryProvider = NationalityRepositoryProvider.create(contextProvider);
            // Shared with the SMS receiver, the launch view model and the onboarding view models.
            onboardingDataRepositoryProvider = singleton(OnboardingDataRepositoryFactory.create(appPreferencesProvider,
                    nationalityRepositoryProvider, blockedIsoCodesApiProvider, userDataSourceProvider, gsonProvider));

            // Not wrapped in singleton(); it receives nine providers and resolves them when a
            // LaunchViewModel is made.
            launchViewModelProvider = LaunchViewModelFactory.create(userRepositoryProvider, onboardingDataRepositoryProvider,
                    appPreferencesProvider, trackerLoggerProvider, complianceRepositoryProvider, deepLinkRepositoryProvider,
                    intentListenerProvider, dispatcherProvider, applicationScopeProvider);
            // The map is passed as a method reference, so viewModelProviders() runs only when the
            // factory calls it, not here.
            viewModelFactoryProvider = ViewModelFactoryFactory.create(this::viewModelProviders);

            // Each get() returns a new factory object. The factories have no fields, so this costs
            // only an allocation.
            launchScreenActivitySubcomponentFactoryProvider = LaunchScreenActivitySubcomponentFactory::new;
            onboardingActivitySubcomponentFactoryProvider = OnboardingActivitySubcomponentFactory::new;
            // The extra arguments are lambdas, so every MainViewModel creation builds a new
            // DirectMessagesRepository, new friend request use cases, a new GetEventInfoUseCase
            // and a new role repository over the shared singletons.
            mainViewModelProvider = viewmodel.MainViewModelFactory.create(userRepositoryProvider, notificationRepositoryProvider,
                    groupRepositoryProvider, inviteRepositoryProvider,
                    () -> new co.pridalor.android.features.directmessages.DirectMessagesRepository(
                            apiModule.provideDirectMessageApi(retrofitProvider.get()), directMessageRepositoryProvider.get(),
                            ioDispatcherProvider.get()),
                    chatRepositoryProvider, friendActionRepositoryProvider, dispatcherProvider, localBroadcastManagerProvider,
                    () -> new co.pridalor.android.features.friends.usecases.GetNewFriendRequestUseCase(
                            friendActionRepositoryProvider.get(), userRepositoryProvider.get(), dispatcherProvider.get()),
                    () -> new co.pridalor.android.features.recentchats.usecase.ListenNewFriendRequestsUseCase(
                            notificationRepositoryProvider.get(), userBaseRepositoryProvider.get()),
                    () -> new co.pridalor.android.domain.usecases.GetEventInfoUseCase(inviteRepositoryProvider.get(),
                            new co.pridalor.android.domain.usecases.RetrieveAndSaveUserRolesUseCase(
                                    new co.pridalor.chat.data.UserRoleRepositoryImpl(
                                            retrofitProvider.get().create(app.chat.data.UserRolesApi.class),
                                            userRoleDataSourceProvider.get()))),
                    coreAnalyticsManagerWrapperProvider, () -> databaseProvider.get().getCurrentUserDao());
            // Resolved by the map from androidInjectorFactories when MainActivity is injected.
            mainActivitySubcomponentFactoryProvider = MainActivitySubcomponentFactory::new;
        }

        /** The user data source with the parsers it stores through. */
        private app.people.UserDataSource userDataSource() {
            // The database is read once and reused for every DAO below.
            com.pridalor.core.cache.IRLDatabase db = databaseProvider.get();
            // One OrganizationParser, passed both to the data source and to the CurrentUserParser.
            com.pridalor.core.datasources.user.OrganizationParser organizationParser =
                    new com.pridalor.core.datasources.user.OrganizationParser(appFacadeProvider.get(), db.getUserDao());
            // Gets its own DirectMessageRoomHelper, separate from the one held by the direct
            // message repository.
            return app.people.UserDataSourceFactory.newInstance(organizationParser,
                    new com.pridalor.core.datasources.directmessage.DirectMessageRoomHelper(db, db.getCommonGroupsDao(), appPreferencesProvider.get()),
                    db, db.getPeopleGroupDao(), db.getRecentDao(), db.getTagDao(), appPreferencesProvider.get(), appFacadeProvider.get(),
                    db.getEventDao(), db.getGroupDao(), db.getUserDao(), db.getMessageDao(), db.getNotificationDao(), db.getCurrentUserDao(),
                    eventParserProvider.get(), groupParserProvider.get(),
                    new com.pridalor.core.model.user.current.CurrentUserParser(db.getCurrentUserDao(), organizationParser, appFacadeProvider.get()),
                    new com.pridalor.core.model.notifications.UserNotificationParser(groupParserProvider.get(), eventParserProvider.get(),
                            new com.pridalor.core.model.explore.IRLExploreSectionParser(eventParserProvider.get(), groupParserProvider.get()),
                            db.getNotificationDao(), db.getGroupDao(), db.getUserDao(), appFacadeProvider.get(), throwableReporterProvider.get()),
                    new com.pridalor.core.model.chat.emoji.EmojiParser(), throwableReporterProvider.get());
        }

        /**
         * The developer tracker sends through the analytics API, whose Retrofit parses with the Gson
         * that reports to this tracker; the API is looked up on each send, as a Dagger Lazy would be,
         * so that the two are not needed to build each other.
         */
        private TrackerLogger trackerLogger() {
            // The lambda forwards each send, with its body and continuation, to whatever the
            // analytics API provider returns at that moment.
            return new DeveloperTrackerImpl((body, continuation) -> analyticsApiProvider.get().sendEvents(body, continuation),
                    trackingConfigProvider.get());
        }

        /** Analytics are sent under the signed-in user's id. */
        private final class AppTrackingConfig implements TrackingConfig {
            @Override
            public AppState.AppStateBuilder getSessionInfo() {
                // A new, empty builder on each call; nothing is filled in here.
                return new AppState.AppStateBuilder();
            }

            @Override
            public long getTimeoutMillis() {
                return 0L;
            }

            @Override
            public String getManagementPlatformId() {
                // Read on every call, so a change of signed-in user after the tracker was built is
                // picked up. String.valueOf turns the id into text.
                return String.valueOf(appPreferencesProvider.get().getCurrentUserId());
            }
        }

        /**
         * Rebuilt on every call: a new LinkedHashMap with one provider per ViewModel class, and
         * each get() on an entry constructs a new view model.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
            // Goes through the unscoped launch provider, so each lookup gets a fresh
            // LaunchViewModel.
            map.put(LaunchViewModel.class, launchViewModelProvider::get);
            map.put(co.pridalor.android.viewmodel.MainViewModel.class, mainViewModelProvider::get);
            // Adds the screen entries after the launch and main ones. A key put twice keeps the
            // later provider.
            screenViewModels(map);
            // The activity feed's view models, through their factories (the analytics wrapper and the current user's DAO set after construction)
            map.put(com.pridalor.notification.ui.ActivitiesViewModel.class, () -> new app.activities.ActivitiesViewModelFactory(appPreferencesProvider, notificationRepositoryProvider, userBaseRepositoryProvider, friendActionRepositoryProvider, ioDispatcherProvider, appFacadeProvider, coreAnalyticsManagerWrapperProvider, () -> databaseProvider.get().getCurrentUserDao()).get());
            map.put(app.activities.CachedActivitiesViewModel.class, () -> new app.activities.CachedActivitiesViewModelFactory(notificationRepositoryProvider, appPreferencesProvider, userBaseRepositoryProvider, friendActionRepositoryProvider, ioDispatcherProvider, appFacadeProvider, coreAnalyticsManagerWrapperProvider, () -> databaseProvider.get().getCurrentUserDao()).get());
            // IRLViewModel's two members, set after construction as the view model factories' members injector does
            map.replaceAll((type, provider) -> () -> {
                // Runs after every put, so it wraps the screen entries too. A view model that is
                // not an IRLViewModel passes through unchanged.
                ViewModel model = provider.get();
                // The analytics wrapper and the current user DAO are set after construction, on
                // each new instance.
                if (model instanceof com.pridalor.ui.viewmodel.IRLViewModel) {
                    app.viewmodel.InviteActionViewModelInjector.injectAnalyticsWrapper((com.pridalor.ui.viewmodel.IRLViewModel) model, coreAnalyticsManagerWrapperProvider.get());
                    app.viewmodel.InviteActionViewModelInjector.injectCurrentUserDao((com.pridalor.ui.viewmodel.IRLViewModel) model, databaseProvider.get().getCurrentUserDao());
                }
                return model;
            });
            // Callers cannot add or replace entries. A class with no key here has no provider in
            // this map.
            return Collections.unmodifiableMap(map);
        }

        /**
         * Also rebuilt on every call. dispatchingAndroidInjector() calls it, so each activity
         * injection builds a new map.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
            // The three activities with their own subcomponents; the factory is resolved for each
            // activity when it is injected.
            map.put(LaunchScreenActivity.class, launchScreenActivitySubcomponentFactoryProvider::get);
            map.put(OnboardingActivity.class, onboardingActivitySubcomponentFactoryProvider::get);
            map.put(co.pridalor.android.activities.MainActivity.class, mainActivitySubcomponentFactoryProvider::get);
            // Adds the screen entries after the three activities.
            screenInjectors(map);
            return Collections.unmodifiableMap(map);
        }

        // generated screens: begin (tools: the view models the screens ask for and the fragments dagger-android injects)
        private void screenViewModels(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
            // Uses only singletons: the group repository and the dispatcher provider.
            map.put(app.features.groupmember.GroupMembersViewModel.class, () -> new app.features.groupmember.GroupMembersViewModel(groupRepositoryProvider.get(), dispatcherProvider.get()));
            // A new paging source and SnackbarManager per view model. The friends repository
            // arrives both inside GetFriendsNextPageUseCase and directly, and both are the same
            // singleton.
            map.put(app.friends.mutual.MutualFriendListViewModel.class, () -> new app.friends.mutual.MutualFriendListViewModel(new friends.di.MutualFriendsPagingSource(), new com.pridalor.core.util.SnackbarManager(), ioDispatcherProvider.get(), new friends.di.GetFriendsNextPageUseCase(friendsRepositoryProvider.get()), new co.pridalor.android.features.friends.usecases.FetchMutualFriendsUseCase(friendActionRepositoryProvider.get()), friendsRepositoryProvider.get()));
            // Takes no dependencies.
            map.put(app.recurrence.ReactionsViewModel.class, () -> new app.recurrence.ReactionsViewModel());
            // The topics use case wraps a new ExploreRepositoryImpl over a new
            // ExploreDataSourceImpl and fresh search and hashtag APIs from new app.api.ApiModule
            // instances, all made per view model. Two separate TopicsDevEventTrackerImpl objects
            // share one tracker logger.
            map.put(co.pridalor.android.explore.categories.CategoriesViewModel.class, () -> new co.pridalor.android.explore.categories.CategoriesViewModel(new co.pridalor.android.explore.domain.usecases.GetTopicsCategoriesUseCase(new co.pridalor.android.explore.data.ExploreRepositoryImpl(new co.pridalor.android.explore.data.datasources.ExploreDataSourceImpl(databaseProvider.get(), groupParserProvider.get(), eventParserProvider.get(), appFacadeProvider.get(), databaseProvider.get().getHashtagCategoryDao()), groupDataSourceProvider.get(), eventRepositoryProvider.get(), userDataSourceProvider.get(), app.api.SearchApiFactory.proxyProvideSearchApi(new app.api.ApiModule(), retrofitBuilderProvider.get(), coreParametersProvider.get()), app.api.HashtagsApiFactory.proxyProvideHashtagsApi(new app.api.ApiModule(), retrofitBuilderProvider.get(), coreParametersProvider.get())), new co.pridalor.android.explore.tracking.TopicsDevEventTrackerImpl(trackerLoggerProvider.get())), dispatcherProvider.get(), new co.pridalor.android.explore.tracking.TopicsDevEventTrackerImpl(trackerLoggerProvider.get())));
            // Takes no dependencies.
            map.put(co.pridalor.android.explore.events.privacyandvisibility.PrivacyAndVisibilityViewModel.class, () -> new co.pridalor.android.explore.events.privacyandvisibility.PrivacyAndVisibilityViewModel());
            // Builds the same topics chain as CategoriesViewModel again, then adds the
            // get-location and update-location use cases over the shared location repository and
            // an ExploreAnalyticsTracker.
            map.put(co.pridalor.android.explore.groups.ExploreGroupsCategoriesViewModel.class, () -> new co.pridalor.android.explore.groups.ExploreGroupsCategoriesViewModel(new co.pridalor.android.explore.domain.usecases.GetTopicsCategoriesUseCase(new co.pridalor.android.explore.data.ExploreRepositoryImpl(new co.pridalor.android.explore.data.datasources.ExploreDataSourceImpl(databaseProvider.get(), groupParserProvider.get(), eventParserProvider.get(), appFacadeProvider.get(), databaseProvider.get().getHashtagCategoryDao()), groupDataSourceProvider.get(), eventRepositoryProvider.get(), userDataSourceProvider.get(), app.api.SearchApiFactory.proxyProvideSearchApi(new app.api.ApiModule(), retrofitBuilderProvider.get(), coreParametersProvider.get()), app.api.HashtagsApiFactory.proxyProvideHashtagsApi(new app.api.ApiModule(), retrofitBuilderProvider.get(), coreParametersProvider.get())), new co.pridalor.android.explore.tracking.TopicsDevEventTrackerImpl(trackerLoggerProvider.get())), dispatcherProvider.get(), new co.pridalor.android.explore.tracking.TopicsDevEventTrackerImpl(trackerLoggerProvider.get()), new co.pridalor.android.explore.domain.usecases.GetLocationUseCase(locationRepositoryProvider.get()), new co.pridalor.android.explore.domain.usecases.UpdateLocationUseCase(locationRepositoryProvider.get()), new explore.analytics.ExploreAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get())));
            // Location search over the shared location repository with its own SnackbarManager.
            map.put(co.pridalor.android.explore.location.SearchLocationViewModel.class, () -> new co.pridalor.android.explore.location.SearchLocationViewModel(new com.pridalor.core.util.SnackbarManager(), new co.pridalor.android.explore.domain.usecases.SearchLocationUseCase(locationRepositoryProvider.get()), dispatcherProvider.get()));
            // Four TopicsDevEventTrackerImpl objects over the one tracker logger: one in the
            // topics use case, one in each of the two hashtag use cases and one passed directly.
            map.put(co.pridalor.android.explore.topics.TopicsViewModel.class, () -> new co.pridalor.android.explore.topics.TopicsViewModel(new co.pridalor.android.explore.domain.usecases.GetTopicsCategoriesUseCase(new co.pridalor.android.explore.data.ExploreRepositoryImpl(new co.pridalor.android.explore.data.datasources.ExploreDataSourceImpl(databaseProvider.get(), groupParserProvider.get(), eventParserProvider.get(), appFacadeProvider.get(), databaseProvider.get().getHashtagCategoryDao()), groupDataSourceProvider.get(), eventRepositoryProvider.get(), userDataSourceProvider.get(), app.api.SearchApiFactory.proxyProvideSearchApi(new app.api.ApiModule(), retrofitBuilderProvider.get(), coreParametersProvider.get()), app.api.HashtagsApiFactory.proxyProvideHashtagsApi(new app.api.ApiModule(), retrofitBuilderProvider.get(), coreParametersProvider.get())), new co.pridalor.android.explore.tracking.TopicsDevEventTrackerImpl(trackerLoggerProvider.get())), new co.pridalor.android.domain.usecases.UpdateHashtagsUseCaseImpl(groupRepositoryProvider.get(), new co.pridalor.android.explore.tracking.TopicsDevEventTrackerImpl(trackerLoggerProvider.get())), new co.pridalor.android.domain.usecases.GetSelectedTopicsUseCaseImpl(groupRepositoryProvider.get(), inviteRepositoryProvider.get(), new co.pridalor.android.explore.tracking.TopicsDevEventTrackerImpl(trackerLoggerProvider.get())), dispatcherProvider.get(), new co.pridalor.android.explore.tracking.TopicsDevEventTrackerImpl(trackerLoggerProvider.get())));
            // The PermissionRepositoryImpl and the UserRoleRepositoryImpl, with its newly created
            // UserRolesApi, are made for this view model alone. The group repository singleton
            // reaches it directly and through several use cases.
            map.put(co.pridalor.android.features.abouttab.AboutTabViewModel.class, () -> new co.pridalor.android.features.abouttab.AboutTabViewModel(new co.pridalor.android.features.abouttab.usecase.FetchGroupDataUseCase(groupRepositoryProvider.get()), new co.pridalor.android.features.abouttab.usecase.GetGroupDataFlowUseCase(groupRepositoryProvider.get(), new co.pridalor.android.permission.data.PermissionRepositoryImpl(new app.permission.PermissionParser(), permissionRepositoryProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get(), userProfileApiProvider.get(), chatConfigProvider.get(), retrofitProvider.get().create(app.permission2.EntityRolesApi.class))), new co.pridalor.android.features.abouttab.usecase.GetGroupKeyByIdUseCase(groupRepositoryProvider.get()), new co.pridalor.android.features.group.nordanex.usecase.FetchNordaNexUseCase(groupRepositoryProvider.get(), new group.GroupDataSource(groupRepositoryProvider.get())), new co.pridalor.android.features.group.JoinGroupUseCase(groupRepositoryProvider.get()), new app.usecase.wiring.CurrentUserIdProvider(userRepositoryProvider.get()), new co.pridalor.chat.data.usecase.role.GetUsersWithRoleUseCase(new co.pridalor.chat.data.UserRoleRepositoryImpl(retrofitProvider.get().create(app.chat.data.UserRolesApi.class), userRoleDataSourceProvider.get())), new co.pridalor.android.features.abouttab.analytics.AboutTabAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get()), new com.pridalor.core.util.SnackbarManager(), userRepositoryProvider.get(), groupRepositoryProvider.get(), friendActionRepositoryProvider.get(), inviteRepositoryProvider.get(), new app.pelratec.PelraTecViewImpl(contextProvider.get()), coreAnalyticsManagerWrapperProvider.get(), dispatcherProvider.get()));
            // Three separate UserEventItemListPagingSourceUseCase objects over the same event
            // repository and IO dispatcher.
            map.put(co.pridalor.android.features.calendar.CalendarViewModel.class, () -> new co.pridalor.android.features.calendar.CalendarViewModel(new co.pridalor.android.features.createinvite.usecase.UserEventItemListPagingSourceUseCase(eventRepositoryProvider.get(), ioDispatcherProvider.get()), new co.pridalor.android.features.createinvite.usecase.UserEventItemListPagingSourceUseCase(eventRepositoryProvider.get(), ioDispatcherProvider.get()), new co.pridalor.android.features.createinvite.usecase.UserEventItemListPagingSourceUseCase(eventRepositoryProvider.get(), ioDispatcherProvider.get()), new com.pridalor.core.util.SnackbarManager(), dispatcherProvider.get(), new features.createinvite.UserEventsPageUseCase(userDataSourceProvider.get()), new co.pridalor.android.features.createinvite.usecase.FetchUserEventsUseCase(userRepositoryProvider.get(), trackerLoggerProvider.get()), userRepositoryProvider.get(), new co.pridalor.android.features.calendar.HasUserEventsUseCase(userRepositoryProvider.get(), trackerLoggerProvider.get(), dispatcherProvider.get()), new co.pridalor.android.features.createinvite.inviteaction.usecases.EventActionUseCase(inviteRepositoryProvider.get(), dispatcherProvider.get())));
            // Celebration texts come from the resource provider; group data comes from the group
            // data source.
            map.put(co.pridalor.android.features.celebration.CelebrationViewModel.class, () -> new co.pridalor.android.features.celebration.CelebrationViewModel(resourceProvider.get(), groupDataSourceProvider.get(), ioDispatcherProvider.get()));
            // Within this one view model, a PermissionRepositoryImpl and a
            // GetChannelTypeWithEntityUseCase, each with its own DirectMessagesRepository, are
            // built twice: once for the view model and once for the slow-mode facade. Both copies
            // sit over the same singletons.
            map.put(co.pridalor.android.features.chat.ChatViewModel.class, () -> new co.pridalor.android.features.chat.ChatViewModel(contextProvider.get(), chatRepositoryProvider.get(), new chat.repository.MessageRepositoryImpl(databaseProvider.get().getMessageDao(), databaseProvider.get().getChatChannelDao()), new app.invite.usecase.GetChannelWithIdUseCase(chatRepositoryProvider.get()), new co.pridalor.android.features.chat.usecases.GetPermissionStateFlowUseCase(new co.pridalor.android.permission.data.PermissionRepositoryImpl(new app.permission.PermissionParser(), permissionRepositoryProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get(), userProfileApiProvider.get(), chatConfigProvider.get(), retrofitProvider.get().create(app.permission2.EntityRolesApi.class)), new co.pridalor.android.features.chat.usecases.GetChannelTypeWithEntityUseCase(chatRepositoryProvider.get(), userRepositoryProvider.get(), groupRepositoryProvider.get(), new co.pridalor.android.features.directmessages.DirectMessagesRepository(retrofitProvider.get().create(api.DirectMessageApi.class), directMessageRepositoryProvider.get(), ioDispatcherProvider.get()))), ioDispatcherProvider.get(), app.chat.slowmode.SlowModeFacadeFactory.newInstance(new app.chat.factory.ChatOperationUseCase(chatRepositoryProvider.get()), new app.chat.factory.LastSentTimeUseCase(chatRepositoryProvider.get()), new app.invite.usecase.GetChannelWithIdUseCase(chatRepositoryProvider.get()), new co.pridalor.android.features.chat.usecases.GetChannelTypeWithEntityUseCase(chatRepositoryProvider.get(), userRepositoryProvider.get(), groupRepositoryProvider.get(), new co.pridalor.android.features.directmessages.DirectMessagesRepository(retrofitProvider.get().create(api.DirectMessageApi.class), directMessageRepositoryProvider.get(), ioDispatcherProvider.get())), new app.invite.usecase.GetRemoteChatRateLimitSecondsUseCase(firestoreDataSourceProvider.get()), new co.pridalor.android.features.chat.usecases.GetPermissionStateFlowUseCase(new co.pridalor.android.permission.data.PermissionRepositoryImpl(new app.permission.PermissionParser(), permissionRepositoryProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get(), userProfileApiProvider.get(), chatConfigProvider.get(), retrofitProvider.get().create(app.permission2.EntityRolesApi.class)), new co.pridalor.android.features.chat.usecases.GetChannelTypeWithEntityUseCase(chatRepositoryProvider.get(), userRepositoryProvider.get(), groupRepositoryProvider.get(), new co.pridalor.android.features.directmessages.DirectMessagesRepository(retrofitProvider.get().create(api.DirectMessageApi.class), directMessageRepositoryProvider.get(), ioDispatcherProvider.get()))), ioDispatcherProvider.get()), app.chat.factories.AudioRecordingHelperFactory.newInstance(contextProvider.get(), dispatcherProvider.get()), userRepositoryProvider.get(), typing.TypingUsersTextFormatterFactory.newInstance(contextProvider.get())));
            // Uses only singletons.
            map.put(co.pridalor.android.features.chat.emoji.AddEmojiViewModel.class, () -> new co.pridalor.android.features.chat.emoji.AddEmojiViewModel(chatRepositoryProvider.get(), userRepositoryProvider.get(), friendActionRepositoryProvider.get(), ioDispatcherProvider.get()));
            // Receives a new ShareFileHelper over the application context, which copies files
            // picked from other apps into the cache, and the WorkManager instance.
            map.put(co.pridalor.android.features.chat.media.PreviewMediaViewModel.class, () -> new co.pridalor.android.features.chat.media.PreviewMediaViewModel(contextProvider.get(), chatRepositoryProvider.get(), new co.pridalor.chat.data.ChatMetadataRepositoryImpl(chatMetadataDataSourceProvider.get(), new co.pridalor.chat.data.usecase.GetChatMediaUseCase(firestoreDataSourceProvider.get(), userDataSourceProvider.get(), chatMetadataDataSourceProvider.get(), new com.pridalor.core.usecase.FetchUsersUseCase(userApiProvider.get(), userDataSourceProvider.get(), chatDataSourceProvider.get(), chatChannelCacheProvider.get())), new links.GetLinksUseCase(firestoreDataSourceProvider.get(), chatMetadataDataSourceProvider.get()), ioDispatcherProvider.get()), new co.pridalor.android.permission.data.PermissionRepositoryImpl(new app.permission.PermissionParser(), permissionRepositoryProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get(), userProfileApiProvider.get(), chatConfigProvider.get(), retrofitProvider.get().create(app.permission2.EntityRolesApi.class)), androidx.work.WorkManager.getInstance(contextProvider.get()), ioDispatcherProvider.get(), new app.device.ShareFileHelper(contextProvider.get())));
            // A new CoreMediaRepositoryImpl over the download API is built per view model.
            map.put(co.pridalor.android.features.chat.media.save.SaveToGalleryViewModel.class, () -> new co.pridalor.android.features.chat.media.save.SaveToGalleryViewModel(new com.pridalor.core.features.savetogallery.domain.SaveToGalleryUseCase(new com.pridalor.core.media.CoreMediaRepositoryImpl(downloadApiProvider.get(), contextProvider.get(), dispatcherProvider.get()), dispatcherProvider.get()), dispatcherProvider.get()));
            // Two analytics objects over the same AnalyticsManager: one for invitable events and
            // one for invite events.
            map.put(co.pridalor.android.features.chat.messages.NewMessageViewModel.class, () -> new co.pridalor.android.features.chat.messages.NewMessageViewModel(friendsRepositoryProvider.get(), friendActionRepositoryProvider.get(), contactRepositoryProvider.get(), userBaseRepositoryProvider.get(), new co.pridalor.android.features.directmessages.DirectMessagesRepository(retrofitProvider.get().create(api.DirectMessageApi.class), directMessageRepositoryProvider.get(), ioDispatcherProvider.get()), new co.pridalor.android.features.invitable.analytics.InvitableAnalyticsImpl(analyticsManagerProvider.get()), dispatcherProvider.get(), resourceProvider.get(), new app.invite.analytics.InviteAnalyticsSenderImpl(analyticsManagerProvider.get())));
            // Two ThreadsTabRepositoryImpl objects are built, one for the view model and one under
            // LoadThreadsUseCase. Several MessageRepositoryImpl and FetchUsersUseCase copies share
            // the same DAOs and chat channel cache.
            map.put(co.pridalor.android.features.chat.tab.ChatTabsViewModel.class, () -> new co.pridalor.android.features.chat.tab.ChatTabsViewModel(chatRepositoryProvider.get(), new co.pridalor.android.network.repositories.PromptChatRepository(new co.pridalor.android.features.prompts.domain.FirebasePromptChatTabSource(firestoreDataSourceProvider.get(), databaseProvider.get().getMessageDao(), chatDataSourceProvider.get(), new com.pridalor.core.usecase.FetchUsersUseCase(userApiProvider.get(), userDataSourceProvider.get(), chatDataSourceProvider.get(), chatChannelCacheProvider.get()), new irl.chat.mapping.ChatMessageMapper()), dispatcherProvider.get()), groupRepositoryProvider.get(), new co.pridalor.chat.data.ChatMetadataRepositoryImpl(chatMetadataDataSourceProvider.get(), new co.pridalor.chat.data.usecase.GetChatMediaUseCase(firestoreDataSourceProvider.get(), userDataSourceProvider.get(), chatMetadataDataSourceProvider.get(), new com.pridalor.core.usecase.FetchUsersUseCase(userApiProvider.get(), userDataSourceProvider.get(), chatDataSourceProvider.get(), chatChannelCacheProvider.get())), new links.GetLinksUseCase(firestoreDataSourceProvider.get(), chatMetadataDataSourceProvider.get()), ioDispatcherProvider.get()), new co.pridalor.android.features.chat.threads.data.ThreadsTabRepositoryImpl(firestoreDataSourceProvider.get(), new chat.repository.MessageRepositoryImpl(databaseProvider.get().getMessageDao(), databaseProvider.get().getChatChannelDao()), chatDataSourceProvider.get(), userDataSourceProvider.get(), chatApiProvider.get(), new com.pridalor.core.usecase.FetchUsersUseCase(userApiProvider.get(), userDataSourceProvider.get(), chatDataSourceProvider.get(), chatChannelCacheProvider.get()), ioDispatcherProvider.get(), trackerLoggerProvider.get()), new co.pridalor.android.features.chat.trending.data.TrendingMessagesRepositoryImpl(new message.repository.MessageRepositoryImpl(databaseProvider.get().getMessageDao()), new chat.repository.MessageRepositoryImpl(databaseProvider.get().getMessageDao(), databaseProvider.get().getChatChannelDao()), firestoreDataSourceProvider.get(), chatDataSourceProvider.get(), new com.pridalor.core.usecase.FetchUsersUseCase(userApiProvider.get(), userDataSourceProvider.get(), chatDataSourceProvider.get(), chatChannelCacheProvider.get()), dispatcherProvider.get()), new co.pridalor.android.permission.data.PermissionRepositoryImpl(new app.permission.PermissionParser(), permissionRepositoryProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get(), userProfileApiProvider.get(), chatConfigProvider.get(), retrofitProvider.get().create(app.permission2.EntityRolesApi.class)), chatConfigProvider.get(), new co.pridalor.android.features.chat.threads.usecase.DeleteMessagesIfNoParentWithThreadMessagesUseCase(new co.pridalor.android.features.chat.threads.usecase.LoadThreadsUseCase(new co.pridalor.android.features.chat.threads.data.ThreadsTabRepositoryImpl(firestoreDataSourceProvider.get(), new chat.repository.MessageRepositoryImpl(databaseProvider.get().getMessageDao(), databaseProvider.get().getChatChannelDao()), chatDataSourceProvider.get(), userDataSourceProvider.get(), chatApiProvider.get(), new com.pridalor.core.usecase.FetchUsersUseCase(userApiProvider.get(), userDataSourceProvider.get(), chatDataSourceProvider.get(), chatChannelCacheProvider.get()), ioDispatcherProvider.get(), trackerLoggerProvider.get())), new chat.repository.MessageRepositoryImpl(databaseProvider.get().getMessageDao(), databaseProvider.get().getChatChannelDao())), ioDispatcherProvider.get()));
            // Four ThreadsTabRepositoryImpl objects are built, one for each use case that takes
            // one. Anything one of them keeps in memory is its own, while the DAOs and the
            // Firestore source beneath are shared.
            map.put(co.pridalor.android.features.chat.threads.ui.ThreadBrowserViewModel.class, () -> new co.pridalor.android.features.chat.threads.ui.ThreadBrowserViewModel(new factories.chat.ParentAndThreadMessagesPagingUseCase(new co.pridalor.android.features.chat.threads.data.ThreadsTabRepositoryImpl(firestoreDataSourceProvider.get(), new chat.repository.MessageRepositoryImpl(databaseProvider.get().getMessageDao(), databaseProvider.get().getChatChannelDao()), chatDataSourceProvider.get(), userDataSourceProvider.get(), chatApiProvider.get(), new com.pridalor.core.usecase.FetchUsersUseCase(userApiProvider.get(), userDataSourceProvider.get(), chatDataSourceProvider.get(), chatChannelCacheProvider.get()), ioDispatcherProvider.get(), trackerLoggerProvider.get()), new co.pridalor.android.features.chat.threads.ui.pagination.ParentAndThreadMessagesPagingMapper(contextProvider.get(), new co.pridalor.android.domain.usecases.GetChatItemUseCase(chatRepositoryProvider.get()), dispatcherProvider.get())), new app.invite.usecase.GetChannelWithIdUseCase(chatRepositoryProvider.get()), new co.pridalor.android.features.chat.threads.usecase.LoadThreadsUseCase(new co.pridalor.android.features.chat.threads.data.ThreadsTabRepositoryImpl(firestoreDataSourceProvider.get(), new chat.repository.MessageRepositoryImpl(databaseProvider.get().getMessageDao(), databaseProvider.get().getChatChannelDao()), chatDataSourceProvider.get(), userDataSourceProvider.get(), chatApiProvider.get(), new com.pridalor.core.usecase.FetchUsersUseCase(userApiProvider.get(), userDataSourceProvider.get(), chatDataSourceProvider.get(), chatChannelCacheProvider.get()), ioDispatcherProvider.get(), trackerLoggerProvider.get())), new co.pridalor.android.features.chat.threads.usecase.GetAndSaveThreadMessagesUseCase(new co.pridalor.android.features.chat.threads.data.ThreadsTabRepositoryImpl(firestoreDataSourceProvider.get(), new chat.repository.MessageRepositoryImpl(databaseProvider.get().getMessageDao(), databaseProvider.get().getChatChannelDao()), chatDataSourceProvider.get(), userDataSourceProvider.get(), chatApiProvider.get(), new com.pridalor.core.usecase.FetchUsersUseCase(userApiProvider.get(), userDataSourceProvider.get(), chatDataSourceProvider.get(), chatChannelCacheProvider.get()), ioDispatcherProvider.get(), trackerLoggerProvider.get())), new co.pridalor.android.features.chat.threads.usecase.UpdateLastSeenUseCase(chatRepositoryProvider.get(), new co.pridalor.android.features.chat.threads.data.ThreadsTabRepositoryImpl(firestoreDataSourceProvider.get(), new chat.repository.MessageRepositoryImpl(databaseProvider.get().getMessageDao(), databaseProvider.get().getChatChannelDao()), chatDataSourceProvider.get(), userDataSourceProvider.get(), chatApiProvider.get(), new com.pridalor.core.usecase.FetchUsersUseCase(userApiProvider.get(), userDataSourceProvider.get(), chatDataSourceProvider.get(), chatChannelCacheProvider.get()), ioDispatcherProvider.get(), trackerLoggerProvider.get())), new com.pridalor.core.util.SnackbarManager(), ioDispatcherProvider.get()));
            // The paging mapper takes a new GetChatItemUseCase over the chat repository.
            map.put(co.pridalor.android.features.chat.trending.ui.TrendingMessagesViewModel.class, () -> new co.pridalor.android.features.chat.trending.ui.TrendingMessagesViewModel(new trending.paging2.TrendingMessagesUseCase(new co.pridalor.android.features.chat.trending.data.TrendingMessagesRepositoryImpl(new message.repository.MessageRepositoryImpl(databaseProvider.get().getMessageDao()), new chat.repository.MessageRepositoryImpl(databaseProvider.get().getMessageDao(), databaseProvider.get().getChatChannelDao()), firestoreDataSourceProvider.get(), chatDataSourceProvider.get(), new com.pridalor.core.usecase.FetchUsersUseCase(userApiProvider.get(), userDataSourceProvider.get(), chatDataSourceProvider.get(), chatChannelCacheProvider.get()), dispatcherProvider.get()), new co.pridalor.android.features.chat.trending.ui.pagination.TrendingMessagesPagingMapper(contextProvider.get(), new co.pridalor.android.domain.usecases.GetChatItemUseCase(chatRepositoryProvider.get()), dispatcherProvider.get())), new app.invite.usecase.GetChannelWithIdUseCase(chatRepositoryProvider.get()), new co.pridalor.android.features.chat.threads.usecase.GetAndSaveThreadMessagesUseCase(new co.pridalor.android.features.chat.threads.data.ThreadsTabRepositoryImpl(firestoreDataSourceProvider.get(), new chat.repository.MessageRepositoryImpl(databaseProvider.get().getMessageDao(), databaseProvider.get().getChatChannelDao()), chatDataSourceProvider.get(), userDataSourceProvider.get(), chatApiProvider.get(), new com.pridalor.core.usecase.FetchUsersUseCase(userApiProvider.get(), userDataSourceProvider.get(), chatDataSourceProvider.get(), chatChannelCacheProvider.get()), ioDispatcherProvider.get(), trackerLoggerProvider.get())), new co.pridalor.android.features.chat.threads.usecase.UpdateLastSeenUseCase(chatRepositoryProvider.get(), new co.pridalor.android.features.chat.threads.data.ThreadsTabRepositoryImpl(firestoreDataSourceProvider.get(), new chat.repository.MessageRepositoryImpl(databaseProvider.get().getMessageDao(), databaseProvider.get().getChatChannelDao()), chatDataSourceProvider.get(), userDataSourceProvider.get(), chatApiProvider.get(), new com.pridalor.core.usecase.FetchUsersUseCase(userApiProvider.get(), userDataSourceProvider.get(), chatDataSourceProvider.get(), chatChannelCacheProvider.get()), ioDispatcherProvider.get(), trackerLoggerProvider.get())), dispatcherProvider.get()));
            // Its own ShowContactModalManager over the same preferences that the contact
            // repository's manager reads.
            map.put(co.pridalor.android.features.contact.syncmodal.SyncContactModalViewModel.class, () -> new co.pridalor.android.features.contact.syncmodal.SyncContactModalViewModel(new app.modal.ShowContactModalManager(appPreferencesProvider.get()), ioDispatcherProvider.get()));
            // The picker and generation facades both read the shared welnovel repository, so the
            // templates and metadata they see come from one place.
            map.put(co.pridalor.android.features.createinvite.EventViewModel.class, () -> new co.pridalor.android.features.createinvite.EventViewModel(resourceProvider.get(), chatRepositoryProvider.get(), inviteRepositoryProvider.get(), groupRepositoryProvider.get(), userRepositoryProvider.get(), new co.pridalor.android.permission.data.PermissionRepositoryImpl(new app.permission.PermissionParser(), permissionRepositoryProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get(), userProfileApiProvider.get(), chatConfigProvider.get(), retrofitProvider.get().create(app.permission2.EntityRolesApi.class)), friendActionRepositoryProvider.get(), dispatcherProvider.get(), new app.pelratec.PelraTecViewImpl(contextProvider.get()), localBroadcastManagerProvider.get(), contextProvider.get(), new co.pridalor.android.domain.usecases.GetEventInfoUseCase(inviteRepositoryProvider.get(), new co.pridalor.android.domain.usecases.RetrieveAndSaveUserRolesUseCase(new co.pridalor.chat.data.UserRoleRepositoryImpl(retrofitProvider.get().create(app.chat.data.UserRolesApi.class), userRoleDataSourceProvider.get()))), new co.pridalor.android.features.welnovel.facades.WelnovelPickerFacade(dispatcherProvider.get(), new com.pridalor.android.welnovel.data.usecase.ChangeWelnoVelTemplatesTextUseCase(welnoVelRepositoryProvider.get()), new com.pridalor.android.welnovel.data.usecase.GetWelnoVelTemplatesUseCase(welnoVelRepositoryProvider.get())), new co.pridalor.android.features.welnovel.facades.WelnovelGenerationFacade(dispatcherProvider.get(), new com.pridalor.android.welnovel.data.usecase.GetWelnoVelMetadataUseCase(welnoVelRepositoryProvider.get())), new co.pridalor.android.features.createinvite.usecase.CreateEventMetadataUseCase(contextProvider.get())));
            // A new TimeZoneRepository per view model.
            map.put(co.pridalor.android.features.createinvite.datetime.timezone.SelectTimezoneViewModel.class, () -> new co.pridalor.android.features.createinvite.datetime.timezone.SelectTimezoneViewModel(new timezone.TimeZoneRepository(), dispatcherProvider.get()));
            // Seven invite.events helpers, each over the same invite repository.
            map.put(co.pridalor.android.features.createinvite.inviteaction.InviteActionViewModel.class, () -> new co.pridalor.android.features.createinvite.inviteaction.InviteActionViewModel(userRepositoryProvider.get(), inviteRepositoryProvider.get(), new app.invite.di.InviteActionsInteractor(new invite.events.InviteEventStatus(inviteRepositoryProvider.get()), new invite.events.InviteEventWithFlags(inviteRepositoryProvider.get()), new invite.events.InviteEventLiveData(inviteRepositoryProvider.get()), new invite.events.InviteVoidResult(inviteRepositoryProvider.get()), new invite.events.InviteEventState(inviteRepositoryProvider.get()), new invite.events.InviteEventByFlag(inviteRepositoryProvider.get()), new invite.events.InviteEventFlow(inviteRepositoryProvider.get())), ioDispatcherProvider.get()));
            // Takes a PlacesClient from the unscoped places provider.
            map.put(co.pridalor.android.features.createinvite.location.LocationViewModel.class, () -> new co.pridalor.android.features.createinvite.location.LocationViewModel(placesClientProvider.get(), inviteRepositoryProvider.get(), dispatcherProvider.get()));
            // Builds its own GroupDataSourceImpl with the same arguments, in the same order, that
            // the shared group data source's factory receives, except that the event DAO comes
            // from eventDaoProvider.
            map.put(co.pridalor.android.features.createinvite.ownergroup.SelectOwnerGroupViewModel.class, () -> new co.pridalor.android.features.createinvite.ownergroup.SelectOwnerGroupViewModel(inviteRepositoryProvider.get(), new com.pridalor.core.datasources.group.GroupDataSourceImpl(databaseProvider.get(), databaseProvider.get().getTagDao(), gsonProvider.get(), contextProvider.get(), eventDaoProvider.get(), databaseProvider.get().getGroupDao(), databaseProvider.get().getFriendsDao(), databaseProvider.get().getUserDao(), databaseProvider.get().getCurrentUserDao(), databaseProvider.get().getRecentDao(), databaseProvider.get().getCommonGroupsDao(), databaseProvider.get().getMessageDao(), groupParserProvider.get(), ioDispatcherProvider.get(), appFacadeProvider.get(), appPreferencesProvider.get(), throwableReporterProvider.get(), userRoleDataSourceProvider.get()), ioDispatcherProvider.get()));
            // Takes no dependencies.
            map.put(app.invite.dialog.SelectFriendsViewModel2.class, () -> new app.invite.dialog.SelectFriendsViewModel2());
            // Both analytics senders share the one AnalyticsManager.
            map.put(co.pridalor.android.features.createinvite.people.FriendsViewModel.class, () -> new co.pridalor.android.features.createinvite.people.FriendsViewModel(inviteRepositoryProvider.get(), groupRepositoryProvider.get(), friendsRepositoryProvider.get(), friendActionRepositoryProvider.get(), userRepositoryProvider.get(), contactRepositoryProvider.get(), appPreferencesProvider.get(), dispatcherProvider.get(), userBaseRepositoryProvider.get(), new app.invite.analytics.InviteAnalyticsSenderImpl(analyticsManagerProvider.get()), new co.pridalor.android.features.invitable.analytics.InvitableAnalyticsImpl(analyticsManagerProvider.get())));
            // Uses only singletons.
            map.put(co.pridalor.android.features.createinvite.people.attendees.EventAttendeesTabViewModel.class, () -> new co.pridalor.android.features.createinvite.people.attendees.EventAttendeesTabViewModel(dispatcherProvider.get(), inviteRepositoryProvider.get()));
            // Uses only singletons, plus a new PelraTecViewImpl over the context and an invite
            // analytics sender.
            map.put(co.pridalor.android.features.createinvite.people.attendees.InviteAttendeesViewModel.class, () -> new co.pridalor.android.features.createinvite.people.attendees.InviteAttendeesViewModel(inviteRepositoryProvider.get(), userRepositoryProvider.get(), contactRepositoryProvider.get(), groupRepositoryProvider.get(), dispatcherProvider.get(), new app.pelratec.PelraTecViewImpl(contextProvider.get()), userBaseRepositoryProvider.get(), friendActionRepositoryProvider.get(), new app.invite.analytics.InviteAnalyticsSenderImpl(analyticsManagerProvider.get())));
            // A new ContentResolverQuery over the application context serves the photo queries.
            map.put(co.pridalor.android.features.createinvite.photo.dialog.PhotosBottomDialogViewModel.class, () -> new co.pridalor.android.features.createinvite.photo.dialog.PhotosBottomDialogViewModel(new app.device.ContentResolverQuery(contextProvider.get()), inviteRepositoryProvider.get(), ioDispatcherProvider.get()));
            // The unscoped suggested-people provider gives each view model its own use case chain.
            map.put(co.pridalor.android.features.discover.PeopleViewModel.class, () -> new co.pridalor.android.features.discover.PeopleViewModel(userRepositoryProvider.get(), contactRepositoryProvider.get(), dispatcherProvider.get(), userBaseRepositoryProvider.get(), friendsRepositoryProvider.get(), appPreferencesProvider.get(), getSuggestedPeopleUseCaseProvider.get(), new co.pridalor.android.features.invitable.analytics.InvitableAnalyticsImpl(analyticsManagerProvider.get()), new app.invite.analytics.InviteAnalyticsSenderImpl(analyticsManagerProvider.get())));
            // The topics chain and the location use cases are built per view model. The ChatConfig
            // and group repository are shared singletons.
            map.put(co.pridalor.android.features.explore.ExploreViewModel.class, () -> new co.pridalor.android.features.explore.ExploreViewModel(userRepositoryProvider.get(), inviteRepositoryProvider.get(), exploreRepositoryProvider.get(), friendActionRepositoryProvider.get(), new co.pridalor.android.features.group.JoinGroupUseCase(groupRepositoryProvider.get()), new explore.analytics.ExploreAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get()), new co.pridalor.android.explore.domain.usecases.GetTopicsCategoriesUseCase(new co.pridalor.android.explore.data.ExploreRepositoryImpl(new co.pridalor.android.explore.data.datasources.ExploreDataSourceImpl(databaseProvider.get(), groupParserProvider.get(), eventParserProvider.get(), appFacadeProvider.get(), databaseProvider.get().getHashtagCategoryDao()), groupDataSourceProvider.get(), eventRepositoryProvider.get(), userDataSourceProvider.get(), app.api.SearchApiFactory.proxyProvideSearchApi(new app.api.ApiModule(), retrofitBuilderProvider.get(), coreParametersProvider.get()), app.api.HashtagsApiFactory.proxyProvideHashtagsApi(new app.api.ApiModule(), retrofitBuilderProvider.get(), coreParametersProvider.get())), new co.pridalor.android.explore.tracking.TopicsDevEventTrackerImpl(trackerLoggerProvider.get())), new co.pridalor.android.explore.domain.usecases.GetLocationUseCase(locationRepositoryProvider.get()), new co.pridalor.android.explore.domain.usecases.ObserveLocationUseCase(locationRepositoryProvider.get()), new co.pridalor.android.explore.domain.usecases.UpdateLocationUseCase(locationRepositoryProvider.get()), dispatcherProvider.get(), new co.pridalor.android.explore.tracking.TopicsDevEventTrackerImpl(trackerLoggerProvider.get()), groupRepositoryProvider.get(), new app.pelratec.PelraTecViewImpl(contextProvider.get()), new co.pridalor.android.explore.data.analytics.UnifiedSearchAnalyticsImpl(analyticsManagerProvider.get()), chatConfigProvider.get()));
            // The resource provider is passed twice, as the first and the eleventh argument, and
            // both are the same singleton.
            map.put(co.pridalor.android.features.explore.detail.ExploreSectionViewModel.class, () -> new co.pridalor.android.features.explore.detail.ExploreSectionViewModel(resourceProvider.get(), exploreRepositoryProvider.get(), contactRepositoryProvider.get(), friendsRepositoryProvider.get(), userRepositoryProvider.get(), friendActionRepositoryProvider.get(), inviteRepositoryProvider.get(), appPreferencesProvider.get(), dispatcherProvider.get(), userBaseRepositoryProvider.get(), resourceProvider.get(), new com.pridalor.core.repository.ReportRepository(retrofitProvider.get().create(api.ReportsApi.class), databaseProvider.get().getBlockDao(), coreAnalyticsManagerWrapperProvider.get()), getSuggestedPeopleUseCaseProvider.get(), new app.usecase.wiring.FriendRequestNotificationClearer(notificationRepositoryProvider.get()), new app.invite.analytics.InviteAnalyticsSenderImpl(analyticsManagerProvider.get())));
            // The entity action facade combines group, event and user facades, and each of them
            // has its own ReportRepository over the block DAO.
            map.put(co.pridalor.android.features.explore.detail.exploreentities.ExploreEntitiesViewModel.class, () -> new co.pridalor.android.features.explore.detail.exploreentities.ExploreEntitiesViewModel(new co.pridalor.android.features.explore.detail.exploreentities.usecase.ExploreSectionPagingSourceUseCase(groupRepositoryProvider.get(), inviteRepositoryProvider.get(), userRepositoryProvider.get(), dispatcherProvider.get()), new com.pridalor.core.util.SnackbarManager(), new app.explore.di.FetchExploreSectionPageUseCase(exploreDataSourceProvider.get()), new app.explore.di.FetchExploreCategoriesPageUseCase(exploreDataSourceProvider.get()), new co.pridalor.android.features.explore.detail.exploreentities.usecase.FetchExploreSectionUseCase(exploreRepositoryProvider.get(), locationRepositoryProvider.get()), new co.pridalor.android.features.explore.detail.exploreentities.usecase.FetchExploreCategoriesUseCase(exploreRepositoryProvider.get(), locationRepositoryProvider.get()), exploreRepositoryProvider.get(), dispatcherProvider.get(), new co.pridalor.android.features.explore.action.ExploreEntityActionFacade(new co.pridalor.android.features.explore.action.ExploreGroupActionFacade(new com.pridalor.core.repository.ReportRepository(retrofitProvider.get().create(api.ReportsApi.class), databaseProvider.get().getBlockDao(), coreAnalyticsManagerWrapperProvider.get()), new co.pridalor.android.features.group.usecase.JoinGroupProcessUseCase(new co.pridalor.android.features.group.JoinGroupUseCase(groupRepositoryProvider.get()), groupRepositoryProvider.get(), appPreferencesProvider.get(), dispatcherProvider.get(), new explore.analytics.ExploreAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get()), throwableReporterProvider.get()), groupRepositoryProvider.get(), new explore.analytics.ExploreAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get())), new co.pridalor.android.features.explore.action.ExploreEventActionFacade(inviteRepositoryProvider.get(), new com.pridalor.core.repository.ReportRepository(retrofitProvider.get().create(api.ReportsApi.class), databaseProvider.get().getBlockDao(), coreAnalyticsManagerWrapperProvider.get()), exploreRepositoryProvider.get(), new explore.analytics.ExploreAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get()), dispatcherProvider.get()), new co.pridalor.android.features.explore.action.ExploreUserActionFacade(userRepositoryProvider.get(), friendActionRepositoryProvider.get(), new com.pridalor.core.repository.ReportRepository(retrofitProvider.get().create(api.ReportsApi.class), databaseProvider.get().getBlockDao(), coreAnalyticsManagerWrapperProvider.get()), new explore.analytics.ExploreAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get())), new explore.analytics.ExploreAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get()))));
            // The same action facade composition as ExploreEntitiesViewModel, built again for this
            // view model.
            map.put(co.pridalor.android.features.explore.exploreentity.ExploreEntityViewModel.class, () -> new co.pridalor.android.features.explore.exploreentity.ExploreEntityViewModel(new co.pridalor.android.features.explore.usecase.ExploreListPagingSourceUseCase(inviteRepositoryProvider.get(), groupRepositoryProvider.get(), locationRepositoryProvider.get(), dispatcherProvider.get()), new com.pridalor.core.util.SnackbarManager(), new co.pridalor.android.features.explore.usecase.FetchExploreUseCase(exploreRepositoryProvider.get(), locationRepositoryProvider.get()), exploreRepositoryProvider.get(), new co.pridalor.android.explore.domain.usecases.GetTopicsCategoriesUseCase(new co.pridalor.android.explore.data.ExploreRepositoryImpl(new co.pridalor.android.explore.data.datasources.ExploreDataSourceImpl(databaseProvider.get(), groupParserProvider.get(), eventParserProvider.get(), appFacadeProvider.get(), databaseProvider.get().getHashtagCategoryDao()), groupDataSourceProvider.get(), eventRepositoryProvider.get(), userDataSourceProvider.get(), app.api.SearchApiFactory.proxyProvideSearchApi(new app.api.ApiModule(), retrofitBuilderProvider.get(), coreParametersProvider.get()), app.api.HashtagsApiFactory.proxyProvideHashtagsApi(new app.api.ApiModule(), retrofitBuilderProvider.get(), coreParametersProvider.get())), new co.pridalor.android.explore.tracking.TopicsDevEventTrackerImpl(trackerLoggerProvider.get())), dispatcherProvider.get(), new co.pridalor.android.features.explore.action.ExploreEntityActionFacade(new co.pridalor.android.features.explore.action.ExploreGroupActionFacade(new com.pridalor.core.repository.ReportRepository(retrofitProvider.get().create(api.ReportsApi.class), databaseProvider.get().getBlockDao(), coreAnalyticsManagerWrapperProvider.get()), new co.pridalor.android.features.group.usecase.JoinGroupProcessUseCase(new co.pridalor.android.features.group.JoinGroupUseCase(groupRepositoryProvider.get()), groupRepositoryProvider.get(), appPreferencesProvider.get(), dispatcherProvider.get(), new explore.analytics.ExploreAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get()), throwableReporterProvider.get()), groupRepositoryProvider.get(), new explore.analytics.ExploreAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get())), new co.pridalor.android.features.explore.action.ExploreEventActionFacade(inviteRepositoryProvider.get(), new com.pridalor.core.repository.ReportRepository(retrofitProvider.get().create(api.ReportsApi.class), databaseProvider.get().getBlockDao(), coreAnalyticsManagerWrapperProvider.get()), exploreRepositoryProvider.get(), new explore.analytics.ExploreAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get()), dispatcherProvider.get()), new co.pridalor.android.features.explore.action.ExploreUserActionFacade(userRepositoryProvider.get(), friendActionRepositoryProvider.get(), new com.pridalor.core.repository.ReportRepository(retrofitProvider.get().create(api.ReportsApi.class), databaseProvider.get().getBlockDao(), coreAnalyticsManagerWrapperProvider.get()), new explore.analytics.ExploreAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get())), new explore.analytics.ExploreAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get()))));
            // The explore repository here takes no topics tracker, unlike the one inside
            // GetTopicsCategoriesUseCase.
            map.put(co.pridalor.android.features.explore.search.ExploreSearchViewModel.class, () -> new co.pridalor.android.features.explore.search.ExploreSearchViewModel(new co.pridalor.android.explore.data.ExploreRepositoryImpl(new co.pridalor.android.explore.data.datasources.ExploreDataSourceImpl(databaseProvider.get(), groupParserProvider.get(), eventParserProvider.get(), appFacadeProvider.get(), databaseProvider.get().getHashtagCategoryDao()), groupDataSourceProvider.get(), eventRepositoryProvider.get(), userDataSourceProvider.get(), app.api.SearchApiFactory.proxyProvideSearchApi(new app.api.ApiModule(), retrofitBuilderProvider.get(), coreParametersProvider.get()), app.api.HashtagsApiFactory.proxyProvideHashtagsApi(new app.api.ApiModule(), retrofitBuilderProvider.get(), coreParametersProvider.get())), userRepositoryProvider.get(), dispatcherProvider.get(), new co.pridalor.android.explore.data.analytics.UnifiedSearchAnalyticsImpl(analyticsManagerProvider.get())));
            // Two TopChatRepositoryImpl objects are built, one inside FetchTopChatUseCase and one
            // passed directly.
            map.put(co.pridalor.android.features.explore.topchat.ui.TopChatsViewModel.class, () -> new co.pridalor.android.features.explore.topchat.ui.TopChatsViewModel(new co.pridalor.android.features.explore.topchat.usecase.TopChatPagingSourceUseCase(chatRepositoryProvider.get(), new co.pridalor.android.features.chat.trending.ui.pagination.TrendingMessagesPagingMapper(contextProvider.get(), new co.pridalor.android.domain.usecases.GetChatItemUseCase(chatRepositoryProvider.get()), dispatcherProvider.get())), new com.pridalor.core.util.SnackbarManager(), new app.explore.di.FetchExploreCategoriesPageUseCase(exploreDataSourceProvider.get()), new co.pridalor.android.features.explore.topchat.usecase.FetchTopChatUseCase(new co.pridalor.android.features.explore.topchat.data.TopChatRepositoryImpl(exploreDataSourceProvider.get(), firestoreDataSourceProvider.get(), chatDataSourceProvider.get(), new com.pridalor.core.usecase.FetchUsersUseCase(userApiProvider.get(), userDataSourceProvider.get(), chatDataSourceProvider.get(), chatChannelCacheProvider.get()), exploreApiProvider.get()), locationRepositoryProvider.get()), new co.pridalor.android.features.explore.topchat.data.TopChatRepositoryImpl(exploreDataSourceProvider.get(), firestoreDataSourceProvider.get(), chatDataSourceProvider.get(), new com.pridalor.core.usecase.FetchUsersUseCase(userApiProvider.get(), userDataSourceProvider.get(), chatDataSourceProvider.get(), chatChannelCacheProvider.get()), exploreApiProvider.get()), dispatcherProvider.get(), new app.chat.injection.ChatIdLookup(chatRepositoryProvider.get()), new co.pridalor.android.features.explore.action.ExploreGroupActionFacade(new com.pridalor.core.repository.ReportRepository(retrofitProvider.get().create(api.ReportsApi.class), databaseProvider.get().getBlockDao(), coreAnalyticsManagerWrapperProvider.get()), new co.pridalor.android.features.group.usecase.JoinGroupProcessUseCase(new co.pridalor.android.features.group.JoinGroupUseCase(groupRepositoryProvider.get()), groupRepositoryProvider.get(), appPreferencesProvider.get(), dispatcherProvider.get(), new explore.analytics.ExploreAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get()), throwableReporterProvider.get()), groupRepositoryProvider.get(), new explore.analytics.ExploreAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get()))));
            // FlagApi is created on the shared Retrofit for the use case that clears the
            // celebration flag.
            map.put(co.pridalor.android.features.friends.FriendRequestCelebrationViewModel.class, () -> new co.pridalor.android.features.friends.FriendRequestCelebrationViewModel(userRepositoryProvider.get(), friendActionRepositoryProvider.get(), new co.pridalor.android.features.directmessages.DirectMessagesRepository(retrofitProvider.get().create(api.DirectMessageApi.class), directMessageRepositoryProvider.get(), ioDispatcherProvider.get()), groupRepositoryProvider.get(), new co.pridalor.android.features.friends.usecases.ClearCelebrationModalFlagUseCase(retrofitProvider.get().create(api.FlagApi.class), trackerLoggerProvider.get()), ioDispatcherProvider.get()));
            // Uses only singletons, plus a new PelraTecViewImpl.
            map.put(co.pridalor.android.features.friends.UserFriendsViewModel.class, () -> new co.pridalor.android.features.friends.UserFriendsViewModel(resourceProvider.get(), friendActionRepositoryProvider.get(), userRepositoryProvider.get(), inviteRepositoryProvider.get(), groupRepositoryProvider.get(), new app.pelratec.PelraTecViewImpl(contextProvider.get()), dispatcherProvider.get()));
            // Takes the main dispatcher straight from Dispatchers instead of through the
            // dispatcher provider.
            map.put(co.pridalor.android.features.group.GroupViewModel.class, () -> new co.pridalor.android.features.group.GroupViewModel(groupRepositoryProvider.get(), userRepositoryProvider.get(), ioDispatcherProvider.get(), kotlinx.coroutines.Dispatchers.getMain(), localBroadcastManagerProvider.get()));
            // Uses only singletons.
            map.put(co.pridalor.android.features.group.access.PendingMembersViewModel.class, () -> new co.pridalor.android.features.group.access.PendingMembersViewModel(groupRepositoryProvider.get(), userRepositoryProvider.get(), dispatcherProvider.get()));
            // Uses only singletons.
            map.put(co.pridalor.android.features.group.celebration.GroupCelebrationViewModel.class, () -> new co.pridalor.android.features.group.celebration.GroupCelebrationViewModel(groupRepositoryProvider.get(), ioDispatcherProvider.get()));
            // Group creation finds locations through the shared location repository.
            map.put(co.pridalor.android.features.group.creategroup.CreateGroupViewModel.class, () -> new co.pridalor.android.features.group.creategroup.CreateGroupViewModel(contextProvider.get(), new co.pridalor.android.domain.usecases.CreateGroupUseCase(dispatcherProvider.get(), groupRepositoryProvider.get(), new co.pridalor.android.explore.domain.usecases.FindLocationUseCase(locationRepositoryProvider.get())), new co.pridalor.android.domain.usecases.LoadUsersLocalUseCase(dispatcherProvider.get(), userRepositoryProvider.get()), new co.pridalor.android.domain.usecases.LoadContactsLocalUseCase(dispatcherProvider.get(), contactRepositoryProvider.get())));
            // Two FindLocationUseCase objects, one for update and one for create. GroupsConfigImpl
            // reads the shared runtime configuration.
            map.put(co.pridalor.android.features.group.editgroup.EditGroupViewModel.class, () -> new co.pridalor.android.features.group.editgroup.EditGroupViewModel(contextProvider.get(), new co.pridalor.android.domain.usecases.LoadGroupLocalUseCase(dispatcherProvider.get(), groupRepositoryProvider.get()), new co.pridalor.android.domain.usecases.LoadGroupUseCase(dispatcherProvider.get(), groupRepositoryProvider.get()), new co.pridalor.android.domain.usecases.DeleteGroupUseCaseImpl(groupRepositoryProvider.get()), new co.pridalor.android.domain.usecases.UpdateGroupUseCaseImpl(groupRepositoryProvider.get(), new co.pridalor.android.explore.domain.usecases.FindLocationUseCase(locationRepositoryProvider.get())), new co.pridalor.android.domain.usecases.CreateGroupUseCase(dispatcherProvider.get(), groupRepositoryProvider.get(), new co.pridalor.android.explore.domain.usecases.FindLocationUseCase(locationRepositoryProvider.get())), dispatcherProvider.get(), new com.pridalor.core.di.group.GroupsConfigImpl(jobSchedulerProvider.get())));
            map.put(co.pridalor.android.features.group.groupcapacity.GroupAtCapacityViewModel.class, () -> new co.pridalor.android.features.group.groupcapacity.GroupAtCapacityViewModel(groupRepositoryProvider.get(), new co.pridalor.android.features.group.JoinGroupUseCase(groupRepositoryProvider.get()), ioDispatcherProvider.get()));
            // Besides the repositories, it takes the shared membership store and ChatConfig, and a
            // role use case with a new UserRolesApi.
            map.put(co.pridalor.android.features.group.groupdetail.GroupDetailViewModel.class, () -> new co.pridalor.android.features.group.groupdetail.GroupDetailViewModel(contextProvider.get(), resourceProvider.get(), groupRepositoryProvider.get(), userRepositoryProvider.get(), chatRepositoryProvider.get(), inviteRepositoryProvider.get(), new co.pridalor.android.features.directmessages.DirectMessagesRepository(retrofitProvider.get().create(api.DirectMessageApi.class), directMessageRepositoryProvider.get(), ioDispatcherProvider.get()), friendActionRepositoryProvider.get(), new co.pridalor.android.permission.data.PermissionRepositoryImpl(new app.permission.PermissionParser(), permissionRepositoryProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get(), userProfileApiProvider.get(), chatConfigProvider.get(), retrofitProvider.get().create(app.permission2.EntityRolesApi.class)), dispatcherProvider.get(), localBroadcastManagerProvider.get(), new app.pelratec.PelraTecViewImpl(contextProvider.get()), appPreferencesProvider.get(), new co.pridalor.android.features.group.JoinGroupUseCase(groupRepositoryProvider.get()), chatConfigProvider.get(), new co.pridalor.android.domain.usecases.GetGroupInfoUseCase(groupRepositoryProvider.get(), new co.pridalor.android.domain.usecases.RetrieveAndSaveUserRolesUseCase(new co.pridalor.chat.data.UserRoleRepositoryImpl(retrofitProvider.get().create(app.chat.data.UserRolesApi.class), userRoleDataSourceProvider.get()))), membershipStateStoreProvider.get(), new com.pridalor.core.repository.ReportRepository(retrofitProvider.get().create(api.ReportsApi.class), databaseProvider.get().getBlockDao(), coreAnalyticsManagerWrapperProvider.get())));
            // Uses one PermissionRepositoryImpl of its own.
            map.put(co.pridalor.android.features.group.invite.UpcomingInviteViewModel.class, () -> new co.pridalor.android.features.group.invite.UpcomingInviteViewModel(groupRepositoryProvider.get(), new co.pridalor.android.permission.data.PermissionRepositoryImpl(new app.permission.PermissionParser(), permissionRepositoryProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get(), userProfileApiProvider.get(), chatConfigProvider.get(), retrofitProvider.get().create(app.permission2.EntityRolesApi.class)), ioDispatcherProvider.get()));
            // Member adding goes through a new AddMembersToGroupUseCase over the group repository.
            map.put(co.pridalor.android.features.group.invitemembers.InviteMembersViewModel.class, () -> new co.pridalor.android.features.group.invitemembers.InviteMembersViewModel(friendsRepositoryProvider.get(), userRepositoryProvider.get(), contactRepositoryProvider.get(), inviteRepositoryProvider.get(), groupRepositoryProvider.get(), friendActionRepositoryProvider.get(), appPreferencesProvider.get(), dispatcherProvider.get(), userBaseRepositoryProvider.get(), new co.pridalor.android.domain.usecases.AddMembersToGroupUseCase(groupRepositoryProvider.get(), dispatcherProvider.get()), resourceProvider.get(), new app.invite.analytics.InviteAnalyticsSenderImpl(analyticsManagerProvider.get()), new co.pridalor.android.features.invitable.analytics.InvitableAnalyticsImpl(analyticsManagerProvider.get())));
            // Uses only singletons.
            map.put(co.pridalor.android.features.group.memberdetail.DetailListViewModel.class, () -> new co.pridalor.android.features.group.memberdetail.DetailListViewModel(userRepositoryProvider.get(), groupRepositoryProvider.get(), friendActionRepositoryProvider.get(), ioDispatcherProvider.get()));
            // A DirectMessagesRepository of its own, over a DirectMessageApi created on the shared
            // Retrofit.
            map.put(co.pridalor.android.features.group.memberdetail.GroupMemberDetailViewModel.class, () -> new co.pridalor.android.features.group.memberdetail.GroupMemberDetailViewModel(groupRepositoryProvider.get(), inviteRepositoryProvider.get(), userRepositoryProvider.get(), new co.pridalor.android.features.directmessages.DirectMessagesRepository(retrofitProvider.get().create(api.DirectMessageApi.class), directMessageRepositoryProvider.get(), ioDispatcherProvider.get()), friendActionRepositoryProvider.get(), new app.pelratec.PelraTecViewImpl(contextProvider.get()), dispatcherProvider.get()));
            // The context is used both directly and inside a new PelraTecViewImpl.
            map.put(co.pridalor.android.features.group.members.MembersViewModel.class, () -> new co.pridalor.android.features.group.members.MembersViewModel(contextProvider.get(), userRepositoryProvider.get(), contactRepositoryProvider.get(), groupRepositoryProvider.get(), friendActionRepositoryProvider.get(), dispatcherProvider.get(), inviteRepositoryProvider.get(), new app.pelratec.PelraTecViewImpl(contextProvider.get()), userBaseRepositoryProvider.get(), new co.pridalor.android.permission.data.PermissionRepositoryImpl(new app.permission.PermissionParser(), permissionRepositoryProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get(), userProfileApiProvider.get(), chatConfigProvider.get(), retrofitProvider.get().create(app.permission2.EntityRolesApi.class)), new app.invite.analytics.InviteAnalyticsSenderImpl(analyticsManagerProvider.get())));
            // Counts members through the group DAO alone.
            map.put(co.pridalor.android.features.group.members.parent.MembersTabViewModel.class, () -> new co.pridalor.android.features.group.members.parent.MembersTabViewModel(new membercount.MembersCountUseCase(databaseProvider.get().getGroupDao()), ioDispatcherProvider.get()));
            // Two group.GroupDataSource objects over the group repository: one inside
            // FetchNordaNexUseCase and one passed directly.
            map.put(co.pridalor.android.features.group.nordanex.NordaNexDiscoverViewModel.class, () -> new co.pridalor.android.features.group.nordanex.NordaNexDiscoverViewModel(new co.pridalor.android.features.group.nordanex.usecase.GetNordaNexPagingSourceUseCase(groupDataSourceProvider.get(), new co.pridalor.android.features.group.nordanex.usecase.FetchNordaNexUseCase(groupRepositoryProvider.get(), new group.GroupDataSource(groupRepositoryProvider.get())), ioDispatcherProvider.get()), new co.pridalor.android.features.group.JoinGroupUseCase(groupRepositoryProvider.get()), new group.GroupDataSource(groupRepositoryProvider.get()), new com.pridalor.core.util.SnackbarManager(), ioDispatcherProvider.get()));
            // Paging and page fetching use separate use cases over the user repository and the
            // group data source.
            map.put(co.pridalor.android.features.group.profilegroups.ProfileGroupsViewModel.class, () -> new co.pridalor.android.features.group.profilegroups.ProfileGroupsViewModel(new profile.ProfileGroupsPagingUseCase(userRepositoryProvider.get()), new com.pridalor.core.util.SnackbarManager(), ioDispatcherProvider.get(), new co.pridalor.android.features.group.JoinGroupUseCase(groupRepositoryProvider.get()), new profile.FetchGroupsPageUseCase(groupDataSourceProvider.get()), new co.pridalor.android.features.profile.usecase.FetchProfileGroupsUseCase(userRepositoryProvider.get(), trackerLoggerProvider.get()), groupRepositoryProvider.get()));
            // Reads the event DAO singleton directly, alongside the repositories.
            map.put(co.pridalor.android.features.home.HomeViewModel.class, () -> new co.pridalor.android.features.home.HomeViewModel(inviteRepositoryProvider.get(), userRepositoryProvider.get(), appPreferencesProvider.get(), trackerLoggerProvider.get(), notificationRepositoryProvider.get(), friendActionRepositoryProvider.get(), dispatcherProvider.get(), eventDaoProvider.get(), groupRepositoryProvider.get(), new app.pelratec.PelraTecViewImpl(contextProvider.get()), new com.pridalor.core.repository.ReportRepository(retrofitProvider.get().create(api.ReportsApi.class), databaseProvider.get().getBlockDao(), coreAnalyticsManagerWrapperProvider.get())));
            // Takes the main dispatcher directly, and shares the membership store, compliance and
            // deep-link repositories with the launch flow.
            map.put(co.pridalor.android.features.onboarding.OnboardingViewModel.class, () -> new co.pridalor.android.features.onboarding.OnboardingViewModel(userRepositoryProvider.get(), onboardingDataRepositoryProvider.get(), inviteRepositoryProvider.get(), groupRepositoryProvider.get(), membershipStateStoreProvider.get(), complianceRepositoryProvider.get(), deepLinkRepositoryProvider.get(), notificationRepositoryProvider.get(), chatRepositoryProvider.get(), appPreferencesProvider.get(), new app.pelratec.PelraTecViewImpl(contextProvider.get()), resourceProvider.get(), ioDispatcherProvider.get(), kotlinx.coroutines.Dispatchers.getMain(), defaultDispatcherProvider.get(), contextProvider.get(), new explore.analytics.ExploreAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get())));
            // Uses only singletons.
            map.put(co.pridalor.android.features.onboarding.edu.collegeclass.CollegeClassViewModel.class, () -> new co.pridalor.android.features.onboarding.edu.collegeclass.CollegeClassViewModel(ioDispatcherProvider.get(), resourceProvider.get(), userRepositoryProvider.get(), groupRepositoryProvider.get()));
            // JoinAGroupPresenter formats through the resource provider.
            map.put(co.pridalor.android.features.onboarding.joingroup.JoinAGroupViewModel.class, () -> new co.pridalor.android.features.onboarding.joingroup.JoinAGroupViewModel(groupRepositoryProvider.get(), new co.pridalor.android.features.onboarding.joingroup.JoinAGroupPresenter(resourceProvider.get()), membershipStateStoreProvider.get()));
            // GroupDetailMapper formats through the resource provider.
            map.put(co.pridalor.android.features.onboarding.joingroup.OnboardingGroupDetailViewModel.class, () -> new co.pridalor.android.features.onboarding.joingroup.OnboardingGroupDetailViewModel(groupRepositoryProvider.get(), membershipStateStoreProvider.get(), new app.groups.ui.GroupDetailMapper(resourceProvider.get()), ioDispatcherProvider.get(), new explore.analytics.ExploreAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get())));
            // A new PermissionChecker over the context, the preferences and the current
            // notification manager.
            map.put(co.pridalor.android.features.onboarding.permission.AppPermissionsViewModel.class, () -> new co.pridalor.android.features.onboarding.permission.AppPermissionsViewModel(new permission2.PermissionChecker(contextProvider.get(), appPreferencesProvider.get(), notificationManagerProvider.get()), appPreferencesProvider.get(), onboardingDataRepositoryProvider.get(), notificationRepositoryProvider.get(), ioDispatcherProvider.get()));
            // Contact syncing goes through a new SyncContactsUseCase over the preferences and the
            // contact repository.
            map.put(co.pridalor.android.features.people.add.AddPeopleViewModel.class, () -> new co.pridalor.android.features.people.add.AddPeopleViewModel(new co.pridalor.android.domain.usecases.LocateGroupUseCase(groupRepositoryProvider.get(), ioDispatcherProvider.get()), new app.usecase.wiring.GroupSearchPagingUseCase(contextProvider.get(), groupRepositoryProvider.get()), new co.pridalor.android.domain.usecases.AddMemberToGroupUseCase(groupRepositoryProvider.get(), ioDispatcherProvider.get()), new co.pridalor.android.domain.usecases.InviteContactToGroupUseCase(groupRepositoryProvider.get(), ioDispatcherProvider.get()), new co.pridalor.android.domain.usecases.SyncContactsUseCase(appPreferencesProvider.get(), contactRepositoryProvider.get(), ioDispatcherProvider.get()), userRepositoryProvider.get(), friendActionRepositoryProvider.get(), new co.pridalor.android.features.invitable.analytics.InvitableAnalyticsImpl(analyticsManagerProvider.get()), dispatcherProvider.get()));
            // The people search uses an explore repository built without the topics tracker. The
            // user action facade has its own ReportRepository.
            map.put(co.pridalor.android.features.people.ui.DorbeDorViewModel.class, () -> new co.pridalor.android.features.people.ui.DorbeDorViewModel(friendActionRepositoryProvider.get(), new co.pridalor.android.features.people.usecase.SearchPeoplePagingUseCase(new co.pridalor.android.explore.data.ExploreRepositoryImpl(new co.pridalor.android.explore.data.datasources.ExploreDataSourceImpl(databaseProvider.get(), groupParserProvider.get(), eventParserProvider.get(), appFacadeProvider.get(), databaseProvider.get().getHashtagCategoryDao()), groupDataSourceProvider.get(), eventRepositoryProvider.get(), userDataSourceProvider.get(), app.api.SearchApiFactory.proxyProvideSearchApi(new app.api.ApiModule(), retrofitBuilderProvider.get(), coreParametersProvider.get()), app.api.HashtagsApiFactory.proxyProvideHashtagsApi(new app.api.ApiModule(), retrofitBuilderProvider.get(), coreParametersProvider.get()))), new co.pridalor.android.features.people.usecase.GetSuggestedPeoplePagingUseCase(contextProvider.get(), new co.pridalor.android.features.explore.detail.exploreentities.usecase.ExploreSectionPagingSourceUseCase(groupRepositoryProvider.get(), inviteRepositoryProvider.get(), userRepositoryProvider.get(), dispatcherProvider.get()), new app.explore.di.FetchExploreSectionPageUseCase(exploreDataSourceProvider.get()), new co.pridalor.android.features.explore.detail.exploreentities.usecase.FetchExploreSectionUseCase(exploreRepositoryProvider.get(), locationRepositoryProvider.get()), dispatcherProvider.get(), exploreRepositoryProvider.get()), new app.search.people.PeopleSearchPagingSource(friendsRepositoryProvider.get()), userRepositoryProvider.get(), dispatcherProvider.get(), appPreferencesProvider.get(), new co.pridalor.android.features.explore.action.ExploreUserActionFacade(userRepositoryProvider.get(), friendActionRepositoryProvider.get(), new com.pridalor.core.repository.ReportRepository(retrofitProvider.get().create(api.ReportsApi.class), databaseProvider.get().getBlockDao(), coreAnalyticsManagerWrapperProvider.get()), new explore.analytics.ExploreAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get())), contactRepositoryProvider.get(), userBaseRepositoryProvider.get(), new app.invite.analytics.InviteAnalyticsSenderImpl(analyticsManagerProvider.get())));
            // More than ten use cases over the chat repository, and a PermissionRepositoryImpl of
            // its own.
            map.put(co.pridalor.android.features.polls.chat.browser.PollBrowserViewModel.class, () -> new co.pridalor.android.features.polls.chat.browser.PollBrowserViewModel(new usecase.GetOrCreateChannelWithId(chatRepositoryProvider.get()), new co.pridalor.android.domain.usecases.GetPollsUseCase(new co.pridalor.android.network.repositories.PromptChatRepository(new co.pridalor.android.features.prompts.domain.FirebasePromptChatTabSource(firestoreDataSourceProvider.get(), databaseProvider.get().getMessageDao(), chatDataSourceProvider.get(), new com.pridalor.core.usecase.FetchUsersUseCase(userApiProvider.get(), userDataSourceProvider.get(), chatDataSourceProvider.get(), chatChannelCacheProvider.get()), new irl.chat.mapping.ChatMessageMapper()), dispatcherProvider.get()), chatRepositoryProvider.get()), new co.pridalor.android.domain.usecases.AddVoteToPoll(chatRepositoryProvider.get(), ioDispatcherProvider.get()), new co.pridalor.android.domain.usecases.RemoveVoteFromPoll(chatRepositoryProvider.get(), ioDispatcherProvider.get()), new co.pridalor.android.domain.usecases.AddOptionsToPoll(chatRepositoryProvider.get(), ioDispatcherProvider.get()), new co.pridalor.android.domain.usecases.IsChatCreator(chatRepositoryProvider.get(), userRepositoryProvider.get(), groupRepositoryProvider.get(), ioDispatcherProvider.get()), new co.pridalor.android.domain.usecases.AddReactionToPoll(chatRepositoryProvider.get(), ioDispatcherProvider.get()), new co.pridalor.android.domain.usecases.DeleteChat(chatRepositoryProvider.get(), ioDispatcherProvider.get()), new co.pridalor.android.domain.usecases.JoinBreakout(chatRepositoryProvider.get(), ioDispatcherProvider.get()), new co.pridalor.android.domain.usecases.FindBreakoutRoomForPoll(groupRepositoryProvider.get(), ioDispatcherProvider.get()), new app.usecase.wiring.ChatChannelFlowUseCase(chatRepositoryProvider.get()), new com.pridalor.core.util.SnackbarManager(), new co.pridalor.android.permission.data.PermissionRepositoryImpl(new app.permission.PermissionParser(), permissionRepositoryProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get(), userProfileApiProvider.get(), chatConfigProvider.get(), retrofitProvider.get().create(app.permission2.EntityRolesApi.class)), dispatcherProvider.get()));
            // Poll creation through a new CreatePoll over the chat repository.
            map.put(co.pridalor.android.features.polls.create.PollCreateViewModel.class, () -> new co.pridalor.android.features.polls.create.PollCreateViewModel(new co.pridalor.android.domain.usecases.CreatePoll(chatRepositoryProvider.get(), ioDispatcherProvider.get()), new com.pridalor.core.util.SnackbarManager()));
            // Polls and prompts APIs are created on the shared Retrofit for the discovery source.
            map.put(co.pridalor.android.features.polls.discover.ZalneLorViewModel.class, () -> new co.pridalor.android.features.polls.discover.ZalneLorViewModel(new co.pridalor.android.domain.usecases.FetchPollDiscoverCategoriesUseCase(new app.di3.PromptCategoryRepository(new co.pridalor.android.features.prompts.domain.ServerPromptDiscoverySource(retrofitProvider.get().create(api.PollsApi.class), retrofitProvider.get().create(api.PromptsApi.class), ioDispatcherProvider.get())), new irl.chat.mapping.PromptDiscoverCategoryMapper(), ioDispatcherProvider.get()), new com.pridalor.core.util.SnackbarManager()));
            // Uses only singletons, through two new helpers.
            map.put(co.pridalor.android.features.polls.responses.PollResponseViewModel.class, () -> new co.pridalor.android.features.polls.responses.PollResponseViewModel(new app.usecase.wiring.GetPollItemUseCase(chatRepositoryProvider.get()), new app.usecase.wiring.ChatUsersFetcher(chatRepositoryProvider.get()), dispatcherProvider.get()));
            // The set and revoke use cases each build their own PermissionRepositoryImpl,
            // UpdateEntityUseCase and role repository.
            map.put(co.pridalor.android.features.profile.ProfileFriendOptionsViewModel.class, () -> new co.pridalor.android.features.profile.ProfileFriendOptionsViewModel(resourceProvider.get(), userRepositoryProvider.get(), new co.pridalor.android.domain.usecases.SetEntityRoleUseCaseImpl(new co.pridalor.android.permission.data.PermissionRepositoryImpl(new app.permission.PermissionParser(), permissionRepositoryProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get(), userProfileApiProvider.get(), chatConfigProvider.get(), retrofitProvider.get().create(app.permission2.EntityRolesApi.class)), new co.pridalor.android.domain.usecases.UpdateEntityUseCase(groupRepositoryProvider.get(), inviteRepositoryProvider.get()), new co.pridalor.android.domain.usecases.RetrieveAndSaveUserRolesUseCase(new co.pridalor.chat.data.UserRoleRepositoryImpl(retrofitProvider.get().create(app.chat.data.UserRolesApi.class), userRoleDataSourceProvider.get()))), new co.pridalor.android.domain.usecases.RevokeEntityRoleUseCaseImpl(new co.pridalor.android.permission.data.PermissionRepositoryImpl(new app.permission.PermissionParser(), permissionRepositoryProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get(), userProfileApiProvider.get(), chatConfigProvider.get(), retrofitProvider.get().create(app.permission2.EntityRolesApi.class)), new co.pridalor.android.domain.usecases.UpdateEntityUseCase(groupRepositoryProvider.get(), inviteRepositoryProvider.get()), new co.pridalor.android.domain.usecases.RetrieveAndSaveUserRolesUseCase(new co.pridalor.chat.data.UserRoleRepositoryImpl(retrofitProvider.get().create(app.chat.data.UserRolesApi.class), userRoleDataSourceProvider.get()))), dispatcherProvider.get()));
            // Two separate FetchProfileGroupsUseCase objects. The welnovel clear use case wraps
            // the shared data store that the header interceptor also reads.
            map.put(co.pridalor.android.features.profile.ProfileViewModel.class, () -> new co.pridalor.android.features.profile.ProfileViewModel(resourceProvider.get(), userRepositoryProvider.get(), inviteRepositoryProvider.get(), groupRepositoryProvider.get(), contactRepositoryProvider.get(), new co.pridalor.android.features.directmessages.DirectMessagesRepository(retrofitProvider.get().create(api.DirectMessageApi.class), directMessageRepositoryProvider.get(), ioDispatcherProvider.get()), friendActionRepositoryProvider.get(), new app.pelratec.PelraTecViewImpl(contextProvider.get()), userBaseRepositoryProvider.get(), appPreferencesProvider.get(), new app.usecase.ClearWelnoVelDataStoreUseCase(welnoVelDataStoreProvider.get()), new co.pridalor.android.features.profile.usecase.FetchProfileGroupsUseCase(userRepositoryProvider.get(), trackerLoggerProvider.get()), new co.pridalor.android.features.profile.usecase.FetchProfileGroupsUseCase(userRepositoryProvider.get(), trackerLoggerProvider.get()), new co.pridalor.android.features.friends.usecases.FetchMutualFriendsUseCase(friendActionRepositoryProvider.get()), new co.pridalor.android.features.createinvite.usecase.FetchUserEventsUseCase(userRepositoryProvider.get(), trackerLoggerProvider.get()), new co.pridalor.android.features.group.JoinGroupUseCase(groupRepositoryProvider.get()), new com.pridalor.core.repository.ReportRepository(retrofitProvider.get().create(api.ReportsApi.class), databaseProvider.get().getBlockDao(), coreAnalyticsManagerWrapperProvider.get()), new com.pridalor.core.util.SnackbarManager(), dispatcherProvider.get(), new app.invite.analytics.InviteAnalyticsSenderImpl(analyticsManagerProvider.get())));
            // Uses only singletons.
            map.put(co.pridalor.android.features.profile.editprofile.EditProfileViewModel.class, () -> new co.pridalor.android.features.profile.editprofile.EditProfileViewModel(userRepositoryProvider.get(), friendActionRepositoryProvider.get(), ioDispatcherProvider.get()));
            // Uses only singletons.
            map.put(co.pridalor.android.features.profile.event.ViewAllPlanViewModel.class, () -> new co.pridalor.android.features.profile.event.ViewAllPlanViewModel(inviteRepositoryProvider.get(), userRepositoryProvider.get(), ioDispatcherProvider.get()));
            // Uses only singletons.
            map.put(co.pridalor.android.features.profile.pin_code.PinCodeViewModel.class, () -> new co.pridalor.android.features.profile.pin_code.PinCodeViewModel(userRepositoryProvider.get(), ioDispatcherProvider.get()));
            // Like ProfileFriendOptionsViewModel, the set and revoke use cases each build their
            // own permission and role repositories, and the block use cases report through the
            // analytics wrapper.
            map.put(co.pridalor.android.features.profile.profilepreview.ProfilePreviewViewModel.class, () -> new co.pridalor.android.features.profile.profilepreview.ProfilePreviewViewModel(new co.pridalor.android.features.profile.usecase.FetchProfilePreviewUseCase(userRepositoryProvider.get(), groupRepositoryProvider.get(), new com.pridalor.core.user.FetchUserUseCase(userBaseRepositoryProvider.get(), dispatcherProvider.get()), new co.pridalor.android.features.profile.usecase.FetchProfileGroupsUseCase(userRepositoryProvider.get(), trackerLoggerProvider.get()), new co.pridalor.android.features.friends.usecases.FetchMutualFriendsUseCase(friendActionRepositoryProvider.get()), dispatcherProvider.get(), throwableReporterProvider.get()), new co.pridalor.android.features.profile.usecase.GetProfilePreviewStateUseCase(userRepositoryProvider.get(), groupRepositoryProvider.get(), friendActionRepositoryProvider.get(), dispatcherProvider.get(), new co.pridalor.chat.data.UserRoleRepositoryImpl(retrofitProvider.get().create(app.chat.data.UserRolesApi.class), userRoleDataSourceProvider.get())), new co.pridalor.android.domain.usecases.SetEntityRoleUseCaseImpl(new co.pridalor.android.permission.data.PermissionRepositoryImpl(new app.permission.PermissionParser(), permissionRepositoryProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get(), userProfileApiProvider.get(), chatConfigProvider.get(), retrofitProvider.get().create(app.permission2.EntityRolesApi.class)), new co.pridalor.android.domain.usecases.UpdateEntityUseCase(groupRepositoryProvider.get(), inviteRepositoryProvider.get()), new co.pridalor.android.domain.usecases.RetrieveAndSaveUserRolesUseCase(new co.pridalor.chat.data.UserRoleRepositoryImpl(retrofitProvider.get().create(app.chat.data.UserRolesApi.class), userRoleDataSourceProvider.get()))), new co.pridalor.android.domain.usecases.RevokeEntityRoleUseCaseImpl(new co.pridalor.android.permission.data.PermissionRepositoryImpl(new app.permission.PermissionParser(), permissionRepositoryProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get(), userProfileApiProvider.get(), chatConfigProvider.get(), retrofitProvider.get().create(app.permission2.EntityRolesApi.class)), new co.pridalor.android.domain.usecases.UpdateEntityUseCase(groupRepositoryProvider.get(), inviteRepositoryProvider.get()), new co.pridalor.android.domain.usecases.RetrieveAndSaveUserRolesUseCase(new co.pridalor.chat.data.UserRoleRepositoryImpl(retrofitProvider.get().create(app.chat.data.UserRolesApi.class), userRoleDataSourceProvider.get()))), new co.pridalor.android.domain.usecases.BlockUserUseCase(userRepositoryProvider.get(), coreAnalyticsManagerWrapperProvider.get()), new co.pridalor.android.domain.usecases.UnblockUserUseCase(userRepositoryProvider.get(), coreAnalyticsManagerWrapperProvider.get()), userRepositoryProvider.get(), inviteRepositoryProvider.get(), groupRepositoryProvider.get(), friendActionRepositoryProvider.get(), new com.pridalor.core.repository.ReportRepository(retrofitProvider.get().create(api.ReportsApi.class), databaseProvider.get().getBlockDao(), coreAnalyticsManagerWrapperProvider.get()), new app.pelratec.PelraTecViewImpl(contextProvider.get()), dispatcherProvider.get(), new co.pridalor.android.features.directmessages.DirectMessagesRepository(retrofitProvider.get().create(api.DirectMessageApi.class), directMessageRepositoryProvider.get(), ioDispatcherProvider.get())));
            // Takes only the user repository.
            map.put(co.pridalor.android.features.profile.update_email.UpdateEmailViewModel.class, () -> new co.pridalor.android.features.profile.update_email.UpdateEmailViewModel(userRepositoryProvider.get()));
            // Shares the nationality and compliance repositories with onboarding.
            map.put(co.pridalor.android.features.profile.update_phone.UpdatePhoneViewModel.class, () -> new co.pridalor.android.features.profile.update_phone.UpdatePhoneViewModel(userRepositoryProvider.get(), nationalityRepositoryProvider.get(), complianceRepositoryProvider.get()));
            // Prompt creation through a new CreatePromptUseCase over the chat repository.
            map.put(co.pridalor.android.features.prompts.create.PromptCreateViewModel.class, () -> new co.pridalor.android.features.prompts.create.PromptCreateViewModel(new co.pridalor.android.domain.usecases.CreatePromptUseCase(chatRepositoryProvider.get(), ioDispatcherProvider.get()), new com.pridalor.core.util.SnackbarManager()));
            // The same discovery source as ZalneLorViewModel, built separately for this view
            // model.
            map.put(co.pridalor.android.features.prompts.discover.PromptDiscoveryViewModel.class, () -> new co.pridalor.android.features.prompts.discover.PromptDiscoveryViewModel(new co.pridalor.android.domain.usecases.FetchPromptDiscoverCategoriesUseCase(new app.di3.PromptCategoryRepository(new co.pridalor.android.features.prompts.domain.ServerPromptDiscoverySource(retrofitProvider.get().create(api.PollsApi.class), retrofitProvider.get().create(api.PromptsApi.class), ioDispatcherProvider.get())), new irl.chat.mapping.PromptDiscoverCategoryMapper(), ioDispatcherProvider.get()), new com.pridalor.core.util.SnackbarManager()));
            // The WorkManager instance is fetched when the view model is made.
            map.put(co.pridalor.android.features.recentchats.RecentChatsViewModel.class, () -> new co.pridalor.android.features.recentchats.RecentChatsViewModel(chatRepositoryProvider.get(), notificationRepositoryProvider.get(), groupRepositoryProvider.get(), membershipStateStoreProvider.get(), appPreferencesProvider.get(), userRepositoryProvider.get(), localBroadcastManagerProvider.get(), androidx.work.WorkManager.getInstance(contextProvider.get()), new co.pridalor.android.features.recentchats.usecase.ArchiveChatUseCase(chatRepositoryProvider.get()), new co.pridalor.android.features.recentchats.usecase.UnarchiveChatUseCase(chatRepositoryProvider.get()), new explore.analytics.ExploreAnalyticsTracker(coreAnalyticsManagerWrapperProvider.get()), dispatcherProvider.get(), new co.pridalor.android.explore.domain.usecases.GetLocationUseCase(locationRepositoryProvider.get())));
            // A ReportRepository of its own over the block DAO.
            map.put(co.pridalor.android.features.report.ReportViewModel.class, () -> new co.pridalor.android.features.report.ReportViewModel(new com.pridalor.core.repository.ReportRepository(retrofitProvider.get().create(api.ReportsApi.class), databaseProvider.get().getBlockDao(), coreAnalyticsManagerWrapperProvider.get()), ioDispatcherProvider.get()));
            // Uses only singletons.
            map.put(co.pridalor.android.features.selectcountry.SelectCountryViewModel.class, () -> new co.pridalor.android.features.selectcountry.SelectCountryViewModel(nationalityRepositoryProvider.get(), ioDispatcherProvider.get()));
            // Receives the application scope, so work it launches there outlives the view model.
            map.put(co.pridalor.android.features.selrolin.SelroLinViewModel.class, () -> new co.pridalor.android.features.selrolin.SelroLinViewModel(chatRepositoryProvider.get(), userRepositoryProvider.get(), inviteRepositoryProvider.get(), groupRepositoryProvider.get(), ioDispatcherProvider.get(), new co.pridalor.android.domain.usecases.GetChatItemUseCase(chatRepositoryProvider.get()), applicationScopeProvider.get()));
            // A new ContextDataStore over the context, and the main dispatcher straight from
            // Dispatchers.
            map.put(co.pridalor.android.features.sharing.ShareSheetViewModel.class, () -> new co.pridalor.android.features.sharing.ShareSheetViewModel(userRepositoryProvider.get(), inviteRepositoryProvider.get(), groupRepositoryProvider.get(), chatRepositoryProvider.get(), friendActionRepositoryProvider.get(), ioDispatcherProvider.get(), new app.di3.ContextDataStore(contextProvider.get()), kotlinx.coroutines.Dispatchers.getMain()));
            // The analytics session provider is created per view model.
            map.put(co.pridalor.android.features.welnovel.bottomsheet.WelnoVelBottomSheetViewModel.class, () -> new co.pridalor.android.features.welnovel.bottomsheet.WelnoVelBottomSheetViewModel(new com.pridalor.android.welnovel.data.analytics.WelnoVelAnalyticsImpl(new co.pridalor.android.features.welnovel.analytics.WelnoVelScreenTracker(analyticsManagerProvider.get()), new session.DefaultMemixAnalyticsSessionProvider()), ioDispatcherProvider.get()));
            // Three welnovel use cases over the one shared repository.
            map.put(co.pridalor.android.features.welnovel.confirmation.WelnoVelConfirmationViewModel.class, () -> new co.pridalor.android.features.welnovel.confirmation.WelnoVelConfirmationViewModel(new com.pridalor.android.welnovel.data.usecase.GetWelnoVelMetadataUseCase(welnoVelRepositoryProvider.get()), new com.pridalor.android.welnovel.data.usecase.ChangeWelnoVelTemplatesTextUseCase(welnoVelRepositoryProvider.get()), new com.pridalor.android.welnovel.data.usecase.GetGifWelnovelSharingUrlUseCase(welnoVelRepositoryProvider.get()), ioDispatcherProvider.get(), new com.pridalor.android.welnovel.data.analytics.WelnoVelAnalyticsImpl(new co.pridalor.android.features.welnovel.analytics.WelnoVelScreenTracker(analyticsManagerProvider.get()), new session.DefaultMemixAnalyticsSessionProvider())));
            // Uses only singletons.
            map.put(co.pridalor.android.fragments.invite.tools.ChatReactionViewModel.class, () -> new co.pridalor.android.fragments.invite.tools.ChatReactionViewModel(chatRepositoryProvider.get(), ioDispatcherProvider.get()));
            // Uses only singletons.
            map.put(co.pridalor.android.fragments.invite.tools.EmojiReactorViewModel.class, () -> new co.pridalor.android.fragments.invite.tools.EmojiReactorViewModel(chatRepositoryProvider.get(), userRepositoryProvider.get(), friendActionRepositoryProvider.get(), ioDispatcherProvider.get(), localBroadcastManagerProvider.get()));
            // HomeConfigImpl reads the shared runtime configuration.
            map.put(co.pridalor.android.fragments.main.MainScreenViewModel.class, () -> new co.pridalor.android.fragments.main.MainScreenViewModel(notificationRepositoryProvider.get(), userRepositoryProvider.get(), new co.pridalor.android.features.recentchats.usecase.ListenNewFriendRequestsUseCase(notificationRepositoryProvider.get(), userBaseRepositoryProvider.get()), new app.usecase.wiring.FriendRequestNotificationClearer(notificationRepositoryProvider.get()), contactRepositoryProvider.get(), userBaseRepositoryProvider.get(), new app.invite.analytics.InviteAnalyticsSenderImpl(analyticsManagerProvider.get()), dispatcherProvider.get(), new com.pridalor.core.di.home.HomeConfigImpl(jobSchedulerProvider.get())));
            // Two PermissionRepositoryImpl objects, one for the view model and one inside the
            // update use case.
            map.put(co.pridalor.android.permission.ui.permissionsheet.GroupPermissionsViewModel.class, () -> new co.pridalor.android.permission.ui.permissionsheet.GroupPermissionsViewModel(new co.pridalor.android.permission.data.PermissionRepositoryImpl(new app.permission.PermissionParser(), permissionRepositoryProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get(), userProfileApiProvider.get(), chatConfigProvider.get(), retrofitProvider.get().create(app.permission2.EntityRolesApi.class)), new co.pridalor.android.domain.usecases.UpdateGroupPermissionsUseCaseImpl(groupRepositoryProvider.get(), new co.pridalor.android.permission.data.PermissionRepositoryImpl(new app.permission.PermissionParser(), permissionRepositoryProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get(), userProfileApiProvider.get(), chatConfigProvider.get(), retrofitProvider.get().create(app.permission2.EntityRolesApi.class)), trackerLoggerProvider.get()), dispatcherProvider.get()));
            // One PermissionRepositoryImpl of its own.
            map.put(co.pridalor.android.permission.ui.permissionsheet.PermissionsViewModel.class, () -> new co.pridalor.android.permission.ui.permissionsheet.PermissionsViewModel(new co.pridalor.android.permission.data.PermissionRepositoryImpl(new app.permission.PermissionParser(), permissionRepositoryProvider.get(), userDataSourceProvider.get(), eventRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get(), userProfileApiProvider.get(), chatConfigProvider.get(), retrofitProvider.get().create(app.permission2.EntityRolesApi.class)), ioDispatcherProvider.get()));
            // Messages are paged through a new mediator repository. The application scope comes
            // from the shared provider.
            map.put(co.pridalor.chat.ui.chat.ChatMessagesViewModel.class, () -> new co.pridalor.chat.ui.chat.ChatMessagesViewModel(new messages.ChatMessagesMediatorRepository(chatRepositoryProvider.get(), new chat.repository.MessageRepositoryImpl(databaseProvider.get().getMessageDao(), databaseProvider.get().getChatChannelDao())), chatRepositoryProvider.get(), applicationScopeProvider.get()));
            // The metadata repository is built per view model over the shared metadata source.
            map.put(co.pridalor.chat.ui.media.ChatMediaViewModel.class, () -> new co.pridalor.chat.ui.media.ChatMediaViewModel(new co.pridalor.chat.data.ChatMetadataRepositoryImpl(chatMetadataDataSourceProvider.get(), new co.pridalor.chat.data.usecase.GetChatMediaUseCase(firestoreDataSourceProvider.get(), userDataSourceProvider.get(), chatMetadataDataSourceProvider.get(), new com.pridalor.core.usecase.FetchUsersUseCase(userApiProvider.get(), userDataSourceProvider.get(), chatDataSourceProvider.get(), chatChannelCacheProvider.get())), new links.GetLinksUseCase(firestoreDataSourceProvider.get(), chatMetadataDataSourceProvider.get()), ioDispatcherProvider.get())));
            // Uses only singletons.
            map.put(co.pridalor.android.features.chat.messages.seen.SeenByUsersViewModel.class, () -> new co.pridalor.android.features.chat.messages.seen.SeenByUsersViewModel(chatRepositoryProvider.get(), userRepositoryProvider.get(), friendActionRepositoryProvider.get(), dispatcherProvider.get()));
            // The same metadata repository composition as ChatMediaViewModel, built separately.
            map.put(co.pridalor.chat.ui.link.ChatLinkViewModel.class, () -> new co.pridalor.chat.ui.link.ChatLinkViewModel(new co.pridalor.chat.data.ChatMetadataRepositoryImpl(chatMetadataDataSourceProvider.get(), new co.pridalor.chat.data.usecase.GetChatMediaUseCase(firestoreDataSourceProvider.get(), userDataSourceProvider.get(), chatMetadataDataSourceProvider.get(), new com.pridalor.core.usecase.FetchUsersUseCase(userApiProvider.get(), userDataSourceProvider.get(), chatDataSourceProvider.get(), chatChannelCacheProvider.get())), new links.GetLinksUseCase(firestoreDataSourceProvider.get(), chatMetadataDataSourceProvider.get()), ioDispatcherProvider.get()), ioDispatcherProvider.get()));
            // Five use cases, each over a new FeatureConfigRepository and ChatMediaRepository. All
            // of these wrap the one feature config data store, so every change they make lands in
            // that store.
            map.put(com.pridalor.android.feature_config.ui.FeatureConfigsSettingsViewModel.class, () -> new com.pridalor.android.feature_config.ui.FeatureConfigsSettingsViewModel(new com.pridalor.android.feature_config.domain.usecases.GetFeatureConfigsUseCase(new app.featureconfig.FeatureConfigRepository(new localconfig.ChatMediaRepository(featureConfigDataStoreProvider.get()))), new com.pridalor.android.feature_config.domain.usecases.GetLocalFirebaseConfigUseCase(new app.featureconfig.FeatureConfigRepository(new localconfig.ChatMediaRepository(featureConfigDataStoreProvider.get()))), new com.pridalor.android.feature_config.domain.usecases.ResetFeatureConfigsUseCase(new app.featureconfig.FeatureConfigRepository(new localconfig.ChatMediaRepository(featureConfigDataStoreProvider.get()))), new com.pridalor.android.feature_config.domain.usecases.UpdateFeatureConfigUseCase(new app.featureconfig.FeatureConfigRepository(new localconfig.ChatMediaRepository(featureConfigDataStoreProvider.get()))), new com.pridalor.android.feature_config.domain.usecases.UpdateLocalConfigUseCase(new app.featureconfig.FeatureConfigRepository(new localconfig.ChatMediaRepository(featureConfigDataStoreProvider.get())))));
            // Every welnovel use case here reads the one shared repository. WelnovelConfigImpl
            // reads the shared runtime configuration.
            map.put(com.pridalor.android.welnovel.ui.discover.WelnoVelDiscoverViewModel.class, () -> new com.pridalor.android.welnovel.ui.discover.WelnoVelDiscoverViewModel(new com.pridalor.android.welnovel.data.usecase.GetWelnoVelTemplatesUseCase(welnoVelRepositoryProvider.get()), new com.pridalor.android.welnovel.data.usecase.UploadImageForTemplateUseCase(welnoVelRepositoryProvider.get()), new com.pridalor.android.welnovel.data.usecase.UpdateImageForTemplateUseCase(welnoVelRepositoryProvider.get()), new com.pridalor.android.welnovel.data.usecase.ChangeWelnoVelTemplatesTextUseCase(welnoVelRepositoryProvider.get()), new com.pridalor.android.welnovel.data.usecase.GetWelnoVelSearchShortcutsUseCase(welnoVelRepositoryProvider.get()), new com.pridalor.android.welnovel.data.analytics.WelnoVelAnalyticsImpl(new co.pridalor.android.features.welnovel.analytics.WelnoVelScreenTracker(analyticsManagerProvider.get()), new session.DefaultMemixAnalyticsSessionProvider()), new com.pridalor.android.welnovel.data.WelnovelConfigImpl(jobSchedulerProvider.get()), dispatcherProvider.get()));
            // Gallery images are read through a new ImageGalleryDataSource over the context.
            map.put(com.pridalor.android.welnovel.ui.photopicker.PhotoPickerViewModel.class, () -> new com.pridalor.android.welnovel.ui.photopicker.PhotoPickerViewModel(new imagegallery.ImageGalleryRepositoryImpl(new gallery.ImageGalleryDataSource(contextProvider.get())), new com.pridalor.android.welnovel.data.usecase.UploadImageUseCase(welnoVelRepositoryProvider.get()), dispatcherProvider.get()));
            // Takes only the contact repository.
            map.put(com.pridalor.ui.contacts.ContactsViewModel.class, () -> new com.pridalor.ui.contacts.ContactsViewModel(contactRepositoryProvider.get()));
            // Takes only the IO dispatcher.
            map.put(com.pridalor.ui.lists.TabsViewModel.class, () -> new com.pridalor.ui.lists.TabsViewModel(ioDispatcherProvider.get()));
            // A new BaseMediaRepository over the download API inside the download use case.
            map.put(com.pridalor.ui.sharing.media.DownloadMediaViewModel.class, () -> new com.pridalor.ui.sharing.media.DownloadMediaViewModel(new com.pridalor.core.usecase.DownloadMediaUserCase(contextProvider.get(), new com.pridalor.core.repository.BaseMediaRepository(downloadApiProvider.get(), ioDispatcherProvider.get(), contextProvider.get()), ioDispatcherProvider.get(), appFacadeProvider.get()), dispatcherProvider.get()));
            // Takes only the user repository.
            map.put(subscription.ui.SubscriptionViewModel.class, () -> new subscription.ui.SubscriptionViewModel(userRepositoryProvider.get()));
            // Page loading uses the event repository and the user data source through separate use
            // cases.
            map.put(userevents.UserEventsViewModel.class, () -> new userevents.UserEventsViewModel(new co.pridalor.android.features.createinvite.usecase.UserEventItemListPagingSourceUseCase(eventRepositoryProvider.get(), ioDispatcherProvider.get()), new com.pridalor.core.util.SnackbarManager(), ioDispatcherProvider.get(), new features.createinvite.UserEventsPageUseCase(userDataSourceProvider.get()), new co.pridalor.android.features.createinvite.usecase.FetchUserEventsUseCase(userRepositoryProvider.get(), trackerLoggerProvider.get()), userRepositoryProvider.get()));
        }
        /**
         * Turns a member-setting Consumer into a dagger-android factory. The type T comes from the
         * lambda's declared parameter type at each call, and it must be the class used as that
         * entry's key.
         */
        @SuppressWarnings("unchecked")
        private <T> Provider<AndroidInjector.Factory<?>> injectorOf(java.util.function.Consumer<T> members) {
            // create(instance) ignores its argument and returns members::accept, so whatever
            // object inject() later receives gets the members.
            AndroidInjector.Factory<T> factory = instance -> members::accept;
            // The provider returns this same stateless factory on every get().
            return () -> factory;
        }
        private void screenInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map) {
            // Only the view model factory, set through its MembersInjector; none of the base-class
            // helpers run for this dialog.
            map.put(app.invite.dialog.SelectFriendsBottomDialog.class, injectorOf((app.invite.dialog.SelectFriendsBottomDialog f) -> { app.invite.dialog.SelectFriendsBottomDialogMembersInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); }));
            // Only the InjectableFragment members.
            map.put(app.recurrence.RecurringEventFragment.class, injectorOf((app.recurrence.RecurringEventFragment f) -> { injectInjectableFragment(f); }));
            // injectBaseActivity gives it the view model factory, the preferences and its own
            // DispatchingAndroidInjector for its fragments.
            map.put(co.pridalor.android.activities.VideoPreviewActivity.class, injectorOf((co.pridalor.android.activities.VideoPreviewActivity f) -> { injectBaseActivity(f); }));
            // The Compose base and the bottom-sheet base each receive the factory through their
            // own helper; passing f to both compiles only because it is a subtype of both classes.
            map.put(co.pridalor.android.explore.categories.CategoriesFragment.class, injectorOf((co.pridalor.android.explore.categories.CategoriesFragment f) -> { injectComposeBaseBottomSheetFragment(f); injectInjectableBottomSheet(f); }));
            // The Compose fragment helper runs before the InjectableFragment members are set.
            map.put(co.pridalor.android.explore.events.privacyandvisibility.PrivacyAndVisibilityFragment.class, injectorOf((co.pridalor.android.explore.events.privacyandvisibility.PrivacyAndVisibilityFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // exploreFragmentProvider gets a new ExploreFragmentFactory before the base helpers
            // run.
            map.put(co.pridalor.android.explore.groups.ExploreGroupsCategoriesFragment.class, injectorOf((co.pridalor.android.explore.groups.ExploreGroupsCategoriesFragment f) -> { f.exploreFragmentProvider = new explore.analytics.ExploreFragmentFactory(); injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            map.put(co.pridalor.android.explore.location.SearchLocationBottomSheet.class, injectorOf((co.pridalor.android.explore.location.SearchLocationBottomSheet f) -> { injectComposeBaseBottomSheetFragment(f); injectInjectableBottomSheet(f); }));
            // The injector receives a new ExploreFragmentFactory, and the base helpers run
            // afterwards.
            map.put(co.pridalor.android.explore.topics.TopicsFragment.class, injectorOf((co.pridalor.android.explore.topics.TopicsFragment f) -> { topics.ui.TopicsFragmentInjector.injectFactory(f, new explore.analytics.ExploreFragmentFactory()); injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // The Compose and injectable fragment helpers.
            map.put(co.pridalor.android.features.abouttab.AboutTabFragment.class, injectorOf((co.pridalor.android.features.abouttab.AboutTabFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // The Compose and injectable fragment helpers.
            map.put(co.pridalor.android.features.calendar.CalendarFragment.class, injectorOf((co.pridalor.android.features.calendar.CalendarFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // Sets its own fields directly: the factory, the ChatConfig singleton, a new
            // PrileLorWrapperImpl and a new PermissionChecker. The InjectableFragment members
            // follow from the same factory provider.
            map.put(co.pridalor.android.features.chat.ChatFragment.class, injectorOf((co.pridalor.android.features.chat.ChatFragment f) -> { f.viewModelFactory = viewModelFactoryProvider.get(); f.chatConfig = chatConfigProvider.get(); f.prileLorWrapper = new com.pridalor.android.welnovel.ui.tooltip.view.PrileLorWrapperImpl(); f.permissionHelper = new permission2.PermissionChecker(contextProvider.get(), appPreferencesProvider.get(), notificationManagerProvider.get()); injectInjectableFragment(f); }));
            // Only the view model factory; no base-class helper runs.
            map.put(co.pridalor.android.features.chat.ChatMessageOptionsSheet.class, injectorOf((co.pridalor.android.features.chat.ChatMessageOptionsSheet f) -> { f.viewModelFactory = viewModelFactoryProvider.get(); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.chat.emoji.AddEmojiFragment.class, injectorOf((co.pridalor.android.features.chat.emoji.AddEmojiFragment f) -> { emoji.di.AddEmojiFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // Only the InjectableFragment members.
            map.put(co.pridalor.android.features.chat.media.CarouselPreviewMediaFragment.class, injectorOf((co.pridalor.android.features.chat.media.CarouselPreviewMediaFragment f) -> { injectInjectableFragment(f); }));
            // The base activity members, including a new DispatchingAndroidInjector.
            map.put(co.pridalor.android.features.chat.media.PreviewMediaActivity.class, injectorOf((co.pridalor.android.features.chat.media.PreviewMediaActivity f) -> { injectBaseActivity(f); }));
            // Only the InjectableFragment members.
            map.put(co.pridalor.android.features.chat.media.PreviewMediaFragment.class, injectorOf((co.pridalor.android.features.chat.media.PreviewMediaFragment f) -> { injectInjectableFragment(f); }));
            // Only the InjectableFragment members.
            map.put(co.pridalor.android.features.chat.media.adapter.viewholder.PreviewMediaItemFragment.class, injectorOf((co.pridalor.android.features.chat.media.adapter.viewholder.PreviewMediaItemFragment f) -> { injectInjectableFragment(f); }));
            // Its own factory field and the bottom-sheet base field receive the same factory.
            map.put(co.pridalor.android.features.chat.media.save.SaveToGalleryBottomDialog.class, injectorOf((co.pridalor.android.features.chat.media.save.SaveToGalleryBottomDialog f) -> { f.viewModelFactory = viewModelFactoryProvider.get(); injectInjectableBottomSheet(f); }));
            // The factory through its injector, then the bottom-sheet base.
            map.put(co.pridalor.android.features.chat.messages.NewMessageFragment.class, injectorOf((co.pridalor.android.features.chat.messages.NewMessageFragment f) -> { chat2.NewMessageFragmentInjector.setViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableBottomSheet(f); }));
            // Its own factory field and the bottom-sheet base field.
            map.put(co.pridalor.android.features.chat.messages.seen.SeenByUsersFragment.class, injectorOf((co.pridalor.android.features.chat.messages.seen.SeenByUsersFragment f) -> { f.viewModelFactory = viewModelFactoryProvider.get(); injectInjectableBottomSheet(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.chat.tab.ChatTabsFragment.class, injectorOf((co.pridalor.android.features.chat.tab.ChatTabsFragment f) -> { chat.tabs.injection.ChatTabsFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // Only the InjectableFragment members.
            map.put(co.pridalor.android.features.chat.threads.ui.ThreadBrowserFragment.class, injectorOf((co.pridalor.android.features.chat.threads.ui.ThreadBrowserFragment f) -> { injectInjectableFragment(f); }));
            // Only the InjectableFragment members.
            map.put(co.pridalor.android.features.chat.trending.ui.TrendingMessagesFragment.class, injectorOf((co.pridalor.android.features.chat.trending.ui.TrendingMessagesFragment f) -> { injectInjectableFragment(f); }));
            // The Compose sheet helper, then the bottom-sheet base.
            map.put(co.pridalor.android.features.contact.syncmodal.SyncContactsBottomSheet.class, injectorOf((co.pridalor.android.features.contact.syncmodal.SyncContactsBottomSheet f) -> { injectComposeBaseBottomSheetFragment(f); injectInjectableBottomSheet(f); }));
            // The base activity members.
            map.put(co.pridalor.android.features.createinvite.InviteActivity.class, injectorOf((co.pridalor.android.features.createinvite.InviteActivity f) -> { injectBaseActivity(f); }));
            // A new PermissionChecker and the factory, then the InjectableFragment members.
            map.put(co.pridalor.android.features.createinvite.InviteFragment.class, injectorOf((co.pridalor.android.features.createinvite.InviteFragment f) -> { f.permissionHelper = new permission2.PermissionChecker(contextProvider.get(), appPreferencesProvider.get(), notificationManagerProvider.get()); app.event.ui.InviteFragmentInjector.injectFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // Only the factory; no base-class helper runs.
            map.put(co.pridalor.android.features.createinvite.InviteMenuBottomDialog.class, injectorOf((co.pridalor.android.features.createinvite.InviteMenuBottomDialog f) -> { app.event.ui.InviteMenuBottomDialogInjector.injectFactory(f, viewModelFactoryProvider.get()); }));
            // Only the InjectableFragment members.
            map.put(co.pridalor.android.features.createinvite.VideoDetailsFragment.class, injectorOf((co.pridalor.android.features.createinvite.VideoDetailsFragment f) -> { injectInjectableFragment(f); }));
            // The Compose sheet helper, then the bottom-sheet base.
            map.put(co.pridalor.android.features.createinvite.datetime.timezone.SelectTimezoneFragment.class, injectorOf((co.pridalor.android.features.createinvite.datetime.timezone.SelectTimezoneFragment f) -> { injectComposeBaseBottomSheetFragment(f); injectInjectableBottomSheet(f); }));
            // The Compose and injectable fragment helpers.
            map.put(co.pridalor.android.features.createinvite.event.UserEventsFragment.class, injectorOf((co.pridalor.android.features.createinvite.event.UserEventsFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.createinvite.inviteaction.EventActionFragment.class, injectorOf((co.pridalor.android.features.createinvite.inviteaction.EventActionFragment f) -> { app.invite.di.EventActionFragmentInjector.injectFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.createinvite.location.SearchLocationFragment.class, injectorOf((co.pridalor.android.features.createinvite.location.SearchLocationFragment f) -> { invite.location.ui.SearchLocationFragmentInjector.setViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // Its own factory field and the bottom-sheet base field.
            map.put(co.pridalor.android.features.createinvite.ownergroup.SelectOwnerGroupBottomDialog.class, injectorOf((co.pridalor.android.features.createinvite.ownergroup.SelectOwnerGroupBottomDialog f) -> { f.viewModelFactory = viewModelFactoryProvider.get(); injectInjectableBottomSheet(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.createinvite.people.SelectFriendsFragment.class, injectorOf((co.pridalor.android.features.createinvite.people.SelectFriendsFragment f) -> { app.friends.injection.SelectFriendsFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // The factory through its injector, then the bottom-sheet base.
            map.put(co.pridalor.android.features.createinvite.people.attendees.EventAttendeesTabSheet.class, injectorOf((co.pridalor.android.features.createinvite.people.attendees.EventAttendeesTabSheet f) -> { app.createinvite.attendees.EventAttendeesTabSheetInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableBottomSheet(f); }));
            // Injected through injectInjectableFragment, so it receives the InjectableFragment
            // members rather than the bottom-sheet ones.
            map.put(co.pridalor.android.features.createinvite.people.attendees.InviteAttendeesSheet.class, injectorOf((co.pridalor.android.features.createinvite.people.attendees.InviteAttendeesSheet f) -> { app.createinvite.attendees.InviteAttendeesSheetInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // The photo source is a new ShareFileHelper over the context, and the factory follows;
            // no base-class helper runs.
            map.put(co.pridalor.android.features.createinvite.photo.dialog.PhotosBottomDialogFragment.class, injectorOf((co.pridalor.android.features.createinvite.photo.dialog.PhotosBottomDialogFragment f) -> { photos.dialog.di.PhotosBottomDialogFragmentInjector.injectPhotoSource(f, new app.device.ShareFileHelper(contextProvider.get())); photos.dialog.di.PhotosBottomDialogFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); }));
            // The base activity members.
            map.put(co.pridalor.android.features.discover.PeopleActivity.class, injectorOf((co.pridalor.android.features.discover.PeopleActivity f) -> { injectBaseActivity(f); }));
            // The factory through its members injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.discover.PeopleFragment.class, injectorOf((co.pridalor.android.features.discover.PeopleFragment f) -> { app.people2.PeopleFragmentMembersInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.explore.ExploreFragment.class, injectorOf((co.pridalor.android.features.explore.ExploreFragment f) -> { explore.analytics.ExploreFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.explore.detail.ExploreSectionFragment.class, injectorOf((co.pridalor.android.features.explore.detail.ExploreSectionFragment f) -> { app.explore.injection.ExploreSectionFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // The Compose and injectable fragment helpers.
            map.put(co.pridalor.android.features.explore.detail.exploreentities.ExploreSectionEntityFragment.class, injectorOf((co.pridalor.android.features.explore.detail.exploreentities.ExploreSectionEntityFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // The Compose and injectable fragment helpers.
            map.put(co.pridalor.android.features.explore.exploreentity.ExploreEntityFragment.class, injectorOf((co.pridalor.android.features.explore.exploreentity.ExploreEntityFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.explore.search.ExploreSearchFragment.class, injectorOf((co.pridalor.android.features.explore.search.ExploreSearchFragment f) -> { explore.search.injection.ExploreSearchFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // Only the InjectableFragment members.
            map.put(co.pridalor.android.features.explore.topchat.ui.TopChatsFragment.class, injectorOf((co.pridalor.android.features.explore.topchat.ui.TopChatsFragment f) -> { injectInjectableFragment(f); }));
            // The Compose and injectable fragment helpers.
            map.put(co.pridalor.android.features.friends.FriendRequestCelebrationFragment.class, injectorOf((co.pridalor.android.features.friends.FriendRequestCelebrationFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // Its own factory field, then the InjectableFragment members.
            map.put(co.pridalor.android.features.friends.UserFriendsFragment.class, injectorOf((co.pridalor.android.features.friends.UserFriendsFragment f) -> { f.viewModelFactory = viewModelFactoryProvider.get(); injectInjectableFragment(f); }));
            // The Compose and injectable fragment helpers.
            map.put(co.pridalor.android.features.friends.mutualfriends.MutualFriendsListFragment.class, injectorOf((co.pridalor.android.features.friends.mutualfriends.MutualFriendsListFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // The factory through its members injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.group.GroupFragment.class, injectorOf((co.pridalor.android.features.group.GroupFragment f) -> { app.group2.GroupFragmentMembersInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.group.access.PendingMembersFragment.class, injectorOf((co.pridalor.android.features.group.access.PendingMembersFragment f) -> { group.access.support.PendingMembersFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // The factory through its injector, then the bottom-sheet base.
            map.put(co.pridalor.android.features.group.celebration.GroupCelebrationFragment.class, injectorOf((co.pridalor.android.features.group.celebration.GroupCelebrationFragment f) -> { group.celebration.di.GroupCelebrationFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableBottomSheet(f); }));
            // The Compose and injectable fragment helpers.
            map.put(co.pridalor.android.features.group.creategroup.CreateGroupFragment.class, injectorOf((co.pridalor.android.features.group.creategroup.CreateGroupFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // The Compose and injectable fragment helpers.
            map.put(co.pridalor.android.features.group.editgroup.EditGroupFragment.class, injectorOf((co.pridalor.android.features.group.editgroup.EditGroupFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // The Compose sheet helper, then the bottom-sheet base.
            map.put(co.pridalor.android.features.group.groupcapacity.GroupAtCapacitySheetFragment.class, injectorOf((co.pridalor.android.features.group.groupcapacity.GroupAtCapacitySheetFragment f) -> { injectComposeBaseBottomSheetFragment(f); injectInjectableBottomSheet(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.group.groupdetail.GroupDetailFragment.class, injectorOf((co.pridalor.android.features.group.groupdetail.GroupDetailFragment f) -> { group.detail.GroupDetailFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.group.invite.UpcomingInviteFragment.class, injectorOf((co.pridalor.android.features.group.invite.UpcomingInviteFragment f) -> { group.invite.di.UpcomingInviteFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.group.invitemembers.InviteMembersFragment.class, injectorOf((co.pridalor.android.features.group.invitemembers.InviteMembersFragment f) -> { app.invitemembers.injection.InviteMembersFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // The factory through its injector, then the bottom-sheet base.
            map.put(co.pridalor.android.features.group.invitemembers.InviteMembersSelectedFragment.class, injectorOf((co.pridalor.android.features.group.invitemembers.InviteMembersSelectedFragment f) -> { app.invitemembers.injection.InviteMembersSelectedFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableBottomSheet(f); }));
            // The factory through its injector, then the bottom-sheet base.
            map.put(co.pridalor.android.features.group.memberdetail.DetailListFragment.class, injectorOf((co.pridalor.android.features.group.memberdetail.DetailListFragment f) -> { app.features.groupmember.DetailListFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableBottomSheet(f); }));
            // The factory through its injector, then the bottom-sheet base.
            map.put(co.pridalor.android.features.group.memberdetail.GroupMemberDetailModal.class, injectorOf((co.pridalor.android.features.group.memberdetail.GroupMemberDetailModal f) -> { app.features.groupmember.GroupMemberDetailModalInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableBottomSheet(f); }));
            // The factory through its injector, then the bottom-sheet base.
            map.put(co.pridalor.android.features.group.memberdetail.InviteToGroupsFragment.class, injectorOf((co.pridalor.android.features.group.memberdetail.InviteToGroupsFragment f) -> { app.features.groupmember.InviteToGroupsFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableBottomSheet(f); }));
            // Its own factory field, then the InjectableFragment members.
            map.put(co.pridalor.android.features.group.members.MembersFragment.class, injectorOf((co.pridalor.android.features.group.members.MembersFragment f) -> { f.viewModelFactory = viewModelFactoryProvider.get(); injectInjectableFragment(f); }));
            // Only the bottom-sheet base field.
            map.put(co.pridalor.android.features.group.members.parent.MembersTabFragment.class, injectorOf((co.pridalor.android.features.group.members.parent.MembersTabFragment f) -> { injectInjectableBottomSheet(f); }));
            // The Compose and injectable fragment helpers.
            map.put(co.pridalor.android.features.group.nordanex.NordaNexDiscoverFragment.class, injectorOf((co.pridalor.android.features.group.nordanex.NordaNexDiscoverFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // The Compose and injectable fragment helpers.
            map.put(co.pridalor.android.features.group.profilegroups.ProfileGroupsFragment.class, injectorOf((co.pridalor.android.features.group.profilegroups.ProfileGroupsFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.home.HomeFragment.class, injectorOf((co.pridalor.android.features.home.HomeFragment f) -> { app.ui.widgets.HomeFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // The onboarding fragments from here to the calendar setting receive only the
            // InjectableFragment members.
            map.put(co.pridalor.android.features.onboarding.AccountFragment.class, injectorOf((co.pridalor.android.features.onboarding.AccountFragment f) -> { injectInjectableFragment(f); }));
            map.put(co.pridalor.android.features.onboarding.EnterCredentialsFragment.class, injectorOf((co.pridalor.android.features.onboarding.EnterCredentialsFragment f) -> { injectInjectableFragment(f); }));
            map.put(co.pridalor.android.features.onboarding.SelectBirthdayFragment.class, injectorOf((co.pridalor.android.features.onboarding.SelectBirthdayFragment f) -> { injectInjectableFragment(f); }));
            map.put(co.pridalor.android.features.onboarding.SplashScreenExtendedFragment.class, injectorOf((co.pridalor.android.features.onboarding.SplashScreenExtendedFragment f) -> { injectInjectableFragment(f); }));
            map.put(co.pridalor.android.features.onboarding.VerificationCodeFragment.class, injectorOf((co.pridalor.android.features.onboarding.VerificationCodeFragment f) -> { injectInjectableFragment(f); }));
            map.put(co.pridalor.android.features.onboarding.calendar.GoogleCalendarSettingFragment.class, injectorOf((co.pridalor.android.features.onboarding.calendar.GoogleCalendarSettingFragment f) -> { injectInjectableFragment(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.onboarding.edu.collegeclass.CollegeClassFragment.class, injectorOf((co.pridalor.android.features.onboarding.edu.collegeclass.CollegeClassFragment f) -> { onboarding.CollegeClassFragmentInjector.injectFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // Only the bottom-sheet base field.
            map.put(co.pridalor.android.features.onboarding.joingroup.GroupDetailBottomSheet.class, injectorOf((co.pridalor.android.features.onboarding.joingroup.GroupDetailBottomSheet f) -> { injectInjectableBottomSheet(f); }));
            // Only the InjectableFragment members.
            map.put(co.pridalor.android.features.onboarding.joingroup.JoinAGroupFragment.class, injectorOf((co.pridalor.android.features.onboarding.joingroup.JoinAGroupFragment f) -> { injectInjectableFragment(f); }));
            // The permissions manager slot receives a new PermissionChecker, then the
            // InjectableFragment members.
            map.put(co.pridalor.android.features.onboarding.permission.AppPermissionsFragment.class, injectorOf((co.pridalor.android.features.onboarding.permission.AppPermissionsFragment f) -> { app.injection2.AppPermissionsFragmentInjector.injectPermissionsManager(f, new permission2.PermissionChecker(contextProvider.get(), appPreferencesProvider.get(), notificationManagerProvider.get())); injectInjectableFragment(f); }));
            // The Compose and injectable fragment helpers.
            map.put(co.pridalor.android.features.onboarding.profile.OnboardingProfileFragment.class, injectorOf((co.pridalor.android.features.onboarding.profile.OnboardingProfileFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // The Compose sheet helper, then the bottom-sheet base.
            map.put(co.pridalor.android.features.people.add.AddPeopleBottomSheet.class, injectorOf((co.pridalor.android.features.people.add.AddPeopleBottomSheet f) -> { injectComposeBaseBottomSheetFragment(f); injectInjectableBottomSheet(f); }));
            // The Compose and injectable fragment helpers.
            map.put(co.pridalor.android.features.people.ui.DiscoveryPeopleFragment.class, injectorOf((co.pridalor.android.features.people.ui.DiscoveryPeopleFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // The poll and prompt fragments down to PromptListFragment mostly take the Compose and
            // injectable fragment helpers only.
            map.put(co.pridalor.android.features.polls.chat.browser.PollBrowserFragment.class, injectorOf((co.pridalor.android.features.polls.chat.browser.PollBrowserFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            map.put(co.pridalor.android.features.polls.create.PollCreateFragment.class, injectorOf((co.pridalor.android.features.polls.create.PollCreateFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            map.put(co.pridalor.android.features.polls.discover.PollDiscoverFragment.class, injectorOf((co.pridalor.android.features.polls.discover.PollDiscoverFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            map.put(co.pridalor.android.features.polls.responses.ResponseListFragment.class, injectorOf((co.pridalor.android.features.polls.responses.ResponseListFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // The base activity members.
            map.put(co.pridalor.android.features.profile.CalendarSettingActivity.class, injectorOf((co.pridalor.android.features.profile.CalendarSettingActivity f) -> { injectBaseActivity(f); }));
            // The shared AppConfig and tracker, then the InjectableFragment members.
            map.put(co.pridalor.android.features.profile.GeneralSettingsFragment.class, injectorOf((co.pridalor.android.features.profile.GeneralSettingsFragment f) -> { app.injection.GeneralSettingsInjector.injectAppConfig(f, appConfigProvider.get()); app.injection.GeneralSettingsInjector.injectTracker(f, trackerLoggerProvider.get()); injectInjectableFragment(f); }));
            // The base activity members.
            map.put(co.pridalor.android.features.profile.ProfileActivity.class, injectorOf((co.pridalor.android.features.profile.ProfileActivity f) -> { injectBaseActivity(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.profile.ProfileFragment.class, injectorOf((co.pridalor.android.features.profile.ProfileFragment f) -> { app.injection.ProfileFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // Only the bottom-sheet base field.
            map.put(co.pridalor.android.features.profile.ProfileFriendOptionsBottomSheet.class, injectorOf((co.pridalor.android.features.profile.ProfileFriendOptionsBottomSheet f) -> { injectInjectableBottomSheet(f); }));
            // Only the bottom-sheet base field.
            map.put(co.pridalor.android.features.profile.ProfileFriendOptionsSheet.class, injectorOf((co.pridalor.android.features.profile.ProfileFriendOptionsSheet f) -> { injectInjectableBottomSheet(f); }));
            // The base activity members.
            map.put(co.pridalor.android.features.profile.ProfileSettingsActivity.class, injectorOf((co.pridalor.android.features.profile.ProfileSettingsActivity f) -> { injectBaseActivity(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.profile.editprofile.EditProfileFragment.class, injectorOf((co.pridalor.android.features.profile.editprofile.EditProfileFragment f) -> { app.editprofile.EditProfileFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.profile.event.ViewAllPlansFragment.class, injectorOf((co.pridalor.android.features.profile.event.ViewAllPlansFragment f) -> { app.explore.plan.ViewAllPlansFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.profile.pin_code.PinCodeFragment.class, injectorOf((co.pridalor.android.features.profile.pin_code.PinCodeFragment f) -> { pincode.di.PinCodeFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // The toast manager slot receives a new PelraTecViewImpl, then the Compose sheet
            // helper and the bottom-sheet base.
            map.put(co.pridalor.android.features.profile.profilepreview.ProfilePreviewSheet.class, injectorOf((co.pridalor.android.features.profile.profilepreview.ProfilePreviewSheet f) -> { profile.preview.ProfilePreviewSheetInjector.injectToastManager(f, new app.pelratec.PelraTecViewImpl(contextProvider.get())); injectComposeBaseBottomSheetFragment(f); injectInjectableBottomSheet(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.profile.update_email.UpdateEmailFragment.class, injectorOf((co.pridalor.android.features.profile.update_email.UpdateEmailFragment f) -> { app.profile.updateemail.UpdateEmailFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.profile.update_phone.UpdatePhoneFragment.class, injectorOf((co.pridalor.android.features.profile.update_phone.UpdatePhoneFragment f) -> { app.profile.injection.UpdatePhoneFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            map.put(co.pridalor.android.features.prompts.create.PromptCreateFragment.class, injectorOf((co.pridalor.android.features.prompts.create.PromptCreateFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            map.put(co.pridalor.android.features.prompts.discover.PromptDiscoverFragment.class, injectorOf((co.pridalor.android.features.prompts.discover.PromptDiscoverFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            map.put(co.pridalor.android.features.prompts.list.PromptListFragment.class, injectorOf((co.pridalor.android.features.prompts.list.PromptListFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // The factory through its members injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.recentchats.RecentChatsFragment.class, injectorOf((co.pridalor.android.features.recentchats.RecentChatsFragment f) -> { app.recentchats.di.RecentChatsFragmentMembersInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // The factory through its binder, then the bottom-sheet base.
            map.put(co.pridalor.android.features.report.ReportSheet.class, injectorOf((co.pridalor.android.features.report.ReportSheet f) -> { app.report.di.ReportSheetViewModelFactoryBinder.setViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableBottomSheet(f); }));
            // Only the bottom-sheet base field.
            map.put(co.pridalor.android.features.selectcountry.SelectCountryFragment.class, injectorOf((co.pridalor.android.features.selectcountry.SelectCountryFragment f) -> { injectInjectableBottomSheet(f); }));
            // The factory through its injector, then the bottom-sheet base.
            map.put(co.pridalor.android.features.selrolin.SelroLinSheet.class, injectorOf((co.pridalor.android.features.selrolin.SelroLinSheet f) -> { selrolin.SelroLinSheetInjector.injectFactory(f, viewModelFactoryProvider.get()); injectInjectableBottomSheet(f); }));
            // injectShareSheet accepts a ShareSheet, so this sheet gets the same factory and
            // analytics wrapper as ShareSheet's own entry, plus the bottom-sheet base.
            map.put(co.pridalor.android.features.sharing.SharePickerSheet.class, injectorOf((co.pridalor.android.features.sharing.SharePickerSheet f) -> { injectShareSheet(f); injectInjectableBottomSheet(f); }));
            // Sets the same two members that injectShareSheet sets, then the bottom-sheet base.
            map.put(co.pridalor.android.features.sharing.ShareSheet.class, injectorOf((co.pridalor.android.features.sharing.ShareSheet f) -> { app.share.di.ShareSheet_MembersInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); f.coreAnalytics = coreAnalyticsManagerWrapperProvider.get(); injectInjectableBottomSheet(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.features.subscription.SubscriptionFragment.class, injectorOf((co.pridalor.android.features.subscription.SubscriptionFragment f) -> { subscription.ui.SubscriptionFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // The factory slot receives a new WelnovelDiscoveryFactoryImpl over a
            // WelnovelConfigImpl of the shared runtime configuration.
            map.put(co.pridalor.android.features.welnovel.bottomsheet.IRLWelnovelDiscoverFragment.class, injectorOf((co.pridalor.android.features.welnovel.bottomsheet.IRLWelnovelDiscoverFragment f) -> { app.welnovel.injection.WelnovelDiscoverFragmentInjector.injectFactory(f, new welnovel.discovery.WelnovelDiscoveryFactoryImpl(new com.pridalor.android.welnovel.data.WelnovelConfigImpl(jobSchedulerProvider.get()))); injectInjectableFragment(f); }));
            // Only the bottom-sheet base field.
            map.put(co.pridalor.android.features.welnovel.bottomsheet.WelnoVelBottomSheetFragment.class, injectorOf((co.pridalor.android.features.welnovel.bottomsheet.WelnoVelBottomSheetFragment f) -> { injectInjectableBottomSheet(f); }));
            // The slot the injector names injectViewModelFactory receives a new
            // ShareMediaDialogProvider; the bottom-sheet base follows.
            map.put(co.pridalor.android.features.welnovel.confirmation.WelnoVelConfirmationFragment.class, injectorOf((co.pridalor.android.features.welnovel.confirmation.WelnoVelConfirmationFragment f) -> { welnovel.di.WelnoVelConfirmationFragmentInjector.injectViewModelFactory(f, new dialogs.ShareMediaDialogProvider()); injectInjectableBottomSheet(f); }));
            // A new DownloadAndShareImageTask over the context and the IO dispatcher is attached
            // before the InjectableFragment members are set.
            map.put(co.pridalor.android.fragments.ImageViewDetailsFragment.class, injectorOf((co.pridalor.android.fragments.ImageViewDetailsFragment f) -> { dorveto.ImageTaskAttacher.attachShareTask(f, new co.pridalor.android.helpers.DownloadAndShareImageTask(contextProvider.get(), ioDispatcherProvider.get())); injectInjectableFragment(f); }));
            // Only the InjectableFragment members.
            map.put(co.pridalor.android.fragments.InviteMapFragment.class, injectorOf((co.pridalor.android.fragments.InviteMapFragment f) -> { injectInjectableFragment(f); }));
            // Only the factory; no base-class helper runs.
            map.put(co.pridalor.android.fragments.invite.tools.ChatReactionsSheet.class, injectorOf((co.pridalor.android.fragments.invite.tools.ChatReactionsSheet f) -> { app.recurrence.ChatReactionsSheetInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); }));
            // Only the bottom-sheet base field.
            map.put(co.pridalor.android.fragments.invite.tools.ContentInputBottomSheet.class, injectorOf((co.pridalor.android.fragments.invite.tools.ContentInputBottomSheet f) -> { injectInjectableBottomSheet(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(co.pridalor.android.fragments.invite.tools.EmojiReactorsFragment.class, injectorOf((co.pridalor.android.fragments.invite.tools.EmojiReactorsFragment f) -> { app.recurrence.EmojiReactorsFragmentInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
            // A new PermissionChecker, then the Compose and injectable fragment helpers.
            map.put(co.pridalor.android.fragments.main.MainComposeFragment.class, injectorOf((co.pridalor.android.fragments.main.MainComposeFragment f) -> { f.permissionHelper = new permission2.PermissionChecker(contextProvider.get(), appPreferencesProvider.get(), notificationManagerProvider.get()); injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // The Compose sheet helper, then the bottom-sheet base.
            map.put(co.pridalor.android.permission.ui.permissionsheet.GroupPermissionsFragment.class, injectorOf((co.pridalor.android.permission.ui.permissionsheet.GroupPermissionsFragment f) -> { injectComposeBaseBottomSheetFragment(f); injectInjectableBottomSheet(f); }));
            // Its own factory field and the bottom-sheet base field.
            map.put(co.pridalor.android.permission.ui.permissionsheet.PermissionsBottomDialog.class, injectorOf((co.pridalor.android.permission.ui.permissionsheet.PermissionsBottomDialog f) -> { f.viewModelFactory = viewModelFactoryProvider.get(); injectInjectableBottomSheet(f); }));
            // Only the bottom-sheet base field.
            map.put(co.pridalor.android.view_objects.sheets.advanced.AdvancedBottomSheet.class, injectorOf((co.pridalor.android.view_objects.sheets.advanced.AdvancedBottomSheet f) -> { injectInjectableBottomSheet(f); }));
            // The factory and a new ChatAdapterConfig; no base-class helper runs.
            map.put(co.pridalor.chat.ui.chat.ChatMessagesFragment.class, injectorOf((co.pridalor.chat.ui.chat.ChatMessagesFragment f) -> { app.ui.paging.ChatMessagesInjector.setViewModelFactory(f, viewModelFactoryProvider.get()); app.ui.paging.ChatMessagesInjector.setAdapterProvider(f, new chat.ChatAdapterConfig()); }));
            // Its own factory field, then the InjectableFragment members.
            map.put(co.pridalor.chat.ui.link.ChatLinkFragment.class, injectorOf((co.pridalor.chat.ui.link.ChatLinkFragment f) -> { f.viewModelFactory = viewModelFactoryProvider.get(); injectInjectableFragment(f); }));
            // Its own factory field, then the InjectableFragment members.
            map.put(co.pridalor.chat.ui.media.ChatMediaFragment.class, injectorOf((co.pridalor.chat.ui.media.ChatMediaFragment f) -> { f.viewModelFactory = viewModelFactoryProvider.get(); injectInjectableFragment(f); }));
            // The callback slot receives a new PermissionChecker, then the InjectableFragment
            // members.
            map.put(co.pridalor.commoncamera.CameraHelperFragment.class, injectorOf((co.pridalor.commoncamera.CameraHelperFragment f) -> { app.camera.CameraHelperFragmentInjector.injectCallback(f, new permission2.PermissionChecker(contextProvider.get(), appPreferencesProvider.get(), notificationManagerProvider.get())); injectInjectableFragment(f); }));
            // The Compose and injectable fragment helpers.
            map.put(com.pridalor.android.feature_config.ui.FeatureConfigsSettingsFragment.class, injectorOf((com.pridalor.android.feature_config.ui.FeatureConfigsSettingsFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // Two separate PermissionChecker objects: one as the permission helper and one inside
            // the PhotoPickerPermissionGate.
            map.put(com.pridalor.android.welnovel.ui.discover.WelnoVelDiscoverFragment.class, injectorOf((com.pridalor.android.welnovel.ui.discover.WelnoVelDiscoverFragment f) -> { welnovel.discover.di.WelnoVelDiscoverFragmentInjector.injectPermissionHelper(f, new permission2.PermissionChecker(contextProvider.get(), appPreferencesProvider.get(), notificationManagerProvider.get())); welnovel.discover.di.WelnoVelDiscoverFragmentInjector.injectPrileLorWrapper(f, new com.pridalor.android.welnovel.ui.tooltip.view.PrileLorWrapperImpl()); welnovel.discover.di.WelnoVelDiscoverFragmentInjector.injectPhotoPickerNavigator(f, new photopicker.PhotoPickerPermissionGate(new permission2.PermissionChecker(contextProvider.get(), appPreferencesProvider.get(), notificationManagerProvider.get()))); injectInjectableFragment(f); }));
            map.put(com.pridalor.android.welnovel.ui.discover.WelnovelDiscoveryFragment.class, injectorOf((com.pridalor.android.welnovel.ui.discover.WelnovelDiscoveryFragment f) -> { injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // Not through injectBaseActivity: it gets its own DispatchingAndroidInjector and the
            // factory, so the fragments it hosts are injected through the same class map.
            map.put(com.pridalor.android.welnovel.ui.photopicker.PhotoPickerActivity.class, injectorOf((com.pridalor.android.welnovel.ui.photopicker.PhotoPickerActivity f) -> { photopicker.PhotoPickerFragmentMembers.setAndroidInjector(f, dispatchingAndroidInjector()); photopicker.PhotoPickerFragmentMembers.setViewModelFactory(f, viewModelFactoryProvider.get()); }));
            // A new PermissionChecker, then the Compose and injectable fragment helpers.
            map.put(com.pridalor.android.welnovel.ui.photopicker.PhotoPickerFragment.class, injectorOf((com.pridalor.android.welnovel.ui.photopicker.PhotoPickerFragment f) -> { photopicker.PhotoPickerFragmentInjector.setPermissionHelper(f, new permission2.PermissionChecker(contextProvider.get(), appPreferencesProvider.get(), notificationManagerProvider.get())); injectComposeBaseFragment(f); injectInjectableFragment(f); }));
            // Only the InjectableFragment members.
            map.put(com.pridalor.notification.ui.ActivitiesFragment.class, injectorOf((com.pridalor.notification.ui.ActivitiesFragment f) -> { injectInjectableFragment(f); }));
            // A new PermissionChecker, then the InjectableFragment members.
            map.put(com.pridalor.ui.contacts.ContactsFragment.class, injectorOf((com.pridalor.ui.contacts.ContactsFragment f) -> { f.permissionHelper = new permission2.PermissionChecker(contextProvider.get(), appPreferencesProvider.get(), notificationManagerProvider.get()); injectInjectableFragment(f); }));
            // DispatchingAndroidInjector picks a factory by an instance's exact class, so this
            // entry applies only to objects whose class is InjectableBottomSheet itself.
            // Subclasses get the field through injectInjectableBottomSheet.
            map.put(com.pridalor.ui.fragment.InjectableBottomSheet.class, injectorOf((com.pridalor.ui.fragment.InjectableBottomSheet f) -> { f.baseViewModelFactory = viewModelFactoryProvider.get(); }));
            // The same five members that injectInjectableFragment sets, here for objects whose
            // class is exactly InjectableFragment.
            map.put(com.pridalor.ui.fragment.InjectableFragment.class, injectorOf((com.pridalor.ui.fragment.InjectableFragment f) -> { f.baseViewModelFactory = viewModelFactoryProvider.get(); f.coreAnalyticsManagerWrapper = coreAnalyticsManagerWrapperProvider.get(); f.ioDispatcher = ioDispatcherProvider.get(); f.appModuleHelper = appFacadeProvider.get(); f.uiEventTracker = new app.telemetry.UnexpectedExceptionTracker(trackerLoggerProvider.get()); }));
            // A new PermissionChecker, then the InjectableFragment members.
            map.put(com.pridalor.ui.fragment.LocationFragment.class, injectorOf((com.pridalor.ui.fragment.LocationFragment f) -> { f.permissionHelper = new permission2.PermissionChecker(contextProvider.get(), appPreferencesProvider.get(), notificationManagerProvider.get()); injectInjectableFragment(f); }));
            // A new PermissionChecker, then the InjectableFragment members.
            map.put(com.pridalor.ui.fragment.ScreenshotObserverFragment.class, injectorOf((com.pridalor.ui.fragment.ScreenshotObserverFragment f) -> { f.permissionHelper = new permission2.PermissionChecker(contextProvider.get(), appPreferencesProvider.get(), notificationManagerProvider.get()); injectInjectableFragment(f); }));
            // Only the InjectableFragment members.
            map.put(com.pridalor.ui.fragment.WebViewFragment.class, injectorOf((com.pridalor.ui.fragment.WebViewFragment f) -> { injectInjectableFragment(f); }));
            // Only the InjectableFragment members.
            map.put(com.pridalor.ui.lists.TabsFragment.class, injectorOf((com.pridalor.ui.lists.TabsFragment f) -> { injectInjectableFragment(f); }));
            // Its own factory field and the bottom-sheet base field.
            map.put(com.pridalor.ui.sharing.media.DownloadMediaBottomDialog.class, injectorOf((com.pridalor.ui.sharing.media.DownloadMediaBottomDialog f) -> { f.viewModelFactory = viewModelFactoryProvider.get(); injectInjectableBottomSheet(f); }));
            // The factory through its injector, then the InjectableFragment members.
            map.put(invite.datepicker.SelectDateTimeFragment.class, injectorOf((invite.datepicker.SelectDateTimeFragment f) -> { invite.datepicker.SelectDateTimeInjector.injectViewModelFactory(f, viewModelFactoryProvider.get()); injectInjectableFragment(f); }));
        }
        /**
         * Used for SharePickerSheet; the parameter type lets any ShareSheet subclass pass through.
         */
        private void injectShareSheet(co.pridalor.android.features.sharing.ShareSheet f) {
            app.share.di.ShareSheet_MembersInjector.injectViewModelFactory(f, viewModelFactoryProvider.get());
            f.coreAnalytics = coreAnalyticsManagerWrapperProvider.get();
        }
        /**
         * Shared by every activity that injectorOf registers with this helper.
         */
        private void injectBaseActivity(com.pridalor.ui.activity.BaseActivity f) {
            f.viewModelFactory = viewModelFactoryProvider.get();
            // A new DispatchingAndroidInjector, with a freshly built factory map, for each
            // activity injected.
            f.androidInjector = dispatchingAndroidInjector();
            f.cacheManager = appPreferencesProvider.get();
        }
        private void injectComposeBaseBottomSheetFragment(com.pridalor.ui.compose.interop.ComposeBaseBottomSheetFragment f) {
            // Goes through the interop helper because the factory field belongs to the Compose
            // base class.
            com.pridalor.ui.compose.interop.ComposeBottomSheetInterop.injectViewModelFactory(f, viewModelFactoryProvider.get());
        }
        private void injectComposeBaseFragment(com.pridalor.ui.compose.interop.ComposeBaseFragment f) {
            com.pridalor.ui.compose.interop.ComposeFragmentInterop.injectViewModelFactory(f, viewModelFactoryProvider.get());
        }
        /**
         * Only the factory: bottom sheets get none of the other members that InjectableFragment
         * receives.
         */
        private void injectInjectableBottomSheet(com.pridalor.ui.fragment.InjectableBottomSheet f) {
            f.baseViewModelFactory = viewModelFactoryProvider.get();
        }
        private void injectInjectableFragment(com.pridalor.ui.fragment.InjectableFragment f) {
            // All four members that follow come from shared singletons except the tracker.
            f.baseViewModelFactory = viewModelFactoryProvider.get();
            f.coreAnalyticsManagerWrapper = coreAnalyticsManagerWrapperProvider.get();
            f.ioDispatcher = ioDispatcherProvider.get();
            f.appModuleHelper = appFacadeProvider.get();
            // A new UnexpectedExceptionTracker per fragment, over the shared tracker logger.
            f.uiEventTracker = new app.telemetry.UnexpectedExceptionTracker(trackerLoggerProvider.get());
        }
        // generated screens: end

        private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            // The class-keyed map is built anew through androidInjectorFactories(). The
            // string-keyed map is empty, so lookups rely on the class keys alone.
            return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(),
                    Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        }

        @Override
        public void injectApplication(BaseApplication application) {
            // A new AppCheckConfig over the shared AppConfig; appConfig below receives the same
            // AppConfig.
            application.appCheckConfig = new AppCheckConfig(appConfigProvider.get());
            application.mCacheManager = appPreferencesProvider.get();
            // Resolving the user repository here builds most of the data layer when the
            // application is injected.
            application.userRepository = userRepositoryProvider.get();
            application.appFacade = appFacadeProvider.get();
            // The application's injector, through which activities without their own subcomponent
            // are injected.
            application.mActivityDispatchingAndroidInjector = dispatchingAndroidInjector();
            // A new DeepLinkHandler over the shared deep-link repository, the same repository the
            // launch and onboarding view models receive.
            application.firstOpenAppUseCase = new DeepLinkHandler(deepLinkRepositoryProvider.get());
            application.applicationScope = applicationScopeProvider.get();
            application.appConfig = appConfigProvider.get();
            application.networkStateManager = connectivityMonitorProvider.get();
            // The runtime configuration singleton that every config implementation in this class
            // reads.
            application.runtimeConfigurationBehavior = jobSchedulerProvider.get();
        }

        @Override
        public void injectChatWorker(ChatWorker worker) {
            // The repositories are singletons, so each worker run shares them with the screens.
            worker.chatRepository = chatRepositoryProvider.get();
            // The unscoped count provider gives each worker a new InviteCountUseCase.
            worker.getMembersCountUseCase = inviteCountUseCaseProvider.get();
            worker.userRepository = userRepositoryProvider.get();
            worker.chatConfig = chatConfigProvider.get();
            // ChatAnalytics over the shared AnalyticsManager.
            worker.chatAnalytics = chatAnalyticsProvider.get();
        }

        @Override
        public void injectTrimCacheWorker(TrimCacheWorker worker) {
            // The trim worker gets only the dispatcher provider and the tracker.
            worker.dispatcherProvider = dispatcherProvider.get();
            worker.developerTracker = trackerLoggerProvider.get();
        }

        @Override
        public void injectRemoveInviteBadgesWorker(RemoveInviteBadgesWorker worker) {
            // The badge worker reads the shared event DAO and the invites API.
            worker.eventDao = eventDaoProvider.get();
            worker.inviteApi = invitesApiProvider.get();
        }

        @Override
        public void injectSendMetadataWorker(SendMetadataWorker worker) {
            // The metadata worker shares the chat and media repositories with the screens.
            worker.chatRepository = chatRepositoryProvider.get();
            worker.mediaRepository = mediaRepositoryProvider.get();
        }

        @Override
        public void injectSmsReceiver(SMSBroadcastReceiver receiver) {
            // The receiver gets the onboarding data repository shared with the launch and
            // onboarding view models.
            onboarding.di.SMSBroadcastReceiverInjector.injectOnboardingDataRepository(receiver, onboardingDataRepositoryProvider.get());
        }

        @Override
        public void injectInitDataWorker(InitDataWorker worker) {
            // InitDataWorker receives the preferences, the repositories, the IO dispatcher and the
            // app config.
            worker.cacheManager = appPreferencesProvider.get();
            worker.notificationRepository = notificationRepositoryProvider.get();
            worker.workerDispatcher = ioDispatcherProvider.get();
            worker.appConfig = appConfigProvider.get();
            // The unscoped provider gives this worker its own suggested-people use case chain.
            worker.getSuggestedPeopleUseCase = getSuggestedPeopleUseCaseProvider.get();
            worker.userRepository = userRepositoryProvider.get();
            worker.contactRepository = contactRepositoryProvider.get();
            worker.exploreRepository = exploreRepositoryProvider.get();
            worker.friendActionRepository = friendActionRepositoryProvider.get();
        }

        @Override
        public void injectTapInviteWorker(TapInviteWorker worker) {
            // The tap worker reads the same invites API and event DAO as the badge worker.
            worker.inviteApi = invitesApiProvider.get();
            worker.eventDao = eventDaoProvider.get();
        }

        @Override
        public void injectUploadMediaWorker(UploadMediaWorker worker) {
            // The upload worker shares the media and chat repositories with the metadata worker.
            worker.ioDispatcher = ioDispatcherProvider.get();
            worker.mediaRepository = mediaRepositoryProvider.get();
            worker.chatRepository = chatRepositoryProvider.get();
        }

        @Override
        public void injectClearErrorMessagesWorker(ClearErrorMessagesWorker worker) {
            // A new use case per worker, over the shared chat repository.
            worker.clearErrorMessagesUseCase = clearErrorMessagesUseCaseProvider.get();
            worker.dispatcherProvider = dispatcherProvider.get();
        }

        @Override
        public void injectNotifyUserTypingWorker(NotifyUserTypingWorker worker) {
            // A new use case per worker, over the shared chat repository.
            worker.notifyUserTypingUseCase = notifyUserTypingUseCaseProvider.get();
        }

        @Override
        public void injectSendFailedMessagesWorker(SendFailedMessagesWorker worker) {
            // A new SendFailedMessagesUseCaseImpl per worker.
            worker.sendFailedMessagesUseCase = sendFailedMessagesUseCaseProvider.get();
        }

        @Override
        public ThrowableReporter getTrackingHelper() {
            // A new AppParsingTracker on every call. throwableReporterProvider calls this, so each
            // of its get() calls gets a new tracker as well.
            return new AppParsingTracker(trackerLoggerProvider.get());
        }

        @Override
        public ChildComponent.Builder childComponentBuilder() {
            // Each call returns a builder that constructs a new, empty ChildComponentImpl.
            return ChildComponentImpl::new;
        }

        @Override
        public NotificationComponent.Factory notificationComponentFactory() {
            // Each call returns a factory that constructs a new NotificationComponentImpl over
            // this component's providers.
            return NotificationComponentImpl::new;
        }

        /**
         * Makes the launch screen's injector from the component's shared providers.
         */
        private final class LaunchScreenActivitySubcomponentFactory implements LaunchScreenActivitySubcomponent.Builder {
            @Override
            public AndroidInjector<LaunchScreenActivity> create(LaunchScreenActivity instance) {
                // Rejects a null activity, then returns an injector that holds no state and
                // ignores which activity it was made for.
                dagger.internal.Preconditions.checkNotNull(instance);
                return new LaunchScreenActivitySubcomponentImpl();
            }
        }

        private final class LaunchScreenActivitySubcomponentImpl implements LaunchScreenActivitySubcomponent {
            @Override
            public void inject(LaunchScreenActivity instance) {
                // The same factory that fragments receive.
                instance.viewModelFactory = viewModelFactoryProvider.get();
                // The launch screen's own DispatchingAndroidInjector, with a fresh factory map.
                instance.androidInjector = dispatchingAndroidInjector();
                // Set through LaunchActivityInjector rather than as a direct field.
                LaunchActivityInjector.injectUserRepository(instance, userRepositoryProvider.get());
            }
        }

        private final class OnboardingActivitySubcomponentFactory implements OnboardingActivitySubcomponent.Builder {
            @Override
            public AndroidInjector<OnboardingActivity> create(OnboardingActivity instance) {
                // Rejects a null activity; the returned injector keeps no reference to it.
                dagger.internal.Preconditions.checkNotNull(instance);
                return new OnboardingActivitySubcomponentImpl();
            }
        }

        private final class OnboardingActivitySubcomponentImpl implements OnboardingActivitySubcomponent {
            @Override
            public void inject(OnboardingActivity instance) {
                instance.viewModelFactory = viewModelFactoryProvider.get();
                // The onboarding activity gets only the factory and its own injector.
                instance.androidInjector = dispatchingAndroidInjector();
            }
        }

        private final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Builder {
            @Override
            public AndroidInjector<co.pridalor.android.activities.MainActivity> create(co.pridalor.android.activities.MainActivity instance) {
                dagger.internal.Preconditions.checkNotNull(instance);
                // Rejects a null activity; the returned injector keeps no reference to it.
                return new MainActivitySubcomponentImpl();
            }
        }

        private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
            @Override
            public void inject(co.pridalor.android.activities.MainActivity instance) {
                instance.viewModelFactory = viewModelFactoryProvider.get();
                instance.androidInjector = dispatchingAndroidInjector();
                // MainActivity alone among the three also receives the preferences.
                instance.appPreferences = appPreferencesProvider.get();
            }
        }

        /**
         * Empty: it declares no members of its own.
         */
        private static final class ChildComponentImpl implements ChildComponent {
        }

        /** The notification services' and workers' members, from the app component's providers. */
        private final class NotificationComponentImpl implements NotificationComponent {
            @Override
            public void inject(com.pridalor.notification.service.MessagingIntentService service) {
                service.notificationRepository = notificationRepositoryProvider.get();
                service.ioDispatcher = ioDispatcherProvider.get();
                // The main dispatcher is taken straight from Dispatchers, not from the dispatcher
                // provider.
                service.mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
                // The same application scope that repositories receive, so work the service
                // launches there outlives it.
                service.applicationScope = applicationScopeProvider.get();
            }

            @Override
            public void inject(com.pridalor.notification.worker.NotificationWorker worker) {
                // The notification worker shares these repositories and the facade with the
                // screens.
                worker.notificationRepository = notificationRepositoryProvider.get();
                worker.userBaseRepository = userBaseRepositoryProvider.get();
                worker.cacheManager = appPreferencesProvider.get();
                worker.coreAnalyticsManagerWrapper = coreAnalyticsManagerWrapperProvider.get();
                worker.appModuleHelper = appFacadeProvider.get();
            }

            @Override
            public void inject(com.pridalor.notification.worker.CancelNotificationWorker worker) {
                // The cancel worker needs only the notification repository and the IO dispatcher.
                worker.notificationRepository = notificationRepositoryProvider.get();
                worker.ioDispatcher = ioDispatcherProvider.get();
            }

            @Override
            public void inject(com.pridalor.notification.worker.RegisterPushNotificationWorker worker) {
                // Registration goes through the notification repository alone.
                worker.notificationRepository = notificationRepositoryProvider.get();
            }

            @Override
            public void inject(com.pridalor.notification.service.FCMService service) {
                // The WorkManager instance is fetched at injection. FCMService uses it for work
                // such as the chat update requests that AppGatewayImpl.createMediaMessage builds.
                service.workManager = androidx.work.WorkManager.getInstance(contextProvider.get());
                service.coroutineScope = applicationScopeProvider.get();
                service.appModuleHelper = appFacadeProvider.get();
                service.coreAnalyticsManagerWrapper = coreAnalyticsManagerWrapperProvider.get();
                service.userRepository = userBaseRepositoryProvider.get();
                service.notificationRepository = notificationRepositoryProvider.get();
                service.cacheManager = appPreferencesProvider.get();
                // The shared Gson, configured with the app's adapters.
                service.gson = gsonProvider.get();
                // The main dispatcher straight from Dispatchers, as for MessagingIntentService.
                service.mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
                service.ioDispatcher = ioDispatcherProvider.get();
            }
        }
    }
}
