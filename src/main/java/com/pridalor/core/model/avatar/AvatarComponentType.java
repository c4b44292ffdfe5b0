/*
 * Two avatar component kinds, each holding the fixed string, text or image, that getValue returns.
 */
package com.pridalor.core.model.avatar;

public enum AvatarComponentType {
    TEXT("text"),
    IMAGE("image");

    private final String value;

    AvatarComponentType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
