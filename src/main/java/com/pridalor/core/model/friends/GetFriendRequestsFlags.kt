/*
 * Carries an optional server flag for showing a celebration modal.
 */
package com.pridalor.core.model.friends

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetFriendRequestsFlags(@SerializedName("showCelebrationModal") val showCelebrationModal: Boolean?)
