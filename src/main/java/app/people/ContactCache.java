/*
 * Answers contact lookups by passing ids straight to a ContactResolver and returning its result
 * directly, without suspending on the continuation.
 */
package app.people;

import com.pridalor.core.model.people.Contact;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.cache.invitable.ContactResolver;
import kotlin.jvm.internal.Intrinsics;

public final class ContactCache implements ContactSource {

    private final ContactResolver dao;

    private final Set<Long> cachedIds;

    public ContactCache(final ContactResolver contactResolver) {
        Intrinsics.checkNotNullParameter(contactResolver, "dao");
        this.dao = contactResolver;
        this.cachedIds = new LinkedHashSet();
    }

    @Override
    public Object getContact(final Long id, final kotlin.coroutines.Continuation<? super Contact> continuation) {
        // A null id returns null without touching the resolver.
        return id != null ? this.dao.findContactById(id) : null;
    }

    @Override
    public Object getContacts(final List<Long> ids, final kotlin.coroutines.Continuation<? super List<Contact>> continuation) {
        return this.dao.findContactsByIds(ids);
    }

    @Override
    public Set<Long> getCachedIds() {
        // Starts empty and is returned live, so any ids a caller adds stay visible to later
        // callers, in the order added.
        return this.cachedIds;
    }
}
