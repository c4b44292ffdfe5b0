/*
 * Dagger factory that gets a ContactResolver from the provided database through the DatabaseModule
 * singleton.
 */
package app.di4;

import app.cache.invitable.ContactResolver;
import com.pridalor.core.cache.IRLDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContactResolverFactory implements Factory<ContactResolver> {
    private final Provider<IRLDatabase> databaseProvider;

    public ContactResolverFactory(Provider<IRLDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static ContactResolverFactory create(Provider<IRLDatabase> provider) {
        return new ContactResolverFactory(provider);
    }

    public static ContactResolver provideContactResolver(IRLDatabase iRLDatabase) {
        // The resolver is whatever DatabaseModule.provideContactResolver returns from the
        // database; a null result throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideContactResolver(iRLDatabase));
    }

    @Override // javax.inject.Provider
    public ContactResolver get() {
        // No state is kept besides the provider; every call fetches the database and looks the
        // resolver up again.
        return provideContactResolver(this.databaseProvider.get());
    }
}
