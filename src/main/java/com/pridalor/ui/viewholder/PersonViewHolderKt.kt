@file:JvmName("PersonViewHolderKt")

package com.pridalor.ui.viewholder

import app.chat.hasFlag
import com.pridalor.core.model.items.FriendItem
import com.pridalor.uimodel.ActionTemplate
import people.GeneralizedPerson
import res.SearchDrawables

fun PersonViewHolder.bindPersonType(type: Int?) {
    // A null type, or one where hasFlag(type, 1) holds, gives -1. Otherwise flags are tried in
    // the order 4, 16, 128, 2048, and the first match picks the icon. With none matching,
    // iconDefault is used.
    setStatusIcon(
        if (type != null && !type.hasFlag(1)) {
            when {
                type.hasFlag(4) -> SearchDrawables.iconFlag4
                type.hasFlag(16) -> SearchDrawables.iconFlag16
                type.hasFlag(128) -> SearchDrawables.iconFlag128
                type.hasFlag(2048) -> SearchDrawables.iconFlag2048
                else -> SearchDrawables.iconDefault
            }
        } else -1
    )
}

fun PersonViewHolder.bindFriend(friendItem: FriendItem, template: ActionTemplate?, option: PersonViewHolder.Companion.Option?, viewerId: Long) {
    bind(GeneralizedPerson.from(friendItem, viewerId), template, option)
}
