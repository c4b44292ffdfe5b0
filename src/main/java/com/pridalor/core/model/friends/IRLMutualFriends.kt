/*
 * Pairs a user key with a mutual friend total, as a Parcelable.
 */
package com.pridalor.core.model.friends

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class IRLMutualFriends(
    val userKey: String,
    val total: Int
) : Parcelable
