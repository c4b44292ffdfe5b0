package profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import co.pridalor.android.R;
import co.pridalor.android.features.discover.PeopleViewModelScope;

/**
 * Navigation from the onboarding photo step (onboardingProfileFragment) to the people to follow, with
 * the arguments that the people screen reads (argScope, argUserId, argShowBar).
 */
public class ProfilePictureDirections {
    private ProfilePictureDirections() {
    }

    public static ToPeopleGroupAction toPeopleGroup(@NonNull PeopleViewModelScope argScope, long argUserId) {
        return new ToPeopleGroupAction(argScope, argUserId);
    }

    public static class ToPeopleGroupAction implements NavDirections {
        private final PeopleViewModelScope argScope;
        private final long argUserId;

        private ToPeopleGroupAction(PeopleViewModelScope argScope, long argUserId) {
            if (argScope == null) {
                throw new IllegalArgumentException("Argument \"argScope\" is marked as non-null but was passed a null value.");
            }
            this.argScope = argScope;
            this.argUserId = argUserId;
        }

        @Override
        public int getActionId() {
            return R.id.action_onboardingProfileFragment_to_peopleGroup;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putParcelable("argScope", argScope);
            bundle.putLong("argUserId", argUserId);
            bundle.putBoolean("argShowBar", false);
            return bundle;
        }

        public PeopleViewModelScope getArgScope() {
            return argScope;
        }

        public long getArgUserId() {
            return argUserId;
        }
    }
}
