/*
 * Enumerates two permission entity kinds, each carrying a fixed lowercase string that getValue
 * returns.
 */
package co.pridalor.android.permission.domain.entities;

public enum PermissionEntityType {
    GROUPS("groups"),
    EVENTS("events");

    private final String value;

    PermissionEntityType(String s) {
        this.value = s;
    }

    public final String getValue() {
        return this.value;
    }
}
