/*
 * Gson wrapper holding the shortcut list under the "shortcuts" key.
 */
package com.pridalor.android.welnovel.data.json

import androidx.annotation.Keep

@Keep
data class JsonWelnoVelSearchShortcutsResponse(
    val shortcuts: List<JsonWelnoVelSearchShortcut>
)
