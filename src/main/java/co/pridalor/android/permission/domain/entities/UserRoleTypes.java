/*
 * Defines three user roles, each paired with a lowercase string that getValue returns unchanged.
 */
package co.pridalor.android.permission.domain.entities;

/**
 * User roles.
 */
public enum UserRoleTypes {
    MODERATOR("moderator"),
    PARTICIPANT("participant"),
    OWNER("owner");

    private final String value;

    UserRoleTypes(String str) {
        this.value = str;
    }

    public final String getValue() {
        return value;
    }
}
