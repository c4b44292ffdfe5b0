/*
 * Represents one group as a list row that can be compared, partially updated, passed as a chat
 * target and sent through a Parcel. The companion factories turn a Group, its members and its
 * events into a GroupItem: they build the member list, the contact values for members who have not
 * signed up, the plans and the status flags. List diffing uses three checks of increasing
 * strength: hasSameContent matches identity, isSameContent matches visible content, and
 * getChangePayload names the parts that changed. writeToParcel and CREATOR must handle the fields
 * in the same order. The nested classes are EventInteraction values that carry a group's id, key
 * and list position.
 */
package com.pridalor.core.model.items

import android.os.Parcel
import android.os.Parcelable
import app.chat.GroupExtensionsKt
import app.chat.UserUtilsKt.isUser
import app.chat.toImageData
import app.directmessage.item.ChatItem
import app.friends2.FriendDataToInvite
import app.group4.GroupPivotsKt.arePivotsEqual
import app.mute.Muteable
import app.social.DataItem
import app.social.EventInteraction
import app.user.db.InitialGroupMember
import app.user.db.UserGroupMember
import com.pridalor.android.core.ui.entities.ExploreType
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.domain.entity.ExploreStatus
import com.pridalor.core.model.avatar.AvatarComponent
import com.pridalor.core.model.chat.LastChat
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.IRLGroupPivot
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.group.MembershipState
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend

/**
 * The constructor properties define the data-class equals, hashCode and copy, and they also set
 * the parcel layout. Many of them are var and are changed after construction, and any such change
 * also changes equality and the hash.
 */
