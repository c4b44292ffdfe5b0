/*
 * Gson model of one complete-profile step with title, subtitle copy and a nullable completion
 * flag.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

/**
 * A missing completed key yields null, distinct from false.
 */
data class CompleteProfileItemJson(@SerializedName("completed")
                                   val completed: Boolean?,
                                   @SerializedName("step")
                                   val step: String,
                                   @SerializedName("sub_title_copy", alternate =["subTitleCopy"])
                                   val subTitleCopy: String,
                                   @SerializedName("title_copy", alternate =["titleCopy"])
                                   val titleCopy: String)
