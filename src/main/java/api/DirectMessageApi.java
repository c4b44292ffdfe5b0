/*
 * Declares the direct-message endpoints: creating a DM from a typed request, loading a DM together
 * with its chat by id or key, and marking a DM as tapped. The lookup sends an is_key integer
 * alongside the id_or_key path segment. DefaultImpls supplies that integer when the caller leaves
 * it out.
 */
package api;

import app.chat.BooleanExtensionsKt;

import com.pridalor.core.model.directmessages.DirectMessageRequest;
import com.pridalor.core.model.directmessages.DirectMessageResponse;
import com.pridalor.core.model.response.RawResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DirectMessageApi {
    /**
     * The request object is serialized as the body, and creation and lookup share the
     * DirectMessageResponse type.
     */
    @POST("2.0/dms/")
    Object createDirectMessage(@Body DirectMessageRequest directMessageRequest, Continuation<? super Response<RawResponse<DirectMessageResponse>>> continuation);

    /**
     * The int parameter openTargetPlatformEnum is the value sent as the is_key query parameter.
     */
    @GET("2.0/dms/{id_or_key}")
    Object getDirectMessageAndChat(@Path("id_or_key") String idOrKey, @Query("is_key") int openTargetPlatformEnum, Continuation<? super Response<RawResponse<DirectMessageResponse>>> continuation);

    /**
     * Here the id is a numeric long in the path, unlike the lookup, which takes a string id or
     * key.
     */
    @PUT("2.0/dms/{direct_message_id}/users/self/did-tap")
    Object markDirectMessageTapped(@Path("direct_message_id") long directMessageId, Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);

    // Default-argument bridge: bit 2 of mask selects the default for the is_key flag.
    public static final class DefaultImpls {
        /**
         * Bit 1 of mask is not read, so idOrKey always passes through unchanged. For example, mask
         * 2 discards the given isKey and sends BooleanExtensionsKt.toInt(false) instead.
         */
        public static Object getDirectMessageAndChat(DirectMessageApi directMessageApi, String idOrKey, int isKey, Continuation continuation, int mask, Object marker) {
            // A non-null marker marks a super call, which cannot take defaults here, so the call
            // fails before any request is made.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDirectMessageAndChat");
            }
            return directMessageApi.getDirectMessageAndChat(idOrKey, (mask & 2) != 0 ? BooleanExtensionsKt.toInt(false) : isKey, continuation);
        }
    }
}
