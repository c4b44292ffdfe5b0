package com.pridalor.core.model.items;

import res.DrawableIds;
import res.ResourceIds;

/**
 * Each constant pairs a text resource with an icon resource. Both invite-via-link actions share
 * the same icon.
 */
public enum ActionType {
    INVITE_EVENT_VIA_LINK(ResourceIds.inviteEventViaLink, DrawableIds.inviteViaLink),
    INVITE_GROUP_VIA_LINK(ResourceIds.inviteGroupViaLink, DrawableIds.inviteViaLink),
    ADD_PEOPLE(ResourceIds.addPeople, DrawableIds.addPeople),
    GROUP_REQUEST_TO_JOIN(ResourceIds.groupRequestToJoin, DrawableIds.groupRequestToJoin);

    private final int iconResId;
    private final int textResId;

    /**
     * The text comes first and the icon second, which is the reverse of the field declaration
     * order above.
     */
    ActionType(int textResId, int iconResId) {
        this.textResId = textResId;
        this.iconResId = iconResId;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getTextResId() {
        return this.textResId;
    }
}
