/*
 * Dagger-android injector contract for ProfilePreviewSheet; the nested Factory creates an injector
 * from a given sheet instance.
 */
package app.di.fragments;

import co.pridalor.android.features.profile.profilepreview.ProfilePreviewSheet;
import dagger.android.AndroidInjector;

public interface ProfilePreviewSheetInjector extends AndroidInjector<ProfilePreviewSheet> {
    interface Factory extends AndroidInjector.Factory<ProfilePreviewSheet> {}

}
