/*
 * Dagger factory that produces the FirebaseApp by handing the provided Android Context to
 * FirebaseModule.provideFirebaseApp.
 */
package app.di4;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FirebaseAppFactory implements Factory<FirebaseApp> {
    private final Provider<Context> contextProvider;
    private final FirebaseModule module;

    public FirebaseAppFactory(FirebaseModule firebaseModule, Provider<Context> provider) {
        this.module = firebaseModule;
        this.contextProvider = provider;
    }

    public static FirebaseAppFactory create(FirebaseModule firebaseModule, Provider<Context> provider) {
        return new FirebaseAppFactory(firebaseModule, provider);
    }

    public static FirebaseApp provideFirebaseApp(FirebaseModule firebaseModule, Context context) {
        // Unlike the other factories this one applies no checkNotNullFromProvides, so whatever
        // FirebaseModule returns, including null, reaches the caller unchanged.
        return firebaseModule.provideFirebaseApp(context);
    }

    @Override // javax.inject.Provider
    public FirebaseApp get() {
        // The Context provider is asked on each call and provideFirebaseApp runs again every time.
        return provideFirebaseApp(this.module, this.contextProvider.get());
    }
}
