/*
 * Holds the text of one option in a poll template.
 */
package com.pridalor.core.model.prompts

import androidx.annotation.Keep

@Keep
data class PollTemplateOption(
    val content: String,
)
