/*
 * Contract a BatchingEventQueue depends on: send a batch and report exactly one of three outcomes,
 * and save or load the complete queued list with retry counts.
 */
package app.metrics;

import java.util.List;

public interface EventBackend<T> {
    void send(List<T> events, SendCallback callback);

    void save(List<QueuedEvent<T>> events);

    List<QueuedEvent<T>> load();

    interface SendCallback {
        void onSuccess();

        void onNetworkFailure();

        void onFailure(Error error);
    }
}
