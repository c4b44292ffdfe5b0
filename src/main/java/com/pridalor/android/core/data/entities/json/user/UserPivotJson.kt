/*
 * Holds a mutual friend count that stays 0 when the key is absent, because Kotlin gives this class
 * a no-arg constructor.
 */
package com.pridalor.android.core.data.entities.json.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserPivotJson(
    @SerializedName("mutualFriendCount")
    val mutualFriendCount: Int = 0
)
