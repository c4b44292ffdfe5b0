/*
 * Maps each kind of chat reply metadata to a drawable icon and a string resource. Both are Android
 * resource ids fixed per constant and read through the getters. Adding a kind means adding a
 * constant with both ids.
 */
package com.pridalor.core.presentation.chat.viewstates.reply;

import co.pridalor.android.R;

public enum MetadataTextType {
    VIDEO(R.drawable.ic_metadata_video, R.string.metadata_video),
    AUDIO(R.drawable.ic_metadata_audio, R.string.metadata_audio),
    IMAGE(R.drawable.ic_metadata_image, R.string.metadata_image),
    GIF(R.drawable.ic_metadata_gif, R.string.metadata_gif),
    POLL(R.drawable.ic_metadata_poll, R.string.metadata_poll),
    EVENT(R.drawable.ic_metadata_event, R.string.metadata_event),
    GROUP(R.drawable.ic_metadata_group, R.string.metadata_group),
    PROMPT(R.drawable.ic_metadata_prompt, R.string.metadata_prompt);

    private final int iconRes;

    private final int textRes;

    private MetadataTextType(int iconRes, int textRes) {
        this.iconRes = iconRes;
        this.textRes = textRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getTextRes() {
        return this.textRes;
    }
}
