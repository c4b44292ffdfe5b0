/*
 * Dagger-android injector contract for EditGroupFragment; its nested Factory creates an injector
 * from a given fragment instance.
 */
package app.di.fragments;

import co.pridalor.android.features.group.editgroup.EditGroupFragment;
import dagger.android.AndroidInjector;

public interface EditGroupFragmentInjector extends AndroidInjector<EditGroupFragment> {

    interface Factory extends AndroidInjector.Factory<EditGroupFragment> {
    }

}
