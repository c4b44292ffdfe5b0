/*
 * Dagger factory that assembles a FirestoreDataSource from nine inputs: the FirebaseModule plus
 * eight providers for the app, chat data source, user API, preferences, dispatcher, event DAO,
 * chat config and tracker. get() resolves every provider in constructor order and passes the
 * values through the static provide method to FirebaseModule, which builds a new data source each
 * time. The result is null-checked before it is returned.
 */
package app.di4;

import pv.ChatConfig;
import app.prefs.AppPreferences;
import api.UserApi;
import com.google.firebase.FirebaseApp;
import com.pridalor.core.datasources.FirestoreDataSource;
import com.pridalor.core.datasources.chat.ChatDataSource;
import com.pridalor.core.db.event.EventDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import tracking.TrackerLogger;

public final class FirestoreDataSourceFactory implements Factory<FirestoreDataSource> {
    /**
     * The dispatcher arrives as the fifth provider and is passed to FirebaseModule as its
     * ioDispatcher argument.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<ChatConfig> chatConfigProvider;
    private final Provider<ChatDataSource> chatDataSourceProvider;
    /**
     * AppPreferences is stored under the cache manager name because FirebaseModule receives it as
     * cacheManager.
     */
    private final Provider<AppPreferences> cacheManagerProvider;
    private final Provider<EventDao> eventDaoProvider;
    private final Provider<FirebaseApp> firebaseAppProvider;
    private final FirebaseModule module;
    /**
     * The TrackerLogger provider feeds FirebaseModule's developerTracker argument.
     */
    private final Provider<TrackerLogger> developerTrackerProvider;
    private final Provider<UserApi> userApiProvider;

    /**
     * Providers are numbered in the order FirebaseModule.provideFirestoreDataSource expects its
     * arguments; the constructor maps each one to its named field, so this order must match the
     * generated component's call.
     */
    public FirestoreDataSourceFactory(FirebaseModule firebaseModule, Provider<FirebaseApp> provider, Provider<ChatDataSource> provider2, Provider<UserApi> provider3, Provider<AppPreferences> provider4, Provider<CoroutineDispatcher> provider5, Provider<EventDao> provider6, Provider<ChatConfig> provider7, Provider<TrackerLogger> provider8) {
        this.module = firebaseModule;
        this.firebaseAppProvider = provider;
        this.chatDataSourceProvider = provider2;
        this.userApiProvider = provider3;
        this.cacheManagerProvider = provider4;
        this.dispatcherProvider = provider5;
        this.eventDaoProvider = provider6;
        this.chatConfigProvider = provider7;
        this.developerTrackerProvider = provider8;
    }

    public static FirestoreDataSourceFactory create(FirebaseModule firebaseModule, Provider<FirebaseApp> provider, Provider<ChatDataSource> provider2, Provider<UserApi> provider3, Provider<AppPreferences> provider4, Provider<CoroutineDispatcher> provider5, Provider<EventDao> provider6, Provider<ChatConfig> provider7, Provider<TrackerLogger> provider8) {
        return new FirestoreDataSourceFactory(firebaseModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public static FirestoreDataSource provideFirestoreDataSource(FirebaseModule firebaseModule, FirebaseApp firebaseApp, ChatDataSource chatDataSource, UserApi userApi, AppPreferences appPreferences, CoroutineDispatcher coroutineDispatcher, EventDao eventDao, ChatConfig chatConfig, TrackerLogger trackerLogger) {
        // checkNotNullFromProvides throws a NullPointerException if the module ever returns null;
        // with the module shown it always returns a new object.
        return Preconditions.checkNotNullFromProvides(firebaseModule.provideFirestoreDataSource(firebaseApp, chatDataSource, userApi, appPreferences, coroutineDispatcher, eventDao, chatConfig, trackerLogger));
    }

    @Override // javax.inject.Provider
    public FirestoreDataSource get() {
        // All eight providers are queried on every call in signature order, so any provider that
        // builds its value lazily does that work here, once per FirestoreDataSource created.
        return provideFirestoreDataSource(this.module, this.firebaseAppProvider.get(), this.chatDataSourceProvider.get(), this.userApiProvider.get(), this.cacheManagerProvider.get(), this.dispatcherProvider.get(), this.eventDaoProvider.get(), this.chatConfigProvider.get(), this.developerTrackerProvider.get());
    }
}
