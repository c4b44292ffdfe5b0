/*
 * Wraps one entry of a chats list in one of four variants, each of which turns its inputs into the
 * DataItem returned by getItem: a direct message, a group, an invite or an unknown entry. Each
 * variant fixes its item in its constructor and never changes it afterwards. The base class stores
 * the activity, the last chat and the context, yet every variant keeps its own copies and
 * overrides getLastChatActivity to return them. Equality and hashing are defined per variant and
 * cover the inputs, not the built item, which follows from them.
 */
package app.chat.model;

import android.content.Context;

import app.chat.model2.LastChatActivity;
import app.directmessage.item.DirectMessageItem;
import app.social.DataItem;

import com.pridalor.core.datasources.group.GroupDataSource;
import com.pridalor.core.model.chat.LastChat;
import com.pridalor.core.model.directmessages.IRLDirectMessage;
import com.pridalor.core.model.items.EmptyItem;

import directmessage.DirectMessageRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LastChatItem {
   /**
    * Read only by the base getLastChatActivity, which all four variants override with their own
    * field.
    */
   @Nullable
   private final LastChatActivity lastChatActivity;
   @Nullable
   private final LastChat lastChat;
   @NotNull
   private final Context context;

   /**
    * Private; subclasses reach it through the public constructor below by passing null as the
    * marker.
    */
   private LastChatItem(LastChatActivity lastChatActivity, LastChat lastChat, Context context) {
      this.lastChatActivity = lastChatActivity;
      this.lastChat = lastChat;
      this.context = context;
   }

   public LastChatItem(LastChatActivity lastChatActivity, LastChat lastChat, Context context, DefaultConstructorMarker $constructor_marker) {
      this(lastChatActivity, lastChat, context);
   }

   /**
    * Every variant computes this once in its constructor and returns the same object on each call.
    */
   @NotNull
   public abstract DataItem getItem();

   @Nullable
   public LastChatActivity getLastChatActivity() {
      return this.lastChatActivity;
   }

   /**
    * A direct message entry: it builds a DirectMessageItem from the message, the last chat and the
    * activity's unseen label, or a placeholder EmptyItem when there is no message.
    */
   public static final class DirectMessageLastChatItem extends LastChatItem {
      @NotNull
      private final LastChatActivity lastChatActivity;
      @Nullable
      private final LastChat lastChat;
      @NotNull
      private final Context context;
      @NotNull
      private final DirectMessageRepository directMessageDataSource;
      @Nullable
      private final IRLDirectMessage directMessage;
      /**
       * Built once by createItem at the end of the constructor.
       */
      private final DataItem item;

      /**
       * Reads this.directMessage, getLastChat and getLastChatActivity, and all three return this
       * subclass's fields, so it must run only after those fields are assigned.
       */
      private final DataItem createItem() {
         IRLDirectMessage directMessage = this.directMessage;
         DataItem result;
         // A null message gives an EmptyItem, so getItem never returns null, even when there is no
         // message.
         if (directMessage != null) {
            LastChat lastChat = this.getLastChat();
            // getLastChatActivity is declared non-null in this variant, so no null check comes
            // before the label lookup.
            String unseenCountLabel = this.getLastChatActivity().getUnseenCountLabel();
            result = new DirectMessageItem(unseenCountLabel, lastChat, directMessage, false, 0, false, 56, null);
         } else {
            result = new EmptyItem(null, null, false, false, 15, null);
         }

         return result;
      }

      @NotNull
      public DataItem getItem() {
         return this.item;
      }

      @NotNull
      public LastChatActivity getLastChatActivity() {
         return this.lastChatActivity;
      }

      /**
       * Only this variant exposes the last chat; the base class has no getter for it.
       */
      @Nullable
      public LastChat getLastChat() {
         return this.lastChat;
      }

      /**
       * Compares all five constructor inputs, including the context and the repository; the built
       * item is left out because it is derived from them.
       */
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof LastChatItem.DirectMessageLastChatItem)) {
            return false;
         } else {
            LastChatItem.DirectMessageLastChatItem otherItem = (LastChatItem.DirectMessageLastChatItem) other;
            if (!Intrinsics.areEqual(this.lastChatActivity, otherItem.lastChatActivity)) {
               return false;
            } else if (!Intrinsics.areEqual(this.lastChat, otherItem.lastChat)) {
               return false;
            } else if (!Intrinsics.areEqual(this.context, otherItem.context)) {
               return false;
            } else if (!Intrinsics.areEqual(this.directMessageDataSource, otherItem.directMessageDataSource)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.directMessage, otherItem.directMessage);
            }
         }
      }

      public int hashCode() {
         int result = this.lastChatActivity.hashCode() * 31;
         LastChat lastChat = this.lastChat;
         // Each step multiplies by 31 before adding the next field; a null lastChat or
         // directMessage adds 0, which agrees with equals, where two nulls match.
         result = (((result + (lastChat != null ? lastChat.hashCode() : 0)) * 31 + this.context.hashCode()) * 31 + this.directMessageDataSource.hashCode()) * 31;
         IRLDirectMessage directMessage = this.directMessage;
         return result + (directMessage != null ? directMessage.hashCode() : 0);
      }

      @NotNull
      public String toString() {
         return "DirectMessageLastChatActivity(lastChatActivity=" + this.lastChatActivity + ", lastChat=" + this.lastChat + ", context=" + this.context + ", directMessageDataSource=" + this.directMessageDataSource + ", directMessage=" + this.directMessage + ")";
      }

      /**
       * Here lastChatActivity is declared non-null, unlike in the unknown variant.
       */
      public DirectMessageLastChatItem(@NotNull LastChatActivity lastChatActivity, @Nullable LastChat lastChat, @NotNull Context context, @NotNull DirectMessageRepository directMessageDataSource, @Nullable IRLDirectMessage directMessage) {
         super(lastChatActivity, lastChat, context, null);
         this.lastChatActivity = lastChatActivity;
         this.lastChat = lastChat;
         this.context = context;
         this.directMessageDataSource = directMessageDataSource;
         this.directMessage = directMessage;
         // Must stay last: placed above every assignment, createItem would see a null message and
         // build an EmptyItem; placed after the message but before the activity, it would throw
         // when it reads the label.
         this.item = this.createItem();
      }
   }

   /**
    * A group entry: getItem returns the group DataItem that was passed in, as it is.
    */
   public static final class GroupLastChatItem extends LastChatItem {
      @NotNull
      private final LastChatActivity lastChatActivity;
      @Nullable
      private final LastChat lastChat;
      @NotNull
      private final Context context;
      /**
       * Takes part in equals, hashCode and toString; the item comes from group alone.
       */
      @NotNull
      private final GroupDataSource groupDataSource;
      @NotNull
      private final DataItem group;
      private final DataItem groupItem;

      @NotNull
      public DataItem getItem() {
         return this.groupItem;
      }

      @NotNull
      public LastChatActivity getLastChatActivity() {
         return this.lastChatActivity;
      }

      /**
       * Compares the five inputs; since groupItem is group, equal groups also give equal items.
       */
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof LastChatItem.GroupLastChatItem)) {
            return false;
         } else {
            LastChatItem.GroupLastChatItem otherItem = (LastChatItem.GroupLastChatItem) other;
            if (!Intrinsics.areEqual(this.lastChatActivity, otherItem.lastChatActivity)) {
               return false;
            } else if (!Intrinsics.areEqual(this.lastChat, otherItem.lastChat)) {
               return false;
            } else if (!Intrinsics.areEqual(this.context, otherItem.context)) {
               return false;
            } else if (!Intrinsics.areEqual(this.groupDataSource, otherItem.groupDataSource)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.group, otherItem.group);
            }
         }
      }

      public int hashCode() {
         int result = this.lastChatActivity.hashCode() * 31;
         LastChat lastChat = this.lastChat;
         // The same 31-step chain as the direct message variant, with only lastChat allowed to be
         // null.
         return (((result + (lastChat != null ? lastChat.hashCode() : 0)) * 31 + this.context.hashCode()) * 31 + this.groupDataSource.hashCode()) * 31 + this.group.hashCode();
      }

      @NotNull
      public String toString() {
         return "GroupLastChatActivity(lastChatActivity=" + this.lastChatActivity + ", lastChat=" + this.lastChat + ", context=" + this.context + ", groupDataSource=" + this.groupDataSource + ", group=" + this.group + ")";
      }

      public GroupLastChatItem(@NotNull LastChatActivity lastChatActivity, @Nullable LastChat lastChat, @NotNull Context context, @NotNull GroupDataSource groupDataSource, @NotNull DataItem group) {
         super(lastChatActivity, lastChat, context, null);
         this.lastChatActivity = lastChatActivity;
         this.lastChat = lastChat;
         this.context = context;
         this.groupDataSource = groupDataSource;
         this.group = group;
         // The same reference as group, so getItem returns exactly the object the caller passed.
         this.groupItem = this.group;
      }
   }

   /**
    * An invite entry: the event DataItem given to the constructor is the item, with no wrapping.
    */
   public static final class InviteLastChatItem extends LastChatItem {
      @NotNull
      private final LastChatActivity lastChatActivity;
      @Nullable
      private final LastChat lastChat;
      @NotNull
      private final Context context;
      @NotNull
      private final DataItem event;
      private final DataItem item;

      @NotNull
      public DataItem getItem() {
         return this.item;
      }

      @NotNull
      public LastChatActivity getLastChatActivity() {
         return this.lastChatActivity;
      }

      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof LastChatItem.InviteLastChatItem)) {
            return false;
         } else {
            LastChatItem.InviteLastChatItem otherItem = (LastChatItem.InviteLastChatItem) other;
            if (!Intrinsics.areEqual(this.lastChatActivity, otherItem.lastChatActivity)) {
               return false;
            } else if (!Intrinsics.areEqual(this.lastChat, otherItem.lastChat)) {
               return false;
            } else if (!Intrinsics.areEqual(this.context, otherItem.context)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.event, otherItem.event);
            }
         }
      }

      public int hashCode() {
         int result = this.lastChatActivity.hashCode() * 31;
         LastChat lastChat = this.lastChat;
         // The result is activity*29791 + lastChat*961 + context*31 + event, with int overflow
         // wrapping and a null lastChat counting as 0.
         return ((result + (lastChat != null ? lastChat.hashCode() : 0)) * 31 + this.context.hashCode()) * 31 + this.event.hashCode();
      }

      @NotNull
      public String toString() {
         return "InviteLastChatActivity(lastChatActivity=" + this.lastChatActivity + ", lastChat=" + this.lastChat + ", context=" + this.context + ", event=" + this.event + ")";
      }

      public InviteLastChatItem(@NotNull LastChatActivity lastChatActivity, @Nullable LastChat lastChat, @NotNull Context context, @NotNull DataItem event) {
         super(lastChatActivity, lastChat, context, null);
         this.lastChatActivity = lastChatActivity;
         this.lastChat = lastChat;
         this.context = context;
         this.event = event;
         this.item = this.event;
      }
   }

   /**
    * A fallback entry with an optional activity and no last chat; its item is always a fresh
    * EmptyItem.
    */
   public static final class UnknownLastChatItem extends LastChatItem {
      @Nullable
      private final LastChatActivity lastChatActivity;
      @NotNull
      private final Context context;
      private final DataItem item;

      @NotNull
      public DataItem getItem() {
         return this.item;
      }

      @Nullable
      public LastChatActivity getLastChatActivity() {
         return this.lastChatActivity;
      }

      /**
       * Compares the activity and the context only; every instance holds an EmptyItem, so the item
       * would add nothing.
       */
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof LastChatItem.UnknownLastChatItem)) {
            return false;
         } else {
            LastChatItem.UnknownLastChatItem otherItem = (LastChatItem.UnknownLastChatItem) other;
            if (!Intrinsics.areEqual(this.lastChatActivity, otherItem.lastChatActivity)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.context, otherItem.context);
            }
         }
      }

      public int hashCode() {
         LastChatActivity lastChatActivity = this.lastChatActivity;
         // A null activity counts as 0, so the hash is then just the context's hash.
         return (lastChatActivity != null ? lastChatActivity.hashCode() : 0) * 31 + this.context.hashCode();
      }

      @NotNull
      public String toString() {
         return "UnknownLastChatActivity(lastChatActivity=" + this.lastChatActivity + ", context=" + this.context + ")";
      }

      public UnknownLastChatItem(@Nullable LastChatActivity lastChatActivity, @NotNull Context context) {
         // The last chat is always null for this variant.
         super(lastChatActivity, null, context, null);
         this.lastChatActivity = lastChatActivity;
         this.context = context;
         this.item = new EmptyItem(null, null, false, false, 15, null);
      }

      // Default-argument constructor: bit 0 of the mask drops lastChatActivity.
      public UnknownLastChatItem(LastChatActivity lastChatActivity, Context context, int mask, DefaultConstructorMarker marker) {
         // Other mask bits are ignored and the context always passes through; mask 1 gives a null
         // activity whatever was passed, and mask 0 keeps it.
         this((mask & 1) != 0 ? null : lastChatActivity, context);
      }
   }
}
