/*
 * Module whose provider method builds a new DefaultDispatcherProvider on every call.
 */
package di.module;

import dispatchers.DefaultDispatcherProvider;
import dispatchers.DispatcherProvider;

public final class NetworkModule {

        public final DispatcherProvider provideNetworkClient() {
                return new DefaultDispatcherProvider();
        }
}
