/*
 * Dagger-android injector contract for ShareSheet; its nested Factory creates an injector from a
 * given sheet instance.
 */
package app.di.fragments;

import co.pridalor.android.features.sharing.ShareSheet;
import dagger.android.AndroidInjector;

public interface ShareSheetInjector
        extends AndroidInjector<ShareSheet> {

    interface Factory extends AndroidInjector.Factory<ShareSheet> {}

}
