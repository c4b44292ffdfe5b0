/*
 * Holds one process-wide LiveData of Event in a static field that is created on first access, and
 * updateInvite posts a new event to it. setInstance can swap the shared object. Observers of the
 * old object then miss any later posts.
 */
package app.ui.state;

import androidx.lifecycle.LiveData;

import com.pridalor.core.model.event.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventLiveData extends LiveData<Event> {

    /**
     * Null until getInstance first runs. After that it holds whatever setInstance
     * stored.
     */
    private static EventLiveData instance;
    public static final Companion companion = new Companion(null);

    public final void updateInvite(Event invite) {
        Intrinsics.checkNotNullParameter(invite, "invite");
        // Callable off the main thread; if several posts arrive before delivery, observers see
        // only the last one.
        postValue(invite);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the same object as the static getInstance.
         */
        public final EventLiveData getInstance() {
            if (EventLiveData.getInstance() == null) {
                EventLiveData.setInstance(new EventLiveData());
            } else {
                EventLiveData.setInstance(EventLiveData.getInstance());
            }
            return EventLiveData.getInstance();
        }
    }

    public static final EventLiveData getInstance() {
        // Creates the instance lazily; after setInstance(null), the next call here makes a fresh
        // one.
        return instance != null ? instance : (instance = new EventLiveData());
    }

    public static final void setInstance(EventLiveData instance) {
        EventLiveData.instance = instance;
    }
}
