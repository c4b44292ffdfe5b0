/*
 * Builds OpMetric values that wrap either a counter or a timer metric, each stamped with the
 * current wall-clock time split into seconds and nanoseconds.
 */
package app.metrics;

import com.snapchat.kit.sdk.core.metrics.model.CounterMetric;
import com.snapchat.kit.sdk.core.metrics.model.OpMetric;
import com.snapchat.kit.sdk.core.metrics.model.TimerMetric;
import com.snapchat.kit.sdk.core.metrics.model.Timestamp;

import java.util.concurrent.TimeUnit;

public class MetricsFactory {
    private static final long MILLIS_PER_SECOND = TimeUnit.SECONDS.toMillis(1);
    private static final int NANOS_PER_MILLI = (int) TimeUnit.MILLISECONDS.toNanos(1);

    private static Timestamp currentTimestamp() {
        long currentTime = System.currentTimeMillis();
        // For 1,500 ms this gives 1 second and 500 × 1,000,000 = 500,000,000 nanos; the remainder
        // is at most 999, so the nanos stay below one billion and fit in an int.
        return new Timestamp.Builder().seconds(currentTime / MILLIS_PER_SECOND).nanos((int) (currentTime % MILLIS_PER_SECOND) * NANOS_PER_MILLI).build();
    }

    public static OpMetric counterMetric(String name, long count) {
        return new OpMetric.Builder().counter_metric(new CounterMetric.Builder().name(name).count(count).timestamp(currentTimestamp()).build()).build();
    }

    public static OpMetric timerMetric(String name, long deltaMillis) {
        return new OpMetric.Builder().timer_metric(new TimerMetric.Builder().name(name).latency_millis(deltaMillis).timestamp(currentTimestamp()).build()).build();
    }
}
