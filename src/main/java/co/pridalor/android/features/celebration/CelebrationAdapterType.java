/*
 * Two size variants, LARGE and SMALL, with no fields or behaviour.
 */
package co.pridalor.android.features.celebration;

public enum CelebrationAdapterType {
    LARGE,
    SMALL
}
