@file:JvmName("PollExtensions")

package app.chat

import app.chat.model.ChatDataSnapshot
import app.util.LogUtils
import com.pridalor.android.core.data.entities.json.chat.ChatMessageJson

/*
 * Returns the user ids found on the poll and on its options plus up to four voter ids per option,
 * paired with the ids of the remaining voters
 */
fun Map<String, Any?>.getPollUserIds(): Pair<List<Long>, List<Long>> {
    val voterIds = mutableListOf<Long>()
    val notYetVoterIds = mutableListOf<Long>()
    try {
        getUserId()?.let {
            voterIds.add(it)
        }

        // Casting an option that is not a map throws and ends the scan, but the ids gathered so
        // far are still returned.
        getMap("options")?.entries?.forEach { (_, value) ->
            (value as Map<String, Any?>).getUserId()?.let {
                voterIds.add(it)
            }

            val votes = value.getMap("votes")
            votes?.keys
                ?.mapNotNull { it.toLongOrNull() }
                ?.let { ids ->
                    if (ids.size < 4) {
                        voterIds.addAll(ids)
                    } else {
                        voterIds.addAll(ids.slice(0..3))
                        notYetVoterIds.addAll(ids.slice(4 until ids.size))
                    }
                }
        }
    } catch (throwable: Throwable) {
        LogUtils.error(this.getSimpleClassName(), "gePollUserIds", throwable)
    }
    return voterIds to notYetVoterIds
}

fun ChatDataSnapshot.toMessageTriple(): Triple<String, ChatMessageJson?, Long?> {
    return Triple(this.getId(), this.getData(), this.getData()?.user_id)
}
