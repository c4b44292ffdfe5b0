package common

/** What the main screen does once a group is created, or when the groups list is asked for. */
interface NavFragmentInterface {
    fun onGroupCreated(groupId: Long)

    fun onNavigateToGroups()
}
