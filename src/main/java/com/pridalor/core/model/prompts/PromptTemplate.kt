/*
 * A conversation template that lists the response types it accepts.
 */
package com.pridalor.core.model.prompts

import androidx.annotation.Keep

import com.pridalor.core.model.ResponseType

@Keep
data class PromptTemplate(
    override val id: Long,
    override val title: String,
    val responses: List<ResponseType>,
): ConversationTemplate(id, title)
