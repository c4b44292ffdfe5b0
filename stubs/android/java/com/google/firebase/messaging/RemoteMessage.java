// Stand-in for an FCM message (firebase-messaging is not served): its data map and sent time.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;
    private final long sentTime;

    private RemoteMessage(Map<String, String> data, long sentTime) {
        this.data = data;
        this.sentTime = sentTime;
    }

    @NonNull
    public Map<String, String> getData() {
        return data;
    }

    public long getSentTime() {
        return sentTime;
    }

    public static final class Builder {
        private final Map<String, String> data = new LinkedHashMap<>();

        /**
         * The recipient is dropped here; the real builder keeps it for getTo().
         */
        public Builder(@NonNull String to) {}

        @NonNull
        public Builder addData(@NonNull String key, String value) {
            data.put(key, value);
            return this;
        }

        @NonNull
        public RemoteMessage build() {
            return new RemoteMessage(new LinkedHashMap<>(data), System.currentTimeMillis());
        }
    }
}
