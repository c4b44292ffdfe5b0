/*
 * Abstract base for analytics events. Subclasses supply getProperties, and the base stores a
 * required event name and an enabled flag. getExtraProperties returns null unless a subclass
 * overrides it.
 */
package tracking;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AnalyticsEvent {

    public static final Companion Companion = new Companion(null);
    private final boolean enabled;
    private final String eventName;

    public AnalyticsEvent(String nameEvent, boolean enabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask substitutes true for enabled, so a caller that leaves the flag out gets an
        // enabled event.
        this(nameEvent, (mask & 2) != 0 ? true : enabled);
    }

    public abstract Map<String, Object> getProperties();

    public final String getEventName() {
        return this.eventName;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public Map<String, Object> getExtraProperties() {
        return null;
    }

    public AnalyticsEvent(String nameEvent, boolean enabled) {
        // A null nameEvent throws here before any field is set.
        Intrinsics.checkNotNullParameter(nameEvent, "nameEvent");
        this.enabled = enabled;
        this.eventName = nameEvent;
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
