/*
 * Enumerates event filters, each holding a fixed label string that getLabel returns unchanged.
 */
package com.pridalor.core.api;

public enum EventFilter {
    PAST("past"),
    UPCOMING("upcoming"),
    HOSTING("upcoming");

    private final String label;

    EventFilter(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
