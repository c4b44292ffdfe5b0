/*
 * Describes one incoming friend request: the requesting user and when it was sent, where either
 * may be absent.
 */
package com.pridalor.core.model.friends

import androidx.annotation.Keep
import com.pridalor.android.core.data.entities.json.user.UserJson
import java.util.Date
import com.google.gson.annotations.SerializedName

@Keep
data class GetFriendRequestData(val requester: UserJson?,
                                @SerializedName(value = "requestedAt", alternate = ["requested_at"]) val requestedAt: Date?)
