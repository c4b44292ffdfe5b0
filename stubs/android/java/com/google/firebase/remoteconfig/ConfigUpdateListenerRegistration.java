// Stand-in for Remote Config's listener handle (firebase-config is not served).
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
