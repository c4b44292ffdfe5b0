/*
 * Dagger module that starts the FirebaseApp from an Android Context and assembles the
 * FirestoreDataSource from that app and the chat, user, preference, dispatcher, event, config and
 * tracking dependencies. Instances are created per call; any sharing is left to the Dagger scopes
 * around it.
 */
package app.di4;

import android.content.Context;
import pv.ChatConfig;
import app.prefs.AppPreferences;
import api.UserApi;
import com.google.firebase.FirebaseApp;
import com.pridalor.core.datasources.FirestoreDataSource;
import com.pridalor.core.datasources.chat.ChatDataSource;
import com.pridalor.core.db.event.EventDao;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;
import tracking.TrackerLogger;

public final class FirebaseModule {

    public final FirebaseApp provideFirebaseApp(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // initializeApp reads its options from the app's resources for the given context.
        return FirebaseApp.initializeApp(context);
    }

    /**
     * firebaseApp is the only parameter without a null check, so a null app is passed on to the
     * FirestoreDataSource constructor; the other seven fail fast here.
     */
    public final FirestoreDataSource provideFirestoreDataSource(FirebaseApp firebaseApp, ChatDataSource chatDataSource, UserApi userApi, AppPreferences cacheManager, CoroutineDispatcher ioDispatcher, EventDao eventDao, ChatConfig chatConfig, TrackerLogger developerTracker) {
        Intrinsics.checkNotNullParameter(chatDataSource, "chatDataSource");
        Intrinsics.checkNotNullParameter(userApi, "userApi");
        Intrinsics.checkNotNullParameter(cacheManager, "cacheManager");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        Intrinsics.checkNotNullParameter(eventDao, "eventDao");
        Intrinsics.checkNotNullParameter(chatConfig, "chatConfig");
        Intrinsics.checkNotNullParameter(developerTracker, "developerTracker");
        // Arguments are forwarded in the same order as received; the FirestoreDataSource
        // constructor depends on that order, so reordering parameters here needs the same change
        // there.
        return new FirestoreDataSource(firebaseApp, chatDataSource, userApi, cacheManager, ioDispatcher, eventDao, chatConfig, developerTracker);
    }
}
