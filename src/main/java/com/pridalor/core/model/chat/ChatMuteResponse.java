/*
 * Immutable generic pair of a content type string and a model of any type T. Gson maps the JSON
 * key content_type onto contentType, and @Keep stops code shrinking from removing or renaming the
 * class. Only contentType is null-checked, so model may be null.
 */
package com.pridalor.core.model.chat;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ChatMuteResponse<T> {
    @SerializedName("content_type")
    private final String contentType;
    private final T model;

    public ChatMuteResponse(String contentType, T model) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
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
