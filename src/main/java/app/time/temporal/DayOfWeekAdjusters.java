/*
 * Builds adjusters that move a date to the nearest given day of the week, forward with nextOrSame
 * or backward with previousOrSame. A date already on that day is kept. Both return a
 * DayOfWeekAdjuster, which stores the mode and the ISO day number, Monday 1 to Sunday 7.
 */
package app.time.temporal;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Adjusters for setting a day of the week.
 */
public final class DayOfWeekAdjusters {
    public static TemporalAdjuster previousOrSame(DayOfWeek dayOfWeek) {
        return new DayOfWeekAdjuster(1, dayOfWeek);
    }
    public static TemporalAdjuster nextOrSame(DayOfWeek dayOfWeek) {
        return new DayOfWeekAdjuster(0, dayOfWeek);
    }

    private static final class DayOfWeekAdjuster implements TemporalAdjuster {
        /**
         * 0 means forward and 1 means backward; the low bit picks the direction.
         */
        private final int relativeMode;
        private final int dayOfWeekValue;

        private DayOfWeekAdjuster(int i, DayOfWeek dayOfWeek) {
            org.threeten.bp.jdk8.Jdk8Methods.requireNonNull(dayOfWeek, "dayOfWeek");

            this.relativeMode = i;
            this.dayOfWeekValue = dayOfWeek.getValue();
        }

        @Override
        public Temporal adjustInto(Temporal temporal) {
            int i;
            int isoValue = temporal.get(ChronoField.DAY_OF_WEEK);
            int mode = this.relativeMode;
            // Modes below 2 keep the temporal when it already falls on the wanted day.
            if (mode >= 2 || isoValue != this.dayOfWeekValue) {
                if ((mode & 1) == 0) {
                    i = isoValue - this.dayOfWeekValue;
                    // Going forward from Saturday 6 to Friday 5, i is 1 and 6 days are added; from
                    // Wednesday 3, i is -2 and 2 days are added.
                    return temporal.plus(i >= 0 ? (long) (7 - i) : (long) (-i), ChronoUnit.DAYS);
                }
                int dayOfWeekValue = this.dayOfWeekValue - isoValue;
                // Going backward from Wednesday 3 to Friday 5, the difference 2 becomes -5 and 5
                // days are subtracted; from Saturday it is -1, so the date moves back one day.
                i = dayOfWeekValue >= 0 ? dayOfWeekValue - 7 : dayOfWeekValue;
                return temporal.minus(i >= 0 ? (long) (7 - i) : (long) (-i), ChronoUnit.DAYS);
            }
            return temporal;
        }
    }
}
