/*
 * Pairs a user key with a non-null count, passable as a Parcelable.
 */
package com.pridalor.core.model.friends

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class IRLFriendRequests(
    val userKey: String,
    val total: Int
) : Parcelable
