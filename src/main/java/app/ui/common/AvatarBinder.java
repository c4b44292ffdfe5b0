/*
 * Routes any model object to the matching AvatarView setter by checking its runtime type in a
 * fixed order. Single users, friends, events and groups are wrapped into the shapes those setters
 * take. A notification item whose friends list is empty sends its object value back through bind.
 * Only when that value is null does it fall back to the notification image, or else to the default
 * avatar drawable.
 */
package app.ui.common;

import app.directmessage.item.DirectMessageItem;
import app.notification.UserNotificationItem;
import app.ui.TextUtilsKt;
import app.ui.items.IRLGroupItem;
import app.ui.items.InviteItem;
import com.pridalor.core.model.directmessages.IRLDirectMessage;
import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.event.Plan;
import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.group.SuggestedGroup;
import com.pridalor.core.model.items.FriendItem;
import com.pridalor.core.model.items.GroupItem;
import com.pridalor.core.model.user.Friend;
import com.pridalor.core.model.user.User;
import com.pridalor.ui.widget.AvatarView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import co.pridalor.android.R;

public final class AvatarBinder {
    /**
     * The first matching instanceof branch wins; null or any unlisted type matches none and leaves
     * the view unchanged.
     */
    public static final void bind(AvatarView avatarView, Object data) {
        if (data instanceof InviteItem) {
            avatarView.setInvite((InviteItem)data);
        } else if (data instanceof GroupItem) {
            avatarView.setGroup((GroupItem)data);
        } else if (data instanceof IRLGroupItem) {
            avatarView.setGroup((IRLGroupItem)data);
        } else if (data instanceof IRLDirectMessage) {
            avatarView.setDirectMessage((IRLDirectMessage)data);
        } else if (data instanceof DirectMessageItem) {
            avatarView.setDirectMessage(((DirectMessageItem)data).getDirectMessage());
        } else if (data instanceof SuggestedGroup) {
            avatarView.setImageUrl(((SuggestedGroup)data).getIrlSuggestedGroup().getImage());
        } else if (data instanceof FriendItem) {
            avatarView.setFriendItem((FriendItem)data);
        } else if (data instanceof Event) {
            // An Event is converted to a Plan with fixed extra arguments, so setPlan serves both
            // types.
            avatarView.setPlan(Plan.Companion.fromEvent((Event)data, 0L, null, 0));
        } else if (data instanceof Plan) {
            avatarView.setPlan((Plan)data);
        } else if (data instanceof User) {
            // Single users and friends are wrapped in one-element lists for the list-based
            // setters.
            avatarView.setUsers(CollectionsKt.listOf((User)data));
        } else if (data instanceof Friend) {
            avatarView.setFriends(CollectionsKt.listOf((Friend)data));
        } else if (data instanceof String) {
            avatarView.setImageUrl((String)data);
        } else if (data instanceof Group) {
            // A bare Group is wrapped as a GroupItem with empty member lists.
            avatarView.setGroup(GroupItem.Companion.createFromMembers((Group)data,
                    CollectionsKt.emptyList(), 0L, true, null, CollectionsKt.emptyList()));
        } else if (data instanceof UserNotificationItem) {
            if (((UserNotificationItem)data).getNotification().getFriends().isEmpty()) {
                Object avatarSource = ((UserNotificationItem)data).getNotification().getObjectValue();
                Unit bound;
                // bound is set as soon as the object value is non-null, even when the recursive
                // bind matches no branch, so the image fallback below then does not run.
                if (avatarSource != null) {
                    bind(avatarView, avatarSource);
                    bound = Unit.INSTANCE;
                } else {
                    bound = null;
                }

                // no nested avatar source: fall back to the image url, then to the default drawable
                if (bound == null) {
                    if (TextUtilsKt.isNonEmpty(((UserNotificationItem)data).getNotification().getImage())) {
                        avatarView.setImageUrl(((UserNotificationItem)data).getNotification().getImage());
                    } else {
                        avatarView.setDrawableId(R.drawable.default_avatar);
                    }
                }
            } else {
                // A non-empty friends list takes precedence over both the object value and the
                // image.
                avatarView.setFriends(((UserNotificationItem)data).getNotification().getFriends());
            }

        }
    }
}
