/*
 * Supplies ContactDataSource objects for dependency injection. create() hands back one shared
 * factory, held in a holder class that is loaded lazily. get() and newInstance() build a new
 * ContactDataSource on every call.
 */
package di.singleton;

import dagger.internal.Factory;

public final class DefaultInstanceFactory implements Factory<ContactDataSource> {
    private static final class Holder {
        private static final DefaultInstanceFactory instance = new DefaultInstanceFactory();

        static DefaultInstanceFactory getInstance() {
            return instance;
        }
    }

    public static DefaultInstanceFactory create() {
        return Holder.getInstance();
    }

    public static ContactDataSource newInstance() {
        return new ContactDataSource();
    }

    @Override
    public ContactDataSource get() {
        return newInstance();
    }
}
