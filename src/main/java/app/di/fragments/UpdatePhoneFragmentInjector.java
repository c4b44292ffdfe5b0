/*
 * Dagger-android injector contract for UpdatePhoneFragment; its nested Factory creates an injector
 * from a given fragment instance passed in.
 */
package app.di.fragments;

import co.pridalor.android.features.profile.update_phone.UpdatePhoneFragment;
import dagger.android.AndroidInjector;

public interface UpdatePhoneFragmentInjector
        extends AndroidInjector<UpdatePhoneFragment> {

    interface Factory extends AndroidInjector.Factory<UpdatePhoneFragment> {}
}
