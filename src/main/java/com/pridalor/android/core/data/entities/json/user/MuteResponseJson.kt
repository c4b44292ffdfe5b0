/*
 * Gson-parsed mute reply holding a content type and a ModelJsonData; both are nullable, so either
 * key may be missing.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class MuteResponseJson(@SerializedName("content_type")
                            val contentType: String?,

                            @SerializedName("model")
                            val model: ModelJsonData?)
