package com.pridalor.core.model.group

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pridalor.core.domain.entity.ExploreStatus
import java.io.Serializable

/**
 * The stored group, a row of the `group` table. The fields follow the column order that the DAO
 * implementations read, and the constructor takes them in that order.
 */
@Keep
data class IRLGroup(
    var groupId: Long,
    var name: String = "",
    var userId: Long = 0,
    var inviterUserId: Long? = null,
    var creatorUserId: Long? = null,
    var suggestedGroupId: Long = 0,
    var key: String? = null,
    var organizationId: Long = 0,
    var canSendInvites: Boolean = false,
    var description: String? = null,
    var sharedURL: String? = null,
    var imageURL: String? = null,
    var membersCount: Int = 0,
    var isAtCapacity: Boolean = false,
    var isPublic: Boolean = false,
    var isDeleted: Boolean = false,
    var createPollsDisabled: Boolean = false,
    var isRequestToJoin: Boolean = false,
    var userChatDisable: Boolean = false,
    var userChatImageDisable: Boolean = false,
    var isDM: Boolean = false,
    var breakoutPollId: String? = null,
    var requestingMembersCount: Int = 0,
    var canAccess: Boolean = false,
    var joinStatus: String? = null,
    var friendCount: Int = 0,
    var locationName: String? = null,
    var chatRateLimitSeconds: Int = 0,
    var chatKey: String? = null,
    var totalRelatedGroupCount: Int = 0,
    var exploreStatus: ExploreStatus? = null
) : Parcelable, Serializable {

    val isBelongToOrganization: Boolean
        get() = organizationId != 0L

    fun toJoinStatus(): JoinStatus = JoinStatus.Companion.fromLabel(joinStatus)

    /** Who may join a group, as its scope row names it. */
    enum class GroupAccess(val titleRes: Int) {
        PUBLIC(co.pridalor.android.R.string.group_access_public),
        PRIVATE(co.pridalor.android.R.string.group_access_private)
    }

    override fun describeContents(): Int = 0

    // Every field is Serializable, so the parcel carries the group as one serialized value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this)
    }

    companion object CREATOR : Parcelable.Creator<IRLGroup> {
        override fun createFromParcel(parcel: Parcel): IRLGroup = parcel.readSerializable() as IRLGroup

        override fun newArray(size: Int): Array<IRLGroup?> = arrayOfNulls(size)
    }
}
