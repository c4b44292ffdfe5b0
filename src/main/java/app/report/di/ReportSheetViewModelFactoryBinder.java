/*
 * Writes the supplied ViewModelProvider.Factory straight into the viewModelFactory field of a
 * ReportSheet, as a member-injection helper.
 */
package app.report.di;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.report.ReportSheet;

public final class ReportSheetViewModelFactoryBinder {
    public static void setViewModelFactory(ReportSheet instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
