/*
 * One of two Dagger-android injector contracts for ProfileFriendOptionsBottomSheet; its nested
 * Factory creates an injector from each given sheet instance.
 */
package app.di.fragments;

import co.pridalor.android.features.profile.ProfileFriendOptionsBottomSheet;
import dagger.android.AndroidInjector;

public interface ProfileFriendOptionsBottomSheetAlternateInjector
        extends AndroidInjector<ProfileFriendOptionsBottomSheet> {

    interface Factory extends AndroidInjector.Factory<ProfileFriendOptionsBottomSheet> {
    }

}
