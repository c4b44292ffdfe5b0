/*
 * Holds the platform name "android" as a public shared constant.
 */
package com.pridalor.android.core.data.entities.json.app;

public final class AppEventRequestKt {
    public static final String PLATFORM = "android";
}
