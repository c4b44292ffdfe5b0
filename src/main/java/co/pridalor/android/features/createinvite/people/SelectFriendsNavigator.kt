/*
 * Gives an implementing fragment default navigation and contact actions for the select-friends
 * flow, all acting on the fragment property. The implementer supplies fragment and
 * getContactsFragment. The defaults then sync contacts and open the invite-members screen for a
 * no-groups empty item. They also pick contact data for a friend or a group's first member, send
 * an invite, and show a chooser for group members.
 */
package co.pridalor.android.features.createinvite.people

import androidx.fragment.app.Fragment
import app.friends2.FriendDataToInvite
import app.social.DataItem
import app.ui.common2.goToFragment
import appsupport.ResultCallback
import co.pridalor.android.features.group.invitemembers.InviteMembersFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridalor.core.analytics.invite.InviteAnalyticsEvent
import com.pridalor.core.model.items.EmptyItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.contacts.ContactsFragment
import com.pridalor.ui.contacts.IContactViewModel
import com.pridalor.ui.contacts.pickContactData
import com.pridalor.ui.fragment.contact.SelectFromMultipleFragment
import com.pridalor.ui.interfaces.LoadingObservable
import contacts.ContactData

interface SelectFriendsNavigator {

    val fragment: Fragment

    fun getContactsFragment(): ContactsFragment?


    fun setContactsSelectable(selectable: Boolean, callback: ((Boolean) -> Unit)?) {
        // Does nothing when getContactsFragment returns null, and in that case callback is never
        // called.
        getContactsFragment()?.syncContacts(
            selectable,
            syncCallback = callback
        )
    }

    /**
     * Returns true only when it handled the item: a NO_GROUPS_FOUND empty item first dismisses a
     * bottom-sheet parent, then navigates to InviteMembersFragment. Any other item returns false
     * and is left to the caller.
     */
    fun handleEmptyItem(item: DataItem?): Boolean {
        if (item is EmptyItem && item.reason == EmptyItem.Reason.NO_GROUPS_FOUND) {
            if (fragment.parentFragment is BottomSheetDialogFragment) {
                (fragment.parentFragment as BottomSheetDialogFragment).dismiss()
            }
            fragment.goToFragment(
                InviteMembersFragment.newInstance(), tag = "InviteMembersFragment"
            )
            return true
        }
        return false
    }

    fun chooseGroupContact(contactsViewModel: IContactViewModel, item: GroupItem?, listener: (ContactData) -> Unit) {
        // Uses the first entry of shortMemberList. A null item or an empty list gives a null user,
        // which is passed on unchanged.
        val user: Friend? = item?.shortMemberList?.getOrNull(0)
        chooseFriendContact(contactsViewModel, user, listener)
    }

    fun chooseFriendContact(contactsViewModel: IContactViewModel, user: Friend?, listener: (ContactData) -> Unit) {
        fragment.pickContactData(
            contactsViewModel,
            user
        ) { contactData: ContactData ->
            listener(contactData)
        }
    }

    /**
     * Runs only when the fragment implements LoadingObservable, whose extension collects the
     * invite result. Otherwise inviteContact is never called and onSuccess never runs.
     */
    fun inviteContact(
        contactsViewModel: IContactViewModel,
        contactData: ContactData,
        inviteSource: InviteAnalyticsEvent.InviteSource,
        onSuccess: () -> Unit
    ) {
        (fragment as? LoadingObservable)?.run {
            contactsViewModel.inviteContact(contactData, inviteSource).inviteContactCollectLatestWhenCreated(
                onDone = onSuccess
            )
        }
    }

    /**
     * noChoice defaults to an empty callback. The chooser is shown in the fragment's child
     * fragment manager, so it follows that fragment's lifecycle.
     */
    fun navigateMultiSelectGroup(groupMembers: List<Friend>, noChoice: ResultCallback = ResultCallback {}, addChoice: (FriendDataToInvite) -> Unit) {
        SelectFromMultipleFragment.newInstance(
            addChoice,
            noChoice,
            groupMembers
        ).show(
            fragment.childFragmentManager,
            "SelectFromMultipleFragment"
        )
    }
}
