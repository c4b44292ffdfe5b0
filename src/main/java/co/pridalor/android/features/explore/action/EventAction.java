/*
 * Defines a closed family of immutable value objects, each describing one event-related action
 * raised from an explore list, under a shared ExploreAction supertype. The abstract base keeps
 * four shared values: explore type, list position, numeric event id and event key. Its constructor
 * is private, so only the nested classes here can extend it. Each nested class passes those four
 * values up through super, keeps its own copies plus any extra flags, and implements equals,
 * hashCode and toString over its own fields, so instances compare by value. EventReportAction is
 * the exception: it reads the four base values out of a report context and compares only by that
 * context and a reason id.
 */
package co.pridalor.android.features.explore.action;

import com.pridalor.android.core.ui.entities.ExploreType;
import com.pridalor.core.model.report.ReportContext;
import com.pridalor.ui.adapter.BasicSheetItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the values every subclass shares, so code that only has an EventAction can read the id and
 * key through the final getters at the bottom, whatever the concrete subclass.
 */
public abstract class EventAction extends ExploreAction {

	/**
	 * Set once by the private constructor. Subclasses that keep their own eventId copy receive the
	 * same argument, so getEventId and a subclass's getEventIdValue return the same number.
	 */
	private final long eventId;
	/**
	 * Not checked for null here. Every subclass except EventReportAction passes its eventKey
	 * parameter through checkNotNullParameter right after super, so a null key there makes
	 * construction throw.
	 */
	private final String eventKey;

	/**
	 interested ExploreAction's type
	 **/
	public final static class InterestedAction extends EventAction {
		/**
		 * These copies duplicate what the base stores. getExploreType and getPosition below return
		 * these rather than the base fields, but both sets come from the same constructor
		 * arguments.
		 */
		private final com.pridalor.android.core.ui.entities.ExploreType exploreType;
		private final long eventId;
		private final String eventKey;
		/**
		 * Together with applyAll, this is the only state beyond the shared four values. Both take
		 * part in equals, hashCode and toString.
		 */
		private final boolean isInterested;
		private final boolean applyAll;
		private final int position;

		public InterestedAction(com.pridalor.android.core.ui.entities.ExploreType exploreType, long eventId, String eventKey, boolean isInterested, boolean applyAll, int position) {
			// Java requires super to come first, so the base receives eventKey before the null
			// check on the next line runs. A null key still aborts construction before any
			// reference to the object escapes.
			super(exploreType, position, eventId, eventKey);
			// Kotlin's checkNotNullParameter throws, naming the parameter, when eventKey is null.
			// This is what lets hashCode call eventKey.hashCode() without a guard.
			Intrinsics.checkNotNullParameter(eventKey, "eventKey");
			this.exploreType = exploreType;
			this.eventId = eventId;
			this.eventKey = eventKey;
			this.isInterested = isInterested;
			this.applyAll = applyAll;
			this.position = position;
		}

		@Override
		public ExploreType getExploreType() {
			return exploreType;
		}

		@Override
		public int getPosition() {
			return position;
		}

		/**
		 * Reads this subclass's own copy of the id. It returns the same number as the inherited
		 * final getEventId.
		 */
		public final long getEventIdValue() {
			return eventId;
		}

		public final boolean isInterested() {
			return isInterested;
		}

		public final boolean isApplyAll() {
			return applyAll;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) return true;
			if (other instanceof InterestedAction == false) return false;
			InterestedAction interestedAction = (InterestedAction) other;
			if (Intrinsics.areEqual(exploreType, interestedAction.exploreType) == false) return false;
			if (eventId != interestedAction.eventId) return false;
			if (Intrinsics.areEqual(eventKey, interestedAction.eventKey) == false) return false;
			if (isInterested != interestedAction.isInterested) return false;
			if (applyAll != interestedAction.applyAll) return false;
			if (position != interestedAction.position) return false;
			return true;
		}

