/*
 * Models a person shown in friend and contact lists. The person is a signed-up user or an
 * address-book contact, told apart by isUser, or a placeholder that fromQuery builds from a typed
 * email or US phone number. The companion factories fromUser, fromContact and fromQuery create
 * instances. The instance methods then derive display text, match search text, and turn the person
 * into request params through getParams or toInviteParams. Equality is written by hand and leaves
 * out mutualFriendCount and roleType, while hasSameContent and isSameUser give narrower
 * comparisons. writeToParcel and FriendCreator.createFromParcel must write and read fields in
 * exactly the same order.
 */
package com.pridalor.core.model.user

import android.os.Parcel
import android.os.Parcelable
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.extensions.capitalizeWords
import com.pridalor.core.extensions.containsIgnoreDiacritics
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.extensions.isValidEmail
import com.pridalor.core.extensions.isValidPhoneNumber
import com.pridalor.core.model.people.Contact
import com.pridalor.core.model.people.IRLContactDataToInvite
import com.pridalor.core.model.people.IRLContactEmail
import com.pridalor.core.model.people.IRLContactPhone
import com.pridalor.core.model.people.IRLUser
import app.friends2.FriendDataToInvite
import app.chat.isSameContent
import com.pridalor.core.extensions.capitalizeFirst
import java.util.Date
import kotlin.math.abs

/**
 * email, phone, emails, phones, gender, friendStatus, isUnknownContact,
 * contactDataToInviteSelected, shareUrl and mutualFriendCount are var, and every one of them
 * except mutualFriendCount feeds equals and hashCode. Changing such a field on an instance held in
 * a hash set, or used as a map key, leaves it stored under its old hash.
 */
