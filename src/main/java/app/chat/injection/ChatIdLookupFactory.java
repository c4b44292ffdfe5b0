/*
 * Dagger factory for ChatIdLookup: create() keeps the repository provider, and each get() reads
 * that provider and passes the result to newInstance(), which builds a fresh lookup.
 */
package app.chat.injection;

public final class ChatIdLookupFactory implements dagger.internal.Factory<app.chat.injection.ChatIdLookup> {
    private final javax.inject.Provider<co.pridalor.android.network.repositories.ChatRepository> repositoryProvider;

    public ChatIdLookupFactory(javax.inject.Provider<co.pridalor.android.network.repositories.ChatRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static app.chat.injection.ChatIdLookupFactory create(javax.inject.Provider<co.pridalor.android.network.repositories.ChatRepository> repositoryProvider) {
        return new app.chat.injection.ChatIdLookupFactory(repositoryProvider);
    }

    public static app.chat.injection.ChatIdLookup newInstance(co.pridalor.android.network.repositories.ChatRepository repository) {
        return new app.chat.injection.ChatIdLookup(repository);
    }

    @java.lang.Override
    public app.chat.injection.ChatIdLookup get() {
        // A new ChatIdLookup is made on every call; whether several of them share one repository
        // depends on what the provider returns.
        return newInstance(repositoryProvider.get());
    }
}
