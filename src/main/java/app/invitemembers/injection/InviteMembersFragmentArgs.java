/*
 * Holds three navigation arguments parsed from a Bundle. fromBundle is the only way to build one,
 * and it stores all three keys every time, filling 0L, false or null for any that are missing, so
 * the getters never meet an absent key. equals, hashCode and toString all read through those
 * getters.
 */
package app.invitemembers.injection;

import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class InviteMembersFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private InviteMembersFragmentArgs() {
    }

    public static app.invitemembers.injection.InviteMembersFragmentArgs fromBundle(Bundle bundle) {
        app.invitemembers.injection.InviteMembersFragmentArgs inviteMembersFragmentArgs = new app.invitemembers.injection.InviteMembersFragmentArgs();
        // Set before any read so that values unparcelled from the bundle resolve with this class's
        // loader.
        bundle.setClassLoader(app.invitemembers.injection.InviteMembersFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("suggestedId")) {
            long j = bundle.getLong("suggestedId");
            inviteMembersFragmentArgs.values.put("suggestedId", Long.valueOf(j));
        } else {
            // An absent suggestedId and an explicit 0 give the same result, so callers cannot tell
            // them apart.
            inviteMembersFragmentArgs.values.put("suggestedId", 0L);
        }
        if (bundle.containsKey("isSuggestedFromNotif")) {
            boolean z = bundle.getBoolean("isSuggestedFromNotif");
            inviteMembersFragmentArgs.values.put("isSuggestedFromNotif", Boolean.valueOf(z));
        } else {
            inviteMembersFragmentArgs.values.put("isSuggestedFromNotif", false);
        }
        if (bundle.containsKey("selectedUserIds")) {
            long[] longArray = bundle.getLongArray("selectedUserIds");
            inviteMembersFragmentArgs.values.put("selectedUserIds", longArray);
        } else {
            // Stores null under the key, so containsKey still reports the key as present.
            inviteMembersFragmentArgs.values.put("selectedUserIds", null);
        }
        return inviteMembersFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        app.invitemembers.injection.InviteMembersFragmentArgs inviteMembersFragmentArgs = (app.invitemembers.injection.InviteMembersFragmentArgs) obj;
        // Because fromBundle always stores all three keys, these containsKey comparisons always
        // match and only the values decide.
        if (this.values.containsKey("suggestedId") != inviteMembersFragmentArgs.values.containsKey("suggestedId") || getSuggestedId() != inviteMembersFragmentArgs.getSuggestedId() || this.values.containsKey("isSuggestedFromNotif") != inviteMembersFragmentArgs.values.containsKey("isSuggestedFromNotif") || isSuggestedFromNotif() != inviteMembersFragmentArgs.isSuggestedFromNotif() || this.values.containsKey("selectedUserIds") != inviteMembersFragmentArgs.values.containsKey("selectedUserIds")) {
            return false;
        }
        if (!Arrays.equals(getSelectedUserIds(), inviteMembersFragmentArgs.getSelectedUserIds())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For suggestedId 0, false and no array: ((31 + 0) * 31 + 0) * 31 + 0 = 29791, since
        // Arrays.hashCode of null is 0.
        return ((((((31 + ((int) (getSuggestedId() ^ (getSuggestedId() >>> 32)))) * 31) + (isSuggestedFromNotif() ? 1 : 0)) * 31) + Arrays.hashCode(getSelectedUserIds())));
    }

    @Override
    public String toString() {
        // The long array prints as its type and identity hash, or as null, never as its elements.
        return "InviteMembersFragmentArgs{suggestedId=" + getSuggestedId() + ", isSuggestedFromNotif=" + isSuggestedFromNotif() + ", selectedUserIds=" + getSelectedUserIds() + "}";
    }

    public boolean isSuggestedFromNotif() {
        return ((Boolean) this.values.get("isSuggestedFromNotif")).booleanValue();
    }

    public long[] getSelectedUserIds() {
        // Returns the stored array itself, so changing its elements changes this object's equality
        // and hash.
        return (long[]) this.values.get("selectedUserIds");
    }

    public long getSuggestedId() {
        return ((Long) this.values.get("suggestedId")).longValue();
    }
}
