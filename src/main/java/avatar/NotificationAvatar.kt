package avatar

import app.notification.UserNotificationItem
import com.pridalor.ui.widget.AvatarView

/** A notification row's avatar: the notification's own image, else its sender (and receiver). */
fun AvatarView.loadAvatar(item: UserNotificationItem) {
    val image = item.notification.image
    if (image != null) setImageUrl(image) else setFriends(item.notification.friends)
}
