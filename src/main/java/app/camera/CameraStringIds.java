/*
 * Holds one fixed integer id as a compile-time constant.
 */
package app.camera;

public final class CameraStringIds {
    public static final int labelId = 2132082699;
}
