/*
 * Carries an event for display along with its optional creator, the optional per-event pivot
 * state, a sample of friends and a list of integer counts. It is moved between Android components
 * through a Parcel that is written and read by hand. writeToParcel and ExploreEventCreator must
 * keep the same field order, because fields are read back by position. Each nullable field is
 * preceded by a 1 or 0 presence flag, and each list by its size.
 */
package com.pridalor.core.model.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pridalor.core.model.user.User
import app.chat.model.ExploreEventMarker

@Keep
data class ExploreEvent(
    val irlEvent: IRLEvent,
    var creator: User? = null,
    val eventPivot: IRLEventPivot? = null,
    val friendSample: List<User> = emptyList(),
    val friendCount: List<Int> = emptyList(),
) : Parcelable,
    ExploreEventMarker {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        irlEvent.writeToParcel(dest, flags)
        // creator is a var, so Kotlin cannot smart-cast it after the null check, and the non-null
        // assertion below is needed.
        if (creator != null) {
            dest.writeInt(1)
            creator!!.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // eventPivot is a val, so the null check smart-casts it and no assertion is needed.
        if (eventPivot != null) {
            dest.writeInt(1)
            eventPivot.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // The size goes first so the reader knows how many users to read. For two friends this
        // writes 2, then two User records.
        dest.writeInt(friendSample.size)
        friendSample.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(friendCount.size)
        friendCount.forEach { dest.writeInt(it) }
    }

    companion object {
        @JvmField
        val CREATOR = ExploreEventCreator()
    }

    /**
     * Delegates to the wrapped event, so it always matches irlEvent.eventId.
     */
    val eventId get() = this.irlEvent.eventId

    class ExploreEventCreator : Parcelable.Creator<ExploreEvent> {
        override fun createFromParcel(source: Parcel): ExploreEvent =
            ExploreEvent(
                irlEvent =
                    IRLEvent.CREATOR.createFromParcel(source),
                creator =
                    if (source.readInt() == 0 /* false */) {
                        // Reading a 0 flag means no creator bytes follow. Anything else means one
                        // User record comes next.
                        null
                    } else {
                        User.CREATOR.createFromParcel(source)
                    },
                eventPivot =
                    if (source.readInt() == 0 /* false */) {
                        null
                    } else {
                        IRLEventPivot.CREATOR.createFromParcel(source)
                    },
                friendSample = mutableListOf<User>().apply {
                    // The size read first drives repeat. A size of 0 yields an empty list and
                    // reads nothing more.
                    repeat(source.readInt()) { add(User.CREATOR.createFromParcel(source)) }
                },
                friendCount = mutableListOf<Int>().apply { repeat(source.readInt()) { add(source.readInt()) } },
            )

        override fun newArray(size: Int): Array<ExploreEvent?> = arrayOfNulls(size)
    }
}
