/*
 * Pairs a URL with its content type; @Keep exempts it from code shrinking.
 */
package com.pridalor.core.repository

import androidx.annotation.Keep

@Keep
data class RedirectUrlWithType(val url: String, val contentType: String)
