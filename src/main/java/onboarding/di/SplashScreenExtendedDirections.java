/*
 * Offers two argument-free navigation actions for SplashScreenExtended, each wrapping its own
 * action ID; every call creates a new NavDirections.
 */
package onboarding.di;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.pridalor.android.R;

public class SplashScreenExtendedDirections {
    public static NavDirections toAccountFragment() {
        return new ActionOnlyNavDirections(R.id.action_splashScreenExtended_to_accountFragment);
    }

    public static NavDirections toEnterCredentialsFragment() {
        return new ActionOnlyNavDirections(R.id.action_splashScreenExtended_to_enterCredentialsFragment);
    }
}
