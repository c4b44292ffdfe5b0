/*
 * Adapts Retrofit calls: responseType reports the body type, and adapt wraps each Call in a
 * ResourceLiveData that enqueues it once, when first active, and posts the ApiResult.
 */
package app.util;

import androidx.lifecycle.LiveData;

import com.pridalor.core.repository.ApiResult;

import retrofit2.Call;
import retrofit2.CallAdapter;

import java.lang.reflect.Type;

public final class ResourceCallAdapter<R> implements CallAdapter<R, LiveData<ApiResult<R>>> {
    private final Type responseType;

    public ResourceCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public LiveData<ApiResult<R>> adapt(Call<R> call) {
        return new ResourceLiveData(call);
    }
}
