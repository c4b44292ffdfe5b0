/*
 * Holds one friend request's requester key, requested key and status as plain strings, read by
 * Gson from either camelCase or snake_case JSON keys.
 */
package com.pridalor.core.model.friends

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelable, so it can be passed in a Bundle or Intent.
 */
@Keep
@Parcelize
data class FriendRequestResponse(
    @SerializedName(value = "requesterKey", alternate = ["requester_key"]) val requesterKey: String,
    @SerializedName(value = "requestedKey", alternate = ["requested_key"]) val requestedKey: String,
    @SerializedName(value = "friendshipStatus", alternate = ["friendship_status"]) val friendshipStatus: String
) : Parcelable
