/*
 * Dagger member injection for GroupFragment: writes the given factory straight into its
 * viewModelFactory field.
 */
package app.group2;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.group.GroupFragment;

public final class GroupFragmentMembersInjector {
    public static void injectViewModelFactory(GroupFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
