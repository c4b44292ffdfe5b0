/*
 * Lists local configuration entries as an enum, and each entry carries a key, a title, a
 * description and a default value. It exposes them through the JobItem interface. Its one entry
 * controls reading feature configs from Firebase Remote Config on builds outside the Play Store,
 * and it defaults to true.
 */
package com.pridalor.android.feature_config.data;

import app.jobs.JobItem;

public enum LocalConfigValue implements JobItem {
    USE_FIREBASE_REMOTE_CONFIG_IN_NON_PLAYSTORE_BUILDS("localconfig.useremoteconfiginnonplaystorebuilds", "Enable Firebase remote config for non PlayStore builds", "Enables reading feature configs from Firebase on non PlayStore builds. Please note that you need to disable this config first if you want to only rely on configs set here. Also app restart is needed after changing this config.", Boolean.TRUE);
    
    private final Object defaultValue;
    private final String description;
    private final String key;
    private final String title;

    LocalConfigValue(String str, String str2, String str3, Object obj) {
        this.key = str;
        this.title = str2;
        this.description = str3;
        this.defaultValue = obj;
    }

    /**
     * Always the default given in the declaration, since the field is final and set only by the
     * constructor.
     */
    @Override // app.jobs.JobItem
    public Object getData() {
        return this.defaultValue;
    }

    @Override // app.jobs.JobItem
    public String getDescription() {
        return this.description;
    }

    @Override // app.jobs.JobItem
    public String getKey() {
        return this.key;
    }

    @Override // app.jobs.JobItem
    public String getTitle() {
        return this.title;
    }
}
