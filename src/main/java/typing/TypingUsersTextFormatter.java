/*
 * Builds a text from string resources for a list of users. No users gives an empty string. One to
 * three users give the typingOne, typingTwo or typingThree format filled with each user's name.
 * Four or more give the typingMany text with no names. Each name comes from displayNameOf, which
 * prefers the first name of the user's IrlUser and falls back to its displayName().
 */
package typing;

import android.content.Context;

import com.pridalor.core.model.user.User;

import java.util.Arrays;
import java.util.List;

import co.pridalor.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class TypingUsersTextFormatter {

    private final Context context;

    public TypingUsersTextFormatter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final String formatTypers(List<User> typers) {
        Intrinsics.checkNotNullParameter(typers, "typers");
        int count = typers.size();
        if (count == 0) {
            return "";
        }
        if (count == 1) {
            return formatOne(typers.get(0));
        }
        if (count == 2) {
            return formatTwo(typers.get(0), typers.get(1));
        }
        // Only counts of four or more reach this point, since 0 to 2 returned above and 3 skips
        // it; e.g. five users yield typingMany with no format arguments.
        if (count != 3) {
            return formatResource(R.string.typingMany);
        }
        return formatThree(typers.get(0), typers.get(1), typers.get(2));
    }

    private final String formatResource(int resId, Object... args) {
        // getString substitutes the copied arguments into the resource's placeholders in order;
        // the Kotlin check throws if the result is null.
        String string = context.getResources().getString(resId, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(resId, *formatArgs)");
        return string;
    }

    private final String displayNameOf(User user) {
        String first = user.getIrlUser().getFirst();

        return first == null
                ? user.getIrlUser().displayName()
                : first;
    }

    private final String formatOne(User typer) {
        return formatResource(R.string.typingOne, displayNameOf(typer));
    }

    private final String formatTwo(User first, User second) {
        return formatResource(R.string.typingTwo, displayNameOf(first), displayNameOf(second));
    }

    private final String formatThree(User first, User second, User third) {
        return formatResource(R.string.typingThree, displayNameOf(first), displayNameOf(second), displayNameOf(third));
    }
}
