/*
 * Gson model of a template caption example, where the hyphenated key ai-generated maps to
 * aiGenerated and title may be null.
 */
package com.pridalor.android.welnovel.data.json

import com.google.gson.annotations.SerializedName

data class TemplateCaptionExampleJson(
    @SerializedName("ai-generated") val aiGenerated: Boolean,
    val caption: String,
    val title: String?
)
