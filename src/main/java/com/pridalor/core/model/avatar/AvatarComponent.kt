/*
 * Holds one avatar part parsed by Gson, which accepts both background_color and backgroundColor
 * keys, and maps its raw type string to an enum.
 */
package com.pridalor.core.model.avatar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AvatarComponent(val type: String?, val content: String? = null,
                           @SerializedName("background_color", alternate = ["backgroundColor"]) val backgroundColor: String? = null) {

    /**
     * Returns the first AvatarComponentType whose value equals type, or null if none matches.
     */
    fun asEnum(): AvatarComponentType? {
        return AvatarComponentType.values().find { it.value == type }
    }

    fun isText() = asEnum() == AvatarComponentType.TEXT
}
