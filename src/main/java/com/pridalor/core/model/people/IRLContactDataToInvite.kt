/*
 * Describes one contact entry an invite can go to. The default isPhone and isSameContent both hand
 * the entry to InviteEquality's shared checks.
 */
package com.pridalor.core.model.people

import android.content.Context
import android.os.Parcelable

/** A phone number or e-mail address of a contact that an invite can be sent to. */
interface IRLContactDataToInvite : Parcelable {
    val customName: String?
    val type: Int
    val value: String

    fun isPhone(): Boolean = InviteEquality.isPhone(this)

    fun getName(context: Context): String

    fun toParams(): Map<String, Any>

    fun isSameContent(other: Any?): Boolean = InviteEquality.isSameContact(this, other)

    /**
     * Two entries match only when other is an IRLContactDataToInvite with equal value, type and
     * customName; a null customName matches only another null.
     */
    object InviteEquality {
        @JvmStatic
        fun isSameContact(self: IRLContactDataToInvite, other: Any?): Boolean =
            other is IRLContactDataToInvite && other.value == self.value && other.type == self.type &&
                other.customName == self.customName

        @JvmStatic
        fun isPhone(self: IRLContactDataToInvite): Boolean = false
    }
}
