// Stand-in for Firebase Auth (com.google.firebase:firebase-auth is not served): signs in with the
// custom token that the backend stand-in hands out, checked by it over loopback.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.pridalor.stubs.StubBackend;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "firebase-auth-stub");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Held only in memory, so a restart signs the user out, unlike Firebase Auth, which persists
     * the signed-in user.
     */
    private volatile FirebaseUser currentUser;

    @NonNull
    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    @NonNull
    public static synchronized FirebaseAuth getInstance(@NonNull FirebaseApp app) {
        return INSTANCES.computeIfAbsent(app.getName(), name -> new FirebaseAuth());
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    @NonNull
    public Task<AuthResult> signInWithCustomToken(@NonNull String token) {
        return Tasks.call(executor, () -> {
            JSONObject body = new JSONObject().put("token", token);
            try {
                JSONObject reply = StubBackend.call("POST", "/firebase/signInWithCustomToken", body, 15_000);
                FirebaseUser user = new FirebaseUser(reply.getString("uid"));
                currentUser = user;
                return () -> user;
            } catch (IOException e) {
                // Any transport or backend error becomes a plain FirebaseException.
                throw new FirebaseException("Custom token sign-in failed: " + e.getMessage());
            }
        });
    }

    public void signOut() {
        currentUser = null;
    }
}
