/*
 * Typed read access to one remote config value; the numeric and boolean conversions declare
 * IllegalArgumentException for values they cannot convert, and getSource reports an int code.
 */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {

    String asString();

    long asLong() throws IllegalArgumentException;

    double asDouble() throws IllegalArgumentException;

    boolean asBoolean() throws IllegalArgumentException;

    int getSource();

}
