/*
 * Integer drawable resource ids. Three are fixed literals, and smallIcon and defaultAvatar are
 * taken from R.drawable.
 */
package notifications;

public final class DrawableResourceIds {
   public static final int resourceIdA = 2131231505;
   public static final int resourceIdB = 2131231626;
   public static final int resourceIdC = 2131231774;
   public static final int smallIcon = co.pridalor.android.R.drawable.small_icon;
   public static final int defaultAvatar = co.pridalor.android.R.drawable.default_avatar;
}
