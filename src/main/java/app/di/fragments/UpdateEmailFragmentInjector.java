/*
 * Dagger-android injector contract for UpdateEmailFragment; the nested Factory creates an injector
 * from each fragment instance it receives.
 */
package app.di.fragments;

import co.pridalor.android.features.profile.update_email.UpdateEmailFragment;
import dagger.android.AndroidInjector;

public interface UpdateEmailFragmentInjector
        extends AndroidInjector<UpdateEmailFragment> {

    interface Factory extends AndroidInjector.Factory<UpdateEmailFragment> {}
}
