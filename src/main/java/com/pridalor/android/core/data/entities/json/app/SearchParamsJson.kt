/*
 * Gson model of search parameters holding one optional location entry, null when absent.
 */
package com.pridalor.android.core.data.entities.json.app

import com.google.gson.annotations.SerializedName

data class SearchParamsJson(
    @SerializedName("locationData") val locationData: LocationDataJson?)
