/*
 * Immutable remote config settings holding a fetch timeout and a minimum interval between fetches,
 * both in seconds. Values are set on the Builder, which rejects negatives, and build copies the
 * builder's current values into a new settings object.
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class FirebaseRemoteConfigSettings {

    private final long fetchTimeout;
    private final long minimumFetchInterval;

    /**
     * The builder's values are copied, so later setter calls on the same builder do not change an
     * already built instance.
     */
    private FirebaseRemoteConfigSettings(Builder builder) {
        fetchTimeout = builder.fetchTimeout;
        minimumFetchInterval = builder.minimumFetchInterval;
    }

    public long getFetchTimeoutInSeconds() {
        return fetchTimeout;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchInterval;
    }

    public static class Builder {
        /**
         * The fetch timeout defaults to 60 and the interval defaults to ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS when
         * the setters are not called.
         */
        private long fetchTimeout = 60;
        private long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;

        /**
         * Zero is accepted; a negative value such as -1 throws before the field changes, leaving
         * the previous timeout in place.
         */
        public Builder setFetchTimeoutInSeconds(long fetchTimeout) throws IllegalArgumentException {
            if (fetchTimeout < 0) {
                throw new IllegalArgumentException(
                        String.format(
                                "Fetch connection timeout has to be a non-negative number. %d is an invalid argument",
                                fetchTimeout));
            }

            this.fetchTimeout = fetchTimeout;
            return this;
        }

        /**
         * Same rule as the timeout: zero is allowed, and a negative value throws and leaves the
         * stored interval unchanged.
         */
        public Builder setMinimumFetchIntervalInSeconds(long minimumFetchInterval) {
            if (minimumFetchInterval < 0) {
                throw new IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. "
                                + minimumFetchInterval + " is an invalid argument");
            }

            this.minimumFetchInterval = minimumFetchInterval;
            return this;
        }

        /**
         * Each call returns a new instance, so one builder can produce several settings objects.
         */
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
