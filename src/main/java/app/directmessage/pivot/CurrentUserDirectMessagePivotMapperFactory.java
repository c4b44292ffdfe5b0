/*
 * Dependency-injection factory for the pivot mapper: create always hands back one shared factory,
 * and each get builds a fresh mapper.
 */
package app.directmessage.pivot;

import dagger.internal.Factory;

public final class CurrentUserDirectMessagePivotMapperFactory implements Factory<CurrentUserDirectMessagePivotMapper> {
    public static CurrentUserDirectMessagePivotMapperFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CurrentUserDirectMessagePivotMapper newInstance() {
        return new CurrentUserDirectMessagePivotMapper();
    }

    @Override
    public CurrentUserDirectMessagePivotMapper get() {
        return newInstance();
    }

    /**
     * The holder class delays building the single factory instance until create first touches
     * INSTANCE.
     */
    private static final class InstanceHolder {
        private static final CurrentUserDirectMessagePivotMapperFactory INSTANCE = new CurrentUserDirectMessagePivotMapperFactory();
    }
}
