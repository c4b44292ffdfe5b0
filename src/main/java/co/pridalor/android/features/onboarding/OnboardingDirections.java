/*
 * Navigation directions out of the verification code screen. One action goes to the onboarding
 * profile with no arguments; the other goes to the people group and carries a scope, a user id and
 * an optional show-bar flag. The static methods at the bottom are the entry points.
 * ToPeopleGroupAction keeps its arguments in a map and turns them into a Bundle only when
 * navigation calls getArguments. The same map backs the getters, equals, hashCode and toString, so
 * they all agree on which keys are present.
 */
package co.pridalor.android.features.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import co.pridalor.android.R;
import co.pridalor.android.features.discover.PeopleViewModelScope;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class OnboardingDirections {

    public static class ToPeopleGroupAction implements NavDirections {
        /**
         * Keys are the same strings getArguments uses as Bundle keys.
         */
        private final HashMap arguments;

        /**
         * A null scope throws before the action exists, so every constructed action has both
         * argScope and argUserId in the map.
         */
        private ToPeopleGroupAction(PeopleViewModelScope peopleViewModelScope, long userId) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (peopleViewModelScope != null) {
                hashMap.put("argScope", peopleViewModelScope);
                hashMap.put("argUserId", Long.valueOf(userId));
                return;
            }
            throw new IllegalArgumentException("Argument \"argScope\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("argScope")) {
                PeopleViewModelScope peopleViewModelScope = (PeopleViewModelScope) this.arguments.get("argScope");
                // Picks the Bundle writer by the declared type. A Parcelable type, or a null
                // value, goes through putParcelable; otherwise a Serializable type goes through
                // putSerializable, and any other type fails only when navigation asks for the
                // arguments.
                if (!Parcelable.class.isAssignableFrom(PeopleViewModelScope.class) && peopleViewModelScope != null) {
                    if (Serializable.class.isAssignableFrom(PeopleViewModelScope.class)) {
                        bundle.putSerializable("argScope", Serializable.class.cast(peopleViewModelScope));
                    } else {
                        throw new UnsupportedOperationException(PeopleViewModelScope.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("argScope", Parcelable.class.cast(peopleViewModelScope));
                }
            }
            if (this.arguments.containsKey("argUserId")) {
                bundle.putLong("argUserId", ((Long) this.arguments.get("argUserId")).longValue());
            }
            // An absent show-bar flag is written as false, so the destination always finds the
            // key.
            if (this.arguments.containsKey("argShowBar")) {
                bundle.putBoolean("argShowBar", ((Boolean) this.arguments.get("argShowBar")).booleanValue());
            } else {
                bundle.putBoolean("argShowBar", false);
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_verificationCodeFragment_to_peopleGroup;
        }

        public PeopleViewModelScope getArgScope() {
            return (PeopleViewModelScope) this.arguments.get("argScope");
        }

        public boolean getArgShowBar() {
            Boolean argShowBar = (Boolean) this.arguments.get("argShowBar");
            // Optional argument; falls back to the same default as getArguments() when never set
            return argShowBar != null && argShowBar.booleanValue();
        }

        public long getArgUserId() {
            // Unboxes directly, relying on the constructor having stored the user id.
            return ((Long) this.arguments.get("argUserId")).longValue();
        }

        @Override
        public boolean equals(Object obj) {
            boolean scopesEqual;
            if (this == obj) {
                return true;
            }
            boolean result = false;
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToPeopleGroupAction toPeopleGroupAction = (ToPeopleGroupAction) obj;
            // Two actions are equal only when they agree on which keys are present and on each
            // value. Scope uses null-safe equals, user id and flag compare as primitives, and the
            // action id is compared last.
            if (this.arguments.containsKey("argScope") == toPeopleGroupAction.arguments.containsKey("argScope")) {
                if (getArgScope() != null) {
                    scopesEqual = getArgScope().equals(toPeopleGroupAction.getArgScope());
                } else {
                    scopesEqual = toPeopleGroupAction.getArgScope() == null;
                }
                if (!scopesEqual || this.arguments.containsKey("argUserId") != toPeopleGroupAction.arguments.containsKey("argUserId") || getArgUserId() != toPeopleGroupAction.getArgUserId() || this.arguments.containsKey("argShowBar") != toPeopleGroupAction.arguments.containsKey("argShowBar") || getArgShowBar() != toPeopleGroupAction.getArgShowBar() || getActionId() != toPeopleGroupAction.getActionId()) {
                    result = false;
                } else {
                    result = true;
                }
            }
            return result;
        }

        @Override
        public int hashCode() {
            int scopeHash;
            if (getArgScope() != null) {
                scopeHash = getArgScope().hashCode();
            } else {
                scopeHash = 0;
            }
            // Folds the fields in the order scope, user id, show bar, action id, using multiplier
            // 31. The user id is reduced to an int by xoring its high and low halves, the same as
            // Long.hashCode, so userId 5 contributes 5.
            int hash = ((((scopeHash + 31) * 31) + ((int) (getArgUserId() ^ (getArgUserId() >>> 32)))) * 31) + (getArgShowBar() ? 1 : 0);
            return (hash * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionVerificationCodeFragmentToPeopleGroup(actionId=" + getActionId() + "){argScope=" + getArgScope() + ", argUserId=" + getArgUserId() + ", argShowBar=" + getArgShowBar() + "}";
        }
    }

    public static NavDirections toOnboardingProfile() {
        // Carries only the action id, with no arguments for the destination.
        return new ActionOnlyNavDirections(R.id.action_verificationCodeFragment_to_onboardingProfileFragment);
    }

    /**
     * A null scope makes this throw IllegalArgumentException from the constructor.
     */
    public static ToPeopleGroupAction toPeopleGroup(PeopleViewModelScope peopleViewModelScope, long userId) {
        return new ToPeopleGroupAction(peopleViewModelScope, userId);
    }
}
