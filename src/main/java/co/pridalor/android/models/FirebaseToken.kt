/*
 * Carries one token string that Gson maps to the key firebase_token and that Android parcels as a
 * single string.
 */
package co.pridalor.android.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FirebaseToken(@SerializedName("firebase_token") var token: String) : Parcelable {

    class ParcelCreator constructor() : Parcelable.Creator<FirebaseToken> {

        override fun createFromParcel(`in`: Parcel): FirebaseToken? {
            // Reads back the one string writeToParcel wrote; the non-null assertion throws if a
            // null string comes back.
            return FirebaseToken(`in`.readString()!!)
        }

        override fun newArray(size: Int): Array<FirebaseToken?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
    }

    companion object {

        /**
         * Exposed as a static field named CREATOR, the name Android's Parcelable mechanism looks
         * up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FirebaseToken> = FirebaseToken.ParcelCreator()
    }
}
