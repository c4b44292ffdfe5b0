/*
 * Small predicates over event models: whether a collection holds an event with a given id, whether
 * an event is restricted, whether it is short, and whether a user's pivot shows any engagement.
 * isRestricted builds on isPivotActive, so a change to what counts as active also changes which
 * events are restricted.
 */
package app.event;

import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.event.IRLEvent;
import com.pridalor.core.model.event.IRLEventPivot;

import java.util.Collection;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class EventUtilsKt {
    public static final boolean hasEventWithId(Collection<Event> collection, long eventId) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        if (collection.isEmpty()) {
            return false;
        }
        for (Event it : collection) {
            // Compares the id of each element's IRL event and returns on the first match.
            if (it.getIrlEvent().getEventId() == eventId) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isRestricted(Event event) {
        Intrinsics.checkNotNullParameter(event, "<this>");
        // An event is restricted when it is not public and the user's pivot on it is not active.
        return !event.getIrlEvent().isPublic() && !isPivotActive(event.getEventPivot());
    }

    public static final boolean isShortEvent(IRLEvent iRLEvent) {
        Intrinsics.checkNotNullParameter(iRLEvent, "<this>");
        Date startDate = iRLEvent.getDate();
        // Without a start date no duration can be computed, so the event is treated as not short.
        if (startDate == null) {
            return false;
        }
        try {
            Date endDate = iRLEvent.getEndDate();
            // A null end date throws here and is caught below, which is what makes it return
            // false.
            Intrinsics.checkNotNull(endDate);
            // Events lasting at most 12 hours count as short; a missing end date counts as not short.
            return endDate.getTime() - startDate.getTime() <= TimeUnit.HOURS.toMillis(12L);
        } catch (Throwable th2) {
            return false;
        }
    }

    public static final boolean isPivotActive(IRLEventPivot iRLEventPivot) {
        // A null pivot is inactive; any one of attending, interested or tapped next time is enough
        // to make it active.
        return iRLEventPivot != null && (iRLEventPivot.getAttending() || iRLEventPivot.getInterested() || iRLEventPivot.getDidTapNextTime());
    }
}
