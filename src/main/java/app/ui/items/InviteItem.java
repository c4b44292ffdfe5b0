/*
 * Models one selectable plan entry. InviteItem wraps a non-null Plan and adds display fields:
 * date, feed reason, formatted time, friend sample and count, and chat key. It also holds a status
 * int, which the is* methods test through CompactNumbersKt. Factory builds items from an Event or
 * ExploreEvent by turning the event into a Plan and its time into text, and lets the
 * default-arguments constructor fill every other field. For DataItem's hooks, hasSameContent
 * matches only the plan id cached at construction, while isSameAs compares plan content and the
 * visible fields. The nested EventClick subclasses are immutable value objects, each carrying an
 * explore type, event id, key, list position and a few action-specific flags.
 */
package app.ui.items;

import android.content.Context;

import app.chat.CompactNumbersKt;
import app.chat.EventExtensionsKt;
import app.social.DataItem;
import app.social.EventInteraction;
import com.pridalor.android.core.ui.entities.ExploreType;
import com.pridalor.core.model.chat.LastChat;
import com.pridalor.core.model.chat.UserImageData;
import com.pridalor.core.model.chat.channel.IRLChatChannel;
import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.event.ExploreEvent;
import com.pridalor.core.model.event.Plan;
import com.pridalor.core.model.explore.LegacyExploreSection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

/**
 * Only feedReason, feedDateTime, section, isEnabled and planId are final. Setters can change
 * status, indicator, isAdded, friendSample, friendCount, isSearchResult and showEventActions after
 * construction, and because equals and hashCode read all of these, an item's equality and hash
 * follow its current state rather than the state it was built with.
 */
public final class InviteItem extends DataItem {
   /**
    * The single shared Factory is created through the marker constructor, because the no-argument
    * Factory constructor is private.
    */
   public static final Factory factory = new Factory(null);
   private long id;
   private Date date;
   private Plan plan;
   /**
    * Bit set read through CompactNumbersKt.hasFlag. The values 2, 4, 8, 16, 32 and 256 back
    * isPending, isHost, isInvited, isJoinable, isFull and isRecurring. setJoinable is the only
    * method here that rewrites it after construction.
    */
   private int status;
   private String indicator;
   private LastChat lastChat;
   private final String feedReason;
   private final String feedDateTime;
   private final LegacyExploreSection section;
   /**
    * Backing field for isSelected and setSelected, so list selection and this flag are the same
    * state.
    */
   private boolean isAdded;
   /**
    * Reported by isCheckable. It is final, so an item's checkability cannot change without
    * building a new item through copy.
    */
   private final boolean isEnabled;
   /**
    * Never null: the main constructor, copy and setFriendSample all reject null, which lets
    * hashCode call friendSample.hashCode() without a guard.
    */
   private List<UserImageData> friendSample;
   private int friendCount;
   private String chatKey;
   private boolean isSearchResult;
   private boolean showEventActions;
   /**
    * Read from plan.getId() once, at the end of the main constructor. No setter for plan is shown,
    * so this cache stays in step with plan. getPlanId and hasSameContent read it instead of asking
    * the plan again.
    */
   private final long planId;

   // Default-arguments constructor: each set bit in mask replaces that parameter with its default value
   public InviteItem(long id, Date date, Plan plan, int status, String indicator, LastChat lastChat, String feedReason, String feedDateTime, LegacyExploreSection section, boolean isAdded, boolean isEnabled, List friendSample, int friendCount, String chatKey, boolean isSearchResult, boolean showEventActions, int mask, DefaultConstructorMarker marker
   ) {
      // Bit 8 is status. The showEventActions default reads status, so with bit 8 set it sees 0,
      // not the value passed in.
      // Bits follow parameter order, 0x10 = indicator up to 0x8000 = showEventActions. Bits 1, 2
      // and 4 have no default, so id, date and plan are always taken as given. isEnabled defaults
      // to true, and friendSample to an empty list rather than null so the non-null check passes.
      this(
         id,
         date,
         plan,
         (mask & 8) != 0 ? 0 : status,
         (mask & 0x10) != 0 ? null : indicator,
         (mask & 0x20) != 0 ? null : lastChat,
         (mask & 0x40) != 0 ? null : feedReason,
         (mask & 0x80) != 0 ? null : feedDateTime,
         (mask & 0x100) != 0 ? null : section,
         (mask & 0x200) != 0 ? false : isAdded,
         (mask & 0x400) != 0 ? true : isEnabled,
         (mask & 0x800) != 0 ? CollectionsKt.emptyList() : friendSample,
         (mask & 0x1000) != 0 ? 0 : friendCount,
         (mask & 0x2000) != 0 ? null : chatKey,
         (mask & 0x4000) != 0 ? false : isSearchResult,
         (mask & 0x8000) != 0 ? !CompactNumbersKt.hasCompactFlag((mask & 8) != 0 ? 0 : status) : showEventActions
      );
   }

