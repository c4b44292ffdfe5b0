/*
 * Builds the navigation action from the onboarding profile screen to the people group. It carries
 * a required scope and a user id, plus an optional show-bar flag. The arguments live in a raw map
 * keyed by argument name, and getArguments copies them into a Bundle when navigation runs. Nothing
 * in this class sets the show-bar flag, so it is always absent and the Bundle carries false.
 * equals and hashCode cover every argument plus the action id, so two actions with the same values
 * compare equal.
 */
package app.profile.directions;

import android.os.Bundle;
import android.os.Parcelable;

import co.pridalor.android.R;
import co.pridalor.android.features.discover.PeopleViewModelScope;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ProfileFragmentDirections {
    public static ActionOnboardingProfileFragmentToPeopleGroup actionOnboardingProfileFragmentToPeopleGroup(
            PeopleViewModelScope argScope, long argUserId) {
        return new ActionOnboardingProfileFragmentToPeopleGroup(argScope, argUserId);
    }

    public static class ActionOnboardingProfileFragmentToPeopleGroup implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionOnboardingProfileFragmentToPeopleGroup(PeopleViewModelScope argScope,
                long argUserId) {
            // A null scope fails here, when the action is created, rather than later when the
            // Bundle is built.
            if (argScope == null) {
                throw new IllegalArgumentException("Argument \"argScope\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("argScope", argScope);
            // The long is boxed into a Long in the map. getArgUserId unboxes it, which only works
            // because this key is always set here.
            this.arguments.put("argUserId", argUserId);
        }

        // Navigation action id
        @Override
        public int getActionId() {
            return R.id.action_onboardingProfileFragment_to_peopleGroup;
        }

        // Arguments bundle for the navigation action
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("argScope")) {
                PeopleViewModelScope argScope = (PeopleViewModelScope) arguments.get("argScope");
                // Parcelable is tested first. The null branch would store a null Parcelable, but
                // the constructor already rejects null.
                if (Parcelable.class.isAssignableFrom(PeopleViewModelScope.class) || argScope == null) {
                    __result.putParcelable("argScope", Parcelable.class.cast(argScope));
                } else if (Serializable.class.isAssignableFrom(PeopleViewModelScope.class)) {
                    // Enums are Serializable, so an enum scope that is not Parcelable takes this
                    // branch.
                    __result.putSerializable("argScope", Serializable.class.cast(argScope));
                } else {
                    // This type check happens only when the Bundle is built, so an unsupported
                    // scope type fails at navigation time, not at construction.
                    throw new UnsupportedOperationException(PeopleViewModelScope.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("argUserId")) {
                long argUserId = (Long) arguments.get("argUserId");
                __result.putLong("argUserId", argUserId);
            }
            // No code here puts argShowBar, so the else branch runs and writes the default false.
            if (arguments.containsKey("argShowBar")) {
                boolean argShowBar = (Boolean) arguments.get("argShowBar");
                __result.putBoolean("argShowBar", argShowBar);
            } else {
                __result.putBoolean("argShowBar", false);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public PeopleViewModelScope getArgScope() {
            return (PeopleViewModelScope) arguments.get("argScope");
        }

        @SuppressWarnings("unchecked")
        public long getArgUserId() {
            return (Long) arguments.get("argUserId");
        }

        @SuppressWarnings("unchecked")
        public boolean getArgShowBar() {
            // This yields false both when the key is absent and when it holds false.
            return Boolean.TRUE.equals(arguments.get("argShowBar"));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionOnboardingProfileFragmentToPeopleGroup that = (ActionOnboardingProfileFragmentToPeopleGroup) object;
            // Key presence is compared before values, so an action with a key set and one without
            // it differ even when both getters return the same value.
            if (arguments.containsKey("argScope") != that.arguments.containsKey("argScope")) {
                return false;
            }
            if (getArgScope() != null ? !getArgScope().equals(that.getArgScope()) : that.getArgScope() != null) {
                return false;
            }
            if (arguments.containsKey("argUserId") != that.arguments.containsKey("argUserId")) {
                return false;
            }
            if (getArgUserId() != that.getArgUserId()) {
                return false;
            }
            if (arguments.containsKey("argShowBar") != that.arguments.containsKey("argShowBar")) {
                return false;
            }
            if (getArgShowBar() != that.getArgShowBar()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getArgScope() != null ? getArgScope().hashCode() : 0);
            // The long is folded by XORing its high 32 bits into the low ones. For 4294967297 that
            // gives 4294967297 ^ 1 = 4294967296, which casts to int 0.
            result = 31 * result + (int) (getArgUserId() ^ (getArgUserId() >>> 32));
            // Contributes 1 for true and 0 for false.
            result = 31 * result + (getArgShowBar() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionOnboardingProfileFragmentToPeopleGroup(actionId=" + getActionId() + "){"
                    + "argScope=" + getArgScope()
                    + ", argUserId=" + getArgUserId()
                    + ", argShowBar=" + getArgShowBar()
                    + "}";
        }
    }
}
