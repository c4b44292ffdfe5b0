package app.notification.source;

import com.pridalor.notification.datasource.NotificationDataSourceImpl;

import c4.a_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import z3.c_2;

public final class NotificationDataSourceFactory implements Factory<NotificationDataSourceImpl> {
    private final Provider<c_2<a_2>> provider;

    public NotificationDataSourceFactory(Provider<c_2<a_2>> provider) {
        this.provider = provider;
    }

    public static NotificationDataSourceFactory create(Provider<c_2<a_2>> provider) {
        return new NotificationDataSourceFactory(provider);
    }

    public static NotificationDataSourceImpl provideNotificationDataSource(c_2<a_2> dataStore) {
        return new NotificationDataSourceImpl(dataStore);
    }

    @Override
    public NotificationDataSourceImpl get() {
        // Builds a new data source around whatever store the provider returns on each call.
        // Nothing is cached here.
        return provideNotificationDataSource(this.provider.get());
    }
}
