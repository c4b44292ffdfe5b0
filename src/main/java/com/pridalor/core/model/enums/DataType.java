/*
 * Pairs each data kind with its MIME string and turns it into an OkHttp MediaType, for example
 * IMAGE into image/png.
 */
package com.pridalor.core.model.enums;

import okhttp3.MediaType;

public enum DataType {
    IMAGE("image/png"),
    TEXT_PLAIN("text/plain");
    
    private final String mimeType;

    private DataType(String str) {
        this.mimeType = str;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final MediaType toMediaType() {
        return MediaType.get(this.mimeType);
    }
}
