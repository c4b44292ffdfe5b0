/*
 * Holds one action string; @Keep shields it from code shrinking.
 */
package com.pridalor.appbase.model

import androidx.annotation.Keep

@Keep
data class UserAuth(
        var action: String
)
