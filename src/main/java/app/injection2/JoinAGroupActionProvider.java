/*
 * Supplies argument-free navigation directions for the action that leads from the permissions
 * screen to the join-a-group screen.
 */
package app.injection2;

import co.pridalor.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class JoinAGroupActionProvider {

    public static NavDirections joinAGroupAction(){
        return new ActionOnlyNavDirections(R.id.action_permissionsFragment_to_joinAGroupFragment);
    }
}
