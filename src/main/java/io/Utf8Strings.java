/*
 * Thin helpers that convert between strings and UTF-8 bytes, plus a factory that returns a new
 * ReentrantLock on each call.
 */
package io;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.text.Charsets;

public final class Utf8Strings {

    public static final byte[] toUtf8Bytes(String string) {
        return string.getBytes(Charsets.UTF_8);
    }

    public static final String fromUtf8Bytes(byte[] bytes) {
        return new String(bytes, Charsets.UTF_8);
    }

    public static final ReentrantLock newReentrantLock() {
        return new ReentrantLock();
    }
}
