/*
 * Links a user key to one mutual friend key, with an integer index alongside.
 */
package com.pridalor.core.model.friends

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class IRLMutualFriendCrossRef(
    val userKey: String,
    val mutualFriendKey: String,
    val index: Int
) : Parcelable
