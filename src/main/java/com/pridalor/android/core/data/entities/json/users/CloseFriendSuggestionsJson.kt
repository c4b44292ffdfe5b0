/*
 * Maps the "close_friend_suggestions" array onto a list of suggested users.
 */
package com.pridalor.android.core.data.entities.json.users

import com.google.gson.annotations.SerializedName
import com.pridalor.android.core.data.entities.json.user.UserJson

data class CloseFriendSuggestionsJson(
    @SerializedName("close_friend_suggestions")
    val closeFriendSuggestions: List<UserJson>
)
