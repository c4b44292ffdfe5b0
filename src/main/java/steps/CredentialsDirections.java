package steps;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.pridalor.android.R;

/**
 * Navigation from the phone or e-mail step (enterCredentialsFragment) to the code it sent.
 */
public class CredentialsDirections {
    private CredentialsDirections() {
    }

    public static NavDirections toVerificationCodeFragment() {
        return new ActionOnlyNavDirections(R.id.actionEnterVerificationCodeFragment);
    }
}
