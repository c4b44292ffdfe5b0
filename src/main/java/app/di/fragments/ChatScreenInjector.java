/*
 * Dagger-android injector contract for RecurringEventFragment; its nested Factory builds an
 * injector from a given instance.
 */
package app.di.fragments;

import app.recurrence.RecurringEventFragment;
import dagger.android.AndroidInjector;

public interface ChatScreenInjector extends AndroidInjector<RecurringEventFragment> {
    interface Factory extends AndroidInjector.Factory<RecurringEventFragment> {}

}
