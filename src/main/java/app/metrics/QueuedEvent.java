/*
 * Pairs an event with the number of times it was requeued after a failed send, with Gson key names
 * for both fields.
 */
package app.metrics;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class QueuedEvent<T> {
    @Expose
    @SerializedName("retry_count")
    private int retryCount;
    @Expose
    @SerializedName("event")
    private T event;

    public QueuedEvent(T event) {
        this(event, 0);
    }

    public QueuedEvent(T event, int retryCount) {
        this.retryCount = retryCount;
        this.event = event;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof QueuedEvent)) return false;

        QueuedEvent<?> evt = (QueuedEvent<?>) obj;

        // Equality includes the retry count while hashCode uses only the event, so equal objects
        // always share a hash, and the same event at counts 0 and 1 forms two distinct set
        // entries.
        return (Objects.equals(retryCount, evt.retryCount)) && Objects.equals(event, evt.event);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(event);
    }

    final void incrementRetryCount() {
        retryCount++;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final T getEvent() {
        return event;
    }
}
