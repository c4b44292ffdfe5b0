/*
 * Turns a user role into its localized label, in upper case.
 */
package user.role;

import android.content.Context;

import com.pridalor.core.domain.entity.UserRoleType;

import java.util.Locale;

import co.pridalor.android.R;

public final class UserRoleTextUtils {
    public static final String getUpperCaseRoleLabel(UserRoleType userRoleType, Context context) {
        String str;
        // Switching on a null role throws NullPointerException. Any role other than the three
        // listed yields an empty string, which stays empty when upper-cased.
        switch (userRoleType) {
            case MODERATOR:
                str = context.getString(R.string.moderator);
                break;
            case HOST:
                str = context.getString(R.string.host);
                break;
            case OWNER:
                str = context.getString(R.string.owner);
                break;
            default:
                str = "";
                break;
        }
        // Locale.ROOT keeps the casing rules independent of the device locale.
        return str.toUpperCase(Locale.ROOT);
    }
}
