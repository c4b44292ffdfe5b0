package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

/**
 * A callback for config updates.
 */
public interface ConfigUpdateListener {

    /**
     * Called when config updates are available.
     */
    void onUpdate(ConfigUpdate configUpdate);

    /**
     * Called when a config update failed.
     */
    void onError(FirebaseRemoteConfigException error);

}
