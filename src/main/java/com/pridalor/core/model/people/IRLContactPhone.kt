/*
 * Represents one phone number of a device contact as an invitable item, holding the contact id,
 * the number, a ContactsContract phone type and an optional custom label. getName turns the type
 * into a localized label through the companion's phoneTypeName table, and toParams turns the
 * number into request parameters. The Parcel constructor and writeToParcel move all four fields in
 * the same fixed order. Equality and hashing rest on the number alone, so entries with the same
 * number but different contacts or types count as equal in sets and maps.
 */
package com.pridalor.core.model.people

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import androidx.annotation.Keep
import resources.R

@Keep
data class IRLContactPhone(val contactId: Long,
                           val phone: String,
                           override var type: Int = 0,
                           override var customName: String? = null) : Parcelable, IRLContactDataToInvite {

    override fun getName(context: Context): String {
        var name:String? = null
        // Type 0 is ContactsContract's custom type, so the user-entered label is used; it may be
        // null and then falls through to the unknown label below.
        if (type == 0) {
            name = customName
        } else if (phoneTypeName.containsKey(type)) {
            name = context.getString(phoneTypeName.getValue(type))
        }
        // Reached for a null custom label or a type missing from phoneTypeName; for example, type
        // 0 with customName null yields the unknown string.
        if (name == null) {
            name = context.getString(R.string.phone_type_unknown)
        }
        return name
    }

    override fun toParams(): Map<String, Any> {
        return mapOf("phone" to value)
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: long, string, int, string. The
     * number must be non-null, while the custom label may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(contactId)
        parcel.writeString(phone)
        parcel.writeInt(type)
        parcel.writeString(customName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the number is compared, so contactId, type and customName are ignored; hashCode hashes
     * the same field to keep the equals/hashCode contract.
     */
    override fun equals(other: Any?): Boolean {
        return other is IRLContactPhone && phone == other.phone
    }

    override val value: String get() = phone

    override fun hashCode(): Int {
        return phone.hashCode()
    }

    override fun isPhone():Boolean = true

    override fun isSameContent(other: Any?): Boolean =
        IRLContactDataToInvite.InviteEquality.isSameContact(this, other)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IRLContactPhone> {
            override fun createFromParcel(parcel: Parcel): IRLContactPhone {
                return IRLContactPhone(parcel)
            }

            override fun newArray(size: Int): Array<IRLContactPhone?> {
                return arrayOfNulls(size)
            }
        }

        private val phoneTypeName = hashMapOf(
            ContactsContract.CommonDataKinds.Phone.TYPE_MAIN to R.string.MAIN_PHONE,
            CommonDataKinds.Phone.TYPE_COMPANY_MAIN to R.string.COMPANY_MAIN_PHONE,
            CommonDataKinds.Phone.TYPE_WORK to R.string.WORK_PHONE,
            CommonDataKinds.Phone.TYPE_OTHER_FAX to R.string.OTHER_FAX_PHONE,
            CommonDataKinds.Phone.TYPE_FAX_HOME to R.string.HOME_FAX_PHONE,
            CommonDataKinds.Phone.TYPE_HOME to R.string.HOME_PHONE,
            CommonDataKinds.Phone.TYPE_MMS to R.string.MMS_PHONE,
            CommonDataKinds.Phone.TYPE_ASSISTANT to R.string.ASSISTANT_PHONE,
            CommonDataKinds.Phone.TYPE_CALLBACK to R.string.CALLBACK_PHONE,
            CommonDataKinds.Phone.TYPE_CAR to R.string.CAR_PHONE,
            CommonDataKinds.Phone.TYPE_FAX_WORK to R.string.WORK_FAX_PHONE,
            CommonDataKinds.Phone.TYPE_MOBILE to R.string.MOBILE_PHONE,
            CommonDataKinds.Phone.TYPE_OTHER to R.string.OTHER_PHONE,
            CommonDataKinds.Phone.TYPE_PAGER to R.string.PAGER_PHONE,
            CommonDataKinds.Phone.TYPE_RADIO to R.string.RADIO_PHONE,
            CommonDataKinds.Phone.TYPE_TELEX to R.string.TELEX_PHONE,
            CommonDataKinds.Phone.TYPE_TTY_TDD to R.string.TYY_TDD_PHONE,
            CommonDataKinds.Phone.TYPE_WORK_MOBILE to R.string.WORK_MOBILE_PHONE,
            CommonDataKinds.Phone.TYPE_WORK_PAGER to R.string.WORK_PAGER_PHONE,
            CommonDataKinds.Phone.TYPE_ISDN to R.string.ISDN_PHONE
        )
    }
}
