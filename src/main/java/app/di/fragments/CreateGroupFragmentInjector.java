/*
 * Dagger-android injector contract for CreateGroupFragment; its nested Factory creates an injector
 * from a given fragment instance.
 */
package app.di.fragments;

import co.pridalor.android.features.group.creategroup.CreateGroupFragment;
import dagger.android.AndroidInjector;

public interface CreateGroupFragmentInjector extends AndroidInjector<CreateGroupFragment> {
    interface Factory extends AndroidInjector.Factory<CreateGroupFragment> {
    }

}
