/*
 * Turns an optional Friend into one ContactData for the caller's listener, choosing how that
 * friend will be reached. The work runs in the fragment's lifecycle scope on the view model's main
 * dispatcher. A friend with multiple contacts opens a selection screen, and the listener gets the
 * chosen value once one is picked. Otherwise the primary phone is used, then the primary email.
 * With neither, or with no friend at all, a long toast reports missing info and the listener is
 * never called.
 */
package com.pridalor.ui.contacts

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.common2.goToFragment
import com.pridalor.R
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.fragment.contact.SelectFromMultipleFragment
import contacts.ContactData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun Fragment.pickContactData(
    contactsViewModel: IContactViewModel,
    friend: Friend?,
    listener: (ContactData) -> Unit
) {
    // Returns silently when the fragment is not attached to an activity; the captured activity is
    // the context for both toasts below.
    val activity = this.activity ?: return

    this.lifecycleScope.launch(contactsViewModel.dispatchers.main) {

        withContext(contactsViewModel.dispatchers.main) {
            friend?.let { contact ->
                val friendId = contact.id
                // The listener call is deferred here: it fires only when the selection fragment
                // reports a choice, and the contact value is that selection's dataToInvite instead
                // of a primary phone or email.
                if (contact.hasMultipleContacts) {
                    val fragment =
                        SelectFromMultipleFragment.newInstance(
                            { selected ->
                                listener(
                                    ContactData(
                                        friendId,
                                        contact.displayName,
                                        contact.firstName,
                                        selected.dataToInvite
                                    )
                                )
                            },
                            contacts = listOf(contact)
                        )

                    this@pickContactData.goToFragment(fragment)

                } else {
                    when {
                        // Phone takes priority over email, so a friend with both yields the phone
                        // in ContactData.
                        contact.getPrimaryPhone() != null -> {
                            listener(
                                ContactData(
                                    friendId,
                                    contact.displayName,
                                    contact.firstName,
                                    contact.getPrimaryPhone()
                                )
                            )
                        }
                        contact.getPrimaryEmail() != null -> {
                            listener(
                                ContactData(
                                    friendId,
                                    contact.displayName,
                                    contact.firstName,
                                    contact.getPrimaryEmail()
                                )
                            )
                        }
                        else -> {
                            // Reached when the friend has neither a primary phone nor a primary
                            // email; it shows the same message as the null-friend branch below.
                            Toast.makeText(
                                activity,
                                this@pickContactData.getString(R.string.contact_missing_info),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            } ?: Toast.makeText(
                activity,
                this@pickContactData.getString(R.string.contact_missing_info),
                Toast.LENGTH_LONG
            )
                .show()
        }
    }
}
