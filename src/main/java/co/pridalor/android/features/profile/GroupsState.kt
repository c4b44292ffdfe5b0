package co.pridalor.android.features.profile

import com.pridalor.core.model.items.GroupItem

data class GroupsState(
    val groupsCount: Int,
    val groups: List<GroupItem>,
) {
    /**
     * Emptiness is based on the loaded list, not on groupsCount.
     */
    fun hasGroups(): Boolean {
        return groups.isNotEmpty()
    }

    companion object {
        private val EMPTY = GroupsState(0, emptyList())

        @JvmStatic
        fun empty(): GroupsState {
            return EMPTY
        }
    }
}
