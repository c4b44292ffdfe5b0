/*
 * Fetches the compliance message with one GET that takes no parameters. The result is a Retrofit
 * Response wrapping a RawResponse.
 */
package api;

import com.pridalor.core.model.compliance.ComplianceMessageResponse;
import com.pridalor.core.model.response.RawResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

public interface ComplianceApi {
    @GET("2.0/compliance-message")
    Object getComplianceMessage(Continuation<? super Response<RawResponse<ComplianceMessageResponse>>> continuation);
}
