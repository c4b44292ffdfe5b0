/*
 * Dagger-android injector contract for CalendarFragment; the nested Factory creates an injector
 * from each given fragment instance.
 */
package app.di.fragments;

import co.pridalor.android.features.calendar.CalendarFragment;
import dagger.android.AndroidInjector;

public interface CalendarFragmentInjector
        extends AndroidInjector<CalendarFragment> {

    interface Factory extends AndroidInjector.Factory<CalendarFragment> {}
}
