/*
 * Builds navigation directions with no arguments for two actions leaving the peopleGroup
 * destination, each wrapping one action id from R.
 */
package app.people2;

import co.pridalor.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PeopleGroupActions {

    public static NavDirections joinAGroupAction() {
        return new ActionOnlyNavDirections(R.id.action_peopleGroup_to_joinAGroupFragment);
    }

    public static NavDirections permissionsAction() {
        return new ActionOnlyNavDirections(R.id.action_peopleGroup_to_permissionsFragment);
    }
}
