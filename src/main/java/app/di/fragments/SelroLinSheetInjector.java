package app.di.fragments;

import co.pridalor.android.features.selrolin.SelroLinSheet;
import dagger.android.AndroidInjector;

/**
 * Dagger-android injector for SelroLinSheet; its Factory builds one per instance.
 */
public interface SelroLinSheetInjector
        extends AndroidInjector<SelroLinSheet> {

    interface Factory extends AndroidInjector.Factory<SelroLinSheet> {}
}
