/*
 * An ApiResult variant with no payload, so only its type tells the caller what the outcome was.
 */
package app.repository;

import com.pridalor.core.repository.ApiResult;

public final class EmptyApiResponse<T> extends ApiResult<T> {

    public EmptyApiResponse() {
        super();
    }
}
