/*
 * Dagger factory for the membership store. create() hands out one shared factory through a holder
 * class that loads lazily, while get() builds a new store on every call.
 */
package app.groups.ui;

import dagger.internal.Factory;

public final class MembershipStateStoreFactory implements Factory<MembershipStateStore> {

    public static MembershipStateStoreFactory create() {
        return InstanceHolder.getInstance();
    }

    public static MembershipStateStore newInstance() {
        return new MembershipStateStore();
    }

    @Override
    public MembershipStateStore get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final MembershipStateStoreFactory instance = new MembershipStateStoreFactory();

        static MembershipStateStoreFactory getInstance() {
            return instance;
        }
    }
}
