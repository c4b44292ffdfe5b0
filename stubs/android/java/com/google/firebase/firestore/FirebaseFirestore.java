// Stand-in for Firebase Firestore's entry point (com.google.firebase:firebase-firestore is not
// served): documents live in the backend stand-in (stubs/backend), reached over loopback at
// co.pridalor.stubs.StubBackend.baseUrl(); listeners long-poll its change feed.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import co.pridalor.stubs.StubBackend;

import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseFirestore {
    private static final Map<String, FirebaseFirestore> INSTANCES = new HashMap<>();

    /** Runs reads and delivers listener events, one at a time, off the main thread. */
    final ExecutorService executor = Executors.newSingleThreadExecutor(r -> daemon(r, "firestore-stub"));
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();
    private Thread poller;

    @NonNull
    public static FirebaseFirestore getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    @NonNull
    public static synchronized FirebaseFirestore getInstance(@NonNull FirebaseApp app) {
        return INSTANCES.computeIfAbsent(app.getName(), name -> new FirebaseFirestore());
    }

    @NonNull
    public CollectionReference collection(@NonNull String path) {
        return new CollectionReference(this, clean(path));
    }

    @NonNull
    public DocumentReference document(@NonNull String path) {
        return new DocumentReference(this, clean(path));
    }

    public void setFirestoreSettings(@NonNull FirebaseFirestoreSettings settings) {
        // Kept and returned but changes nothing, since this stub has no cache or persistence.
        this.settings = settings;
    }

    @NonNull
    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    static String clean(String path) {
        // Collapses repeated slashes, where Firestore throws for a path containing //.
        return path.replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
    }

    private static Thread daemon(Runnable r, String name) {
        Thread thread = new Thread(r, name);
        thread.setDaemon(true);
        return thread;
    }

    // ---- reads

    /** The document's data, or null when it does not exist. */
    @SuppressWarnings("unchecked")
    Map<String, Object> read(String path) throws IOException {
        JSONObject reply = StubBackend.call("GET", "/firestore/docs/" + path, null, 30_000);
        return reply.optBoolean("exists") ? (Map<String, Object>) StubBackend.toJava(reply.opt("data")) : null;
    }

    /** The documents of a collection, by path, in path order. */
    @SuppressWarnings("unchecked")
    Map<String, Map<String, Object>> list(String collection) throws IOException {
        JSONArray docs = StubBackend.call("GET", "/firestore/list/" + collection, null, 30_000).optJSONArray("docs");
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        for (int i = 0; docs != null && i < docs.length(); i++) {
            JSONObject doc = docs.optJSONObject(i);
            out.put(doc.optString("path"), (Map<String, Object>) StubBackend.toJava(doc.opt("data")));
        }
        return out;
    }

    // ---- listening

    /** A listener: the path it watches (a document or a collection) and how it refreshes. */
    abstract static class Listener implements ListenerRegistration {
        final FirebaseFirestore firestore;
        final String watched;
        volatile boolean removed;

        Listener(FirebaseFirestore firestore, String watched) {
            this.firestore = firestore;
            this.watched = watched;
        }

        abstract void refresh();

        boolean concerns(String changedPath) {
            return changedPath.equals(watched) || changedPath.startsWith(watched + "/");
        }

        @Override
        public void remove() {
            removed = true;
            firestore.listeners.remove(this);
        }
    }

    ListenerRegistration listen(Listener listener) {
        listeners.add(listener);
        // Events arrive on the stub's worker thread, where Firestore calls listeners on the main
        // thread by default.
        executor.execute(() -> {
            if (!listener.removed) listener.refresh();
        });
        startPolling();
        return listener;
    }

    private synchronized void startPolling() {
        if (poller != null) return;
        poller = daemon(this::poll, "firestore-stub-listen");
        poller.start();
    }

    private void poll() {
        long version = -1;
        while (true) {
            try {
                JSONObject reply = StubBackend.call("GET", "/firestore/changes?since=" + Math.max(version, 0)
                        + "&wait=" + (version < 0 ? 0 : 20_000), null, 40_000);
                long now = reply.optLong("version");
                JSONArray paths = reply.optJSONArray("paths");
                if (version < 0 || now < version) {
                    // the first answer sets the baseline: a change made between a listener's first read
                    // and it would be missed, so every listener reads again; the same when the backend
                    // started again (its documents are new)
                    for (Listener listener : listeners) executor.execute(() -> {
                        if (!listener.removed) listener.refresh();
                    });
                } else if (version >= 0 && now > version) {
                    List<String> changed = new ArrayList<>();
                    for (int i = 0; paths != null && i < paths.length(); i++) changed.add(paths.optString(i));
                    for (Listener listener : listeners) {
                        for (String path : changed) {
                            if (listener.concerns(path)) {
                                executor.execute(() -> {
                                    if (!listener.removed) listener.refresh();
                                });
                                break;
                            }
                        }
                    }
                }
                version = now;
            } catch (IOException e) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException stop) {
                    return;
                }
            }
        }
    }
}
