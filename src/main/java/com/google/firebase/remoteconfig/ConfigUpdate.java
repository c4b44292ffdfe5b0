package com.google.firebase.remoteconfig;

import java.util.Set;

/**
 * Holds the keys whose parameter values have been updated.
 */
public abstract class ConfigUpdate {

    /**
     * The only shown way to build an instance; null keys throw NullPointerException.
     */
    public static ConfigUpdate create(Set<String> updatedKeys) {
        return new ConfigUpdateImpl(updatedKeys);
    }

    public abstract Set<String> getUpdatedKeys();

}
