/*
 * A user profile record that Gson fills from JSON, that passes between Android components as a
 * Parcelable, and that can be copied into a User2. writeToParcel and the CREATOR's
 * createFromParcel form a strict pair. Every field is written and read in one fixed order, with
 * each nullable number or enum behind a 0/1 presence int, so adding, removing or moving a field
 * means changing both at once. Several read-only properties and functions build display text from
 * the name, phone and email fields, each with its own fallback rules. The companion object pulls a
 * user id out of a raw map, first unwrapping a nested "user" entry.
 */
package com.pridalor.core.model.people

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.extensions.capitalizeWords
import com.pridalor.core.extensions.isValidCharSequence
import com.google.gson.annotations.SerializedName
import app.chat.getLongOrKey
import app.chat.getLongOrNull
import app.social.User2
import java.util.Date
import java.util.Locale

@Keep
data class IRLUser(
        val id: Long,
        val key: String?,
        val username: String?,
        var first: String?,
        var last: String?,
        val bio: String?,
        @SerializedName(
                value = "isDeleted",
                alternate = ["is_deleted"]
        ) val isDeleted: Boolean,
        @SerializedName(
                value = "isPublic",
                alternate = ["is_public"]
        ) val isPublic: Boolean,

        @SerializedName(
                value = "isVerified",
                alternate = ["is_verified"]
        ) val isVerified: Boolean,

        @SerializedName(
                value = "organizationId",
                alternate = ["organization_id"]
        ) val organizationId: Long?,
        val picture: String?,
        @SerializedName(
                value = "signedUp",
                alternate = ["signed_up"]
        ) val signedUp: Boolean,
        var phone: String?,
        var email: String?,
        @SerializedName(
                value = "friendshipStatus",
                alternate = ["friendship_status"]
        ) var friendStatus: FriendStatus?,
        @SerializedName(
                value = "isoCode",
                alternate = ["iso_code"]
        ) var isoCode: String? = null,
        var code: String? = null,
        @SerializedName(
                value = "grantedNotifs",
                alternate = ["granted_notifs"]
        ) var grantedNotifs: Boolean = false,
        var latitude: Double? = null,
        var longitude: Double? = null,
        var timezone: String? = null,
        var birthday: Date? = null,
        var gender: String? = null,

        @SerializedName(
                value = "webBlob",
                alternate = ["web-blob"]
        ) var webBlob: String? = null,
        @SerializedName(
                value = "addedMeCloseFriend",
                alternate = ["added_me_close_friend"]
        ) var addMeCloseFriend: Int? = null,
        @SerializedName(
                value = "shareUrl",
                alternate = ["share_url"]
        ) var shareUrl: String? = null,

        @SerializedName(
                value = "canDm",
                alternate = ["can_dm"]
        ) var canDirectMessage: Boolean? = false,

        @SerializedName(
                value = "suggestedReason",
                alternate = ["suggested_reason"]
        ) var suggestedReason: String? = null,

        @SerializedName(
                value = "schoolState",
                alternate = ["school_state"]
        ) var schoolState: String? = null,

        @SerializedName(
                value = "schoolName",
                alternate = ["school_name"]
        ) var schoolName: String? = null,

        @SerializedName(
                value = "schoolType",
                alternate = ["school_type"]
        ) var schoolType: String? = null,

        @SerializedName(
                value = "friendButtonSuccessCopy",
                alternate = ["friend_button_success_copy"]
        ) var friendButtonSuccessCopy: String? = null,

        @SerializedName(
                value = "friendButtonCopy",
                alternate = ["friend_button_copy"]
        ) var friendButtonCopy: String? = null,

        @SerializedName(
                value = "appAvailable",
                alternate = ["app_available"]
        ) var appAvailable: Boolean = false,

        @SerializedName(
                value = "shouldPersist",
                alternate = ["should_persist"]
        ) var shouldPersist: Boolean = false,

        @SerializedName(
                value = "isBlocked",
                alternate = ["is_blocked"]
        ) var isBlocked: Boolean = false,

        var areaCode: String? = null
) : Parcelable {

        // Null, empty and whitespace-only parts are skipped, so first="ann" with last=" " gives
        // capitalizeWords("ann"). With neither part usable it falls back to phone, then email,
        // then an empty string. Unlike the displayName property below, it tests for blanks rather
        // than only null, and it never returns "Unknown".
        fun displayName(): String {
                val firstName = first
                val lastName = last

                return when {
                        !firstName.isNullOrBlank() && !lastName.isNullOrBlank() -> "$firstName $lastName".capitalizeWords()
                        !firstName.isNullOrBlank() -> firstName.capitalizeWords()
                        !lastName.isNullOrBlank() -> lastName.capitalizeWords()
                        else -> phone ?: email ?: ""
                }

        }

        // Only null is tested, so an empty last name still takes the first branch. Each part is
        // capitalized with the default locale, which upper-cases just its first character:
        // first="ann", last="lee" gives "Ann Lee", first=null, last="lee" gives "Lee", and both
        // null gives "Unknown". firstInitial reads this property, not displayName().
        val displayName: String
                get() {
                        val firstName = first
                        val lastName = last

                        return when {
                                lastName != null -> {
                                        val capitalizedFirstName =
                                                firstName?.capitalize(Locale.getDefault())
                                        if (capitalizedFirstName == null) lastName.capitalize(Locale.getDefault())
                                        else "$capitalizedFirstName ${lastName.capitalize(Locale.getDefault())}"
                                }
                                else -> firstName?.capitalize(Locale.getDefault()) ?: "Unknown"
                        }
                }

        // Copies fields into a new User2 by position, so this argument order must follow User2's
        // constructor; a null canDirectMessage becomes false. areaCode is not among the arguments.
        // Each read builds a fresh object, so later changes to this user's var fields don't reach
        // a User2 taken earlier.
        val value: User2
                get() {
                        return User2(
                                id,
                                key,
                                username,
                                first,
                                last,
                                bio,
                                isDeleted,
                                isPublic,
                                isVerified,
                                organizationId,
                                picture,
                                signedUp,
                                phone,
                                email,
                                friendStatus,
                                isoCode,
                                code,
                                grantedNotifs,
                                latitude,
                                longitude,
                                timezone,
                                birthday,
                                gender,
                                webBlob,
                                addMeCloseFriend,
                                shareUrl,
                                canDirectMessage ?: false,
                                suggestedReason,
                                schoolState,
                                schoolName,
                                schoolType,
                                friendButtonSuccessCopy,
                                friendButtonCopy,
                                appAvailable,
                                shouldPersist,
                                isBlocked
                        )
                }

        // Zero means the parcel carries no file descriptors or other special objects.
        override fun describeContents(): Int = 0

        // Returns the username only when it has a non-whitespace character; null, "" and "  " all
        // give null. let is called on the nullable value directly, so the block also runs for a
        // null username.
        fun displayUsername() : String? = username.let {
                if (it.isNullOrBlank()) {
                        null
                } else  {
                        it
                }
        }

        // organizationId is a val, so the null check smart-casts it for the comparison. Zero and
        // negative ids count as no organization: null, 0 and -3 give false, while 12 gives true.
        val isBelongToOrganization get() = organizationId != null && organizationId >0L

        // toInt keeps only the low 32 bits of the Long, so large ids wrap: 4294967297 gives 1 and
        // 2147483648 gives -2147483648. Callers using this as an index see negative values for
        // some ids.
        val defaultColorIndex get() = id.toInt()

        // Only users who have not signed up get a value: phone, else email, else null. Signed-up
        // users always give null, even when phone or email is set.
        fun getPhoneOrEmailIfContact(): String? {
                if (!signedUp) {
                        return phone ?: email
                }
                return null
        }

        // When a last name is present the result is the capitalized first name, a space, and the
        // upper-cased first letter of the last name, so "ann"/"lee" gives "Ann L". Without a first
        // name, the whole capitalized last name is returned. Without a last name, the result is
        // the capitalized first name or "Unknown".
        val firstNameSpaceLastInitial: String
                get() {
                        val lastName = last
                        if (lastName != null) {
                                val lastInitial =
                                        lastName.uppercase(Locale.getDefault()).firstOrNull() ?: ""
                                val capitalizedFirstName =
                                        first?.capitalize(Locale.getDefault())
                                if (capitalizedFirstName == null) return lastName.capitalize(Locale.getDefault())
                                return "$capitalizedFirstName $lastInitial"
                        }
                        return first?.capitalize(Locale.getDefault()) ?: "Unknown"
                }

        // Takes the first character of the displayName property when isValidCharSequence accepts
        // it, otherwise "U"; for example, an accepted "Ann Lee" gives "A".
        val firstInitial: String
                get() = displayName.let {
                        if (it.isValidCharSequence()) {
                                it[0].toString()
                        } else {
                                "U"
                        }
                }

        // Parcel stores no field names, so if this order and createFromParcel's order diverge,
        // every later field is misread. Booleans go out as 1 or 0, and strings go through
        // writeString, which accepts null. Each nullable number or enum is written as a 0/1
        // presence int, followed by the value only when present.
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeLong(id)
                out.writeString(key)
                out.writeString(username)
                out.writeString(first)
                out.writeString(last)
                out.writeString(bio)
                out.writeInt(if (isDeleted) 1 else 0)
                out.writeInt(if (isPublic) 1 else 0)
                out.writeInt(if (isVerified) 1 else 0)

                // No !! is needed here: organizationId is a val, so the compiler smart-casts it
                // after the null check.
                if (organizationId == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeLong(organizationId)
                }

                out.writeString(picture)
                out.writeInt(if (signedUp) 1 else 0)
                out.writeString(phone)
                out.writeString(email)

                if (friendStatus == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        // The enum travels by its name and is rebuilt with valueOf, so renaming a
                        // FriendStatus constant changes what is written and what can be read back.
                        // The !! is required because a mutable property can't be smart-cast.
                        out.writeString(friendStatus!!.name)
                }

                out.writeString(isoCode)
                out.writeString(code)
                out.writeInt(if (grantedNotifs) 1 else 0)

                if (latitude == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeDouble(latitude!!)
                }
                if (longitude == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeDouble(longitude!!)
                }
                out.writeString(timezone)
                // Date is Serializable and writeSerializable also accepts null, so birthday needs
                // no presence flag.
                out.writeSerializable(birthday)
                out.writeString(gender)
                out.writeString(webBlob)

                if (addMeCloseFriend == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeInt(addMeCloseFriend!!)
                }
                out.writeString(shareUrl)
                // Three states are kept: flag 0 for null, or flag 1 followed by 1 or 0. A null
                // canDirectMessage therefore reads back as null rather than false.
                if (canDirectMessage == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeInt(if (canDirectMessage!!) 1 else 0)
                }
                out.writeString(suggestedReason)
                out.writeString(schoolState)
                out.writeString(schoolName)
                out.writeString(schoolType)
                out.writeString(friendButtonSuccessCopy)
                out.writeString(friendButtonCopy)
                out.writeInt(if (appAvailable) 1 else 0)
                out.writeInt(if (shouldPersist) 1 else 0)
                out.writeInt(if (isBlocked) 1 else 0)
                out.writeString(areaCode)
        }



        companion object {

                /**
                 * USER_PRIMARY_KEY_ID and FIELD_USER_ID hold the same string.
                 */
                const val USER_PRIMARY_KEY_ID = "userId"
                const val IRL_EMAIL_SUFFIX = "@mail.example"
                const val FIELD_USER_ID = "userId"
                const val FIELD_USER_KEY = "userKey"
                const val FIELD_FRIEND_KEY = "friendKey"


                /**
                 * Looks up "id" in the unwrapped map first. Only when getLongOrNull gives null
                 * does it fall back to getLongOrKey with "user_id" and "userId"; that function
                 * decides the result, including when neither key is present. For example, {"user":
                 * {"id": 7}} and {"id": 7} both reach the "id" lookup on the same inner map.
                 */
                fun extractUserId(data: Map<String, Any?>): Long {
                        return unwrapUserData(data).let { user ->
                                user.getLongOrNull("id")
                                        ?: user.getLongOrKey("user_id", "userId")
                        }
                }

                // Returns the nested "user" map when present, otherwise the map itself.
                fun unwrapUserData(data: Map<String, Any?>): Map<String, Any?> {
                        // A non-null "user" value that is not a Map makes this cast throw
                        // ClassCastException. The key and value types are not checked at runtime,
                        // so a map with non-String keys passes the cast.
                        return (if (data["user"] != null) {
                                data["user"] as Map<String, Any?>?
                        } else {
                                data
                        } ?: data)
                }


                @JvmField
                val CREATOR: Parcelable.Creator<IRLUser> =
                        object : Parcelable.Creator<IRLUser> {
                                // Kotlin evaluates named arguments in the order written here, not
                                // in the constructor's order, so this list sets the read order and
                                // must mirror writeToParcel step by step. Each presence flag is
                                // read before its value: a latitude flag of 0 skips readDouble,
                                // and the next readInt is longitude's flag. The !! on the
                                // FriendStatus name holds because a flag of 1 is only ever written
                                // together with a name.
                                override fun createFromParcel(parcel: Parcel): IRLUser {
                                        return IRLUser(
                                                id = parcel.readLong(),
                                                key = parcel.readString(),
                                                username = parcel.readString(),
                                                first = parcel.readString(),
                                                last = parcel.readString(),
                                                bio = parcel.readString(),
                                                isDeleted = parcel.readInt() != 0,
                                                isPublic = parcel.readInt() != 0,
                                                isVerified = parcel.readInt() != 0,
                                                organizationId = if (parcel.readInt() == 0) null else parcel.readLong(),
                                                picture = parcel.readString(),
                                                signedUp = parcel.readInt() != 0,
                                                phone = parcel.readString(),
                                                email = parcel.readString(),
                                                friendStatus = if (parcel.readInt() == 0) null else FriendStatus.valueOf(
                                                        parcel.readString()!!
                                                ),
                                                isoCode = parcel.readString(),
                                                code = parcel.readString(),
                                                grantedNotifs = parcel.readInt() != 0,
                                                latitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
                                                longitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
                                                timezone = parcel.readString(),
                                                birthday = parcel.readSerializable() as Date?,
                                                gender = parcel.readString(),
                                                webBlob = parcel.readString(),
                                                addMeCloseFriend = if (parcel.readInt() == 0) null else parcel.readInt(),
                                                shareUrl = parcel.readString(),
                                                canDirectMessage = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                                                suggestedReason = parcel.readString(),
                                                schoolState = parcel.readString(),
                                                schoolName = parcel.readString(),
                                                schoolType = parcel.readString(),
                                                friendButtonSuccessCopy = parcel.readString(),
                                                friendButtonCopy = parcel.readString(),
                                                appAvailable = parcel.readInt() != 0,
                                                shouldPersist = parcel.readInt() != 0,
                                                isBlocked = parcel.readInt() != 0,
                                                areaCode = parcel.readString()
                                        )
                                }

                                // Returns an array of the requested size with every slot null,
                                // ready for Parcel to fill.
                                override fun newArray(size: Int): Array<IRLUser?> {
                                        return arrayOfNulls(size)
                                }
                        }
        }
}
