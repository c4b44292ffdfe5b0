/*
 * Maps a list of groups to CurrentUserGroup entries, pairing each group's id with its zero-based
 * position in input order; an empty list gives an empty result.
 */
package app.group4;

import com.pridalor.core.model.group.IRLGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CurrentUserGroupsKt {
    public static final List<CurrentUserGroup> toCurrentUserGroups(List<IRLGroup> currentUserGroups) {
        List<IRLGroup> list = currentUserGroups;
        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));

        int nextIndex = 0;
        for (Object obj : list) {
            int index = nextIndex;
            nextIndex++;
            // The counter turns negative only after wrapping past Integer.MAX_VALUE, and then
            // throwIndexOverflow throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            arrayList.add(new CurrentUserGroup(((IRLGroup) obj).getGroupId(), index));
        }
        return arrayList;
    }
}