   /**
    * Content comparison for DataItem. A null argument throws through the parameter check, and a
    * non-InviteItem argument gives false. Id, section, friendSample, friendCount, chatKey and
    * showEventActions are not compared, so two items differing only in friendCount, say 3 and 5,
    * count as the same here while equals returns false.
    */
   @Override
   public boolean isSameAs(DataItem other) {
      Intrinsics.checkNotNullParameter(other, "other");
      boolean same;
      if (other instanceof InviteItem) {
         InviteItem item = (InviteItem) other;
         // Plans are compared through plan.isSameContent rather than equals, so whatever that
         // method treats as content decides the first term. The selected and checkable terms go
         // through the accessors, which for InviteItem read isAdded and isEnabled.
         same = this.plan.isSameContent(item.plan)
            && Intrinsics.areEqual(this.date, item.date)
            && this.status == item.status
            && Intrinsics.areEqual(this.indicator, item.indicator)
            && Intrinsics.areEqual(this.lastChat, item.lastChat)
            && Intrinsics.areEqual(this.feedReason, item.feedReason)
            && Intrinsics.areEqual(this.feedDateTime, item.feedDateTime)
            && this.isSelected() == other.isSelected()
            && this.isCheckable() == other.isCheckable()
            && this.isSearchResult == item.isSearchResult;
      } else {
         same = false;
      }

      return same;
   }

   /**
    * Replaces the sample wholesale and rejects null, keeping the invariant that friendSample is
    * never null. friendCount is a separate field and is not updated here.
    */
   public final void setFriendSample(List<UserImageData> friendSample) {
      Intrinsics.checkNotNullParameter(friendSample, "<set-?>");
      this.friendSample = friendSample;
   }

   /**
    * Calls combineFlags when value is true and resolveFlags when false, each with status and 16,
    * the same value isJoinable tests. showEventActions is not recomputed here, even though its
    * constructor default is derived from status.
    */
   public final void setJoinable(boolean value) {
      this.status = value ? CompactNumbersKt.combineFlags(this.status, 16) : CompactNumbersKt.resolveFlags(this.status, 16);
   }

   /**
    * Built from the class simple name and the plan id: plan id 42 gives "InviteItem_42". Items
    * sharing a plan therefore share this string even when their own id values differ.
    */
   @Override
   public String getDescription2() {
      return InviteItem.class.getSimpleName() + "_" + this.plan.getId();
   }

   /**
    * Full constructor, used by the default-arguments overload, by copy and so by copyWith$default.
    * Only plan and friendSample are null-checked, before any field is assigned. Every other
    * reference argument may be null, and showEventActions is stored exactly as passed.
    */
   public InviteItem(long id, Date date, Plan plan, int status, String indicator, LastChat lastChat, String feedReason, String feedDateTime, LegacyExploreSection section, boolean isAdded, boolean isEnabled, List<UserImageData> friendSample, int friendCount, String chatKey, boolean isSearchResult, boolean showEventActions
   ) {
      super();
      Intrinsics.checkNotNullParameter(plan, "plan");
      Intrinsics.checkNotNullParameter(friendSample, "friendSample");
      this.id = id;
      this.date = date;
      this.plan = plan;
      this.status = status;
      this.indicator = indicator;
      this.lastChat = lastChat;
      this.feedReason = feedReason;
      this.feedDateTime = feedDateTime;
      this.section = section;
      this.isAdded = isAdded;
      this.isEnabled = isEnabled;
      this.friendSample = friendSample;
      this.friendCount = friendCount;
      this.chatKey = chatKey;
      this.isSearchResult = isSearchResult;
      this.showEventActions = showEventActions;
      // Assigned last, after plan has been stored and checked, so the call cannot run on a null
      // plan.
      this.planId = plan.getId();
   }

   /**
    * Feeds isActionable together with isPending. Neither is visible outside this class.
    */
   private final boolean isRecurring() {
      return CompactNumbersKt.hasFlag(this.status, 256);
   }

   /**
    * Used only by canCancel, paired there with the plan's owner check.
    */
   private final boolean isInvited() {
      return CompactNumbersKt.hasFlag(this.status, 8);
   }

   private final boolean isPending() {
      return CompactNumbersKt.hasFlag(this.status, 2);
   }

   // Each set bit in mask keeps the current value of that field instead of the given argument
   public static InviteItem copyWith$default(
      InviteItem item,
      long id,
      Date date,
      Plan plan,
      int status,
      String indicator,
      LastChat lastChat,
      String feedReason,
      String feedDateTime,
      LegacyExploreSection section,
      boolean isAdded,
      boolean isEnabled,
      List friendSample,
      int friendCount,
      String chatKey,
      boolean isSearchResult,
      boolean showEventActions,
      int mask,
      Object unused
   ) {
      // Mask bits follow parameter order, from 1 for id up to 32768 for showEventActions. Unlike
      // the default-arguments constructor, every field can be kept, including id, date and plan.
      // For example, mask 8 | 4096 = 4104 keeps status and friendCount and takes the other
      // fourteen values from the arguments. The result goes through copy, so a null plan or
      // friendSample still fails there.
      return item.copy(
         (mask & 1) != 0 ? item.id : id,
         (mask & 2) != 0 ? item.date : date,
         (mask & 4) != 0 ? item.plan : plan,
         (mask & 8) != 0 ? item.status : status,
         (mask & 16) != 0 ? item.indicator : indicator,
         (mask & 32) != 0 ? item.lastChat : lastChat,
         (mask & 64) != 0 ? item.feedReason : feedReason,
         (mask & 128) != 0 ? item.feedDateTime : feedDateTime,
         (mask & 256) != 0 ? item.section : section,
         (mask & 512) != 0 ? item.isAdded : isAdded,
         (mask & 1024) != 0 ? item.isEnabled : isEnabled,
         (mask & 2048) != 0 ? item.friendSample : friendSample,
         (mask & 4096) != 0 ? item.friendCount : friendCount,
         (mask & 8192) != 0 ? item.chatKey : chatKey,
         (mask & 16384) != 0 ? item.isSearchResult : isSearchResult,
         (mask & 32768) != 0 ? item.showEventActions : showEventActions
      );
   }

