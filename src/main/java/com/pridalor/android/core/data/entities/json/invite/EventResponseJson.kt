/*
 * Unwraps a single event from the JSON key invite, which may be null.
 */
package com.pridalor.android.core.data.entities.json.invite

import com.google.gson.annotations.SerializedName

data class EventResponseJson(
    @SerializedName("invite") val event: EventJson?
)
