/*
 * Gson model of two optional dates, parsed according to the Gson instance's date format settings.
 */
package com.pridalor.android.core.data.entities.json.app

import java.util.Date
import com.google.gson.annotations.SerializedName

data class FirstOpenTimestampsJson (
    @SerializedName("url_visit") val urlVisit: Date?,
    val attribution: Date?
)
