// Stand-in for Firebase App Check's provider factory (firebase-appcheck is not served): makes the
// App Check provider for a Firebase app.
package factory;

import com.google.firebase.FirebaseApp;

public interface InstanceFactory {
    ProvidedInstance create(FirebaseApp firebaseApp);
}
