/*
 * Maps a profile-completion step string either to the screen that completes the step or to its
 * icon resource. createStepIntent sends the five profile-field steps to the profile settings
 * screen, with an action extra that names the field, and sends the other two steps to their own
 * activities. getStepIconRes covers the same seven step strings. Unknown steps give null in both
 * methods.
 */
package app.android.util;

import android.content.Context;
import android.content.Intent;

import co.pridalor.android.R;
import co.pridalor.android.features.discover.PeopleActivity;
import co.pridalor.android.features.profile.CalendarSettingActivity;
import co.pridalor.android.features.profile.ProfileSettingsActivity;

import com.pridalor.core.model.user.current.IRLUserCompleteProfile;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileStepHelper {

    public static final Intent createStepIntent(String step, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null or unrecognized step returns null, so callers must handle having no screen to
        // open.
        if (step != null) {
            Intent intent;
            switch (step) {
                case "picture":
                    intent = new Intent(context, ProfileSettingsActivity.class);
                    intent.putExtra("action", "CHANGE_PICTURE");
                    return intent;
                case "email":
                    intent = new Intent(context, ProfileSettingsActivity.class);
                    intent.putExtra("action", "CHANGE_EMAIL");
                    return intent;
                case "bio":
                    intent = new Intent(context, ProfileSettingsActivity.class);
                    intent.putExtra("action", "CHANGE_BIO");
                    return intent;
                case "username":
                    intent = new Intent(context, ProfileSettingsActivity.class);
                    intent.putExtra("action", "CHANGE_USERNAME");
                    return intent;
                case "phone":
                    intent = new Intent(context, ProfileSettingsActivity.class);
                    intent.putExtra("action", "CHANGE_PHONE");
                    return intent;
                case "sync_google":
                    return new Intent(context, CalendarSettingActivity.class);
                case "find_people_to_follow":
                    return new Intent(context, PeopleActivity.class);
            }
        }
        return null;
    }

    public static final Integer getStepIconRes(IRLUserCompleteProfile profile) {
        Intrinsics.checkNotNullParameter(profile, "<this>");
        // Unlike createStepIntent, a null step here throws NullPointerException, because switching
        // on a null String fails.
        switch (profile.getStep()) {
            case "picture":
                return R.drawable.ic_photo_profile;
            case "email":
                return R.drawable.ic_email_profile;
            case "bio":
                return R.drawable.ic_bio_profile;
            case "username":
                return R.drawable.ic_username_profile;
            case "phone":
                return R.drawable.ic_phone_profile;
            case "sync_google":
                return R.drawable.ic_google_profile;
            case "find_people_to_follow":
                return R.drawable.ic_add_people_profile;
            // Null means no icon exists for this step.
            default:
                return null;
        }
    }
}
