/*
 * A named group of conversation templates, labelled with an emoji.
 */
package com.pridalor.core.model.prompts

import androidx.annotation.Keep

@Keep
data class PromptTemplateCategory(
    val name: String,
    val emoji: String,
    val templates: List<ConversationTemplate>,
)