   /**
    * Writes isAdded, which equals and hashCode both include, so selecting or deselecting an item
    * changes its hash.
    */
   @Override
   public void setSelected(boolean value) {
      this.isAdded = value;
   }

   /**
    * Tests the value 32 on status. Nothing in this class combines it with isJoinable, so an item
    * can report both full and joinable.
    */
   public final boolean isFull() {
      return CompactNumbersKt.hasFlag(this.status, 32);
   }

   /**
    * Always builds a new item through the full constructor, so planId is read again from the given
    * plan, and showEventActions is taken as passed rather than derived from status. The two checks
    * below throw before construction if plan or friendSample is null.
    */
   public final InviteItem copy(
      long id,
      Date date,
      Plan plan,
      int status,
      String indicator,
      LastChat lastChat,
      String feedReason,
      String feedDateTime,
      LegacyExploreSection section,
      boolean isAdded,
      boolean isEnabled,
      List<UserImageData> friendSample,
      int friendCount,
      String chatKey,
      boolean isSearchResult,
      boolean showEventActions
   ) {
      Intrinsics.checkNotNullParameter(plan, "plan");
      Intrinsics.checkNotNullParameter(friendSample, "friendSample");
      return new InviteItem(
         id, date, plan, status, indicator, lastChat, feedReason, feedDateTime, section, isAdded, isEnabled, friendSample, friendCount, chatKey, isSearchResult, showEventActions
      );
   }

   /**
    * May be null: the factories pass the event's chat key straight through, and nothing here
    * checks it.
    */
   public final String getChatKey2() {
      return this.chatKey;
   }

   public final Date getDate2() {
      return this.date;
   }

   /**
    * Returns the value cached at construction, not a fresh plan.getId() call.
    */
   public final long getPlanId() {
      return this.planId;
   }

   public final String getFeedDateTime() {
      return this.feedDateTime;
   }

   public final int getFriendCount() {
      return this.friendCount;
   }

   public final List<UserImageData> getFriendSample() {
      return this.friendSample;
   }

   public final Plan getPlan() {
      return this.plan;
   }

   public final LegacyExploreSection getSection() {
      return this.section;
   }

   /**
    * True or false as stored. When the default-arguments constructor supplied it, it is the
    * negation of CompactNumbersKt.hasCompactFlag on the initial status.
    */
   public final boolean getShowEventActions() {
      return this.showEventActions;
   }

   /**
    * True only when the plan is not owned and status passes the invited test with value 8. An
    * owner can never cancel, whatever the bits hold.
    */
   public final boolean canCancel() {
      return !this.plan.isOwner() && this.isInvited();
   }

   /**
    * Tests the value 16, the same value setJoinable passes when it rewrites status.
    */
   public final boolean isJoinable() {
      return CompactNumbersKt.hasFlag(this.status, 16);
   }

   /**
    * True when either the recurring test (256) or the pending test (2) passes on status. For
    * example, a status passing only the pending test makes the item actionable.
    */
   public final boolean isActionable() {
      return this.isRecurring() || this.isPending();
   }

   /**
    * Tests the value 4 on status. This is separate from plan.isOwner, which canCancel uses
    * instead, so the two ownership-like answers come from different sources.
    */
   public final boolean isHost() {
      return CompactNumbersKt.hasFlag(this.status, 4);
   }

   /**
    * Changes a field that equals and hashCode read but isSameAs ignores.
    */
   public final void setFriendCount(int friendCount) {
      this.friendCount = friendCount;
   }

   /**
    * May set null. isSameAs and equals both compare indicator, so changing it makes the item
    * differ from an earlier copy.
    */
   public final void setIndicator(String indicator) {
      this.indicator = indicator;
   }

   public final String getIndicator() {
      return this.indicator;
   }

   /**
    * Overrides whatever the constructor derived from status. Later setJoinable calls will not
    * touch this value.
    */
   public final void setShowEventActions(boolean showEventActions) {
      this.showEventActions = showEventActions;
   }