		@Override
		public int hashCode() {
			// Uses the usual 31-multiplier combine: a null exploreType contributes 0 and each
			// boolean contributes 1 or 0. Example: null type, eventId 5, key "a" (hash 97),
			// isInterested true, applyAll false, position 2 gives 0, 5, 252, 7813, 242203,
			// 7508295.
			int result = exploreType == null ? 0 : exploreType.hashCode();
			// Long.hashCode XORs the high and low 32 bits of the id, so ids beyond the int range
			// still affect the result; an id of 5 hashes to 5.
			result = 31 * result + Long.hashCode(eventId);
			result = 31 * result + eventKey.hashCode();
			result = 31 * result + (isInterested ? 1 : 0);
			result = 31 * result + (applyAll ? 1 : 0);
			result = 31 * result + position;
			return result;
		}

		@Override
		public String toString() {
			return "InterestedAction(exploreType=" + exploreType + ", eventId=" + eventId + ", eventKey=" + eventKey + ", isInterested=" + isInterested + ", applyAll=" + applyAll + ", position=" + position + ")";
		}
	}

	/**
	 ValidateInterestedEventAction ExploreAction's type
	 **/
	public final static class ValidateInterestedEventAction extends EventAction {
		private final com.pridalor.android.core.ui.entities.ExploreType exploreType;
		private final long eventId;
		private final String eventKey;
		private final boolean isInterested;
		/**
		 * Takes the slot applyAll has in InterestedAction. Unlike that class, this one also
		 * exposes the key through getEventKeyValue.
		 */
		private final boolean isRecurring;
		private final int position;

		public ValidateInterestedEventAction(com.pridalor.android.core.ui.entities.ExploreType exploreType, long eventId, String eventKey, boolean isInterested, boolean isRecurring, int position) {
			super(exploreType, position, eventId, eventKey);
			// Runs after super for the same reason as in InterestedAction; a null key throws here.
			Intrinsics.checkNotNullParameter(eventKey, "eventKey");
			this.exploreType = exploreType;
			this.eventId = eventId;
			this.eventKey = eventKey;
			this.isInterested = isInterested;
			this.isRecurring = isRecurring;
			this.position = position;
		}

		@Override
		public ExploreType getExploreType() {
			return exploreType;
		}

		@Override
		public int getPosition() {
			return position;
		}

		public final long getEventIdValue() {
			return eventId;
		}

		public final String getEventKeyValue() {
			return eventKey;
		}

		public final boolean isRecurring() {
			return isRecurring;
		}

		public final boolean isInterested() {
			return isInterested;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) return true;
			// Only another ValidateInterestedEventAction can match. An InterestedAction with the
			// same type, id, key and position compares unequal.
			if (other instanceof ValidateInterestedEventAction == false) return false;
			ValidateInterestedEventAction validateInterestedEventAction = (ValidateInterestedEventAction) other;
			if (Intrinsics.areEqual(exploreType, validateInterestedEventAction.exploreType) == false) return false;
			if (eventId != validateInterestedEventAction.eventId) return false;
			if (Intrinsics.areEqual(eventKey, validateInterestedEventAction.eventKey) == false) return false;
			if (isInterested != validateInterestedEventAction.isInterested) return false;
			if (isRecurring != validateInterestedEventAction.isRecurring) return false;
			if (position != validateInterestedEventAction.position) return false;
			return true;
		}

		@Override
		public int hashCode() {
			int result = exploreType == null ? 0 : exploreType.hashCode();
			result = 31 * result + Long.hashCode(eventId);
			result = 31 * result + eventKey.hashCode();
			result = 31 * result + (isInterested ? 1 : 0);
			// isRecurring fills the same hash position that applyAll fills in InterestedAction.
			// Matching values in the two classes therefore produce equal hash codes, while equals
			// still tells them apart by type.
			result = 31 * result + (isRecurring ? 1 : 0);
			result = 31 * result + position;
			return result;
		}

		@Override
		public String toString() {
			return "ValidateInterestedEventAction(exploreType=" + exploreType + ", eventId=" + eventId + ", eventKey=" + eventKey + ", isInterested=" + isInterested + ", isRecurring=" + isRecurring + ", position=" + position + ")";
		}
	}

	/**
	 JoinEventAction ExploreAction's type
	 **/
	public final static class JoinEventAction extends EventAction {
		private final com.pridalor.android.core.ui.entities.ExploreType exploreType;
		private final long eventId;
		private final String eventKey;
		/**
		 * isJoined and applyAll are the two extra values. This class has no key getter of its own,
		 * so callers read the key through the base getEventKey.
		 */
		private final boolean isJoined;
		private final boolean applyAll;
		private final int position;

		public JoinEventAction(com.pridalor.android.core.ui.entities.ExploreType exploreType, long eventId, String eventKey, boolean isJoined, boolean applyAll, int position) {
			super(exploreType, position, eventId, eventKey);
			// Rejects a null key after the base constructor has stored it. This keeps the
			// unguarded eventKey.hashCode() in hashCode from failing.
			Intrinsics.checkNotNullParameter(eventKey, "eventKey");
			this.exploreType = exploreType;
			this.eventId = eventId;
			this.eventKey = eventKey;
			this.isJoined = isJoined;
			this.applyAll = applyAll;
			this.position = position;
		}

		@Override
		public ExploreType getExploreType() {
			return exploreType;
		}

		@Override
		public int getPosition() {
			return position;
		}

		public final boolean isApplyAll() {
			return applyAll;
		}

		public final long getEventIdValue() {
			return eventId;
		}

		public final boolean isJoined() {
			return isJoined;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) return true;
			if (other instanceof JoinEventAction == false) return false;
			JoinEventAction joinEventAction = (JoinEventAction) other;
			if (Intrinsics.areEqual(exploreType, joinEventAction.exploreType) == false) return false;
			if (eventId != joinEventAction.eventId) return false;
			if (Intrinsics.areEqual(eventKey, joinEventAction.eventKey) == false) return false;
			// The flags are compared after the shared values, in declaration order. Any single
			// difference returns false at once.
			if (isJoined != joinEventAction.isJoined) return false;
			if (applyAll != joinEventAction.applyAll) return false;
			if (position != joinEventAction.position) return false;
			return true;
		}

		@Override
		public int hashCode() {
			int result = exploreType == null ? 0 : exploreType.hashCode();
			result = 31 * result + Long.hashCode(eventId);
			result = 31 * result + eventKey.hashCode();
			result = 31 * result + (isJoined ? 1 : 0);
			result = 31 * result + (applyAll ? 1 : 0);
			result = 31 * result + position;
			return result;
		}

		@Override
		public String toString() {
			return "JoinEventAction(exploreType=" + exploreType + ", eventId=" + eventId + ", eventKey=" + eventKey + ", isJoined=" + isJoined + ", applyAll=" + applyAll + ", position=" + position + ")";
		}
	}

	/**
	 ValidateJoinEventAction ExploreAction's type
	 **/
	public final static class ValidateJoinEventAction extends EventAction {
		private final ExploreType exploreType;
		private final long eventId;
		private final String eventKey;
		private final boolean isJoined;
		/**
		 * Carries isRecurring alongside isJoined, mirroring how ValidateInterestedEventAction
		 * pairs with InterestedAction.
		 */
		private final boolean isRecurring;
		private final int position;

		public ValidateJoinEventAction(ExploreType exploreType, long eventId, String eventKey, boolean isJoined, boolean isRecurring, int position) {
			// The shared four values go to the base first, then this class keeps its own copies as
			// well.
			super(exploreType, position, eventId, eventKey);
			Intrinsics.checkNotNullParameter(eventKey, "eventKey");
			this.exploreType = exploreType;
			this.eventId = eventId;
			this.eventKey = eventKey;
			this.isJoined = isJoined;
			this.isRecurring = isRecurring;
			this.position = position;
		}

		@Override
		public ExploreType getExploreType() {
			return exploreType;
		}

		@Override
		public int getPosition() {
			return position;
		}

		public final long getEventIdValue() {
			return eventId;
		}

		public final String getEventKeyValue() {
			return eventKey;
		}

		public final boolean isJoined() {
			return isJoined;
		}

		public final boolean isRecurring() {
			return isRecurring;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) return true;
			// As with the other subclasses, a JoinEventAction with the same values never equals
			// this type.
			if (other instanceof ValidateJoinEventAction == false) return false;
			ValidateJoinEventAction validateJoinEventAction = (ValidateJoinEventAction) other;
			if (Intrinsics.areEqual(exploreType, validateJoinEventAction.exploreType) == false) return false;
			if (eventId != validateJoinEventAction.eventId) return false;
			if (Intrinsics.areEqual(eventKey, validateJoinEventAction.eventKey) == false) return false;
			if (isJoined != validateJoinEventAction.isJoined) return false;
			if (isRecurring != validateJoinEventAction.isRecurring) return false;
			if (position != validateJoinEventAction.position) return false;
			return true;
		}

		@Override
		public int hashCode() {
			int result = exploreType == null ? 0 : exploreType.hashCode();
			result = 31 * result + Long.hashCode(eventId);
			result = 31 * result + eventKey.hashCode();
			result = 31 * result + (isJoined ? 1 : 0);
			result = 31 * result + (isRecurring ? 1 : 0);
			result = 31 * result + position;
			return result;
		}

		@Override
		public String toString() {
			return "ValidateJoinEventAction(exploreType=" + exploreType + ", eventId=" + eventId + ", eventKey=" + eventKey + ", isJoined=" + isJoined + ", isRecurring=" + isRecurring + ", position=" + position + ")";
		}
	}

	/**
	 EventViewedAction ExploreAction's type
	 **/
	public final static class EventViewedAction extends EventAction {
		/**
		 * Carries only the four shared values. It has no id or key getter of its own, so readers
		 * use the base getEventId and getEventKey.
		 */
		private final ExploreType exploreType;
		private final long eventId;
		private final String eventKey;
		private final int position;

		public EventViewedAction(ExploreType exploreType, long eventId, String eventKey, int position) {
			super(exploreType, position, eventId, eventKey);
			Intrinsics.checkNotNullParameter(eventKey, "eventKey");
			this.exploreType = exploreType;
			this.eventId = eventId;
			this.eventKey = eventKey;
			this.position = position;
		}

		@Override
		public ExploreType getExploreType() {
			return exploreType;
		}

		@Override
		public int getPosition() {
			return position;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) return true;
			// Only the four shared values decide equality. Two views of the same event at
			// different positions compare unequal.
			if (other instanceof EventViewedAction == false) return false;
			EventViewedAction eventViewedAction = (EventViewedAction) other;
			if (Intrinsics.areEqual(exploreType, eventViewedAction.exploreType) == false) return false;
			if (eventId != eventViewedAction.eventId) return false;
			if (Intrinsics.areEqual(eventKey, eventViewedAction.eventKey) == false) return false;
			if (position != eventViewedAction.position) return false;
			return true;
		}

		@Override
		public int hashCode() {
			// Example: null type, eventId 5, key "a" (hash 97), position 2 gives 0, 5, 252, 7814.
			int result = exploreType == null ? 0 : exploreType.hashCode();
			result = 31 * result + Long.hashCode(eventId);
			result = 31 * result + eventKey.hashCode();
			result = 31 * result + position;
			return result;
		}

		@Override
		public String toString() {
			return "EventViewedAction(exploreType=" + exploreType + ", eventId=" + eventId + ", eventKey=" + eventKey + ", position=" + position + ")";
		}
	}

	/**
	 ShareEventAction ExploreAction's type
	 **/
	public final static class ShareEventAction extends EventAction {
		/**
		 * Structurally the same as EventViewedAction, but it adds getters for its own id and key
		 * copies.
		 */
		private final ExploreType exploreType;
		private final long eventId;
		private final String eventKey;
		private final int position;

		public ShareEventAction(ExploreType exploreType, long eventId, String eventKey, int position) {
			super(exploreType, position, eventId, eventKey);
			Intrinsics.checkNotNullParameter(eventKey, "eventKey");
			this.exploreType = exploreType;
			this.eventId = eventId;
			this.eventKey = eventKey;
			this.position = position;
		}

		@Override
		public ExploreType getExploreType() {
			return exploreType;
		}

		@Override
		public int getPosition() {
			return position;
		}

		public final long getEventIdValue() {
			return eventId;
		}

		public final String getEventKeyValue() {
			return eventKey;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) return true;
			// A ShareEventAction never equals an EventViewedAction or SeeEventAction holding
			// identical values, because of the instanceof check.
			if (other instanceof ShareEventAction == false) return false;
			ShareEventAction shareEventAction = (ShareEventAction) other;
			if (Intrinsics.areEqual(exploreType, shareEventAction.exploreType) == false) return false;
			if (eventId != shareEventAction.eventId) return false;
			if (Intrinsics.areEqual(eventKey, shareEventAction.eventKey) == false) return false;
			if (position != shareEventAction.position) return false;
			return true;
		}

		@Override
		public int hashCode() {
			int result = exploreType == null ? 0 : exploreType.hashCode();
			result = 31 * result + Long.hashCode(eventId);
			result = 31 * result + eventKey.hashCode();
			result = 31 * result + position;
			return result;
		}

		@Override
		public String toString() {
			return "ShareEventAction(exploreType=" + exploreType + ", eventId=" + eventId + ", eventKey=" + eventKey + ", position=" + position + ")";
		}
	}

	/**
	 * Adds the event title and a joined flag to the shared values. Both are required for equality
	 * and hashing, and the title must be non-null.
	 */
	public final static class EventMenuClickedAction extends EventAction {
		public EventMenuClickedAction(
				ExploreType exploreType,
				long eventId,
				String eventKey,
				int position,
				String eventTitle,
				boolean isJoined) {
			super(exploreType, position, eventId, eventKey);
			Intrinsics.checkNotNullParameter(eventKey, "eventKey");
			// eventTitle goes through the same Intrinsics.k call as eventKey before it is stored.
			Intrinsics.checkNotNullParameter(eventTitle, "eventTitle");
			// All six fields are assigned here, which is why declaring them after the methods at
			// the end of the class has no effect.
			this.exploreType = exploreType;
			this.eventId = eventId;
			this.eventKey = eventKey;
			this.position = position;
			this.eventTitle = eventTitle;
			this.isJoined = isJoined;
		}

		@Override
		public ExploreType getExploreType() {
			return exploreType;
		}

		@Override
		public int getPosition() {
			return position;
		}

		public final long getEventIdValue() {
			return eventId;
		}

		public final String getEventKeyValue() {
			return eventKey;
		}

		public final String getEventTitle() {
			return eventTitle;
		}

		public final boolean isJoined() {
			return isJoined;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) return true;
			if (other instanceof EventMenuClickedAction == false) return false;
			EventMenuClickedAction eventMenuClickedAction = (EventMenuClickedAction) other;
			if (Intrinsics.areEqual(exploreType, eventMenuClickedAction.exploreType) == false) return false;
			if (eventId != eventMenuClickedAction.eventId) return false;
			if (Intrinsics.areEqual(eventKey, eventMenuClickedAction.eventKey) == false) return false;
			if (position != eventMenuClickedAction.position) return false;
			// The constructor rejects a null title, so areEqual here reduces to String.equals on
			// two non-null titles.
			if (Intrinsics.areEqual(eventTitle, eventMenuClickedAction.eventTitle) == false) return false;
			if (isJoined != eventMenuClickedAction.isJoined) return false;
			return true;
		}

		@Override
		public int hashCode() {
			int result = exploreType == null ? 0 : exploreType.hashCode();
			result = 31 * result + Long.hashCode(eventId);
			result = 31 * result + eventKey.hashCode();
			result = 31 * result + position;
			// eventTitle.hashCode() needs no null guard, because checkNotNullParameter in the
			// constructor has already rejected a null title.
			result = 31 * result + eventTitle.hashCode();
			result = 31 * result + (isJoined ? 1 : 0);
			return result;
		}

		@Override
		public String toString() {
			return "EventMenuClickedAction(exploreType=" + exploreType + ", eventId=" + eventId + ", eventKey=" + eventKey + ", position=" + position + ", eventTitle=" + eventTitle + ", isJoined=" + isJoined + ")";
		}

		/**
		 * Declared after the methods; field order in the source does not change initialization,
		 * since only the constructor sets them.
		 */
		private final ExploreType exploreType;
		private final long eventId;
		private final String eventKey;
		private final int position;
		private final String eventTitle;
		private final boolean isJoined;
	}

	/**
	 * Records a chosen BasicSheetItem together with the event title and the shared values.
	 * Equality and hashing call BasicSheetItem's own equals and hashCode, so whether two
	 * selections match depends on that class.
	 */
	public final static class EventMenuSelectedAction extends EventAction {
		public EventMenuSelectedAction(ExploreType exploreType, long eventId, String eventKey, int position, BasicSheetItem itemSelected, String eventTitle) {
			super(exploreType, position, eventId, eventKey);
			Intrinsics.checkNotNullParameter(eventKey, "eventKey");
			// itemSelected and eventTitle each go through Intrinsics.k before being stored, like
			// eventKey.
			Intrinsics.checkNotNullParameter(itemSelected, "itemSelected");
			Intrinsics.checkNotNullParameter(eventTitle, "eventTitle");
			this.exploreType = exploreType;
			this.eventId = eventId;
			this.eventKey = eventKey;
			this.position = position;
			this.itemSelected = itemSelected;
			this.eventTitle = eventTitle;
		}

		@Override
		public ExploreType getExploreType() {
			return exploreType;
		}

		@Override
		public int getPosition() {
			return position;
		}

		public final long getEventIdValue() {
			return eventId;
		}

		public final String getEventKeyValue() {
			return eventKey;
		}

		public final BasicSheetItem getItemSelected() {
			return itemSelected;
		}

		public final String getEventTitle() {
			return eventTitle;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) return true;
			if (other instanceof EventMenuSelectedAction == false) return false;
			EventMenuSelectedAction eventMenuSelectedAction = (EventMenuSelectedAction) other;
			if (Intrinsics.areEqual(exploreType, eventMenuSelectedAction.exploreType) == false) return false;
			if (eventId != eventMenuSelectedAction.eventId) return false;
			if (Intrinsics.areEqual(eventKey, eventMenuSelectedAction.eventKey) == false) return false;
			if (position != eventMenuSelectedAction.position) return false;
			// The sheet item is compared through areEqual. Since the constructor rejects null,
			// this calls itemSelected.equals on the other item.
			if (Intrinsics.areEqual(itemSelected, eventMenuSelectedAction.itemSelected) == false) return false;
			if (Intrinsics.areEqual(eventTitle, eventMenuSelectedAction.eventTitle) == false) return false;
			return true;
		}

		@Override
		public int hashCode() {
			int result = exploreType == null ? 0 : exploreType.hashCode();
			result = 31 * result + Long.hashCode(eventId);
			result = 31 * result + eventKey.hashCode();
			result = 31 * result + position;
			// Guaranteed non-null by the constructor check, so the direct hashCode call cannot hit
			// a null item.
			result = 31 * result + itemSelected.hashCode();
			result = 31 * result + eventTitle.hashCode();
			return result;
		}

		@Override
		public String toString() {
			return "EventMenuSelectedAction(exploreType=" + exploreType + ", eventId=" + eventId + ", eventKey=" + eventKey + ", position=" + position + ", itemSelected=" + itemSelected + ", eventTitle=" + eventTitle + ")";
		}

		private final ExploreType exploreType;
		private final long eventId;
		private final String eventKey;
		private final int position;
		private final BasicSheetItem itemSelected;
		private final String eventTitle;
	}

	/**
	 SeeEventAction ExploreAction's type
	 **/
	public final static class SeeEventAction extends EventAction {
		/**
		 * Carries the four shared values and exposes only its own id copy. The key is read through
		 * the base getEventKey.
		 */
		private final ExploreType exploreType;
		private final long eventId;
		private final String eventKey;
		private final int position;

		public SeeEventAction(ExploreType exploreType, long eventId, String eventKey, int position) {
			super(exploreType, position, eventId, eventKey);
			Intrinsics.checkNotNullParameter(eventKey, "eventKey");
			this.exploreType = exploreType;
			this.eventId = eventId;
			this.eventKey = eventKey;
			this.position = position;
		}

		@Override
		public ExploreType getExploreType() {
			return exploreType;
		}

		@Override
		public int getPosition() {
			return position;
		}

		public final long getEventIdValue() {
			return eventId;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) return true;
			if (other instanceof SeeEventAction == false) return false;
			SeeEventAction seeEventAction = (SeeEventAction) other;
			if (Intrinsics.areEqual(exploreType, seeEventAction.exploreType) == false) return false;
			if (eventId != seeEventAction.eventId) return false;
			if (Intrinsics.areEqual(eventKey, seeEventAction.eventKey) == false) return false;
			// Position is part of equality, so the same event seen from two rows gives two
			// distinct actions.
			if (position != seeEventAction.position) return false;
			return true;
		}

		@Override
		public int hashCode() {
			int result = exploreType == null ? 0 : exploreType.hashCode();
			result = 31 * result + Long.hashCode(eventId);
			result = 31 * result + eventKey.hashCode();
			result = 31 * result + position;
			return result;
		}

		@Override
		public String toString() {
			return "SeeEventAction(exploreType=" + exploreType + ", eventId=" + eventId + ", eventKey=" + eventKey + ", position=" + position + ")";
		}
	}

	/**
	 * EventReportAction ExploreAction's type
	 **/
	public final static class EventReportAction extends EventAction {
		/**
		 * Holds the whole report context. The shared base values are read out of it once, in the
		 * super call, and are not stored again here.
		 */
		private final ReportContext.ReportEventContext.ReportExploreEvent reportContext;
		/**
		 * May be null. A null reason id equals another null in equals and contributes 0 to
		 * hashCode.
		 */
		private final Long reasonId;

		public EventReportAction(ReportContext.ReportEventContext.ReportExploreEvent reportContext, Long reasonId) {
			// Every base value comes from a reportContext getter, and all are evaluated before the
			// base constructor runs.
			super(reportContext.getExploreType(), reportContext.getPosition(), reportContext.getEventId(), reportContext.getEventKey());
			Intrinsics.checkNotNullParameter(reportContext, "reportContext");
			this.reportContext = reportContext;
			this.reasonId = reasonId;
		}

		/**
		 * This class overrides neither getExploreType nor getPosition, so those calls return the
		 * base fields copied from reportContext.
		 */
		public final ReportContext.ReportEventContext.ReportExploreEvent getReportContext() {
			return reportContext;
		}

		public final Long getReasonId() {
			return reasonId;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) return true;
			if (other instanceof EventReportAction == false) return false;
			EventReportAction eventReportAction = (EventReportAction) other;
			// Only reportContext and reasonId are compared. The base fields are not compared,
			// because they were derived from reportContext when the object was built.
			if (Intrinsics.areEqual(reportContext, eventReportAction.reportContext) == false) return false;
			if (Intrinsics.areEqual(reasonId, eventReportAction.reasonId) == false) return false;
			return true;
		}

		@Override
		public int hashCode() {
			// Example: a context hash h with a null reasonId gives 31*h; a reasonId of 7 gives
			// 31*h + 7, since Long.hashCode(7) is 7.
			int result = reportContext.hashCode();
			result = 31 * result + (reasonId == null ? 0 : reasonId.hashCode());
			return result;
		}

		@Override
		public String toString() {
			return "EventReportAction(reportContext=" + reportContext + ", reasonId=" + reasonId + ")";
		}
	}

	/**
	 * Same four shared values as EventViewedAction, plus getters for its own id and key copies.
	 */
	public final static class EventVisibleAction extends EventAction {
		private final ExploreType exploreType;
		private final long eventId;
		private final String eventKey;
		private final int position;

		public EventVisibleAction(ExploreType exploreType, long eventId, String eventKey, int position) {
			super(exploreType, position, eventId, eventKey);
			Intrinsics.checkNotNullParameter(eventKey, "eventKey");
			this.exploreType = exploreType;
			this.eventId = eventId;
			this.eventKey = eventKey;
			this.position = position;
		}

		@Override
		public ExploreType getExploreType() {
			return exploreType;
		}

		@Override
		public int getPosition() {
			return position;
		}

		public final long getEventIdValue() {
			return eventId;
		}

		public final String getEventKeyValue() {
			return eventKey;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) return true;
			if (other instanceof EventVisibleAction == false) return false;
			// Compared field by field in declaration order, stopping at the first mismatch.
			EventVisibleAction eventVisibleAction = (EventVisibleAction) other;
			if (Intrinsics.areEqual(exploreType, eventVisibleAction.exploreType) == false) return false;
			if (eventId != eventVisibleAction.eventId) return false;
			if (Intrinsics.areEqual(eventKey, eventVisibleAction.eventKey) == false) return false;
			if (position != eventVisibleAction.position) return false;
			return true;
		}

		@Override
		public int hashCode() {
			// Combined in the same order as in equals, so objects that are equal always get the
			// same hash.
			int result = exploreType == null ? 0 : exploreType.hashCode();
			result = 31 * result + Long.hashCode(eventId);
			result = 31 * result + eventKey.hashCode();
			result = 31 * result + position;
			return result;
		}

		@Override
		public String toString() {
			return "EventVisibleAction(exploreType=" + exploreType + ", eventId=" + eventId + ", eventKey=" + eventKey + ", position=" + position + ")";
		}
	}

	/**
	 * Private, so no class outside EventAction can extend it, while the nested classes can still
	 * call it. The explore type goes to ExploreAction and is also kept here, so getExploreType can
	 * answer from this class.
	 */
	private EventAction(ExploreType exploreType, int position, long eventId, String eventKey) {
		super(exploreType);
		this.exploreType = exploreType;
		this.position = position;
		this.eventId = eventId;
		this.eventKey = eventKey;
	}

	/**
	 * Not final. Every subclass except EventReportAction overrides it to return its own copy,
	 * which holds the same value.
	 */
	public ExploreType getExploreType() {
		return this.exploreType;
	}

	/**
	 * Also overridden by every subclass except EventReportAction, so only EventReportAction reads
	 * this field through this getter.
	 */
	public int getPosition() {
		return this.position;
	}

	/**
	 * Final, so it returns the base copy for every subclass. It is the only id getter on
	 * EventViewedAction and EventReportAction, which have none of their own.
	 */
	public final long getEventId() {
		return this.eventId;
	}

	/**
	 * Final. It is the only key getter available on InterestedAction, JoinEventAction,
	 * EventViewedAction, SeeEventAction and EventReportAction.
	 */
	public final String getEventKey() {
		return this.eventKey;
	}

	/**
	 * Declared at the end, apart from eventId and eventKey at the top. All four are assigned only
	 * in the private constructor.
	 */
	private final ExploreType exploreType;
	private final int position;
}
