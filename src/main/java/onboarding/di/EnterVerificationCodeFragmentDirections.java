/*
 * Wraps one navigation action ID, with no arguments, in a new NavDirections on each call.
 */
package onboarding.di;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.pridalor.android.R;

public class EnterVerificationCodeFragmentDirections {
    public static NavDirections toVerificationCodeFragment() {
        return new ActionOnlyNavDirections(R.id.actionEnterVerificationCodeFragment);
    }
}
