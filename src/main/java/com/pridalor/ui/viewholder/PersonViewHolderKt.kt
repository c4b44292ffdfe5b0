@file:JvmName("PersonViewHolderKt")

package com.pridalor.ui.viewholder

import app.chat.hasFlag
import com.pridalor.core.model.items.FriendItem
import com.pridalor.uimodel.ActionTemplate
import people.GeneralizedPerson
import co.pridalor.android.R

fun PersonViewHolder.bindPersonType(type: Int?) {
    // A null type, or one where hasFlag(type, 1) holds, gives -1. Otherwise flags are tried in
    // the order 4, 16, 128, 2048, and the first match picks the icon. With none matching,
    // iconDefault is used.
    setStatusIcon(
        if (type != null && !type.hasFlag(1)) {
            when {
                type.hasFlag(4) -> R.drawable.icon_flag4
                type.hasFlag(16) -> R.drawable.icon_flag16
                type.hasFlag(128) -> R.drawable.icon_flag128
                type.hasFlag(2048) -> R.drawable.icon_flag2048
                else -> R.drawable.icon_default
            }
        } else -1
    )
}

fun PersonViewHolder.bindFriend(friendItem: FriendItem, template: ActionTemplate?, option: PersonViewHolder.Companion.Option?, viewerId: Long) {
    bind(GeneralizedPerson.from(friendItem, viewerId), template, option)
}
