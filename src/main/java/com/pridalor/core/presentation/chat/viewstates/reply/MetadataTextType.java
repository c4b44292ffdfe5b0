package com.pridalor.core.presentation.chat.viewstates.reply;

import resources.DrawableIds;
import resources.ResourceIds;

/**
 * Each constant pairs a drawable id with a text resource id for a metadata line.
 */
public enum MetadataTextType {
    VIDEO(DrawableIds.ic_metadata_video, ResourceIds.metadata_video),
    AUDIO(DrawableIds.ic_metadata_audio, ResourceIds.metadata_audio),
    IMAGE(DrawableIds.ic_metadata_image, ResourceIds.metadata_image),
    GIF(DrawableIds.ic_metadata_gif, ResourceIds.metadata_gif),
    POLL(DrawableIds.ic_metadata_poll, ResourceIds.metadata_poll),
    EVENT(DrawableIds.ic_metadata_event, ResourceIds.metadata_event),
    GROUP(DrawableIds.ic_metadata_group, ResourceIds.metadata_group),
    PROMPT(DrawableIds.ic_metadata_prompt, ResourceIds.metadata_prompt);

    private final int iconRes;

    private final int textRes;

    /**
     * Both values are resource ids; callers read them through getIconRes and getTextRes.
     */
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
