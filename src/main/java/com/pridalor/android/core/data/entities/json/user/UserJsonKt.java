/*
 * Reports a user as signed up only when getSignedUp returns exactly 1; null or any other number
 * gives false.
 */
package com.pridalor.android.core.data.entities.json.user;

import kotlin.jvm.internal.Intrinsics;

public final class UserJsonKt {
    public static final boolean isSignedUp(UserJson userJson) {
        Intrinsics.checkNotNullParameter(userJson, "<this>");
        Integer isSignedUp = userJson.getSignedUp();
        return isSignedUp != null && isSignedUp == 1;
    }
}
