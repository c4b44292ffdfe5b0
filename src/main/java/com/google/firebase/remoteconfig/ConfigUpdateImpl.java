/*
 * Immutable value implementation of ConfigUpdate: it holds the updated key set, rejects null at
 * construction, and bases equality, hashing and text on that set.
 */
package com.google.firebase.remoteconfig;

import java.util.Set;

final class ConfigUpdateImpl extends ConfigUpdate {

    private final Set<String> updatedKeys;

    ConfigUpdateImpl(Set<String> updatedKeys) {
        if (updatedKeys == null) {
            throw new NullPointerException("Null updatedKeys");
        }
        this.updatedKeys = updatedKeys;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality holds against any ConfigUpdate with an equal key set, not only this class.
        if (o instanceof ConfigUpdate) {
            ConfigUpdate that = (ConfigUpdate) o;
            return this.updatedKeys.equals(that.getUpdatedKeys());
        }
        return false;
    }

    @Override
    public Set<String> getUpdatedKeys() {
        return updatedKeys;
    }

    @Override
    public int hashCode() {
        // The hash is 1000003 XOR the set's hash; for an empty set (hash 0) the result is 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.updatedKeys.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ConfigUpdate{"
            + "updatedKeys=" + updatedKeys
            + "}";
    }

}
