/*
 * Dagger-android injector contract for SyncContactsBottomSheet; the nested Factory creates an
 * injector from each bottom sheet instance it receives.
 */
package app.di.fragments;

import co.pridalor.android.features.contact.syncmodal.SyncContactsBottomSheet;
import dagger.android.AndroidInjector;

public interface SyncContactsBottomSheetInjector
        extends AndroidInjector<SyncContactsBottomSheet> {

    interface Factory extends AndroidInjector.Factory<SyncContactsBottomSheet> {}
}
