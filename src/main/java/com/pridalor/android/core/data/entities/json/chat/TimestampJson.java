/*
 * Wraps one double timestamp in an immutable class marked @Keep so shrinking keeps it, and the
 * no-argument constructor yields 0.0.
 */
package com.pridalor.android.core.data.entities.json.chat;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class TimestampJson {
    private final double timestamp;

    public TimestampJson(double d) {
        this.timestamp = d;
    }

    /**
     * When bit 1 of i is set, d is ignored and the timestamp becomes 0.0.
     */
    public TimestampJson(double d, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? 0.0d : d);
    }

    public TimestampJson() {
        this(0.0d, 1, null);
    }

    public final double getTimestamp() {
        return this.timestamp;
    }
}
