/*
 * Lets dagger.android inject a CalendarSettingActivity; its Builder adds nothing beyond
 * AndroidInjector.Factory for that type.
 */
package app.di2;

import co.pridalor.android.features.profile.CalendarSettingActivity;
import dagger.android.AndroidInjector;

public interface CalendarSettingActivitySubcomponent extends AndroidInjector<CalendarSettingActivity> {

    interface Builder extends AndroidInjector.Factory<CalendarSettingActivity> {
    }
}
