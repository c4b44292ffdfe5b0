package com.pridalor.core.model.friends

import androidx.annotation.Keep
import ls.SerializedName

/**
 * A null showCelebrationModal differs from false, so callers must pick a default.
 */
@Keep
data class GetFriendRequestsFlags(@SerializedName("showCelebrationModal") val showCelebrationModal: Boolean?)
