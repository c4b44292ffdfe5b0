/*
 * Dagger-android injector contract for GoogleCalendarSettingFragment; its nested Factory creates
 * an injector from a given fragment instance passed to it.
 */
package app.di.fragments;

import co.pridalor.android.features.onboarding.calendar.GoogleCalendarSettingFragment;
import dagger.android.AndroidInjector;

public interface GoogleCalendarSettingFragmentInjector extends AndroidInjector<GoogleCalendarSettingFragment> {
    interface Factory extends AndroidInjector.Factory<GoogleCalendarSettingFragment> {}
}
