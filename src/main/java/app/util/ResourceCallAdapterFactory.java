/*
 * Serves Retrofit methods declared to return LiveData<ApiResult<T>> by unwrapping both type
 * arguments and giving T to a ResourceCallAdapter as the body type, e.g. LiveData<ApiResult<User>>
 * yields responseType User.
 */
package app.util;

import androidx.lifecycle.LiveData;

import com.pridalor.core.repository.ApiResult;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class ResourceCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Any other raw return type gives null, so Retrofit moves on to its other call adapter
        // factories.
        if (!Objects.equals(CallAdapter.Factory.getRawType(returnType), LiveData.class)) {
            return null;
        }
        Type resultType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
        if (!Objects.equals(CallAdapter.Factory.getRawType(resultType), ApiResult.class)) {
            throw sneakyThrow(new Throwable("type must be a resource"));
        }
        // A raw ApiResult passes the check above but has no body type to read, so it is rejected
        // here.
        if (!(resultType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        Type bodyType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) resultType);
        return new ResourceCallAdapter<>(bodyType);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
