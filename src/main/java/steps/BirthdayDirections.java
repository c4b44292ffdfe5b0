package steps;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.pridalor.android.R;

/**
 * Navigation from the birthday step (selectBirthdayFragment) to the phone or e-mail step.
 */
public class BirthdayDirections {
    private BirthdayDirections() {
    }

    public static NavDirections toEnterCredentialsFragment() {
        return new ActionOnlyNavDirections(R.id.action_selectBirthdayFragment_to_enterCredentialsFragment);
    }
}
