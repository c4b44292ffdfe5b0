/*
 * Declares two public int constants with fixed values.
 */
package dimens;

public final class Dimens {
    public static final int avatarBorderWidth = 2131165293;
    public static final int avatarOffset = 2131165294;
}
