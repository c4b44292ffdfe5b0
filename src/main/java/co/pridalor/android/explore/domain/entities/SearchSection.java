/*
 * Four fixed constants naming search sections, in declared order.
 */
package co.pridalor.android.explore.domain.entities;

public enum SearchSection {
    TOP,
    EVENTS,
    GROUPS,
    PEOPLE
}
