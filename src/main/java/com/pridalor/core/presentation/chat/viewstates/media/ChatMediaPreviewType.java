/*
 * Lists the media formats a chat media preview can have.
 */
package com.pridalor.core.presentation.chat.viewstates.media;

public enum ChatMediaPreviewType {
    GIF,
    IMAGE,
    VIDEO,
    WEBP
}
