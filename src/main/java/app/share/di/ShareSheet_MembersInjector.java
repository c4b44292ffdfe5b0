/*
 * Sets a ShareSheet's view-model factory by writing its viewModelFactory field directly on an
 * already created ShareSheet.
 */
package app.share.di;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.sharing.ShareSheet;

public final class ShareSheet_MembersInjector {
    public static void injectViewModelFactory(ShareSheet instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
