package com.pridalor.android.core.data.entities.json.user

/** A group, event or direct message as the server sends it, with the current user's pivot. */
interface ModelJsonData {
    val currentUserPivot: CurrentUserPivotJson?
    val lastChat: LastChatJson?
}