data class GroupItem(
    override val id: Long,
    override val key: String,
    override val name: String,
    val detail: String?,
    val imageUrl: String?,
    val shareUrl: String?,
    val shortMemberList: List<Friend> = emptyList(),
    var isMultipleSelect: Boolean = false,
    var hasContact: Boolean = false,
    var isAdded: Boolean = false,
    var canEdit: Boolean = false,
    override var creator: Friend? = null,
    var canJoin: Boolean = true,
    var organizationId: Long = 0,
    var upcomingInvites: List<Plan> = emptyList(),
    var description: String? = null,
    override var indicator: String? = null,
    override var lastChat: LastChat? = null,
    var canSendInvites: Boolean = false,
    var canCreatePolls: Boolean = false,
    var isDM: Boolean = false,
    var membersCount: Int = 0,
    var pendingMembersCount: Int = 0,
    override var status: Int = 0,
    var joinStatus: String? = null,
    override val isAvatarImage: Boolean = false,
    var pivot: IRLGroupPivot? = null,
    val isPublic: Boolean = false,
    var contactsValueSelected: Map<Long, String> = mapOf(),
    val isRequestToJoin: Boolean = false,
    var isInvited: Boolean = false,
    var isContactsGroup: Boolean = false,
    var isAtCapacity: Boolean = false,
    var isSearchResult: Boolean = false,
    var userJoined: Boolean = false,
    var membershipState: MembershipState = MembershipState.NOT_A_MEMBER,
    var friendImages: List<UserImageData> = emptyList(),
    val locationName: String? = null,
    var friendCount: Int = 0,
    var relatedGroupCount: Int = 0,
    var showJoinButton: Boolean = true,
    var sectionId: Int = -1,
    val exploreStatus: ExploreStatus = ExploreStatus.Disabled,
    val chatKey: String? = null,
) : DataItem(), ChatItem, Parcelable {

    // These are the entries of the list that getChangePayload returns. STATE covers membership and
    // join status, and MEMBERS_COUNT covers membersCount.
    enum class Changes { STATE, MEMBERS_COUNT }

    // This is set only through setFriendSource and is read by isRelatedTo during multiple
    // selection. It is declared outside the constructor, so equals, hashCode, copy and the parcel
    // all leave it out, and it is lost after a parcel round trip.
    private var friendSource: FriendDataToInvite? = null
    private var avatarComponent: AvatarComponent? = null

    // The other item must be a GroupItem and must also pass the full content check. Identity alone
    // is handled by hasSameContent.
    override fun isSameAs(other: DataItem): Boolean {
        return (other is GroupItem && isSameContent(other))
    }

    val firstFriend: Friend?
        get() {
            // When the member list is empty this falls back to the creator, so an item with no
            // members can still return a first friend.
            return if (this.shortMemberList.isNotEmpty()) this.shortMemberList[0] else this.creator
        }

    // This gives the second listed member, or null when there are fewer than two. Unlike
    // firstFriend, it has no fallback.
    val secondFriend: Friend?
        get() = if (shortMemberList.size > 1) {
            shortMemberList[1]
        } else null

    /** The group's chat channel, as the share sheet selects it. */
    override fun getKey2(): String? = channelKey

    // This returns the first character of key as a string, for example "k" for "k42", and null
    // when key is empty.
    fun getKeyInitial(): String? {
        return if (key.isNotEmpty()) "${key[0]}" else null
    }

    // Identity rule: when both items are in multiple selection they count as the same if their
    // names match; otherwise their ids must match. For example, ids 5 and 6 both named "Hike"
    // match only when both are multi-select.
    override fun hasSameContent(other: DataItem?): Boolean {

        return if (other is GroupItem) {
            if (isMultipleSelect && other.isMultipleSelect) {
                this.name == other.name
            } else {
                this.id == other.id
            }
        } else
            super.hasSameContent(other)
    }

    fun isRelatedTo(dataItem: DataItem): Boolean {
        if (dataItem is FriendItem) {
            if (!isMultipleSelect) {
                // Outside multiple selection, the friend item counts as related when that friend
                // appears in the short member list.
                return shortMemberList.any { it.isSameUser(dataItem.friend) }
            }
            // In multiple selection only the friend being invited counts.
            val friend = friendSource?.friend
            return friend != null && friend.isSameUser(dataItem.friend)
        }
        // Another GroupItem is related by the identity rule, and any other item type is not
        // related.
        return if (dataItem is GroupItem) hasSameContent(dataItem) else false
    }

    fun isSameContent(other: GroupItem): Boolean {
        // This starts with data-class equality over every constructor property. It then also
        // compares the first member, the avatar members and pivot equality as decided by
        // arePivotsEqual. Invites are compared only by their count.
        return (this == other && this.name == other.name && isAdded == other.isAdded
                && description == other.description
                && canEdit == other.canEdit
                && canJoin == other.canJoin
                && lastChat == other.lastChat
                && indicator == other.indicator
                && hasSameMembers(other)
                && upcomingInvites.size == other.upcomingInvites.size
                && arePivotsEqual(pivot, other.pivot)
                && firstFriend == other.firstFriend
                && membersCount == other.membersCount
                && isPublic == other.isPublic
                && isInvited == other.isInvited
                && userJoined == other.userJoined
                && membershipState == other.membershipState
                && status == other.status
                && joinStatus == other.joinStatus
                && locationName == other.locationName
                && friendCount == other.friendCount
                && relatedGroupCount == other.relatedGroupCount
                && isSearchResult == other.isSearchResult)
    }

    private fun hasStateChanged(item: GroupItem): Boolean {
        // The state counts as changed if the membership state derived from the status flags
        // differs, if the stored membershipState differs, or if the joinStatus label differs.
        return GroupExtensionsKt.membershipState(item.status) != GroupExtensionsKt.membershipState(this.status)
                || item.membershipState != membershipState
                || joinStatus != item.joinStatus
    }

    // Without an image the avatar is drawn from the first two members, so they must match too.
    private fun hasSameMembers(item: GroupItem): Boolean {
        val mItem0Member0 = firstFriend
        val mItem1Member0 = item.firstFriend

        val mItem0Member1 = secondFriend
        val mItem1Member1 = item.secondFriend

        // The image URLs must be equal. If that URL is non-null the members do not matter. If it
        // is null, the first two members must be equal and, when both sides are present, must also
        // match by name and image URL. For example, two items with no image and no members match,
        // since both sides are null.
        return imageUrl == item.imageUrl &&
                (imageUrl != null ||
                        (
                                (mItem0Member0 == mItem1Member0 && (mItem0Member0 == null || mItem1Member0 == null || (mItem0Member0.name == mItem1Member0.name && mItem0Member0.imageUrl == mItem1Member0.imageUrl)))
                                        && (mItem0Member1 == mItem1Member1 && (mItem0Member1 == null || mItem1Member1 == null || (mItem0Member1.name == mItem1Member1.name && mItem0Member1.imageUrl == mItem1Member1.imageUrl)))
                                ))
    }

    fun getHandle(): String {
        val friend = this.creator
        // This gives "@" followed by the creator's user name or display name. It gives an empty
        // string when there is no creator or no name.
        return friend?.getUserNameOrDisplayName()?.let { "@$it" } ?: ""
    }

    override fun getChangePayload(other: DataItem): Any? {
        // A payload is built only for items of the same group. It lists which tracked parts
        // differ, and null means no partial update.
        if (other is GroupItem && other.id == this.id) {
            // Entries are added in a fixed order, STATE then MEMBERS_COUNT. For example, a change
            // in status flags plus a count change from 3 to 4 gives [STATE, MEMBERS_COUNT].
            val changes = ArrayList<Changes>()

            if (this.hasStateChanged(other)) {
                changes.add(Changes.STATE)
            }

            if (other.membersCount != this.membersCount) {
                changes.add(Changes.MEMBERS_COUNT)
            }

            if (changes.isNotEmpty()) {
                return changes
            }
        }

        return null
    }

    fun getUniqueId(): String {
        // The id is prefixed with the class's simple name, so group 42 gives "GroupItem_42". This
        // keeps it apart from other item types that share the same numeric id.
        return this::class.java.simpleName + "_" + this.id
    }

    override fun isEnabled(): Boolean {
        // Only items the user can edit report themselves as enabled.
        return canEdit
    }

    override fun getMainAvatar(): AvatarComponent? {
        return this.avatarComponent
    }

    val chatName: String
        get() = name

    val channelKey: String?
        get() = IRLChatChannel.groupKey(id)

    override val currentUserPivot: Muteable?
        get() = pivot

    // The group's picture: the avatar views, the group's detail and the chat push's icon load it as an image.
    override val title: String?
        get() = imageUrl

    override val subtitle: String?
        get() = detail

    override var isSearchResultFlag: Boolean
        get() = isSearchResult
        set(value) {
            isSearchResult = value
        }

    override val memberCount: Int
        get() = membersCount

    override val commonGroupsCount: Int
        get() = ChatItem.ChatItemDefaults.getDefaultCount(this)

    override val isVisible: Boolean
        get() = true

    override val statusText: String
        get() = ""

    override fun getUserToShow(currentUserId: Long): IRLUser? = ChatItem.ChatItemDefaults.getDefaultUser(this, currentUserId)

    override fun isExpanded(): Boolean {
        // An item in multiple selection reports itself as expanded.
        return this.isMultipleSelect
    }

    fun clearFriendSource() {
        friendSource = null
    }

    fun setFriendSource(friendSource: FriendDataToInvite?) {
        this.friendSource = friendSource
    }

    fun getFriendSource(): FriendDataToInvite? {
        return friendSource
    }

    fun isChatOnly(): Boolean {
        // This is true only for groups that can send invites and are not direct messages.
        // filterVisibleItems keys on this.
        return this.canSendInvites
                && !this.isDM
    }

    fun hasOrganization(): Boolean {
        // An id of 0, the default, or any negative id counts as having no organization.
        return organizationId > 0
    }

    fun resolveJoinStatus(): JoinStatus {
        // The stored label is mapped to a JoinStatus by JoinStatus.fromLabel, and that includes a
        // null label.
        return JoinStatus.Companion.fromLabel(joinStatus)
    }

    companion object {

        /**
         * This reads the values in the constructor's positional order, which is exactly the order
         * writeToParcel writes them. Moving, adding or removing one field on either side shifts
         * every later read.
         */
        @JvmField val CREATOR: Parcelable.Creator<GroupItem> = object :
            Parcelable.Creator<GroupItem> {
            override fun createFromParcel(parcel: Parcel): GroupItem {
                return GroupItem(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    mutableListOf<Friend>().apply {
                        // Each list or map is preceded by its element count, and that count drives
                        // how many elements are read.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(Friend.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else Friend.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    mutableListOf<Plan>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(Plan.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else LastChat.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else IRLGroupPivot.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    mutableMapOf<Long, String>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            // Keys and values of the contact map alternate as a long followed by a
                            // string. The `!!` throws if a value was written as null.
                            put(parcel.readLong(), parcel.readString()!!)
                        }
                    },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    MembershipState.valueOf(parcel.readString()!!),
                    mutableListOf<UserImageData>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(UserImageData.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    ExploreStatus.valueOf(parcel.readString()!!),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GroupItem?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Each member is reduced to its user and the contact value selected for that user, and
         * then passed to createGroupItem.
         */
        fun createFromMembers(
            group: Group,
            events: List<Event> = emptyList(),
            currentUserId: Long,
            withPlans: Boolean = true,
            joinStatus: Int? = null,
            members: List<UserGroupMember> = emptyList(),
        ): GroupItem {
            return createGroupItem(
                group,
                events,
                currentUserId,
                withPlans,
                joinStatus,
                members.map { it.user to it.contactValueSelected })
        }

        fun createFiltered(
            group: Group,
            filterProfileGroup: FilterProfileGroup,
            currentUserId: Long
        ): GroupItem {
            // No members are passed here, so the short member list and the detail text come out
            // empty, and plans are skipped.
            val groupItem = createFromMembers(group, currentUserId = currentUserId, withPlans = false)
            // The join button is shown only when the filter is PUBLIC, and this overrides the
            // default of true.
            groupItem.showJoinButton = filterProfileGroup == FilterProfileGroup.PUBLIC

            return groupItem
        }

        fun createFromInitialMembers(
            group: Group,
            events: List<Event>,
            currentUserId: Long,
            withPlans: Boolean = true,
            joinStatus: Int? = null,
            initialMembers: List<InitialGroupMember> = emptyList(),
        ): GroupItem {
            return createGroupItem(
                group,
                events,
                currentUserId,
                withPlans,
                joinStatus,
                initialMembers.map { it.user to it.contactValueSelected })
        }

        private fun createGroupItem(
            group: Group,
            events: List<Event>,
            currentUserId: Long,
            withPlans: Boolean,
            joinStatus: Int?,
            membersValueSelected: List<Pair<IRLUser, String>>,
        ): GroupItem {
            val shortMemberList = mutableListOf<Friend>()
            val contactsValueSelected = HashMap<Long, String>()
            membersValueSelected.forEach {
                val irlUser = it.first
                val friend = Friend.fromUser(irlUser)
                shortMemberList.add(friend)
                // Only members who have not signed up get a contact value, keyed by user id. If a
                // user id appears twice, the later value wins.
                if (!irlUser.signedUp) {
                    contactsValueSelected[irlUser.id] = it.second
                }
            }

            val creator =
                if (group.creator != null) Friend.fromUser(group.creator!!.irlUser) else null
            val invites = mutableListOf<Plan>()
            // Plans are built only when withPlans is set, one for each event, and each is adjusted
            // for the current user.
            if (withPlans && events.isNotEmpty()) {
                events.forEach {
                    invites.add(Plan.fromEvent(it, currentUserId))
                }
            }

            // Names are joined with ", ", so members "ana" and "bo" give "ana, bo". No members
            // give an empty string.
            val listUserNames = shortMemberList
                .joinToString { it.getUserNameOrDisplayName() }

            // A joinStatus passed in by the caller is used as the status flags directly. Otherwise
            // the flags are computed from the group and from whether the current user is its
            // creator.
            val addFlags = joinStatus ?: GroupExtensionsKt.groupMembershipFlags(group, 
                isUser(group.creator, currentUserId)
            )

            val friendImages = group.friendSample
                .map { it.toImageData() }
            // Every item built here starts as not a search result and in NOT_A_MEMBER, whatever
            // the group says. A null key becomes an empty string and a null explore status becomes
            // Disabled.
            return GroupItem(
                id = group.groupId,
                key = group.irlGroup.key ?: "",
                name = group.irlGroup.name,
                detail = listUserNames,
                imageUrl = group.irlGroup.imageURL,
                shareUrl = group.irlGroup.sharedURL,
                shortMemberList = shortMemberList,
                creator = creator,
                organizationId = group.irlGroup.organizationId,
                upcomingInvites = invites,
                description = group.irlGroup.description,
                canSendInvites = group.irlGroup.canSendInvites,
                canCreatePolls = !group.irlGroup.createPollsDisabled,
                isDM = group.irlGroup.isDM,
                membersCount = group.irlGroup.membersCount,
                pendingMembersCount = group.irlGroup.requestingMembersCount,
                joinStatus = group.irlGroup.joinStatus,
                status = addFlags,
                pivot = group.groupPivot,
                isPublic = group.irlGroup.isPublic,
                contactsValueSelected = contactsValueSelected,
                isRequestToJoin = group.irlGroup.isRequestToJoin,
                isAtCapacity = group.irlGroup.isAtCapacity,
                isSearchResult = false,
                membershipState = MembershipState.NOT_A_MEMBER,
                friendImages = friendImages,
                locationName = group.irlGroup.locationName,
                friendCount = group.irlGroup.friendCount,
                relatedGroupCount = group.irlGroup.totalRelatedGroupCount,
                exploreStatus = group.irlGroup.exploreStatus ?: ExploreStatus.Disabled,
                chatKey = group.irlGroup.chatKey
            )
        }

        // Keeps every non-group item and only the chat-only group items.
        fun filterVisibleItems(items: List<DataItem>): List<DataItem> {
            return mutableListOf<DataItem>()
                .apply {
                    // Items keep their input order.
                    items.forEach {
                        val groupItem = (it as? GroupItem)
                        if (groupItem == null
                            || groupItem.isChatOnly()
                        ) {
                            add(it)
                        }
                    }
                }
        }
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so the contents flag is 0.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in constructor order, including isAvatarImage, so CREATOR can pass
        // them positionally. Booleans are stored as 1 or 0.
        out.writeLong(id)
        out.writeString(key)
        out.writeString(name)
        out.writeString(detail)
        out.writeString(imageUrl)
        out.writeString(shareUrl)
        // The count is written before the elements so the reader knows how many Friend entries
        // follow.
        out.writeInt(shortMemberList.size)
        shortMemberList.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(if (isMultipleSelect) 1 else 0)
        out.writeInt(if (hasContact) 1 else 0)
        out.writeInt(if (isAdded) 1 else 0)
        out.writeInt(if (canEdit) 1 else 0)
        val creator = this.creator
        // A 0 or 1 flag marks whether the object follows. It must match the presence check in
        // CREATOR.
        if (creator == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            creator.writeToParcel(out, flags)
        }
        out.writeInt(if (canJoin) 1 else 0)
        out.writeLong(organizationId)
        out.writeInt(upcomingInvites.size)
        upcomingInvites.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(description)
        out.writeString(indicator)
        val lastChat = this.lastChat
        if (lastChat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lastChat.writeToParcel(out, flags)
        }

        out.writeInt(if (canSendInvites) 1 else 0)
        out.writeInt(if (canCreatePolls) 1 else 0)
        out.writeInt(if (isDM) 1 else 0)
        out.writeInt(membersCount)
        out.writeInt(pendingMembersCount)
        out.writeInt(status)
        out.writeString(joinStatus)
        out.writeInt(if (isAvatarImage) 1 else 0)
        val pivot = this.pivot
        if (pivot == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pivot.writeToParcel(out, flags)
        }

        out.writeInt(if (isPublic) 1 else 0)
        // Each map entry is written as a long key followed by a string value.
        out.writeInt(contactsValueSelected.size)
        contactsValueSelected.forEach {
            out.writeLong(it.key)
            out.writeString(it.value)
        }
        out.writeInt(if (isRequestToJoin) 1 else 0)
        out.writeInt(if (isInvited) 1 else 0)
        out.writeInt(if (isContactsGroup) 1 else 0)
        out.writeInt(if (isAtCapacity) 1 else 0)
        out.writeInt(if (isSearchResult) 1 else 0)
        out.writeInt(if (userJoined) 1 else 0)
        // Enums are stored by name, not by ordinal, so reordering the enum constants does not
        // break the layout.
        out.writeString(membershipState.name)
        out.writeInt(friendImages.size)
        friendImages.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(locationName)
        out.writeInt(friendCount)
        out.writeInt(relatedGroupCount)
        out.writeInt(if (showJoinButton) 1 else 0)
        out.writeInt(sectionId)
        out.writeString(exploreStatus.name)
        out.writeString(chatKey)
    }

    // Sent when a group row is viewed. It carries the name along with the id, key, list position
    // and explore type.
    data class GroupViewed(
        val groupId: Long,
        val groupKey: String,
        val position: Int,
        val exploreType: ExploreType?,
        val groupName: String

    ) : EventInteraction

    // Sent for sharing a group. It carries the share URL, which may be null.
    data class ShareGroup(
        val groupId: Long,
        val groupKey: String,
        val shareUrl: String?,
        val position: Int,
        val exploreType: ExploreType?
    ) : EventInteraction

    // Sent for joining a group, with its join status. Position and explore type default to 0 and
    // null, so a caller outside a list can leave them out.
    data class JoinGroup(
        val groupId: Long,
        val groupKey: String,
        val joinStatus: JoinStatus,
        val position: Int = 0,
        val exploreType: ExploreType? = null

    ) : EventInteraction

    // Sent for the group's friend members, with the same id, key, position and explore type
    // fields.
    data class FriendMembers(
        val groupId: Long,
        val groupKey: String,
        val position: Int,
        val exploreType: ExploreType?

    ) : EventInteraction

    // Sent for the group's menu. It carries both the name and the join status.
    data class GroupMenu(
        val groupId: Long,
        val groupKey: String,
        val position: Int,
        val exploreType: ExploreType?,
        val groupName: String,
        val joinStatus: JoinStatus

    ) : EventInteraction

    // Sent to open a group. It defaults position to 0 and explore type to null, the same as
    // JoinGroup.
    data class NavigateToGroup(
        val groupId: Long,
        val groupKey: String,
        val position: Int = 0,
        val exploreType: ExploreType? = null

    ) : EventInteraction
}
