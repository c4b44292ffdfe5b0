package com.pridalor.core.model.permission;

public enum ChatPermission {
    NONE("none"),
    MESSAGE_SEND("chat.message.send"),
    IMAGE_SEND("chat.image.send"),
    VIDEO_SEND("chat.video.send"),
    AUDIO_SEND("chat.audio.send"),
    /**
     * The two delete keys are the same strings BrareRioPermission uses, so both enums grant one
     * shared permission.
     */
    MESSAGE_DELETE("chat.self.any.delete"),
    OTHER_MESSAGE_DELETE("chat.other.any.delete"),
    SEND_WELNOVEL("chat.welnovel.send"),
    POLL_CREATE("chat.poll.create"),
    PROMPT_CREATE("chat.prompt.create");

    private final String key;

    ChatPermission(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
