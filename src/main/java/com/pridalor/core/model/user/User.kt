/*
 * Wraps an IRLUser so it can be parceled and used as an ExploreEventMarker, exposing its id as
 * userId. The parcel holds only the wrapped IRLUser, and reading rebuilds it through IRLUser's
 * creator, so both parcel formats stay the same.
 */
package com.pridalor.core.model.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.pridalor.core.model.people.IRLUser

import app.chat.model.ExploreEventMarker

@Keep
data class User(
    val irlUser: IRLUser
) : Parcelable, ExploreEventMarker {
    val userId: Long
        get() = irlUser.id

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        irlUser.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<User> {

        override fun createFromParcel(parcel: Parcel): User {
            IRLUser.CREATOR.createFromParcel(parcel).let { irlUser ->
                return User(irlUser)
            }
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls<User?>(size)
        }

    }
}
