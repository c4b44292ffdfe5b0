/*
 * Lets dagger.android inject an InviteActivity; its Builder is just AndroidInjector.Factory for
 * that type.
 */
package app.di2;

import co.pridalor.android.features.createinvite.InviteActivity;
import dagger.android.AndroidInjector;

public interface InviteActivitySubcomponent extends AndroidInjector<InviteActivity> {

    interface Builder extends AndroidInjector.Factory<InviteActivity> {
    }
}
