package co.pridalor.android.features.abouttab.analytics

/**
 * The about tab's analytics: one session per shown group, then the taps in it.
 */
interface AboutTabAnalytics {
    suspend fun startSession(groupId: Long)

    fun endSession()

    suspend fun clickMembers()

    suspend fun clickNordaNex()

    suspend fun invite(numberInvited: Int)

    suspend fun readMore()

    suspend fun selectRelatedGroup(relatedGroupId: Long)

    suspend fun share(shareDestination: String)
}
