// Stand-in for a Firestore document reference (firebase-firestore is not served): reads and
// listens to the document kept by the backend stand-in.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import co.pridalor.stubs.StubBackend;

import java.util.Map;
import java.util.Objects;

public class DocumentReference {
    final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @NonNull
    public String getPath() {
        return path;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(firestore, FirebaseFirestore.clean(path + "/" + collectionPath));
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        // Always reads from the backend, with no local cache to fall back on offline.
        return Tasks.call(firestore.executor, this::snapshot);
    }

    /** Deletes the document from the backend stand-in's store; its listeners see it go. */
    @NonNull
    public Task<Void> delete() {
        return Tasks.call(firestore.executor, () -> {
            StubBackend.call("DELETE", "/firestore/docs/" + path, null, 30_000);
            return null;
        });
    }

    DocumentSnapshot snapshot() throws Exception {
        return new DocumentSnapshot(this, firestore.read(path));
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<DocumentSnapshot> listener) {
        return firestore.listen(new FirebaseFirestore.Listener(firestore, path) {
            private Map<String, Object> last;
            private boolean delivered;

            @Override
            void refresh() {
                try {
                    DocumentSnapshot snapshot = snapshot();
                    // Data equal to the last delivered data is not delivered again.
                    if (delivered && Objects.equals(last, snapshot.getData())) return;
                    delivered = true;
                    last = snapshot.getData();
                    listener.onEvent(snapshot, null);
                } catch (Exception e) {
                    // The listener stays registered and can get later events, unlike Firestore,
                    // which stops a listener after its error.
                    listener.onEvent(null, new FirebaseFirestoreException(String.valueOf(e.getMessage()),
                            FirebaseFirestoreException.Code.UNAVAILABLE, e));
                }
            }

            @Override
            boolean concerns(String changedPath) {
                return changedPath.equals(watched);
            }
        });
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference other && other.path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
