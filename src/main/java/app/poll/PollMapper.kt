/*
 * Turns a raw key-value poll record into a Poll with its options and up to three known voters per
 * option. parsePoll builds the header first, then hands each option to parsePollOption. That
 * method picks voter ids, and parseVoters resolves them through userDao and wraps each one with
 * parsePollVote. Each parse step logs and returns null on an exception, and callers skip nulls, so
 * one bad option is dropped while the rest still appear. Every timestamp read from the map is
 * multiplied by 1000.
 */
package app.poll

import app.chat.containsAny
import app.chat.getBoolean
import app.chat.getLong
import app.chat.getLongOrDefault
import app.chat.getLongOrNull
import app.chat.getMap
import app.chat.getString
import app.chat.getUserId
import app.util.LogUtils
import com.pridalor.core.db.UserDao
import com.pridalor.core.model.poll.IRLPoll
import com.pridalor.core.model.poll.IRLPollOption
import com.pridalor.core.model.poll.IRLPollVote
import com.pridalor.core.model.poll.Poll
import com.pridalor.core.model.poll.PollDao
import com.pridalor.core.model.poll.PollOption
import com.pridalor.core.model.poll.PollVote
import com.pridalor.core.model.user.User
import kotlin.math.min

class PollMapper(private val pollDao: PollDao, private val userDao: UserDao) {
    /**
     * randomId is the fallback creator id when the record has no user_id; parsePoll passes the
     * creator's own id.
     */
    private fun parseIRLPoll(pollKey: String, randomId: Long, data: Map<String, Any?>): IRLPoll? {
        try {
            val title = data.getString("title")
            val userId = data.getLongOrDefault("user_id", randomId)
            val timestamp = data.getLong("timestamp") * 1000
            val hasBreakout = data.getBoolean("breakout_group_enabled", false)
            val canAddOptions = data.getBoolean("can_add_options", false)
            // showInline is true when either flag key is present, whatever its value.
            val hasItem = data.keys.containsAny("breakout_group_enabled", "can_add_options")
            return IRLPoll(
                pollKey = pollKey, // poll key
                title = title, // poll question
                timestamp = timestamp, // timestamp
                creatorUserId = userId, // user id
                breakoutAllowed = hasBreakout,
                canAddItems = canAddOptions,
                showInline = hasItem
            )
        } catch (e: Exception) {
            LogUtils.error("Error parsing Poll data", e.message, e)
        }
        return null
    }

    /**
     * voterIds is the caller's list of users whose votes may be shown with names; creatorId is the
     * option author.
     */
    private fun parsePollOption(
        pollKey: String,
        optionKey: String,
        voterIds: List<Long>,
        creatorId: Long,
        myUserId: Long,
        data: Map<String, Any?>
    ): PollOption? {
        try {
            val votersMap = data.getMap("votes")
            // Vote map keys are user ids as strings. A key that does not parse as a number throws,
            // and the whole option is logged and returned as null.
            val voters = votersMap?.keys?.map { it.toLong() } ?: emptyList()
            // For example, vote keys "7", "9" and "12" with voterIds [9, 12, 40] and myUserId 7
            // give usersThatVoted {9, 12}, currentUserVoted true, count 3 and the voter string
            // "7,9,12".
            val usersThatVoted = voters.filter { it in voterIds }.take(3).toSet()
            val currentUserVoted = voters.any { it == myUserId }
            val count = votersMap?.keys?.size ?: 0
            // Passes the option's own map, so each vote's timestamp comes from the option's
            // "timestamp" entry.
            val pollVotes = parseVoters(pollKey, optionKey, usersThatVoted, data)
            val newOption = IRLPollOption(
                optionKey,
                pollKey,
                data.getString("title"),
                count,
                currentUserVoted,
                voters.joinToString(","),
                data.getLong("timestamp") * 1000,
                creatorId
            )
            return PollOption(newOption, pollVotes)
        } catch (e: Exception) {
            LogUtils.error("Error parsing PollOption data", e.message, e)
        }
        return null
    }

    private fun parsePollVote(
        pollKey: String,
        optionKey: String,
        user: User,
        data: Map<String, Any?>
    ): PollVote? {
        // Read outside the try block; a missing timestamp becomes 0.
        val timestamp = (data.getLongOrNull("timestamp") ?: 0L) * 1000
        try {
            val pollVote = IRLPollVote(
                buildVoteKey(optionKey, pollKey, user.userId),
                optionKey,
                pollKey,
                timestamp,
                user.userId
            )
            return PollVote(pollVote, user)
        } catch (e: Exception) {
            LogUtils.error("Error parsing PollVote data", e.message, e)
        }
        return null
    }

    /**
     * Returns at most three votes, and fewer if some ids have no stored user.
     */
    private fun parseVoters(
        pollKey: String,
        optionKey: String,
        voterIds: Set<Long>,
        data: Map<String, Any?>
    ): List<PollVote> {
        val voters = mutableListOf<PollVote>()
        val maxVoters = 3
        for (id in voterIds) {
            // Ids with no row in userDao are skipped and do not count toward the limit.
            val user = userDao.getUser(id)?.let { User(it) }
            if (user != null) {
                val vote = parsePollVote(pollKey, optionKey, user, data)
                if (vote != null) {
                    voters.add(vote)
                }
            }
            // The limit is the smaller of 3 and the number of ids. With two ids the loop stops
            // after two votes; if one lookup fails, the loop ends when the ids run out.
            if (voters.size >= min(maxVoters, voterIds.size)) {
                break
            }
        }
        return voters.toList()
    }

    /**
     * Joins the parts with no separator: option "o1", poll "p1" and user 42 give "o1p142".
     */
    fun buildVoteKey(optionKey: String, pollKey: String, userId: Long): String {
        return "$optionKey$pollKey$userId"
    }

    /**
     * Returns null when the header fails to parse or the record has no "options" map. An option
     * without a user id is left out silently.
     */
    fun parsePoll(
        pollKey: String,
        voterIds: List<Long>,
        creator: User,
        myUserId: Long,
        data: Map<String, Any?>
    ): Poll? {
        val poll = parseIRLPoll(pollKey, creator.userId, data)
        if (poll != null) {
            val options = data.getMap("options") ?: return null
            val pollOptions = mutableListOf<PollOption>()
            options.forEach { (key, value) ->
                val optionData = value as Map<String, Any?>
                val userId = optionData.getUserId()
                if (userId != null) {
                    val pollOption = parsePollOption(
                        poll.pollKey,
                        key,
                        voterIds,
                        userId,
                        myUserId,
                        optionData
                    )
                    if (pollOption != null) {
                        pollOptions.add(pollOption)
                    }
                }
            }
            // The option list may be empty if every option was skipped.
            return Poll(poll, creator, pollOptions)
        }
        return null
    }
}
