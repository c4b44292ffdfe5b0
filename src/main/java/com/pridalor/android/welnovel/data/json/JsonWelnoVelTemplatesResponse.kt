/*
 * Gson wrapper holding the template list under the "templates" key.
 */
package com.pridalor.android.welnovel.data.json

import androidx.annotation.Keep

@Keep
data class JsonWelnoVelTemplatesResponse(
    val templates: List<JsonWelnoVelTemplate>
)
