/*
 * Maps each action to a string resource for its label and a drawable resource for its icon; both
 * invite actions share one icon.
 */
package com.pridalor.core.model.items;

import co.pridalor.android.R;

public enum ActionType {
    INVITE_EVENT_VIA_LINK(R.string.inviteEventViaLink, R.drawable.invite_via_link),
    INVITE_GROUP_VIA_LINK(R.string.inviteGroupViaLink, R.drawable.invite_via_link),
    ADD_PEOPLE(R.string.addPeople, R.drawable.add_people),
    GROUP_REQUEST_TO_JOIN(R.string.groupRequestToJoin, R.drawable.group_request_to_join);

    private final int iconResId;
    private final int textResId;

    /**
     * Text comes first here even though iconResId is declared first, so each constant lists its
     * string before its drawable.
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
