/*
 * Wraps a single navigation action ID from the app's R class in a new, argument-free NavDirections
 * on each call.
 */
package onboarding.di;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.pridalor.android.R;

public class SelectBirthdayFragmentDirections {
    public static NavDirections toEnterCredentialsFragment() {
        return new ActionOnlyNavDirections(R.id.action_selectBirthdayFragment_to_enterCredentialsFragment);
    }
}
