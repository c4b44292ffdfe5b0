/*
 * Turns a list of raw emoji maps into Emoji objects. Each entry whose "emoji" string measures
 * wider than the limit is built into an IRLEmoji with its alias list. An entry that throws while
 * being read is logged and dropped.
 */
package com.pridalor.core.model.chat.emoji

import app.chat.getString
import app.chat.getStringOrNull
import app.emoji2.Emoji
import app.util.LogUtils

class EmojiParser {
	
	fun parseEmojiList(emojisMap: List<Map<String, Any>>): List<Emoji> {
		// Priority is the entry's index in the input, counted before filtering, so rejected
		// entries leave gaps: with three entries and the middle one rejected, the priorities are 0
		// and 2.
		return emojisMap.mapIndexedNotNull { priority, emojiData ->
			if (emojiData.getStringOrNull("emoji")?.let { IRLEmoji.isWiderThanLimit(it) } == true) parseEmoji(emojiData, priority) else {
				null
			}
		}
	}
	
	fun parseEmoji(
		emojiData: Map<String, Any>,
		priority: Int
	): Emoji? {
		return try {
			val emojiPrimaryKey = emojiData.getString(IRLEmoji.FIELD_EMOJI_KEY)
			val irlEmoji = IRLEmoji(
				emoji = emojiPrimaryKey,
				emojiDescription = emojiData.getString("description"),
				category = emojiData.getString("category"),
				tags = emojiData.tagsString(),
				priority = priority
			)
			val emojiAliases = emojiData.getList("aliases").mapNotNull { it?.toString() }
			Emoji(irlEmoji, emojiAliases)
		} catch (e: Exception) {
			LogUtils.error("Error parsing Emoji data", e.message, e)
			null
		}
	}
	
	private fun Map<String, Any>.getList(key: String) = get(key) as List<*>
	/**
	 * A tags list such as ["a","b"] becomes "a,b", and a missing key gives "".
	 */
	private fun Map<String, Any>.tagsString() =  get("tags")?.let { (it as List<*>).joinToString(",") } ?: ""
}
