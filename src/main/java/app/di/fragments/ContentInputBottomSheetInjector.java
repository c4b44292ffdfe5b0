/*
 * Dagger-android injector contract for ContentInputBottomSheet; its nested Factory creates an
 * injector from a given bottom sheet instance.
 */
package app.di.fragments;

import co.pridalor.android.fragments.invite.tools.ContentInputBottomSheet;
import dagger.android.AndroidInjector;

public interface ContentInputBottomSheetInjector extends AndroidInjector<ContentInputBottomSheet> {
    interface Factory extends AndroidInjector.Factory<ContentInputBottomSheet> {
    }
}
