/*
 * Dagger-android injector contract for SelectDateTimeFragment; its nested Factory builds an
 * injector from a given instance.
 */
package app.di.fragments;

import invite.datepicker.SelectDateTimeFragment;
import dagger.android.AndroidInjector;

public interface MediaViewInjector
        extends AndroidInjector<SelectDateTimeFragment> {

    interface Factory extends AndroidInjector.Factory<SelectDateTimeFragment> {}
}