data class Friend(
    val id: Long,
    val key: String? = null,
    val userName: String,
    val displayName: String,
    val firstName: String?,
    val lastName: String?,
    var email: String?,
    public var phone: String?,
    var emails: List<IRLContactEmail> = emptyList(),
    var phones: List<IRLContactPhone> = emptyList(),
    var gender: String? = null,
    val imageUrl: String?,
    val defaultColorIndex: Int,
    val isUser: Boolean = true,
    var friendStatus: FriendStatus = FriendStatus.None,
    val isVerified: Boolean = false,
    val isPublic: Boolean = false,
    val canDirectMessage: Boolean = false,
    val bio: String? = null,
    val birthdate: Date? = null,
    val organizationId: Long = 0L,
    var isUnknownContact: Boolean = false, // true for placeholder contacts created from a query
    val suggestedReason: String? = null,
    val isBlocked: Boolean = false,
    val isDeleted: Boolean = false,
    var contactDataToInviteSelected: IRLContactDataToInvite? = null,
    var shareUrl: String? = null,
    var mutualFriendCount: Int = 0,
    val roleType: UserRoleType? = null,
) : Parcelable {

    /**
     * Falls through firstName, lastName, userName, email, then phone, taking the first that passes
     * isValidCharSequence, or "" when none passes. Only the two name parts are trimmed: a
     * firstName of " Ana " that passes the check yields "Ana".
     */
    val label: String
        get() = when {
            // Each !! in these branches relies on isValidCharSequence having rejected null before
            // it.
            firstName.isValidCharSequence() -> firstName!!.trim()
            lastName.isValidCharSequence() -> lastName!!.trim()
            userName.isValidCharSequence() -> userName
            email.isValidCharSequence() -> email!!
            phone.isValidCharSequence() -> phone!!
            else -> ""
        }

    /**
     * keyNonAccent is matched with containsIgnoreDiacritics against displayName, userName, the
     * single email and phone, and every entry of emails and phones. The first hit returns true and
     * skips the rest; a null email or phone counts as no match through == true.
     */
    fun matchesQuery(keyNonAccent: String): Boolean {
        return displayName.containsIgnoreDiacritics(keyNonAccent)
                || userName.containsIgnoreDiacritics(keyNonAccent)
                || email?.containsIgnoreDiacritics(keyNonAccent) == true
                || phone?.containsIgnoreDiacritics(keyNonAccent) == true
                || emails.any { it.value.containsIgnoreDiacritics(keyNonAccent) }
                || phones.any { it.value.containsIgnoreDiacritics(keyNonAccent) }
    }

    /**
     * Narrower than equals: compares only the block flag, friend status, image, direct-message
     * permission, selected invite data and placeholder flag, and ignores names and contact lists.
     * A null argument returns false.
     */
    fun hasSameContent(friend: Friend?): Boolean {
        friend ?: return false
        return isBlocked == friend.isBlocked
                && friendStatus == friend.friendStatus
                && imageUrl == friend.imageUrl
                && canDirectMessage == friend.canDirectMessage
                && contactDataToInviteSelected == friend.contactDataToInviteSelected
                && isUnknownContact == friend.isUnknownContact
                && friend.contactDataToInviteSelected?.isSameContent(this.contactDataToInviteSelected) != false
    }

    /**
     * Ids match only between two users or between two non-users, so a user and a contact that
     * share a numeric id are never the same person. Any non-Friend gives false.
     */
    fun isSameUser(o: Any?): Boolean {
        return when(o) {
            is Friend -> {
                when {
                    o.isUser && isUser -> {
                        id == o.id
                    }

                    !o.isUser && !isUser -> {
                        id == o.id
                    }

                    else -> false
                }
            }
            else -> false
        }
    }

    /** A blocked or deleted user cannot be picked (SelectedFriends). */
    fun isSelectable(): Boolean = !isBlocked && !isDeleted

    /**
     * Returns the first non-blank of firstName and lastName, passed through capitalizeWords, or an
     * empty string. Unlike label, it never falls back to userName, email or phone.
     */
    fun getTrimmedName(): String {
        firstName?.let {
            if (it.isNotBlank())
                return it.capitalizeWords()
        }
        lastName?.let {
            if (it.isNotBlank())
                return it.capitalizeWords()
        }
        return ""
    }

    // mutualFriendCount and roleType are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any object of another class before the cast below.
        if (javaClass != other?.javaClass) return false

        other as Friend

        if (id != other.id) return false
        if (key != other.key) return false
        if (userName != other.userName) return false
        if (displayName != other.displayName) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        // The two contact lists are compared with isSameContent rather than with list equality.
        if (!emails.isSameContent(other.emails)) return false
        if (!phones.isSameContent(other.phones)) return false
        if (gender != other.gender) return false
        if (imageUrl != other.imageUrl) return false
        if (defaultColorIndex != other.defaultColorIndex) return false
        if (isUser != other.isUser) return false
        if (friendStatus != other.friendStatus) return false
        if (isVerified != other.isVerified) return false
        if (isPublic != other.isPublic) return false
        if (canDirectMessage != other.canDirectMessage) return false
        if (bio != other.bio) return false
        if (birthdate != other.birthdate) return false
        if (organizationId != other.organizationId) return false
        if (isUnknownContact != other.isUnknownContact) return false
        if (suggestedReason != other.suggestedReason) return false
        if (isBlocked != other.isBlocked) return false
        if (isDeleted != other.isDeleted) return false
        if (contactDataToInviteSelected != other.contactDataToInviteSelected) return false
        if (shareUrl != other.shareUrl) return false

        return true
    }

    /**
     * Folds in the same fields equals checks, in the same order, with the usual multiply-by-31
     * step, so mutualFriendCount and roleType leave the hash unchanged. A null field adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + userName.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + emails.hashCode()
        result = 31 * result + phones.hashCode()
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + defaultColorIndex
        result = 31 * result + isUser.hashCode()
        result = 31 * result + friendStatus.hashCode()
        result = 31 * result + isVerified.hashCode()
        result = 31 * result + isPublic.hashCode()
        result = 31 * result + canDirectMessage.hashCode()
        result = 31 * result + (bio?.hashCode() ?: 0)
        result = 31 * result + (birthdate?.hashCode() ?: 0)
        result = 31 * result + organizationId.hashCode()
        result = 31 * result + isUnknownContact.hashCode()
        result = 31 * result + (suggestedReason?.hashCode() ?: 0)
        result = 31 * result + isBlocked.hashCode()
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + (contactDataToInviteSelected?.hashCode() ?: 0)
        result = 31 * result + (shareUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel format. FriendCreator.createFromParcel reads values back
     * in this same order, so adding, removing or moving a field here without the same change there
     * makes every later field read the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(key)
        out.writeString(userName)
        out.writeString(displayName)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(email)
        out.writeString(phone)
        // Each list is written as its count followed by that many entries, and the reader uses the
        // count to know how many entries to read.
        out.writeInt(emails.size)
        for (email in emails)
            email.writeToParcel(out, flags)
        out.writeInt(phones.size)
        for (phone in phones)
            phone.writeToParcel(out, flags)
        out.writeString(gender)
        out.writeString(imageUrl)
        out.writeInt(defaultColorIndex)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (isUser) 1 else 0)
        // friendStatus is written as its enum name and rebuilt with valueOf, so the reader needs a
        // FriendStatus constant with exactly this name.
        out.writeString(friendStatus.name)
        out.writeInt(if (isVerified) 1 else 0)
        out.writeInt(if (isPublic) 1 else 0)
        out.writeInt(if (canDirectMessage) 1 else 0)
        out.writeString(bio)
        // birthdate is written with Java serialization, which also accepts null.
        out.writeSerializable(birthdate)
        out.writeLong(organizationId)
        out.writeInt(if (isUnknownContact) 1 else 0)
        out.writeString(suggestedReason)
        out.writeInt(if (isBlocked) 1 else 0)
        out.writeInt(if (isDeleted) 1 else 0)
        out.writeParcelable(contactDataToInviteSelected, flags)
        out.writeString(shareUrl)
        out.writeInt(mutualFriendCount)
        // roleType is written as a 0/1 presence flag, followed by its name only when present, so
        // the reader must check the flag before it reads a string.
        if (roleType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(roleType.name)
        }
    }

    // MARK: API
    fun getParams(isGroup: Boolean): Map<String, Any> {
        return when {
            // A non-user is sent by its contact data unless it has a positive id and isGroup is
            // true. Users, and contacts in that group case, are sent as user_id. Example: a
            // contact with id 42 and isGroup true gives {user_id: 42}, while a placeholder with id
            // -17 still goes by email or phone.
            !isUser && (id <= 0L || !isGroup) -> {
                // With more than one email or phone in total, a selected invite entry wins. If
                // none is selected, the code falls through to the single email or phone.
                if (hasMultipleContacts) {
                    contactDataToInviteSelected?.let {
                        return it.toParams()
                    }
                }

                when {
                    // Email is preferred over phone; when neither passes the check, the map is
                    // empty.
                    email.isValidCharSequence() -> {
                        mapOf("email" to email!!)
                    }
                    phone.isValidCharSequence() -> {
                        mapOf("phone" to phone!!)
                    }
                    else -> emptyMap()
                }
            }
            else -> {
                mapOf("user_id" to id)
            }
        }
    }

    /**
     * Takes the first character of displayName with no case change. It returns null when
     * displayName is empty or isNameless holds, even if displayName has text.
     */
    fun getInitial(): String? {
        return if (displayName.isNotEmpty() && !isNameless)
            displayName[0].toString()
        else
            null
    }

    fun getFullName(): String {
        return when {
            // When lastName passes the check, the capitalizeFirst forms of the first and last
            // names are joined with a space, and a null firstName is dropped. Otherwise firstName
            // alone is used if it passes, else the literal "Unknown".
            lastName.isValidCharSequence() -> listOfNotNull(firstName?.capitalizeFirst(), lastName?.capitalizeFirst()).joinToString(" ")
            firstName.isValidCharSequence() -> firstName?.capitalizeFirst()
            else -> "Unknown"
        } ?: "Unknown"
    }

    /** This friend's entry in an invite request: the user id for a user, else its first contact data's params. */
    fun toInviteParams(preferUserId: Boolean): Map<String, Any> =
        getContactDataItems().firstOrNull()?.toInviteParams(preferUserId) ?: mapOf("user_id" to id)

    fun getContactDataItems(): List<FriendDataToInvite> {
        // Wraps each entry of getAllContactData with this friend, phones first, so toInviteParams
        // takes the first phone whenever one exists.
        return getAllContactData().map { FriendDataToInvite(this, it) }
    }

    /**
     * Placeholders built from a query show their email or phone instead of displayName.
     */
    // The name that callers show: the preferred name.
    val name: String?
        get() = getPreferredName()

    fun getPreferredName(): String? {
        return when{
            // Only a non-user placeholder shows its email or phone. Every other case, including a
            // user with isUnknownContact set, returns displayName, while getEmailOrPhone may
            // itself return null.
            !isUser && isUnknownContact -> getEmailOrPhone()
            else -> displayName
        }
    }

    val hasMultipleContacts: Boolean get() {
        // Counts both lists together, so one email plus one phone already counts as multiple; the
        // single email and phone fields are not counted.
        return phones.size + emails.size > 1
    }

    fun getPrimaryEmail(): IRLContactEmail? {
        // The single email field, when non-null, is wrapped with this friend's id and takes
        // priority over the emails list. Otherwise the list's first entry is returned, or null.
        email?.let {
            return IRLContactEmail(id, it)
        }
        return emails.firstOrNull()
    }

    fun getPrimaryPhone(): IRLContactPhone? {
        // Uses the same rule as getPrimaryEmail, applied to phone and phones.
        phone?.let {
            return IRLContactPhone(id, it)
        }
        return phones.firstOrNull()
    }

    fun getInviteAddress(): String? {
        // Users have no invite address. For contacts, phone is preferred over email, the reverse
        // of getEmailOrPhone and getParams. Only null is checked here, so an empty string is
        // returned as it is.
        return if (isUser) null else when {
            phone != null -> phone
            email != null -> email
            else -> null
        }
    }

    fun getUserNameOrDisplayName(): String {
        // A blank userName, which fromContact always sets, falls back to displayName.
        return if (userName.isBlank()) displayName else userName
    }

    fun getEmailOrPhone(): String? {
        // Email wins when it passes isValidCharSequence. Otherwise phone is returned unchecked and
        // may be null.
        return if (email.isValidCharSequence()) email else phone
    }

    /**
     * Phones come before emails, and getContactDataItems and toInviteParams depend on that order.
     */
    fun getAllContactData(): List<IRLContactDataToInvite> = phones + emails

    fun isIdEqualTo(userId: Long?): Boolean {
        // A null userId never matches.
        return userId != null && id == userId
    }

    val isFollowed: Boolean get() {
        return friendStatus == FriendStatus.Followed
    }

    val isFollowing: Boolean get() {
        return friendStatus == FriendStatus.Following
    }

    val isFriend: Boolean get() {
        return friendStatus == FriendStatus.Friends
    }

    val isConnected: Boolean get() {
        // An outgoing request counts as connected, but a received one does not.
        return friendStatus == FriendStatus.Friends ||
                friendStatus == FriendStatus.RequestSent
    }

    val isNameless: Boolean get() {
        // phone is not checked, so a contact known only by phone counts as nameless, and
        // getInitial returns null for it.
        return firstName.isNullOrEmpty() &&
                lastName.isNullOrEmpty() &&
                userName.isEmpty() &&
                email.isNullOrEmpty()
    }

    val isRequestReceived: Boolean get() {
        return friendStatus == FriendStatus.RequestReceived
    }

    val isRequestSent: Boolean get() {
        return friendStatus == FriendStatus.RequestSent
    }

    companion object {
        private val excludedNames = hashSetOf(
            "bumble",
            "hinge",
            "tinder",
            "delivery",
            "mom",
            "dad",
            "grandma",
            "grandpa",
            "uncle",
            "aunt"
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Friend> = FriendCreator()

        /**
         * Builds a non-user Friend from an address-book contact. userName stays empty, the lists
         * come from getUniqueEmails and getUniquePhones, and friendStatus keeps its None default.
         */
        fun fromContact(contact: Contact): Friend {
            val irlContact = contact.irlContact
            return Friend(
                id = irlContact.id,
                userName = "",
                displayName = irlContact.firstNameLastNamePhoneOrEmail(),
                firstName = irlContact.firstName,
                lastName = irlContact.lastName,
                email = irlContact.email,
                phone = irlContact.phone,
                emails = contact.getUniqueEmails(),
                phones = contact.getUniquePhones(),
                imageUrl = irlContact.pictureUrl,
                defaultColorIndex = contact.getDefaultColorIndex(),
                isUser = false,
                suggestedReason = irlContact.suggestedReason,
                mutualFriendCount = irlContact.mutualFriendCount,
            )
        }

        /**
         * Checks for an email first, then for a US phone number. Text that passes neither check
         * gives null and no placeholder.
         */
        fun fromQuery(query: String): Friend? {
            return when {
                query.isValidEmail() -> {
                    createPlaceholder(query, true)
                }
                query.isValidPhoneNumber("US") -> {
                    createPlaceholder(query, false)
                }
                else -> null
            }
        }

        fun fromUser(user: IRLUser, roleType: UserRoleType? = null): Friend {
            // isUser follows signedUp, so an IRLUser that has not signed up becomes a
            // contact-style Friend. isBlocked is derived from friendStatus being Blocked, and null
            // user fields fall back to "", 0, None or false.
            return Friend(
                id = user.id,
                key = user.key,
                userName = user.displayUsername() ?: "",
                displayName = user.displayName(),
                firstName = user.first,
                lastName = user.last,
                defaultColorIndex = user.defaultColorIndex,
                birthdate = user.birthday,
                email = user.email,
                phone = user.phone,
                imageUrl = user.picture,
                isVerified = user.isVerified,
                isPublic = user.isPublic,
                bio = user.bio,
                isUser = user.signedUp,
                organizationId = user.organizationId ?: 0L,
                friendStatus = user.friendStatus ?: FriendStatus.None,
                isDeleted = user.isDeleted,
                isBlocked = user.friendStatus == FriendStatus.Blocked,
                shareUrl = user.shareUrl,
                canDirectMessage = user.canDirectMessage ?: false,
                roleType = roleType,
            )
        }

        /**
         * roleType stays null on this path.
         */
        fun fromUserAccount(user: User): Friend = fromUser(user.irlUser)

        /**
         * The query text fills userName, displayName and exactly one of email or phone.
         * isUnknownContact is set to true, so getPreferredName returns that text and getParams
         * sends it as email or phone.
         */
        private fun createPlaceholder(item: String, isEmail: Boolean): Friend {
            // The id comes from the query text's hash, so the same query always yields the same
            // placeholder id. It is never positive.
            return Friend(
                id = -abs(item.hashCode().toLong()),
                userName = item,
                displayName = item,
                firstName = null,
                lastName = null,
                email = if (isEmail) item else null,
                phone = if (!isEmail) item else null,
                imageUrl = null,
                isUser = false,
                defaultColorIndex = 9,
                isUnknownContact = true,
            )
        }
    }

    class FriendCreator : Parcelable.Creator<Friend> {
        /**
         * Reads fields in writeToParcel's order. The constructor arguments are positional, so they
         * must also follow the order of Friend's parameters.
         */
        override fun createFromParcel(parcel: Parcel): Friend {
            return Friend(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                mutableListOf<IRLContactEmail>().apply { repeat(parcel.readInt()) { add(IRLContactEmail.CREATOR.createFromParcel(parcel)) } },
                mutableListOf<IRLContactPhone>().apply { repeat(parcel.readInt()) { add(IRLContactPhone.CREATOR.createFromParcel(parcel)) } },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                FriendStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(Friend::class.java.classLoader),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt().let { hasRoleType ->
                    if (hasRoleType == 0) null else UserRoleType.valueOf(parcel.readString()!!)
                },
            )
        }

        /**
         * Required by Parcelable.Creator; returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<Friend?> {
            return arrayOfNulls(size)
        }
    }
}
