package app.util;

import androidx.lifecycle.LiveData;

import com.pridalor.core.repository.ApiResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResourceLiveData extends LiveData {
    final Call call;
    private AtomicBoolean started = new AtomicBoolean(false);

    ResourceLiveData(Call call) {
        this.call = call;
    }

    // Enqueues the call only once.
    @Override
    protected void onActive() {
        super.onActive();
        // compareAndSet lets only the first of any repeated or concurrent onActive() calls enqueue. The
        // call is never re-sent, so later onActive() calls get no fresh result.
        if (this.started.compareAndSet(false, true)) {
            this.call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Both success and failure are wrapped as ApiResult before they are posted.
                    postValue(ApiResult.Companion.fromResponse(response));
                }

                @Override
                public void onFailure(Call call, Throwable throwable) {
                    postValue(ApiResult.Companion.fromError(throwable));
                }
            });
        }
    }
}
