package com.pridalor.core.model.user;

import app.friends2.FriendDataToInvite;

import com.pridalor.core.model.people.Contact;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.current.CurrentUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FriendMappingKt {

    /**
     * Maps a User, Contact, CurrentUser or IRLUser to a Friend. Any other type, null, or a
     * CurrentUser without a user gives null.
     */
    public static final Friend toFriend(Object obj) {
        Friend fromUser = null;
        if (obj instanceof User) {
            return Friend.Companion.fromUserAccount((User) obj);
        }
        if (obj instanceof Contact) {
            return Friend.Companion.fromContact((Contact) obj);
        }
        if (obj instanceof CurrentUser) {
            CurrentUser currentUser = (CurrentUser) obj;
            User user = currentUser.getUser();
            // A CurrentUser whose user is null falls through to the null result.
            if (user != null) {
                fromUser = Friend.Companion.fromUserAccount(user);
            }
        } else if (obj instanceof IRLUser) {
            // mask 2 leaves the second argument at its default value
            fromUser = Friend.Companion.fromUser$default(Friend.Companion, (IRLUser) obj, null, 2, null);
        }
        return fromUser;
    }

    /**
     * Fields that Friend does not hold are passed as null or false. The organization id is boxed
     * into a Long.
     */
    public static final IRLUser toIrlUser(Friend friend) {
        Intrinsics.checkNotNullParameter(friend, "<this>");
        // the trailing integers are the default-argument masks of the IRLUser constructor
        return new IRLUser(friend.getId(), friend.getKey(), friend.getUserName(), friend.getFirstName(), friend.getLastName(), friend.getBio(), friend.isDeleted(), friend.isPublic(), friend.isVerified(), Long.valueOf(friend.getOrganizationId()), friend.getImageUrl(), friend.isUser(), friend.getPhone(), friend.getEmail(), friend.getFriendStatus(), null, null, false, null, null, null, friend.getBirthdate(), null, null, null, friend.getShareUrl(), Boolean.valueOf(friend.canDirectMessage()), null, null, null, null, null, null, false, false, friend.isBlocked(), null, -102793216, 23, null);
    }

    public static final List<FriendDataToInvite> flattenFriendItems(Iterable<Friend> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        // Items are appended in iteration order and duplicates are kept. An empty iterable gives
        // an empty list.
        ArrayList arrayList = new ArrayList();
        Iterator<Friend> it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.addAll(it.next().getContactDataItems());
        }
        return arrayList;
    }

    public static final boolean containsUserId(Friend friend, long j) {
        // A null friend never matches any id.
        return friend != null && friend.isIdEqualTo(j);
    }
}
