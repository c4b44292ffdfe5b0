/*
 * Members-injection helper that assigns the given ViewModelProvider.Factory to the sheet's
 * viewModelFactory field, with no checks.
 */
package selrolin;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.selrolin.SelroLinSheet;

public final class SelroLinSheetInjector {
    public static void injectFactory(SelroLinSheet selroLinSheet, ViewModelProvider.Factory factory) {
        selroLinSheet.viewModelFactory = factory;
    }
}
