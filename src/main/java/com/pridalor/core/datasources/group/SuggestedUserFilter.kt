/*
 * Predicate that keeps a Friend when it matches the query and its hashCode key is absent from
 * existing.
 */
package com.pridalor.core.datasources.group

import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.user.Friend

internal class SuggestedUserFilter(private val filterText: String?, private val searchText: String?, private val existing: LinkedHashMap<Long, FriendItem>) : (Friend) -> Boolean {
    override fun invoke(it: Friend): Boolean {
        // If filterText fails isValidCharSequence, every friend matches; otherwise searchText must
        // be non-null.
        val matchesSearch = if (!filterText.isValidCharSequence()) true else it.matchesQuery(searchText!!)
        return matchesSearch && !existing.containsKey(it.hashCode().toLong())
    }
}
