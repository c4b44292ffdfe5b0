/*
 * Dagger-android injector contract for ContactsFragment; the nested Factory creates an injector
 * from a given fragment instance.
 */
package app.di.fragments;

import com.pridalor.ui.contacts.ContactsFragment;
import dagger.android.AndroidInjector;

public interface ContactsFragmentInjector extends AndroidInjector<ContactsFragment> {
    interface Factory extends AndroidInjector.Factory<ContactsFragment> {}
}
