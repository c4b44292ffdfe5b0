package steps;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.pridalor.android.R;

/**
 * Navigation from the onboarding splash (splashScreenExtended): log in, or sign up starting with the name.
 */
public class SplashDirections {
    private SplashDirections() {
    }

    public static NavDirections toEnterCredentialsFragment() {
        return new ActionOnlyNavDirections(R.id.action_splashScreenExtended_to_enterCredentialsFragment);
    }

    public static NavDirections toAccountFragment() {
        return new ActionOnlyNavDirections(R.id.action_splashScreenExtended_to_accountFragment);
    }
}
