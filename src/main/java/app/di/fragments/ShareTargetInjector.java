/*
 * Dagger-android injector contract for SharePickerSheet; the nested Factory builds an injector
 * from a given instance.
 */
package app.di.fragments;

import co.pridalor.android.features.sharing.SharePickerSheet;
import dagger.android.AndroidInjector;

public interface ShareTargetInjector
        extends AndroidInjector<SharePickerSheet> {

    interface Factory extends AndroidInjector.Factory<SharePickerSheet> {}

}
