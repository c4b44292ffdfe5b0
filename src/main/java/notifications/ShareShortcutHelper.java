/*
 * Singleton of helpers for chat shortcut ids with no per-instance state. It reads a chat type and
 * a numeric id back out of an id string, builds a channel key from a notification, and removes
 * dynamic shortcuts through ShortcutManagerCompat. The three typed push methods build a key with
 * IRLChatChannel.Companion and hand it to pushShortcut. A fixed set of three share-target category
 * strings is also exposed.
 */
package notifications;

import android.content.Context;

import androidx.core.content.pm.ShortcutManagerCompat;

import com.pridalor.core.model.chat.channel.IRLChatChannel;
import com.pridalor.core.model.notifications.UserNotification;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ShareShortcutHelper {
   /**
    * The only instance, since the constructor is private.
    */
   public static final ShareShortcutHelper INSTANCE = new ShareShortcutHelper();
   private static final Set<String> shareTargetCategories;

   static {
      shareTargetCategories = SetsKt.setOf(new String[]{"co.pridalor.android.sharingshortcuts.category.IMAGE_SHARE_TARGET", "co.pridalor.android.sharingshortcuts.category.TEXT_SHARE_TARGET", "co.pridalor.android.sharingshortcuts.category.VIDEO_SHARE_TARGET"});
   }

   private ShareShortcutHelper() {
   }

   // Returns the chat type named in the shortcut id, or null when none matches.
   public final String chatTypeOf(String shortcutId) {
      Intrinsics.checkNotNullParameter(shortcutId, "shortcutId");
      // Prefixes are tested case-sensitively in the order group, invite, dm, and the first match
      // wins. For example, "group_42" gives "group", "dm_7" gives "dm" and "Group_1" gives null.
      // Any id merely starting with "group", such as "groupies", also gives "group".
      String type = "group";
      if (!StringsKt.startsWith(shortcutId, "group", false)) {
         type = "invite";
         if (!StringsKt.startsWith(shortcutId, "invite", false)) {
            type = "dm";
            if (!StringsKt.startsWith(shortcutId, "dm", false)) {
               type = null;
            }
         }
      }

      return type;
   }

   // Parses the numeric id part of the shortcut id, or null when it is not a number.
   public final Long idFromShortcut(String shortcutId) {
      Intrinsics.checkNotNullParameter(shortcutId, "shortcutId");
      // Takes the text after the last underscore and parses it as a long. For example, "group_42"
      // gives "42" and then 42, while "invite_x" gives null. An id with no underscore is parsed
      // whole, so "42" gives 42.
      String part = CollectionsKt.lastOrNull(StringsKt.split(shortcutId, new String[]{"_"}, false, 0));
      return part != null ? StringsKt.toLongOrNull(part) : null;
   }

   /**
    * Checks isInvite, then isGroup, then isDirectMessage, so a notification for which several are
    * true gets the invite key. It returns null when none of them is true. The key is built from
    * the notification's objectId and parentMessageId.
    */
   public final String channelIdFor(UserNotification notification) {
      Intrinsics.checkNotNullParameter(notification, "notification");
      String channelId;
      if (notification.isInvite()) {
         channelId = IRLChatChannel.Companion.inviteKey(notification.getIrlNotification().getObjectId(), notification.getIrlNotification().getParentMessageId());
      } else if (notification.isGroup()) {
         channelId = IRLChatChannel.Companion.groupKey(notification.getIrlNotification().getObjectId(), notification.getIrlNotification().getParentMessageId());
      } else if (notification.isDirectMessage()) {
         channelId = IRLChatChannel.Companion.dmKey(notification.getIrlNotification().getObjectId(), notification.getIrlNotification().getParentMessageId());
      } else {
         channelId = null;
      }

      return channelId;
   }

   /**
    * Removes every dynamic shortcut the app has published.
    */
   public final void removeAllShortcuts(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      ShortcutManagerCompat.removeAllDynamicShortcuts(context);
   }

   public final void pushDmShortcut(Context context, long id) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Passes null as the second key argument, where channelIdFor passes the notification's
      // parentMessageId.
      pushShortcut(context, IRLChatChannel.Companion.dmKey(id, null));
   }

   public final void pushGroupShortcut(Context context, long id) {
      Intrinsics.checkNotNullParameter(context, "context");
      pushShortcut(context, IRLChatChannel.Companion.groupKey(id, null));
   }

   public final void pushInviteShortcut(Context context, long id) {
      Intrinsics.checkNotNullParameter(context, "context");
      pushShortcut(context, IRLChatChannel.Companion.inviteKey(id, null));
   }

   /**
    * Passes a one-element list to ShortcutManagerCompat.removeDynamicShortcuts, so the dynamic
    * shortcut with this id is removed and nothing is published.
    */
   public final void pushShortcut(Context context, String shortcutId) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(shortcutId, "shortcutId");
      ShortcutManagerCompat.removeDynamicShortcuts(context, CollectionsKt.listOf(shortcutId));
   }

   /**
    * Returns the same static set on every call.
    */
   public final Set<String> getShareTargetCategories() {
      return shareTargetCategories;
   }
}
