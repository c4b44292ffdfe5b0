package com.pridalor.ui.viewholder;

import app.chat.CompactNumbersKt;
import com.pridalor.core.model.items.FriendItem;
import com.pridalor.uimodel.ActionTemplate;
import people.GeneralizedPerson;
import res.SearchDrawables;

public final class PersonViewHolderKt {
    public static final void bindPersonType(PersonViewHolder personViewHolder, Integer type) {
        // A null type, or one where hasFlag(type, 1) holds, gives -1. Otherwise flags are tried in
        // the order 4, 16, 128, 2048, and the first match picks the icon. With none matching,
        // iconDefault is used.
        personViewHolder.setStatusIcon(type != null && !CompactNumbersKt.hasFlag(type, 1) ? CompactNumbersKt.hasFlag(type, 4) ? SearchDrawables.iconFlag4 : CompactNumbersKt.hasFlag(type, 16) ? SearchDrawables.iconFlag16 : CompactNumbersKt.hasFlag(type, 128) ? SearchDrawables.iconFlag128 : CompactNumbersKt.hasFlag(type, 2048) ? SearchDrawables.iconFlag2048 : SearchDrawables.iconDefault : -1);
    }

    public static final void bindFriend(PersonViewHolder personViewHolder, FriendItem friendItem, ActionTemplate template, PersonViewHolder.Companion.Option option, long viewerId) {
        personViewHolder.bind(GeneralizedPerson.Companion.from(friendItem, viewerId), template, option);
    }
}
