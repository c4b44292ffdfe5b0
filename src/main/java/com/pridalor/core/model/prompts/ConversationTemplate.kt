package com.pridalor.core.model.prompts

/** A template that starts a conversation in a chat: a poll or a prompt. */
abstract class ConversationTemplate(open val id: Long, open val title: String)
