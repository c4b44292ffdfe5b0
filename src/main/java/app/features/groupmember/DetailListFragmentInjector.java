/*
 * Writes a supplied ViewModelProvider.Factory directly into the viewModelFactory field of the
 * given DetailListFragment, replacing any earlier value.
 */
package app.features.groupmember;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.group.memberdetail.DetailListFragment;

public final class DetailListFragmentInjector {
    public static void injectViewModelFactory(DetailListFragment instance, ViewModelProvider.Factory value) {
        instance.viewModelFactory = value;
    }
}
