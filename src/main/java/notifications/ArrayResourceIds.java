/*
 * Holds one integer array resource id as a compile-time constant.
 */
package notifications;

public final class ArrayResourceIds {
   public static final int userPlaceholderColors = 2130903048;
}
