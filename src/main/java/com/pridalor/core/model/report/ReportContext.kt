package com.pridalor.core.model.report

import android.os.Parcelable
import com.pridalor.android.core.ui.entities.ExploreType
import com.pridalor.core.model.user.Friend
import kotlinx.parcelize.Parcelize

/**
 * What a report is about: the report sheet receives it as an argument and hands it back with the
 * chosen reason, and ReportRepository sends the report for the user, group or event it names.
 */
sealed class ReportContext(val entityType: EntityType) : Parcelable {

    sealed class ReportUserContext : ReportContext(EntityType.USER) {
        abstract val userId: Long
        abstract val userKey: String

        @Parcelize
        data class ReportUser(override val userId: Long, override val userKey: String, val name: String) : ReportUserContext()

        /** A user reported from an explore section, at its position there. */
        @Parcelize
        data class ReportExploreUser(val friend: Friend, val position: Int?, val exploreType: ExploreType?) : ReportUserContext() {
            override val userId: Long get() = friend.id
            override val userKey: String get() = friend.key ?: ""
        }
    }

    sealed class ReportGroupContext : ReportContext(EntityType.GROUP) {
        abstract val groupKey: String

        /** A group reported from its own screen. */
        @Parcelize
        data class ReportGroup(override val groupKey: String, val groupName: String) : ReportGroupContext()

        /** A group reported from an explore section, at its position there. */
        @Parcelize
        data class ReportExploreGroup(
            override val groupKey: String,
            val groupName: String,
            val position: Int,
            val exploreType: ExploreType?,
            val groupId: Long,
        ) : ReportGroupContext()
    }

    sealed class ReportEventContext : ReportContext(EntityType.EVENT) {
        abstract val eventKey: String

        /** An event reported from an explore section, at its position there. */
        @Parcelize
        data class ReportExploreEvent(
            override val eventKey: String,
            val eventTitle: String?,
            val position: Int,
            val exploreType: ExploreType?,
            val eventId: Long,
        ) : ReportEventContext()
    }
}
