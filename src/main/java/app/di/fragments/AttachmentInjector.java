/*
 * Dagger-android injector contract for SelectFriendsBottomDialog; its nested Factory creates an
 * injector from a given dialog instance.
 */
package app.di.fragments;

import app.invite.dialog.SelectFriendsBottomDialog;
import dagger.android.AndroidInjector;

public interface AttachmentInjector
        extends AndroidInjector<SelectFriendsBottomDialog> {

    interface Factory extends AndroidInjector.Factory<SelectFriendsBottomDialog> {}
}
