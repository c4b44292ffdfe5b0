/*
 * Parcelable holder for a subscription name, written to and read back from a parcel as one string.
 */
package com.pridalor.core.model.subscriptions

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class IRLSubscriptionGroup(val subscriptionName: String) : Parcelable {

    companion object {
        const val FIELD_SUBSCRIPTION_NAME = "subscription_name"
        @JvmField
        val CREATOR: Parcelable.Creator<IRLSubscriptionGroup> = object : Parcelable.Creator<IRLSubscriptionGroup> {
            // The !! throws if the parcel holds a null string, and reading one string works only
            // because writeToParcel writes exactly one.
            override fun createFromParcel(parcel: Parcel): IRLSubscriptionGroup = IRLSubscriptionGroup(parcel.readString()!!)

            override fun newArray(size: Int): Array<IRLSubscriptionGroup?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(subscriptionName)
}
