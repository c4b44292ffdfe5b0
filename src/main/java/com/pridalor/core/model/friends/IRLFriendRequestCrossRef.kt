/*
 * Wraps a single user key in a Parcelable, holding nothing else.
 */
package com.pridalor.core.model.friends

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class IRLFriendRequestCrossRef(
    val userKey: String
) : Parcelable
