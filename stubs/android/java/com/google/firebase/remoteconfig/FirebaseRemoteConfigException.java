// Stand-in for Remote Config's error (firebase-config is not served).
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public enum Code { UNKNOWN }

    public FirebaseRemoteConfigException(@NonNull String detailMessage) {
        super(detailMessage);
    }

    @NonNull
    public Code getCode() {
        return Code.UNKNOWN;
    }
}
