/*
 * Gson model for one search shortcut, which toEntity turns into the domain WelnoVelSearchShortcut
 * with defaults for absent optional fields.
 */
package com.pridalor.android.welnovel.data.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.search.WelnoVelSearchShortcut

@Keep
data class JsonWelnoVelSearchShortcut(
    val label: String,
    val query: String,
    val slug: String?,
    @SerializedName("cleanLabel")
    val cleanLabel: String?,
    @SerializedName("pre-filled")
    val preFilled: Boolean?,
    @SerializedName("generate-full-welnovel")
    val generateFullWelnovel: Boolean?
) {
    /**
     * A missing cleanLabel becomes empty, and missing "pre-filled" or "generate-full-welnovel"
     * flags become false. slug stays nullable.
     */
    fun toEntity(): WelnoVelSearchShortcut {
        return WelnoVelSearchShortcut(
            label,
            query,
            slug,
            cleanLabel.orEmpty(),
            preFilled ?: false,
            generateFullWelnovel ?: false
        )
    }
}
