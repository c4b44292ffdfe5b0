/*
 * A Dagger Factory that builds ContactRepository from six providers. create stands in for the
 * constructor. Each get resolves the six providers left to right and hands the values to
 * newInstance, which calls the repository constructor with them. Every get builds a new
 * repository. Whether the dependencies inside it are shared depends on the providers, not on this
 * class.
 */
package app.repository;

import android.content.Context;

import com.pridalor.core.repository.ContactRepository;

import api.ContactsApi;
import api.UserApi;
import app.modal.ShowContactModalManager;
import app.people.ContactSource;
import app.people.FriendLookup;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactRepositoryFactory implements Factory<ContactRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<ContactsApi> contactsApiProvider;
    private final Provider<UserApi> userApiProvider;
    private final Provider<FriendLookup> friendLookupProvider;
    private final Provider<ContactSource> contactSourceProvider;
    private final Provider<ShowContactModalManager> showContactModalManagerProvider;

    /**
     * Each provider is stored in order of its type: Context, ContactsApi, UserApi, FriendLookup,
     * ContactSource, ShowContactModalManager. That same order has to carry through to newInstance.
     */
    public ContactRepositoryFactory(Provider<Context> contextProvider, Provider<ContactsApi> contactsApiProvider, Provider<UserApi> userApiProvider, Provider<FriendLookup> friendLookupProvider, Provider<ContactSource> contactSourceProvider, Provider<ShowContactModalManager> showContactModalManagerProvider) {
        this.contextProvider = contextProvider;
        this.contactsApiProvider = contactsApiProvider;
        this.userApiProvider = userApiProvider;
        this.friendLookupProvider = friendLookupProvider;
        this.contactSourceProvider = contactSourceProvider;
        this.showContactModalManagerProvider = showContactModalManagerProvider;
    }

    /**
     * A static entry point that takes exactly the constructor's arguments and returns a new
     * factory.
     */
    public static ContactRepositoryFactory create(Provider<Context> contextProvider, Provider<ContactsApi> contactsApiProvider, Provider<UserApi> userApiProvider, Provider<FriendLookup> friendLookupProvider, Provider<ContactSource> contactSourceProvider, Provider<ShowContactModalManager> showContactModalManagerProvider) {
        return new ContactRepositoryFactory(contextProvider, contactsApiProvider, userApiProvider, friendLookupProvider, contactSourceProvider, showContactModalManagerProvider);
    }

    /**
     * appContext receives whatever the Context provider supplies. This method passes it on
     * unchanged and does not turn it into an application context.
     */
    public static ContactRepository newInstance(Context appContext, ContactsApi contactsApi, UserApi userApi, FriendLookup friendLookup, ContactSource contactSource, ShowContactModalManager showContactModalManager) {
        // The six values reach the ContactRepository constructor by position. Two adjacent
        // parameters of different types cannot be swapped without a compile error, but reordering
        // the constructor itself means updating this call.
        return new ContactRepository(appContext, contactsApi, userApi, friendLookup, contactSource, showContactModalManager);
    }

    public ContactRepository get() {
        // Java evaluates the arguments left to right, so the providers are queried in field order.
        // If one throws, the ones after it are skipped and no repository is built.
        return newInstance(contextProvider.get(), contactsApiProvider.get(), userApiProvider.get(), friendLookupProvider.get(), contactSourceProvider.get(), showContactModalManagerProvider.get());
    }
}
