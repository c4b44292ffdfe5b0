/*
 * Writes a supplied ViewModelProvider.Factory directly into the viewModelFactory field of the
 * given GroupMemberDetailModal, replacing whatever it held.
 */
package app.features.groupmember;

import androidx.lifecycle.ViewModelProvider;

import co.pridalor.android.features.group.memberdetail.GroupMemberDetailModal;

public final class GroupMemberDetailModalInjector {
    public static void injectViewModelFactory(GroupMemberDetailModal instance, ViewModelProvider.Factory value) {
        instance.viewModelFactory = value;
    }
}
