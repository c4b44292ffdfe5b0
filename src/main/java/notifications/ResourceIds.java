/*
 * Holds one integer resource id as a compile-time constant.
 */
package notifications;

public final class ResourceIds {
   public static final int resourceId = 2131755011;
}
