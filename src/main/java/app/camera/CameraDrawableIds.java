/*
 * Holds three fixed integer ids as compile-time constants.
 */
package app.camera;

public final class CameraDrawableIds {
    public static final int iconFirst = 2131231233;
    public static final int iconSecond = 2131231543;
    public static final int iconThird = 2131231895;
}
