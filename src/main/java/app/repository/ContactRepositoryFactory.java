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

/**
 * Builds a ContactRepository from six providers.
 */
public final class ContactRepositoryFactory implements Factory<ContactRepository> {
    private final Provider<Context> fileLoggingProvider;
    private final Provider<ContactsApi> mediaApiProvider;
    private final Provider<UserApi> mediaDbProvider;
    private final Provider<FriendLookup> mediaServiceProvider;
    private final Provider<ContactSource> messagesDaoProvider;
    private final Provider<ShowContactModalManager> phoneDaoProvider;

    /**
     * Each provider is stored in order of its type: Context, ContactsApi, UserApi, FriendLookup,
     * ContactSource, ShowContactModalManager. That same order has to carry through to newInstance.
     */
    public ContactRepositoryFactory(Provider<Context> fileLoggingProvider2, Provider<ContactsApi> mediaApiProvider2, Provider<UserApi> mediaDbProvider2, Provider<FriendLookup> mediaServiceProvider2, Provider<ContactSource> messagesDaoProvider2, Provider<ShowContactModalManager> phoneDaoProvider2) {
        this.fileLoggingProvider = fileLoggingProvider2;
        this.mediaApiProvider = mediaApiProvider2;
        this.mediaDbProvider = mediaDbProvider2;
        this.mediaServiceProvider = mediaServiceProvider2;
        this.messagesDaoProvider = messagesDaoProvider2;
        this.phoneDaoProvider = phoneDaoProvider2;
    }

    public static ContactRepositoryFactory create(Provider<Context> fileLoggingProvider2, Provider<ContactsApi> mediaApiProvider2, Provider<UserApi> mediaDbProvider2, Provider<FriendLookup> mediaServiceProvider2, Provider<ContactSource> messagesDaoProvider2, Provider<ShowContactModalManager> phoneDaoProvider2) {
        return new ContactRepositoryFactory(fileLoggingProvider2, mediaApiProvider2, mediaDbProvider2, mediaServiceProvider2, messagesDaoProvider2, phoneDaoProvider2);
    }

    /**
     * Arguments go straight to the ContactRepository constructor in this order, so reordering them
     * here changes which dependency each parameter receives.
     */
    public static ContactRepository newInstance(Context appContext, ContactsApi mediaApi, UserApi mediaDao, FriendLookup channelDao, ContactSource messagesDao, ShowContactModalManager phoneDao) {
        return new ContactRepository(appContext, mediaApi, mediaDao, channelDao, messagesDao, phoneDao);
    }

    /**
     * Every call pulls a value from each provider, in the constructor's type order.
     */
    public ContactRepository get() {
        return newInstance(fileLoggingProvider.get(), mediaApiProvider.get(), mediaDbProvider.get(), mediaServiceProvider.get(), messagesDaoProvider.get(), phoneDaoProvider.get());
    }
}
