/*
 * Produces argument-free navigation actions for AccountFragment, each wrapping one action ID from
 * the app's R class; every call returns a new NavDirections.
 */
package onboarding.di;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.pridalor.android.R;

public class AccountFragmentDirections {
    public static NavDirections toEnterCredentialsFragment() {
        return new ActionOnlyNavDirections(R.id.action_accountFragment_to_enterCredentialsFragment);
    }

    public static NavDirections toSelectBirthdayFragment() {
        return new ActionOnlyNavDirections(R.id.action_accountFragment_to_selectBirthdayFragment);
    }
}
