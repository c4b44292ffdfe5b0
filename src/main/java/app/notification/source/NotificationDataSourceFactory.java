/*
 * Dagger factory that builds a NotificationDataSourceImpl over a preferences DataStore. get
 * resolves the provider and passes the store to provideNotificationDataSource, which callers can
 * also call with a store they already hold.
 */
package app.notification.source;

import com.pridalor.notification.datasource.NotificationDataSourceImpl;

import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import androidx.datastore.core.DataStore;

public final class NotificationDataSourceFactory implements Factory<NotificationDataSourceImpl> {
    private final Provider<DataStore<Preferences>> provider;

    public NotificationDataSourceFactory(Provider<DataStore<Preferences>> provider) {
        this.provider = provider;
    }

    public static NotificationDataSourceFactory create(Provider<DataStore<Preferences>> provider) {
        return new NotificationDataSourceFactory(provider);
    }

    public static NotificationDataSourceImpl provideNotificationDataSource(DataStore<Preferences> dataStore) {
        return new NotificationDataSourceImpl(dataStore);
    }

    @Override
    public NotificationDataSourceImpl get() {
        // Resolves the provider on each call, so each call builds a new data source.
        return provideNotificationDataSource(this.provider.get());
    }
}
