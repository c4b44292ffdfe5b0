package com.pridalor.android.core.data.entities.json.user;

/**
 * Gives access to a model's current-user pivot and its last chat.
 */
public interface ModelJsonData {
    CurrentUserPivotJson getCurrentUserPivot();

    LastChatJson getLastChat();
}