   /**
    * Compares all sixteen constructor fields in declaration order and returns at the first
    * mismatch. plan and friendSample are compared with their own equals, and nullable fields go
    * through Intrinsics.areEqual, which treats two nulls as equal. planId is not compared itself
    * because it is derived from plan.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InviteItem)) {
         return false;
      } else {
         InviteItem item = (InviteItem) other;
         if (this.id != item.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.date, item.date)) {
            return false;
         } else if (!Intrinsics.areEqual(this.plan, item.plan)) {
            return false;
         } else if (this.status != item.status) {
            return false;
         } else if (!Intrinsics.areEqual(this.indicator, item.indicator)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastChat, item.lastChat)) {
            return false;
         } else if (!Intrinsics.areEqual(this.feedReason, item.feedReason)) {
            return false;
         } else if (!Intrinsics.areEqual(this.feedDateTime, item.feedDateTime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.section, item.section)) {
            return false;
         } else if (this.isAdded != item.isAdded) {
            return false;
         } else if (this.isEnabled != item.isEnabled) {
            return false;
         } else if (!Intrinsics.areEqual(this.friendSample, item.friendSample)) {
            return false;
         } else if (this.friendCount != item.friendCount) {
            return false;
         } else if (!Intrinsics.areEqual(this.chatKey, item.chatKey)) {
            return false;
         } else if (this.isSearchResult != item.isSearchResult) {
            return false;
         } else {
            return this.showEventActions == item.showEventActions;
         }
      }
   }

   public final long getId() {
      return this.id;
   }

   public final LastChat getLastChat() {
      return this.lastChat;
   }

   public final int getStatus() {
      return this.status;
   }

   /**
    * Mixes the same sixteen fields as equals, in the same order, with multiplier 31. A null
    * reference adds 0 and a boolean adds 1 or 0. plan and friendSample are dereferenced directly
    * because the constructors reject null for both. int overflow simply wraps.
    */
   @Override
   public int hashCode() {
      int result = Long.hashCode(this.id);
      result = result * 31 + (this.date == null ? 0 : this.date.hashCode());
      result = result * 31 + this.plan.hashCode();
      result = result * 31 + this.status;
      result = result * 31 + (this.indicator == null ? 0 : this.indicator.hashCode());
      result = result * 31 + (this.lastChat == null ? 0 : this.lastChat.hashCode());
      result = result * 31 + (this.feedReason == null ? 0 : this.feedReason.hashCode());
      result = result * 31 + (this.feedDateTime == null ? 0 : this.feedDateTime.hashCode());
      result = result * 31 + (this.section == null ? 0 : this.section.hashCode());
      result = result * 31 + (this.isAdded ? 1 : 0);
      result = result * 31 + (this.isEnabled ? 1 : 0);
      result = result * 31 + this.friendSample.hashCode();
      result = result * 31 + this.friendCount;
      result = result * 31 + (this.chatKey == null ? 0 : this.chatKey.hashCode());
      result = result * 31 + (this.isSearchResult ? 1 : 0);
      result = result * 31 + (this.showEventActions ? 1 : 0);
      return result;
   }

   public final boolean isSearchResult() {
      return this.isSearchResult;
   }

   public final void setSearchResult(boolean isSearchResult) {
      this.isSearchResult = isSearchResult;
   }

   /**
    * Identity test for DataItem. Any InviteItem with the same cached planId matches, whatever its
    * other fields hold. Unlike isSameAs, a null argument gives false through instanceof instead of
    * throwing.
    */
   @Override
   public boolean hasSameContent(DataItem other) {
      boolean sameContent;
      if (other instanceof InviteItem && ((InviteItem) other).planId == this.planId) {
         sameContent = true;
      } else {
         sameContent = false;
      }

      return sameContent;
   }

   /**
    * Passes the item's own id, not planId, with null as the second argument. The key therefore
    * follows the event id that the factories store in id.
    */
   @Override
   public String getKey2() {
      return IRLChatChannel.Companion.inviteKey(this.id, null);
   }

   /**
    * Lists the sixteen constructor fields in declaration order. planId is not printed.
    */
   @Override
   public String toString() {
      return "InviteItem(id=" + this.id + ", date=" + this.date + ", plan=" + this.plan + ", status=" + this.status
         + ", indicator=" + this.indicator + ", lastChat=" + this.lastChat + ", feedReason=" + this.feedReason
         + ", feedDateTime=" + this.feedDateTime + ", section=" + this.section + ", isAdded=" + this.isAdded
         + ", isEnabled=" + this.isEnabled + ", friendSample=" + this.friendSample + ", friendCount=" + this.friendCount
         + ", chatKey=" + this.chatKey + ", isSearchResult=" + this.isSearchResult + ", showEventActions="
         + this.showEventActions + ")";
   }

   /**
    * Reads isAdded, the field that setSelected writes.
    */
   @Override
   public boolean isSelected() {
      return this.isAdded;
   }

   /**
    * Reads the final isEnabled. The factories always leave it true through the default mask.
    */
   @Override
   public boolean isCheckable() {
      return this.isEnabled;
   }

   /**
    * Base for event interaction values. Each nested subclass calls the marker overload with null,
    * passing exploreType, eventId and position up. It also keeps its own copies, which its
    * getters, equals and hashCode use. exploreType may be null in every subclass.
    */
   public abstract static class EventClick implements EventInteraction {
      private final ExploreType exploreType;
      private final long eventId;
      private final int position;

      /**
       * Stores the three shared values. The marker overload below is the entry point every
       * subclass here calls.
       */
      private EventClick(ExploreType exploreType, long eventId, int position) {
         this.exploreType = exploreType;
         this.eventId = eventId;
         this.position = position;
      }

      public EventClick(ExploreType exploreType, long eventId, int position, DefaultConstructorMarker marker) {
         this(exploreType, eventId, position);
      }

      /**
       * Menu interaction. eventKey and eventTitle must be non-null, while exploreType may be null.
       * It adds isJoined to the shared fields, and there is no default-arguments overload, so all
       * six values are given.
       */
      public static final class EventMenuClick extends EventClick {
         private final ExploreType exploreType;
         private final long eventId;
         private final String eventKey;
         private final int position;
         private final String eventTitle;
         private final boolean isJoined;

