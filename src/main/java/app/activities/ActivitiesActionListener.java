/*
 * Callback contract for taps on a notification item and on a friend's primary or secondary action,
 * passed with its position.
 */
package app.activities;

import app.notification.UserNotificationItem;

import com.pridalor.core.model.user.Friend;

public interface ActivitiesActionListener {

    void onNotificationSelected(UserNotificationItem item);

    void onFriendPrimaryAction(Friend friend, int position);

    void onFriendSecondaryAction(Friend friend, int position);
}
