/*
 * Room data-access object for polls. It reads a poll with its options, updates titles and option
 * keys, and writes or deletes a poll together with its options and votes. Users attached to a poll
 * or vote are saved through the database's userDao. Inserts use REPLACE, so writing existing keys
 * again overwrites those rows.
 */
package com.pridalor.core.model.poll

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.model.chat.channel.IRLChannelPoll

@Dao
abstract class PollDao(private val database: IRLDatabase) {

	/**
	 * Room fills Poll from the matching irl_poll row and loads pollOptions through the relation;
	 * the result is null when no row has this key.
	 */
	@Query("SELECT * FROM irl_poll WHERE pollKey = :pollKey")
	abstract fun findPoll(pollKey: String): Poll?

	@Query("SELECT * FROM irl_poll WHERE pollKey = :pollKey")
	abstract fun findIrlPoll(pollKey: String): IRLPoll?

	@Query("UPDATE irl_poll SET title = :title WHERE pollKey = :pollKey")
	abstract suspend fun updateTitle(pollKey: String, title: String)

	/**
	 * EXISTS yields 0 or 1, which Room maps to the Boolean result.
	 */
	@Query("SELECT EXISTS(SELECT 1 FROM irl_poll WHERE pollKey = :pollKey)")
	abstract suspend fun hasPoll(pollKey: String): Boolean

	/**
	 * By default the poll's old option rows are cleared first, so options missing from the new
	 * poll do not remain. Options and their votes are then written before the poll row, and the
	 * creator is saved last.
	 */
	open suspend fun insert(poll: Poll, deleteExisting: Boolean = true) {
		if (deleteExisting) {
			deletePollOptions(poll.pollKey)
		}

		for (option in poll.pollOptions) {
			insertIrlPollOption(option.irlPollOption)
			for (vote in option.votes) {
				insert(vote)
			}
		}
		insertIrlPoll(poll.irlPoll)

		poll.creator?.let {
			database.userDao.saveUser(it)
		}
	}

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun insertIrlPoll(poll: IRLPoll)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun insertIrlChannelPoll(channelPoll: IRLChannelPoll)

	/**
	 * Every irl_poll_option row whose optionKey equals the pollKey argument gets newKey.
	 */
	@Query("UPDATE irl_poll_option SET optionKey = :newKey WHERE optionKey = :pollKey")
	abstract suspend fun updateOptionKey(pollKey: String, newKey: String)

	/**
	 * Saves the vote row, then the voting user if one is attached.
	 */
	open suspend fun insert(vote: PollVote) {
		insertIrlPollVote(vote.irlPollVote)
		vote.user?.let {
			database.userDao.saveUser(it)
		}
	}

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun insertIrlPollOption(option: IRLPollOption)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun insertIrlPollVote(vote: IRLPollVote)

	/**
	 * Order matters: the vote delete finds its rows through the options' pollKey, so votes must go
	 * before the options, and the poll row goes last.
	 */
	open suspend fun deleteEntirePoll(pollKey: String) {
		deleteOptionVotes(pollKey)
		deletePollOptions(pollKey)
		deletePoll(pollKey)
	}

	@Query("DELETE FROM irl_poll_vote WHERE optionKey IN (SELECT optionKey FROM irl_poll_option WHERE pollKey = :pollKey)")
	abstract suspend fun deleteOptionVotes(pollKey: String)

	@Query("DELETE FROM irl_poll_option WHERE pollKey = :pollKey")
	abstract suspend fun deletePollOptions(pollKey: String)

	@Query("DELETE FROM irl_poll WHERE pollKey = :pollKey")
	abstract suspend fun deletePoll(pollKey: String)
}
