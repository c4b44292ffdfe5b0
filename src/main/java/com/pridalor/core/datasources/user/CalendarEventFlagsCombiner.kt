/*
 * Returns true when any of the three flags is true.
 */
package com.pridalor.core.datasources.user

internal object CalendarEventFlagsCombiner {
    suspend fun combineFlags(
        needToRunSuggestedPeople: Boolean,
        firstRun: Boolean,
        hasContactsPermission: Boolean
    ): Boolean {
        // The checks run left to right and stop at the first true, so only all three false gives
        // false.
        return firstRun || hasContactsPermission || needToRunSuggestedPeople
    }
}
