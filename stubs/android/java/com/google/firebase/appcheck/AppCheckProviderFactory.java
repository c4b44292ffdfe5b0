// Stand-in for Firebase App Check's provider factory (firebase-appcheck is not served): makes the
// App Check provider for a Firebase app.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

public interface AppCheckProviderFactory {
    AppCheckProvider create(FirebaseApp firebaseApp);
}
