/*
 * Gson target for a response body; a missing "activities" key leaves the list null.
 */
package com.pridalor.android.core.data.entities.json.notification

import com.google.gson.annotations.SerializedName

data class ActivitiesResponseJson(
        @SerializedName("activities") val activities: List<ActivityJson>?
)
