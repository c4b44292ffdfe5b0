/*
 * Holds one fixed integer id as a compile-time constant.
 */
package app.camera;

public final class CameraColorIds {
    public static final int colorId = 2131100127;
}
