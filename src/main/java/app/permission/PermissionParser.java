/*
 * Turns a list of permission keys for one event or group into a PermissionEntity holding int
 * bitmasks. buildEntity first strips the entity-type prefix from every key. Each mask method then
 * walks the values of its permission enum and sets the bit at a constant's ordinal when that
 * constant's key appears in the list. The public create methods only fix the entity type to event
 * or group and pass the rest through.
 */
package app.permission;

import com.pridalor.core.model.permission.ChatPermission;
import com.pridalor.core.model.permission.EventPermission;
import com.pridalor.core.model.permission.GroupPermission;
import com.pridalor.core.model.permission.PermissionEntity;
import com.pridalor.core.model.permission.BrareRioPermission;
import com.pridalor.core.model.permission.UserPermission;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionParser {
    private final PermissionEntity buildEntity(String entityType, long entityId, long userId, List<String> permissions) {
        Iterable<String> iterable = (Iterable) permissions;
        // Presized to the list's size, which collectionSizeOrDefault uses for any Collection; the
        // default of 10 would apply only to other Iterables.
        ArrayList keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Permission keys arrive prefixed with the entity type, e.g. "group."
        for (String permission : iterable) {
            // removePrefix leaves a key unchanged when it lacks the prefix, so for entity type
            // group both "group.x" and "x" become "x".
            keys.add(StringsKt.removePrefix(permission, entityType + '.'));
        }
        // The mask arguments go in the order PermissionDaoImpl stores them: entityPermission,
        // chatPermission, brareRioPermission, userPermission.
        return new PermissionEntity(entityType, entityId, userId, groupOrEventMask(entityType, keys), chatPermissionMask(keys), brareRioPermissionMask(keys), userPermissionMask(keys));
    }

    private final int chatPermissionMask(List<String> list) {
        int mask = ChatPermission.NONE.ordinal();
        for (ChatPermission chatPermission : ChatPermission.values()) {
            if (list.contains(chatPermission.getKey())) {
                // The bit position is the enum ordinal, so reordering ChatPermission changes what
                // stored masks mean. Java takes the shift count modulo 32, so an int mask holds 32
                // flags.
                mask |= 1 << chatPermission.ordinal();
            }
        }
        return mask;
    }

    private final int groupOrEventMask(String entityType, List<String> list) {
        int mask = 0;
        // Exact, case-sensitive match: only "group" and "event" select an enum, and any other type
        // yields 0. For example, keys matching constants with ordinals 1 and 3 give 2 | 8 = 10.
        if (Intrinsics.areEqual(entityType, "group")) {
            for (GroupPermission groupPermission : GroupPermission.values()) {
                if (list.contains(groupPermission.getKey())) {
                    mask |= 1 << groupPermission.ordinal();
                }
            }
        } else if (!Intrinsics.areEqual(entityType, "event")) {
            return 0;
        } else {
            for (EventPermission eventPermission : EventPermission.values()) {
                if (list.contains(eventPermission.getKey())) {
                    mask |= 1 << eventPermission.ordinal();
                }
            }
        }
        return mask;
    }

    private final int brareRioPermissionMask(List<String> list) {
        int mask = BrareRioPermission.NONE.ordinal();
        for (BrareRioPermission brareRioPermission : BrareRioPermission.values()) {
            // Same scheme as chatPermissionMask, applied to BrareRioPermission.
            if (list.contains(brareRioPermission.getKey())) {
                mask |= 1 << brareRioPermission.ordinal();
            }
        }
        return mask;
    }

    private final int userPermissionMask(List<String> list) {
        int mask = UserPermission.NONE.ordinal();
        for (UserPermission userPermission : UserPermission.values()) {
            if (list.contains(userPermission.getKey())) {
                mask |= 1 << userPermission.ordinal();
            }
        }
        return mask;
    }

    public final PermissionEntity createEventPermission(long entityId, long userId, List<String> permissions) {
        // Throws NullPointerException for a null list; an empty list leaves every mask at its
        // starting value.
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        return buildEntity("event", entityId, userId, permissions);
    }

    public final PermissionEntity createGroupPermission(long entityId, long userId, List<String> permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        return buildEntity("group", entityId, userId, permissions);
    }
}
