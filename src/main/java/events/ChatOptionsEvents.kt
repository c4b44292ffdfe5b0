package events

import app.chat.messages.ChatEvent
import app.chatoptions.ChatOptionsData

/** The poll browser asks its screen to show who reacted to a message. */
data class OpenReactions(val data: ChatOptionsData) : ChatEvent(null)

/** The poll browser asks its screen to open the emoji picker for a message. */
data class OpenEmojiPicker(val data: ChatOptionsData) : ChatEvent(null)

/** The poll browser asks its screen to open a message's options sheet. */
data class OpenContextMenu(val data: ChatOptionsData) : ChatEvent(null)