         public EventMenuClick(ExploreType exploreType, long eventId, String eventKey, int position, String eventTitle, boolean isJoined) {
            super(exploreType, eventId, position, null);
            Intrinsics.checkNotNullParameter(eventKey, "eventKey");
            Intrinsics.checkNotNullParameter(eventTitle, "eventTitle");
            this.exploreType = exploreType;
            this.eventId = eventId;
            this.eventKey = eventKey;
            this.position = position;
            this.eventTitle = eventTitle;
            this.isJoined = isJoined;
         }

         public long getEventId() {
            return this.eventId;
         }

         public final String getEventKey() {
            return this.eventKey;
         }

         public final String getEventTitle() {
            return this.eventTitle;
         }

         public ExploreType getExploreType() {
            return this.exploreType;
         }

         public int getPosition() {
            return this.position;
         }

         /**
          * Equal only when all six fields match, including isJoined. Two menu clicks at different
          * positions on the same event are unequal.
          */
         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof EventMenuClick)) {
               return false;
            } else {
               EventMenuClick click = (EventMenuClick) other;
               if (!Intrinsics.areEqual(this.exploreType, click.exploreType)) {
                  return false;
               } else if (this.eventId != click.eventId) {
                  return false;
               } else if (!Intrinsics.areEqual(this.eventKey, click.eventKey)) {
                  return false;
               } else if (this.position != click.position) {
                  return false;
               } else if (!Intrinsics.areEqual(this.eventTitle, click.eventTitle)) {
                  return false;
               } else {
                  return this.isJoined == click.isJoined;
               }
            }
         }

         public final boolean isJoined() {
            return this.isJoined;
         }

         /**
          * A null exploreType adds 0. eventKey and eventTitle are hashed directly because the
          * constructor rejects null for both.
          */
         @Override
         public int hashCode() {
            int result = this.exploreType == null ? 0 : this.exploreType.hashCode();
            result = result * 31 + Long.hashCode(this.eventId);
            result = result * 31 + this.eventKey.hashCode();
            result = result * 31 + this.position;
            result = result * 31 + this.eventTitle.hashCode();
            return result * 31 + (this.isJoined ? 1 : 0);
         }

         @Override
         public String toString() {
            return "EventMenuClick(exploreType=" + this.exploreType + ", eventId=" + this.eventId + ", eventKey="
               + this.eventKey + ", position=" + this.position + ", eventTitle=" + this.eventTitle + ", isJoined="
               + this.isJoined + ")";
         }
      }

      /**
       * Visibility report. Its constructor order differs from its siblings: eventId comes first
       * and exploreType last. A positional call copied from another subclass would not compile or
       * would misplace values, so check the order when editing calls.
       */
      public static final class EventVisibleInteraction extends EventClick {
         private final long eventId;
         private final String eventKey;
         private final int position;
         private final ExploreType exploreType;

         /**
          * Only eventKey is null-checked. exploreType is passed up to the base before this class
          * stores its own copy.
          */
         public EventVisibleInteraction(long eventId, String eventKey, int position, ExploreType exploreType) {
            super(exploreType, eventId, position, null);
            Intrinsics.checkNotNullParameter(eventKey, "eventKey");
            this.eventId = eventId;
            this.eventKey = eventKey;
            this.position = position;
            this.exploreType = exploreType;
         }

         public long getEventId() {
            return this.eventId;
         }

         public final String getEventKey() {
            return this.eventKey;
         }

         public ExploreType getExploreType() {
            return this.exploreType;
         }

         public int getPosition() {
            return this.position;
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof EventVisibleInteraction)) {
               return false;
            } else {
               EventVisibleInteraction interaction = (EventVisibleInteraction) other;
               if (this.eventId != interaction.eventId) {
                  return false;
               } else if (!Intrinsics.areEqual(this.eventKey, interaction.eventKey)) {
                  return false;
               } else if (this.position != interaction.position) {
                  return false;
               } else {
                  return Intrinsics.areEqual(this.exploreType, interaction.exploreType);
               }
            }
         }

         /**
          * Combines eventId, eventKey, position and exploreType in that order. A null exploreType
          * adds 0 at the last step.
          */
         @Override
         public int hashCode() {
            int result = Long.hashCode(this.eventId);
            result = (result * 31 + this.eventKey.hashCode()) * 31 + this.position;
            return result * 31 + (this.exploreType == null ? 0 : this.exploreType.hashCode());
         }

         @Override
         public String toString() {
            return "EventVisibleInteraction(eventId=" + this.eventId + ", eventKey=" + this.eventKey + ", position="
               + this.position + ", exploreType=" + this.exploreType + ")";
         }
      }

      /**
       * Join interaction. It carries isJoined and isRecurring besides the shared fields, and has a
       * default-arguments overload for exploreType and position.
       */
      public static final class JoinEventClick extends EventClick {
         private final ExploreType exploreType;
         private final long eventId;
         private final String eventKey;
         private final boolean isJoined;
         private final boolean isRecurring;
         private final int position;

         /**
          * Bit 1 nulls exploreType, and bit 0x20, the sixth parameter, zeroes position. eventId,
          * eventKey, isJoined and isRecurring have no default. For example, mask 0x21 gives a
          * click with no explore type at position 0, with the other values taken as passed.
          */
         public JoinEventClick(ExploreType exploreType, long eventId, String eventKey, boolean isJoined, boolean isRecurring, int position, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : exploreType, eventId, eventKey, isJoined, isRecurring, (mask & 0x20) != 0 ? 0 : position);
         }

         public JoinEventClick(ExploreType exploreType, long eventId, String eventKey, boolean isJoined, boolean isRecurring, int position) {
            super(exploreType, eventId, position, null);
            Intrinsics.checkNotNullParameter(eventKey, "eventKey");
            this.exploreType = exploreType;
            this.eventId = eventId;
            this.eventKey = eventKey;
            this.isJoined = isJoined;
            this.isRecurring = isRecurring;
            this.position = position;
         }

         public long getEventId() {
            return this.eventId;
         }

         public final String getEventKey() {
            return this.eventKey;
         }

         public ExploreType getExploreType() {
            return this.exploreType;
         }

         public int getPosition() {
            return this.position;
         }

         public final boolean isJoined() {
            return this.isJoined;
         }

         /**
          * Equal only when all six fields match, including both flags and position.
          */
         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof JoinEventClick)) {
               return false;
            } else {
               JoinEventClick click = (JoinEventClick) other;
               if (!Intrinsics.areEqual(this.exploreType, click.exploreType)) {
                  return false;
               } else if (this.eventId != click.eventId) {
                  return false;
               } else if (!Intrinsics.areEqual(this.eventKey, click.eventKey)) {
                  return false;
               } else if (this.isJoined != click.isJoined) {
                  return false;
               } else if (this.isRecurring != click.isRecurring) {
                  return false;
               } else {
                  return this.position == click.position;
               }
            }
         }

         public final boolean isRecurring() {
            return this.isRecurring;
         }

         /**
          * Mixes exploreType, eventId, eventKey, isJoined, isRecurring and position in the same
          * order as equals. A null exploreType starts the hash at 0.
          */
         @Override
         public int hashCode() {
            int result = this.exploreType == null ? 0 : this.exploreType.hashCode();
            result = (result * 31 + Long.hashCode(this.eventId)) * 31 + this.eventKey.hashCode();
            result = result * 31 + (this.isJoined ? 1 : 0);
            result = result * 31 + (this.isRecurring ? 1 : 0);
            return result * 31 + this.position;
         }

         @Override
         public String toString() {
            return "JoinEventClick(exploreType=" + this.exploreType + ", eventId=" + this.eventId + ", eventKey="
               + this.eventKey + ", isJoined=" + this.isJoined + ", isRecurring=" + this.isRecurring + ", position="
               + this.position + ")";
         }
      }

      /**
       * Navigation interaction carrying only the shared fields plus eventKey.
       */
      public static final class NavigateToEvent extends EventClick {
         private final ExploreType exploreType;
         private final long eventId;
         private final String eventKey;
         private final int position;

         /**
          * Bit 1 nulls exploreType, and bit 8, the fourth parameter, zeroes position. eventId and
          * eventKey are always taken as given, so mask 9 yields a null explore type at position 0.
          */
         public NavigateToEvent(ExploreType exploreType, long eventId, String eventKey, int position, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : exploreType, eventId, eventKey, (mask & 8) != 0 ? 0 : position);
         }

         public NavigateToEvent(ExploreType exploreType, long eventId, String eventKey, int position) {
            super(exploreType, eventId, position, null);
            Intrinsics.checkNotNullParameter(eventKey, "eventKey");
            this.exploreType = exploreType;
            this.eventId = eventId;
            this.eventKey = eventKey;
            this.position = position;
         }

         public long getEventId() {
            return this.eventId;
         }

         public final String getEventKey() {
            return this.eventKey;
         }

         public ExploreType getExploreType() {
            return this.exploreType;
         }

         public int getPosition() {
            return this.position;
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof NavigateToEvent)) {
               return false;
            } else {
               NavigateToEvent navigate = (NavigateToEvent) other;
               if (!Intrinsics.areEqual(this.exploreType, navigate.exploreType)) {
                  return false;
               } else if (this.eventId != navigate.eventId) {
                  return false;
               } else if (!Intrinsics.areEqual(this.eventKey, navigate.eventKey)) {
                  return false;
               } else {
                  return this.position == navigate.position;
               }
            }
         }

         @Override
         public int hashCode() {
            // Starts from 0 for a null exploreType, then folds in eventId, eventKey and position,
            // each step multiplied by 31.
            int typeHash = this.exploreType == null ? 0 : this.exploreType.hashCode();
            return ((typeHash * 31 + Long.hashCode(this.eventId)) * 31 + this.eventKey.hashCode()) * 31 + this.position;
         }

         @Override
         public String toString() {
            return "NavigateToEvent(exploreType=" + this.exploreType + ", eventId=" + this.eventId + ", eventKey="
               + this.eventKey + ", position=" + this.position + ")";
         }
      }

      /**
       * Next-time interaction. It adds isNextTime and isRecurring to the shared fields, and both
       * flags take part in equals and hashCode.
       */
      public static final class NextTimeEventClick extends EventClick {
         private final ExploreType exploreType;
         private final long eventId;
         private final String eventKey;
         private final boolean isNextTime;
         private final boolean isRecurring;
         private final int position;

         /**
          * Bit 1 nulls exploreType, and bit 0x20, the sixth parameter, zeroes position. The two
          * flags, eventId and eventKey have no default.
          */
         public NextTimeEventClick(ExploreType exploreType, long eventId, String eventKey, boolean isNextTime, boolean isRecurring, int position, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : exploreType, eventId, eventKey, isNextTime, isRecurring, (mask & 0x20) != 0 ? 0 : position);
         }

         public NextTimeEventClick(ExploreType exploreType, long eventId, String eventKey, boolean isNextTime, boolean isRecurring, int position) {
            super(exploreType, eventId, position, null);
            Intrinsics.checkNotNullParameter(eventKey, "eventKey");
            this.exploreType = exploreType;
            this.eventId = eventId;
            this.eventKey = eventKey;
            this.isNextTime = isNextTime;
            this.isRecurring = isRecurring;
            this.position = position;
         }

         public long getEventId() {
            return this.eventId;
         }

         public final boolean isNextTime() {
            return this.isNextTime;
         }

         /**
          * Equal only when all six fields match. Instances differing only in isRecurring are
          * unequal.
          */
         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof NextTimeEventClick)) {
               return false;
            } else {
               NextTimeEventClick click = (NextTimeEventClick) other;
               if (!Intrinsics.areEqual(this.exploreType, click.exploreType)) {
                  return false;
               } else if (this.eventId != click.eventId) {
                  return false;
               } else if (!Intrinsics.areEqual(this.eventKey, click.eventKey)) {
                  return false;
               } else if (this.isNextTime != click.isNextTime) {
                  return false;
               } else if (this.isRecurring != click.isRecurring) {
                  return false;
               } else {
                  return this.position == click.position;
               }
            }
         }

         @Override
         public int hashCode() {
            int result = this.exploreType == null ? 0 : this.exploreType.hashCode();
            result = (result * 31 + Long.hashCode(this.eventId)) * 31 + this.eventKey.hashCode();
            result = result * 31 + (this.isNextTime ? 1 : 0);
            result = result * 31 + (this.isRecurring ? 1 : 0);
            return result * 31 + this.position;
         }

         @Override
         public String toString() {
            return "NextTimeEventClick(exploreType=" + this.exploreType + ", eventId=" + this.eventId + ", eventKey="
               + this.eventKey + ", isNextTime=" + this.isNextTime + ", isRecurring=" + this.isRecurring
               + ", position=" + this.position + ")";
         }
      }

      /**
       * Interest interaction. It adds isInterested and isRecurring to the shared fields, with the
       * same default-arguments layout as JoinEventClick.
       */
      public static final class OnInterestedClick extends EventClick {
         private final ExploreType exploreType;
         private final long eventId;
         private final String eventKey;
         private final boolean isInterested;
         private final boolean isRecurring;
         private final int position;

         /**
          * Bit 1 nulls exploreType, and bit 0x20 zeroes position. For example, mask 0x20 keeps the
          * given exploreType and places the click at position 0.
          */
         public OnInterestedClick(ExploreType exploreType, long eventId, String eventKey, boolean isInterested, boolean isRecurring, int position, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : exploreType, eventId, eventKey, isInterested, isRecurring, (mask & 0x20) != 0 ? 0 : position);
         }

         public OnInterestedClick(ExploreType exploreType, long eventId, String eventKey, boolean isInterested, boolean isRecurring, int position) {
            super(exploreType, eventId, position, null);
            Intrinsics.checkNotNullParameter(eventKey, "eventKey");
            this.exploreType = exploreType;
            this.eventId = eventId;
            this.eventKey = eventKey;
            this.isInterested = isInterested;
            this.isRecurring = isRecurring;
            this.position = position;
         }

         public long getEventId() {
            return this.eventId;
         }

         public final String getEventKey() {
            return this.eventKey;
         }

         public ExploreType getExploreType() {
            return this.exploreType;
         }

         public int getPosition() {
            return this.position;
         }

         public final boolean isInterested() {
            return this.isInterested;
         }

         /**
          * Compares exploreType, eventId, eventKey, isInterested, isRecurring and position in that
          * order, returning false at the first mismatch.
          */
         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof OnInterestedClick)) {
               return false;
            } else {
               OnInterestedClick click = (OnInterestedClick) other;
               if (!Intrinsics.areEqual(this.exploreType, click.exploreType)) {
                  return false;
               } else if (this.eventId != click.eventId) {
                  return false;
               } else if (!Intrinsics.areEqual(this.eventKey, click.eventKey)) {
                  return false;
               } else if (this.isInterested != click.isInterested) {
                  return false;
               } else if (this.isRecurring != click.isRecurring) {
                  return false;
               } else {
                  return this.position == click.position;
               }
            }
         }

         public final boolean isRecurring() {
            return this.isRecurring;
         }

         @Override
         public int hashCode() {
            int result = this.exploreType == null ? 0 : this.exploreType.hashCode();
            result = (result * 31 + Long.hashCode(this.eventId)) * 31 + this.eventKey.hashCode();
            result = result * 31 + (this.isInterested ? 1 : 0);
            result = result * 31 + (this.isRecurring ? 1 : 0);
            return result * 31 + this.position;
         }

         @Override
         public String toString() {
            return "OnInterestedClick(exploreType=" + this.exploreType + ", eventId=" + this.eventId + ", eventKey="
               + this.eventKey + ", isInterested=" + this.isInterested + ", isRecurring=" + this.isRecurring
               + ", position=" + this.position + ")";
         }
      }

      /**
       * Share interaction. Only eventKey is null-checked, so shareUrl may be null, and equals and
       * hashCode handle that case. There is no default-arguments overload.
       */
      public static final class ShareEventClick extends EventClick {
         private final ExploreType exploreType;
         private final long eventId;
         private final String eventKey;
         private final String shareUrl;
         private final int position;

         public ShareEventClick(ExploreType exploreType, long eventId, String eventKey, String shareUrl, int position) {
            super(exploreType, eventId, position, null);
            Intrinsics.checkNotNullParameter(eventKey, "eventKey");
            this.exploreType = exploreType;
            this.eventId = eventId;
            this.eventKey = eventKey;
            this.shareUrl = shareUrl;
            this.position = position;
         }

         public long getEventId() {
            return this.eventId;
         }

         public final String getEventKey() {
            return this.eventKey;
         }

         public ExploreType getExploreType() {
            return this.exploreType;
         }

         public int getPosition() {
            return this.position;
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof ShareEventClick)) {
               return false;
            } else {
               ShareEventClick click = (ShareEventClick) other;
               if (!Intrinsics.areEqual(this.exploreType, click.exploreType)) {
                  return false;
               } else if (this.eventId != click.eventId) {
                  return false;
               } else if (!Intrinsics.areEqual(this.eventKey, click.eventKey)) {
                  return false;
               } else if (!Intrinsics.areEqual(this.shareUrl, click.shareUrl)) {
                  return false;
               } else {
                  return this.position == click.position;
               }
            }
         }

         /**
          * The trailing multiply by 31 on the first line leaves room for the shareUrl term, which
          * adds 0 when shareUrl is null. position is folded in last.
          */
         @Override
         public int hashCode() {
            int result = this.exploreType == null ? 0 : this.exploreType.hashCode();
            result = ((result * 31 + Long.hashCode(this.eventId)) * 31 + this.eventKey.hashCode()) * 31;
            return (result + (this.shareUrl != null ? this.shareUrl.hashCode() : 0)) * 31 + this.position;
         }

         @Override
         public String toString() {
            return "ShareEventClick(exploreType=" + this.exploreType + ", eventId=" + this.eventId + ", eventKey="
               + this.eventKey + ", shareUrl=" + this.shareUrl + ", position=" + this.position + ")";
         }
      }
   }

   /**
    * Both builders take the item id from the event and pass the caller's id argument into the Plan
    * builder instead. They differ in which event type they read, which time formatter they call,
    * and where the item id comes from.
    */
   public static final class Factory {
      /**
       * The mask 56880 is 0xDE30, bits 0x10, 0x20, 0x200, 0x400, 0x800, 0x1000, 0x4000 and 0x8000.
       * So indicator and lastChat become null, isAdded false, isEnabled true in place of the
       * literal false, friendSample an empty list in place of null, friendCount 0, and
       * isSearchResult false. showEventActions becomes the negation of hasCompactFlag on the
       * caller's status, because bit 8 is clear.
       */
      public final InviteItem fromEvent(Event invite, Context context, int status, long id, LegacyExploreSection section) {
         Intrinsics.checkNotNullParameter(invite, "invite");
         Intrinsics.checkNotNullParameter(context, "context");
         // Plan is built from the whole event, with the caller's id and fixed null and 0 for the
         // remaining arguments.
         Plan plan = Plan.Companion.fromEvent(invite, id, null, 0);
         String eventTime = EventExtensionsKt.formatEventTime(invite, context);
         // The item id, date, reason and chat key all come from the event's getIrlEvent(). status
         // and section are passed through unchanged, because mask bits 8 and 0x100 are clear.
         return new InviteItem(
            invite.getIrlEvent().getEventId(),
            invite.getIrlEvent().getDate(),
            plan,
            status,
            null,
            null,
            invite.getIrlEvent().getReason(),
            eventTime,
            section,
            false,
            false,
            null,
            0,
            invite.getIrlEvent().getChatKey(),
            false,
            false,
            56880,
            null
         );
      }

      /**
       * Same mask and defaults as fromEvent. Here the item id comes from invite.getEventId() on
       * the explore event itself, while date, reason, chat key and the formatted time come from
       * its getIrlEvent().
       */
      public final InviteItem fromExploreEvent(ExploreEvent invite, Context context, int status, long id, LegacyExploreSection section) {
         Intrinsics.checkNotNullParameter(invite, "invite");
         Intrinsics.checkNotNullParameter(context, "context");
         Plan plan = Plan.Companion.fromExploreEvent(invite, id, null, 0);
         // Formats the nested event with formatIrlEventTime, whereas fromEvent formats the whole
         // Event with formatEventTime.
         String eventTime = EventExtensionsKt.formatIrlEventTime(invite.getIrlEvent(), context);
         return new InviteItem(
            invite.getEventId(),
            invite.getIrlEvent().getDate(),
            plan,
            status,
            null,
            null,
            invite.getIrlEvent().getReason(),
            eventTime,
            section,
            false,
            false,
            null,
            0,
            invite.getIrlEvent().getChatKey(),
            false,
            false,
            56880,
            null
         );
      }

      /**
       * Private, so the static factory field, built through the marker overload below, is how
       * callers reach these builders.
       */
      private Factory() {
      }

      /**
       * The marker is ignored. It exists only to give a public entry to the private constructor.
       */
      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Only bit 0x10, for section, the fifth parameter, is honoured: when set, section becomes
       * null. Other bits have no effect, and event and context are still checked for null inside
       * fromEvent.
       */
      public static InviteItem fromEvent$default(Factory factory, Event event, Context context, int status, long id, LegacyExploreSection section, int mask, Object unused) {
         return factory.fromEvent(event, context, status, id, (mask & 0x10) != 0 ? null : section);
      }
   }
}
