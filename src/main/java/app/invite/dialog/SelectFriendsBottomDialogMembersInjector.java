/*
 * Injects viewModelFactory into a SelectFriendsBottomDialog; this must run before its
 * onCreateView.
 */
package app.invite.dialog;

import androidx.lifecycle.ViewModelProvider;

public final class SelectFriendsBottomDialogMembersInjector {
    public static void injectViewModelFactory(SelectFriendsBottomDialog instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
