/*
 * Sends story snap view events to MetricsService in one request per batch and persists the unsent
 * queue in SharedPreferences. send attaches device details and the client id, enqueues the call
 * asynchronously and maps the outcome onto SendCallback. An IOException becomes onNetworkFailure,
 * and an unsuccessful response or any other error becomes onFailure. save and load keep the whole
 * queued list, retry counts included, as one string under one key, so each save replaces the
 * previous list.
 */
package app.metrics;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Debug;

import app.serialization.EventSerializer;

import com.snap.kit.common.model.DeviceEnvironmentInfo;
import com.snap.kit.common.model.OsType$Enum;
import com.snap.kit.common.model.Types$Trilean;
import com.snap.kit.sdk.model.SnapKitStorySnapView;
import com.snap.kit.sdk.model.SnapKitStorySnapViews;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class StorySnapViewBackend implements EventBackend<SnapKitStorySnapView> {
    private static final String STORY_SNAP_VIEW_KEY = "unsent_snap_view_events";

    private final SharedPreferences preferences;
    private final MetricsService metricsService;
    private final EventSerializer serializer;
    private final String clientId;

    StorySnapViewBackend(SharedPreferences preferences, MetricsService metricsService, EventSerializer serializer, String clientId) {
        this.preferences = preferences;
        this.metricsService = metricsService;
        this.serializer = serializer;
        this.clientId = clientId;
    }

    @Override
    public final void send(List<SnapKitStorySnapView> events, final SendCallback callback) {
        // A null release or default locale becomes an empty string; rooted, emulator and
        // jailbroken are sent as NONE, and only the debugger flag is measured, at send time.
        this.metricsService.postStoryViews(
                new SnapKitStorySnapViews.Builder()
                        .views(events)
                        .device_environment_info(new DeviceEnvironmentInfo.Builder()
                                .osType(OsType$Enum.ANDROID)
                                .osVersion(Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE)
                                .model(Build.MODEL)
                                .architecture(System.getProperty("os.arch"))
                                .locale(Locale.getDefault() == null ? "" : Locale.getDefault().toString())
                                .debuggerAttached((Debug.isDebuggerConnected() ? Types$Trilean.TRUE : Types$Trilean.FALSE))
                                .rooted(Types$Trilean.NONE)
                                .emulator(Types$Trilean.NONE)
                                .jailbroken(Types$Trilean.NONE)
                                .build())
                        .client_id(this.clientId)
                        .build())
                .enqueue(new Callback<Void>() {
                    @Override
                    public final void onResponse(Call<Void> call, Response<Void> response) {
                        if (!response.isSuccessful()) {
                            try {
                                // The error body text becomes the message; if reading it throws
                                // IOException, or a null errorBody causes a NullPointerException,
                                // a fixed message is used instead.
                                callback.onFailure(new Error(response.errorBody().string()));
                            } catch (IOException | NullPointerException e) {
                                callback.onFailure(new Error("response unsuccessful"));
                            }
                        } else {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public final void onFailure(Call<Void> call, Throwable t) {
                        // The queue answers a network failure by returning the batch to pending
                        // without counting a retry; any other throwable uses up the single retry.
                        if (t instanceof IOException) {
                            callback.onNetworkFailure();
                        } else {
                            callback.onFailure(new Error(t));
                        }
                    }
                });
    }

    @Override
    public final void save(List<QueuedEvent<SnapKitStorySnapView>> queue) {
        // apply writes asynchronously and reports no error, so save returns before the data
        // reaches disk.
        preferences.edit().putString(STORY_SNAP_VIEW_KEY, serializer.serialize(queue)).apply();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final List<QueuedEvent<SnapKitStorySnapView>> load() {
        // A missing key passes null to deserialize; BatchingEventQueue.start accepts a null or
        // empty result.
        return serializer.deserialize(SnapKitStorySnapView.ADAPTER, preferences.getString(STORY_SNAP_VIEW_KEY, null));
    }
}
