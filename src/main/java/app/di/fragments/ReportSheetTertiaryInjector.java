/*
 * Another Dagger-android injector contract for ReportSheet; its nested Factory creates an injector
 * from each given instance.
 */
package app.di.fragments;

import co.pridalor.android.features.report.ReportSheet;
import dagger.android.AndroidInjector;

public interface ReportSheetTertiaryInjector extends AndroidInjector<ReportSheet> {
    interface Factory extends AndroidInjector.Factory<ReportSheet> {}
}
