/*
 * Fetches the blocked ISO code list with a single GET that takes no parameters. The result is a
 * Retrofit Response wrapping a RawResponse.
 */
package api;

import com.pridalor.core.model.response.BlockedISOCodesResponse;
import com.pridalor.core.model.response.RawResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

public interface BlockedIsoCodesApi {
    @GET("2.0/black-listed-iso-codes")
    Object getBlockedIsoCodes(Continuation<? super Response<RawResponse<BlockedISOCodesResponse>>> continuation);
}
