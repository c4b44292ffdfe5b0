package app.time.temporal;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.temporal.ChronoField;

/**
 * Common implementations of {@code TemporalQuery}.
 */
public final class TemporalQueries {

    /**
     * The getters return shared single instances, so accessors can compare against them by
     * identity.
     */
    public static final TemporalQuery<ZoneId> getZoneId() {
        return zoneId;
    }

    public static final TemporalQuery<org.threeten.bp.chrono.Chronology> getChronology() {
        return chronology;
    }

    public static final TemporalQuery<TemporalUnit> getPrecision() {
        return precision;
    }

    /**
     * Unlike getZoneId, this returns the lenient query that falls back to the offset.
     */
    public static final TemporalQuery<ZoneId> getZone() {
        return zoneOrOffset;
    }

    public static final TemporalQuery<ZoneOffset> getOffset() {
        return offset;
    }

    public static final TemporalQuery<LocalDate> getLocalDate() {
        return localDate;
    }

    public static final TemporalQuery<LocalTime> getLocalTime() {
        return localTime;
    }

    //-----------------------------------------------------------------------
    /**
     * A strict query for the {@code ZoneId}.
     */
    static final TemporalQuery<ZoneId> zoneId = new TemporalQuery<ZoneId>() {
        @Override
        public ZoneId queryFrom(TemporalAccessor temporal) {
            // Hands the query back to the accessor with this same instance. The accessor must
            // recognise it by identity and answer directly; one that answers by calling queryFrom
            // again would recurse without end.
            return temporal.query(this);
        }
    };

    //-----------------------------------------------------------------------
    /**
     * A query for the chronology.
     */
    static final TemporalQuery<org.threeten.bp.chrono.Chronology> chronology = new TemporalQuery<org.threeten.bp.chrono.Chronology>() {
        @Override
        public org.threeten.bp.chrono.Chronology queryFrom(TemporalAccessor temporal) {
            // As with zoneId, the accessor must answer this instance itself.
            return temporal.query(this);
        }
    };

    //-----------------------------------------------------------------------
    /**
     * A query for the smallest supported unit.
     */
    static final TemporalQuery<TemporalUnit> precision = new TemporalQuery<TemporalUnit>() {
        @Override
        public TemporalUnit queryFrom(TemporalAccessor temporal) {
            // As with zoneId, the accessor must answer this instance itself.
            return temporal.query(this);
        }
    };

    //-----------------------------------------------------------------------
    /**
     * A lenient query for the {@code ZoneId}, falling back to the offset.
     */
    static final TemporalQuery<ZoneId> zoneOrOffset = new TemporalQuery<ZoneId>() {
        @Override
        public ZoneId queryFrom(TemporalAccessor temporal) {
            // The zone is tried first and the offset only when there is no zone; the result is
            // null when the accessor offers neither.
            ZoneId zone = temporal.query(zoneId);
            // Reads offset, which is declared below. This works because the field is read when the
            // query runs, after class initialisation.
            return (zone != null ? zone : temporal.query(offset));
        }
    };

    //-----------------------------------------------------------------------
    /**
     * A query for {@code ZoneOffset} from the offset-seconds field, returning null if not supported.
     */
    static final TemporalQuery<ZoneOffset> offset = new TemporalQuery<ZoneOffset>() {
        @Override
        public ZoneOffset queryFrom(TemporalAccessor temporal) {
            return (temporal.isSupported(ChronoField.OFFSET_SECONDS) ?
                    ZoneOffset.ofTotalSeconds(temporal.get(ChronoField.OFFSET_SECONDS)) : null);
        }
    };

    //-----------------------------------------------------------------------
    /**
     * A query for {@code LocalDate} from the epoch-day field, returning null if not supported.
     */
    static final TemporalQuery<LocalDate> localDate = new TemporalQuery<LocalDate>() {
        @Override
        public LocalDate queryFrom(TemporalAccessor temporal) {
            return (temporal.isSupported(ChronoField.EPOCH_DAY) ?
                    LocalDate.ofEpochDay(temporal.getLong(ChronoField.EPOCH_DAY)) : null);
        }
    };

    //-----------------------------------------------------------------------
    /**
     * A query for {@code LocalTime} from the nano-of-day field, returning null if not supported.
     */
    static final TemporalQuery<LocalTime> localTime = new TemporalQuery<LocalTime>() {
        @Override
        public LocalTime queryFrom(TemporalAccessor temporal) {
            return (temporal.isSupported(ChronoField.NANO_OF_DAY) ?
                    LocalTime.ofNanoOfDay(temporal.getLong(ChronoField.NANO_OF_DAY)) : null);
        }
    };

}
