/*
 * Holds one integer color resource id as a compile-time constant.
 */
package notifications;

public final class ColorResourceIds {
   public static final int irlOcean400 = 2131100127;
}
