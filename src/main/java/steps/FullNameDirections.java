package steps;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import co.pridalor.android.R;

/**
 * Navigation from the name step (accountFragment), the two actions that the graph gives it: on to
 * the credentials when the user came in through an invitation (a joining object), else on to the
 * birthday.
 */
public class FullNameDirections {
    private FullNameDirections() {
    }

    public static NavDirections withJoiningObject() {
        return new ActionOnlyNavDirections(R.id.action_accountFragment_to_enterCredentialsFragment);
    }

    public static NavDirections withoutJoiningObject() {
        return new ActionOnlyNavDirections(R.id.action_accountFragment_to_selectBirthdayFragment);
    }
}
