/*
 * Contract for current connectivity, a Boolean flow of changes, plus start and stop.
 */
package connectivity;

import kotlinx.coroutines.flow.Flow;

public interface ConnectivityMonitor {
    boolean isConnected();

    Flow<Boolean> observeConnected();

    void start();

    void stop();
}
