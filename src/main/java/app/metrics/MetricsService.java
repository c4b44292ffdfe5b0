/*
 * Retrofit interface with three calls, each sending one model object to a path under /v1 and
 * expecting no response body; the paths sit in k80.o annotations and each parameter carries
 * k80.a_2.
 */
package app.metrics;

import com.snap.kit.sdk.model.SnapKitStorySnapViews;
import com.snapchat.kit.sdk.core.metrics.model.Metrics;
import com.snapchat.kit.sdk.core.metrics.model.ServerEventBatch;

import retrofit2.Call;

public interface MetricsService {
    @k80.o("/v1/sdk/metrics/business")
    Call<Void> postBusinessMetrics(@k80.a_2 ServerEventBatch serverEventBatch);

    @k80.o("/v1/stories/app/view")
    Call<Void> postStoryViews(@k80.a_2 SnapKitStorySnapViews views);

    @k80.o("/v1/sdk/metrics/operational")
    Call<Void> postOperationalMetrics(@k80.a_2 Metrics metrics);
}
