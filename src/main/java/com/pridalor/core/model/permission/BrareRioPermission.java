/*
 * Ties each permission constant to a fixed dotted string key, returned by getKey. Most keys sit
 * under chat.thread, while the two delete keys use the chat.self and chat.other prefixes.
 */
package com.pridalor.core.model.permission;

public enum BrareRioPermission {
    NONE("none"),
    MESSAGE_SEND("chat.thread.message.send"),
    IMAGE_SEND("chat.thread.image.send"),
    VIDEO_SEND("chat.thread.video.send"),
    AUDIO_SEND("chat.thread.audio.send"),
    POLL_CREATE("chat.thread.poll.create"),
    MESSAGE_DELETE("chat.self.any.delete"),
    OTHER_MESSAGE_DELETE("chat.other.any.delete"),
    SEND_WELNOVEL("chat.thread.welnovel.send");

    private final String key;

    BrareRioPermission(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
