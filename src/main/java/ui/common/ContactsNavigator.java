/*
 * Contract for a host that owns a FragmentManager and can show a ContactsFragment. The nested
 * helper looks up the fragment under the tag "ContactsFragment" and passes it to showContacts, or
 * creates one, shows it and adds it under that tag.
 */
package ui.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pridalor.ui.contacts.ContactsFragment;

import org.jetbrains.annotations.NotNull;

public interface ContactsNavigator {
    @NotNull
    FragmentManager getHostFragmentManager();

    void showContacts(ContactsFragment contactsFragment);

    ContactsFragment getContactsFragment();

    public final class ContactsNavigatorDefaults {
        // Reuses the tagged ContactsFragment if present, otherwise creates and adds it.
        public static void setupContactsFragment(ContactsNavigator contactsNavigator) {
            Fragment fragment = contactsNavigator.getHostFragmentManager().findFragmentByTag("ContactsFragment");
            if (fragment != null) {
                // The cast assumes whatever holds this tag is a ContactsFragment; anything else
                // throws ClassCastException.
                contactsNavigator.showContacts((ContactsFragment) fragment);
            } else {
                ContactsFragment contactsFragment = ContactsFragment.Companion.newInstance();
                contactsNavigator.showContacts(contactsFragment);
                // Added with no container, so it is not placed in a layout. commit is
                // asynchronous, so the tag lookup finds this fragment only after the transaction
                // runs.
                contactsNavigator.getHostFragmentManager().beginTransaction().add(contactsFragment, "ContactsFragment").commit();
            }
        }
    }
}
