/*
 * Holds user suggestions from contacts; the list is nullable, so callers must handle a missing
 * array.
 */
package com.pridalor.android.core.data.entities.json.users

import com.google.gson.annotations.SerializedName
import com.pridalor.android.core.data.entities.json.user.UserJson

data class ContactsSuggestionsJson(
    @SerializedName("suggestions")
    val suggestions: List<UserJson>?
)
