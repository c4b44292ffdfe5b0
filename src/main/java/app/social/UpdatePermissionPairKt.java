/*
 * Converts an UpdatePermissionPair into a kotlin Pair of its permission and its boxed enabled
 * flag, for code that takes the generic pair type.
 */
package app.social;

import kotlin.Pair;

public final class UpdatePermissionPairKt {

    public static final Pair<String, Boolean> toPair(final UpdatePermissionPair updatePermissionPair) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatePermissionPair, "<this>");
        return new Pair<>(updatePermissionPair.getPermission(), updatePermissionPair.isEnabled());
    }

}
