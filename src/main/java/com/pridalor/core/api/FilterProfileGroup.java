/*
 * Enumerates profile filter groups, each bound to a fixed string value that getValue returns.
 */
package com.pridalor.core.api;

public enum FilterProfileGroup {
    COMMON("common"),
    PUBLIC("public"),
    PUBLIC_CREATED("public_created");

    private final String value;

    FilterProfileGroup(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
