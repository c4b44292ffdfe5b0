/*
 * Holds two lists of Event, a plain one and a recurring one, with value equality, hashing and a
 * text form built over both. The no-argument constructor passes mask 3 to the masked constructor,
 * so both lists start empty. equals compares the events lists first and the recurring lists
 * second.
 */
package app.planner;

import com.pridalor.core.model.event.Event;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventList {
   private List<Event> events;
   private List<Event> recurringEvents;

   public EventList() {
      // Mask 3 sets bits 1 and 2, so both null arguments are discarded and each list becomes
      // CollectionsKt.emptyList().
      this(null, null, 3, null);
   }

   public EventList(List<Event> events, List<Event> recurringEvents) {
      this.events = events;
      this.recurringEvents = recurringEvents;
   }

   // Default-arguments constructor: each set bit in mask replaces that list with an empty one
   public EventList(List events, List recurringEvents, int mask, DefaultConstructorMarker marker) {
      // Bit 1 controls events and bit 2 controls recurringEvents. For example, mask 2 keeps the
      // given events and empties only recurringEvents.
      this((mask & 1) != 0 ? CollectionsKt.emptyList() : events, (mask & 2) != 0 ? CollectionsKt.emptyList() : recurringEvents);
   }

   public final List<Event> getEvents() {
      return this.events;
   }

   public final List<Event> getRecurringEvents() {
      return this.recurringEvents;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EventList)) {
         return false;
      } else {
         EventList that = (EventList)other;
         if (!Intrinsics.areEqual(this.events, that.events)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.recurringEvents, that.recurringEvents);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the two hashes as events * 31 + recurringEvents, over the same fields equals
      // compares; hashes 1 and 2 give 33. Both lists must be non-null here, while
      // Intrinsics.areEqual in equals also accepts null.
      return this.events.hashCode() * 31 + this.recurringEvents.hashCode();
   }

   @Override
   public String toString() {
      List events = this.events;
      List recurringEvents = this.recurringEvents;
      return "EventList(events=" + events + ", recurringEvents=" + recurringEvents + ")";
   }
}
