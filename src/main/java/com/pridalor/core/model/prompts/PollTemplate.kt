/*
 * A conversation template that offers a fixed list of poll options.
 */
package com.pridalor.core.model.prompts

import androidx.annotation.Keep

@Keep
data class PollTemplate(
    override val id: Long,
    override val title: String,
    val options: List<PollTemplateOption>,
): ConversationTemplate(id, title)
