/*
 * Dagger factory for TimeZoneRepository: get and create return a new repository on every call.
 * getInstance returns one shared factory, which the Holder class creates on first use and class
 * initialization makes thread-safe.
 */
package timezone;

import dagger.internal.Factory;

public final class TimeZoneRepositoryProvider implements Factory<TimeZoneRepository> {

    public static TimeZoneRepositoryProvider getInstance() {
        return Holder.getInstance();
    }

    public static TimeZoneRepository create() {
        return new TimeZoneRepository();
    }

    @Override
    public TimeZoneRepository get() {
        return create();
    }

    private static final class Holder { private static final TimeZoneRepositoryProvider INSTANCE = new TimeZoneRepositoryProvider();

        static TimeZoneRepositoryProvider getInstance() {
            return INSTANCE;
        }
    }
}
