/*
 * Predicate that keeps a suggested FriendItem only when all of the checks below pass.
 */
package com.pridalor.core.datasources.group

import com.pridalor.core.model.items.FriendItem

internal class SuggestedUserCurrentFilter(private val dataSource: GroupDataSourceImpl,
                                          private val searchText: String?,
                                          private val filterText: String?,
                                          private val existing: LinkedHashMap<Long, FriendItem>) : (FriendItem) -> Boolean {
    /**
     * A null or empty searchText passes everyone on the query test; otherwise matchesQuery runs on
     * filterText, which must then be non-null. existing is keyed by the friend's hashCode as a
     * Long.
     */
    override fun invoke(it: FriendItem): Boolean {
        // Skips the current user, friends not matching the search and friends already listed
        return dataSource.session.currentUserId != it.friend().id
                && (searchText.isNullOrEmpty() || it.friend().matchesQuery(filterText!!))
                && !existing.containsKey(it.friend().hashCode().toLong())
    }
}
