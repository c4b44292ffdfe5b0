/*
 * Ties each user permission constant to a fixed key, dotted under user except for NONE, returned
 * by getKey.
 */
package com.pridalor.core.model.permission;

public enum UserPermission {
    NONE("none"),
    USER_APPROVE("user.approve"),
    USER_REMOVE("user.remove"),
    USER_ADD("user.add");

    private final String key;

    UserPermission(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
