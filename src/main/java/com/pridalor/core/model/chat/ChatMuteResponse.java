package com.pridalor.core.model.chat;

import androidx.annotation.Keep;

import ls.c_2;

import v40.l_2;

/**
 * Generic envelope pairing a content type label with a model of any type.
 */
@Keep
public final class ChatMuteResponse<T> {
    @c_2("content_type")
    private final String contentType;
    /**
     * The model is stored as given; only contentType goes through the constructor check.
     */
    private final T model;

    public ChatMuteResponse(String contentType, T model) {
        l_2.k(contentType, "contentType");
        this.contentType = contentType;
        this.model = model;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final T getModel() {
        return this.model;
    }
}
