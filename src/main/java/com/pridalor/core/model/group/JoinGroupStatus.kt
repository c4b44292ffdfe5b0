/*
 * Carries a group's join state so it can be passed between Android components. Its factories turn
 * a null status or null group id into defaults, and both flags default to false.
 */
package com.pridalor.core.model.group

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class JoinGroupStatus(
    val groupId: Long,
    val status: JoinStatus,
    val isRequestToJoin: Boolean = false,
    val isAtCapacity: Boolean = false
): Parcelable {
    companion object {
        fun create(
            groupId: Long,
            status: JoinStatus?,
            isRequestToJoin: Boolean = false,
            isAtCapacity: Boolean = false): JoinGroupStatus {
            return JoinGroupStatus(
                groupId = groupId,
                status = status ?: JoinStatus.NONE,
                isRequestToJoin = isRequestToJoin,
                isAtCapacity = isAtCapacity
            )
        }

        /**
         * Both null and the default 0 produce group 0, so createForGroupId(null) gives (0, NONE,
         * false, false).
         */
        fun createForGroupId(groupId: Long? = 0): JoinGroupStatus {
            return groupId?.let { JoinGroupStatus(it, JoinStatus.NONE)
            } ?: JoinGroupStatus(0, JoinStatus.NONE)
        }
    }
}
