/*
 * Gson wrapper for the complete_profile_items array of profile step entries.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class CompleteProfileItemsJson(@SerializedName("complete_profile_items") val completeProfileItems: List<CompleteProfileItemJson>)
