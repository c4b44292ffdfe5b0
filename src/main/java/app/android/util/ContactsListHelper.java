/*
 * Builds the rows of a contacts section for a list and pads lists with loading placeholder rows.
 * buildContactsSection looks at whether contacts are available and whether any friend or group
 * rows are present. It then returns a lone permission prompt, a sync-contacts tile placed before
 * the input, or the input unchanged. The $default variants set the parameters flagged in mask to
 * their defaults before delegating.
 */
package app.android.util;

import app.social.DataItem;
import app.ui.items.EmptyPlaceholderItem;
import app.ui.items.LoadMorePlaceholder;
import app.ui.items.TileItem;

import co.pridalor.android.R;
import co.pridalor.android.permission.domain.entities.PermissionItem;

import com.pridalor.core.model.items.FriendItem;
import com.pridalor.core.model.items.GroupItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ContactsListHelper {

    public static final List<DataItem> buildContactsSection(
            List<? extends DataItem> list,
            boolean hasContacts,
            boolean sendInvitesGranted,
            boolean showEmptyRow,
            boolean sharing
    ) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterable friendsAndGroups = (Iterable) list;
        // This filtered copy only decides which case applies; it is never returned.
        ArrayList arrayList = new ArrayList();
        for (Object obj : friendsAndGroups) {
            if (obj instanceof FriendItem || obj instanceof GroupItem) {
                arrayList.add(obj);
            }
        }
        int mainTextRes;
        if (sharing) {
            mainTextRes = R.string.chat_and_share_events;
        } else {
            mainTextRes = R.string.invite_friends_group;
        }
        // With no contacts and no friend or group rows, the whole input, including rows of any
        // other type, is replaced by a single permission row.
        if (!hasContacts && arrayList.isEmpty()) {
            list = CollectionsKt.listOf(PermissionItem.FACTORY.createContactsItem(sendInvitesGranted));
        } else if (!hasContacts) {
            if (showEmptyRow) {
                list = CollectionsKt.plus(CollectionsKt.listOf(new DataItem[]{
                        new EmptyPlaceholderItem(R.layout.cell_empty_space),
                        createSyncContactsItem(mainTextRes)
                }), friendsAndGroups);
            } else {
                list = CollectionsKt.plus(CollectionsKt.listOf(createSyncContactsItem(mainTextRes)), friendsAndGroups);
            }

        }
        return (List<DataItem>) list;
    }

    /**
     * Appends count placeholders whose view types run from typeBase upward; for example, typeBase
     * 100 and count 3 give types 100, 101 and 102. A count of zero or less adds nothing, and the
     * list must be mutable.
     */
    public static final void addPlaceholderRows(List<DataItem> list, int layout, int count, int typeBase) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        for (int i = 0; i < count; i++) {
            list.add(new LoadMorePlaceholder(typeBase + i, layout));
        }
    }

    private static final TileItem createSyncContactsItem(int mainTextRes) {
        return new TileItem(
                R.drawable.ic_sync_contacts_item,
                R.string.find_friends,
                Integer.valueOf(mainTextRes),
                Integer.valueOf(R.string.sync_contacts)
        );
    }

    // Applies the default values for the parameters flagged in mask
    public static List buildContactsSection$default(List list, boolean hasContacts, boolean sendInvitesGranted, boolean showEmptyRow, boolean sharing, int mask, Object marker) {
        if ((mask & 2) != 0) {
            sendInvitesGranted = false;
        }

        if ((mask & 4) != 0) {
            showEmptyRow = false;
        }

        if ((mask & 8) != 0) {
            sharing = false;
        }

        return buildContactsSection(list, hasContacts, sendInvitesGranted, showEmptyRow, sharing);
    }

    // Applies the default values for the parameters flagged in mask
    public static void addPlaceholderRows$default(List list, int layout, int count, int typeBase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            // By default, 20 placeholder rows are added, numbered from view type 0.
            count = 20;
        }

        if ((mask & 4) != 0) {
            typeBase = 0;
        }

        addPlaceholderRows(list, layout, count, typeBase);
    }
}
