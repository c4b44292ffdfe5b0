/*
 * Contract for fetching one contact or several by id in Kotlin suspend-call form, plus the set of
 * ids already cached.
 */
package app.people;

import com.pridalor.core.model.people.Contact;

import java.util.List;
import java.util.Set;

public interface ContactSource {
    Object getContact(final Long id, final kotlin.coroutines.Continuation<? super Contact> continuation);

    Object getContacts(final List<Long> ids, final kotlin.coroutines.Continuation<? super List<Contact>> continuation);

    Set<Long> getCachedIds();
}
