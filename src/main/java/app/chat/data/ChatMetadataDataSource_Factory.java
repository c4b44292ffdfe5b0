/*
 * Dagger factory that builds a ChatMetadataDataSource from a database provider: create wraps the
 * provider, and each get call pulls a database from it and hands it to newInstance, which calls
 * the constructor directly.
 */
package app.chat.data;

import co.pridalor.chat.data.datasources.ChatMetadataDataSource;

import com.pridalor.core.cache.IRLDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMetadataDataSource_Factory implements Factory<ChatMetadataDataSource> {
    private final Provider<IRLDatabase> databaseProvider;

    public ChatMetadataDataSource_Factory(Provider<IRLDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static ChatMetadataDataSource_Factory create(Provider<IRLDatabase> databaseProvider) {
        return new ChatMetadataDataSource_Factory(databaseProvider);
    }

    public static ChatMetadataDataSource newInstance(IRLDatabase database) {
        return new ChatMetadataDataSource(database);
    }

    @Override // javax.inject.Provider
    public ChatMetadataDataSource get() {
        // Resolves the provider on every call, so whether instances share one database depends on
        // that provider's scoping.
        return newInstance(this.databaseProvider.get());
    }
}
