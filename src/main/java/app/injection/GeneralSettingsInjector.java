/*
 * Assigns an AppConfig and a TrackerLogger straight onto a GeneralSettingsFragment's fields, which
 * therefore must be public; nothing here checks for null.
 */
package app.injection;

import config.AppConfig;

import co.pridalor.android.features.profile.GeneralSettingsFragment;

import tracking.TrackerLogger;

public final class GeneralSettingsInjector {

    public static void injectAppConfig(GeneralSettingsFragment instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectTracker(GeneralSettingsFragment instance, TrackerLogger tracker) {
        instance.tracker = tracker;
    }
}
