/*
 * Represents one email address of a contact that can be offered as an invite target through
 * IRLContactDataToInvite. The address serves as value and as the single entry of the request
 * parameter map. getName turns the ContactsContract email type into a localized label. Equality
 * and hashing look only at the address, so the same email held under different contacts or types
 * counts as one entry in sets and maps.
 */
package com.pridalor.core.model.people

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.provider.ContactsContract.CommonDataKinds.BaseTypes
import android.provider.ContactsContract.CommonDataKinds.Email
import androidx.annotation.Keep
import co.pridalor.android.R

@Keep
data class IRLContactEmail(
    val contactId: Long,
    val email: String,
    override var type: Int = 0,
    override var customName: String? = null
) : Parcelable, IRLContactDataToInvite {

    override val value: String
        get() = email

    override fun getName(context: Context): String {
        // A custom type shows customName, while other types are looked up in emailTypeNameMap.
        val name = if (type == BaseTypes.TYPE_CUSTOM) customName else {
            emailTypeNameMap[type]?.let { context.getString(it) }
        }

        // A null customName or a type missing from the map falls back to the phone_type_unknown
        // string.
        return name ?: context.getString(R.string.phone_type_unknown)
    }

    override fun toParams(): Map<String, Any> {
        return mapOf("email" to email)
    }

    companion object {

        /**
         * Only home, mobile, other and work have labels; any other type code gets no entry here.
         */
        private val emailTypeNameMap = hashMapOf(
            Email.TYPE_HOME to R.string.email_type_home,
            Email.TYPE_MOBILE to R.string.email_type_mobile,
            Email.TYPE_OTHER to R.string.email_type_other,
            Email.TYPE_WORK to R.string.email_type_work
        )

        @JvmField
        val CREATOR: Parcelable.Creator<IRLContactEmail> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<IRLContactEmail> {

        override fun newArray(size: Int): Array<IRLContactEmail?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): IRLContactEmail {
            return IRLContactEmail(
                source.readLong(),
                source.readString() as String,
                source.readInt(),
                source.readString()
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.contactId)
        dest.writeString(this.email)
        dest.writeInt(this.type)
        dest.writeString(this.customName)
    }

    /**
     * contactId, type and customName are ignored, and hashCode below uses the same single field so
     * the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is IRLContactEmail && other.email == this.email
    }

    override fun hashCode(): Int = this.email.hashCode()
}
