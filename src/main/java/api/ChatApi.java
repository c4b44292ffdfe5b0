/*
 * Declares the chat Retrofit endpoints as suspending calls whose trailing Continuation receives a
 * Retrofit Response, each wrapping a RawResponse. Most request bodies are untyped string-to-object
 * maps, so their key names are checked only by the server. Three search methods share the
 * 2.0/chat/users/search path and differ only in which query parameters they carry, because
 * Retrofit leaves out any query value that is null. The nested DefaultImpls class fills in
 * defaults for searchMember and searchAttendee by rewriting the arguments a bitmask selects, then
 * delegating to the interface method.
 */
package api;

import com.pridalor.android.core.data.entities.json.chat.MessageResponseJson;
import com.pridalor.android.core.data.entities.json.groups.GroupResponseJson;
import com.pridalor.android.core.data.entities.json.user.MuteResponseJson;
import com.pridalor.android.core.data.entities.json.user.SearchResponseJson;
import com.pridalor.android.core.data.entities.json.user.SearchUsersResponseJson;
import com.pridalor.core.model.chat.ChatMuteResponse;
import com.pridalor.core.model.directmessages.IRLDirectMessage;
import com.pridalor.core.model.response.MetadataResponse;
import com.pridalor.core.model.response.RawResponse;
import com.pridalor.core.model.response.VotePollResult;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ChatApi {

    /**
     * The whole message payload is the map body, and the reply is parsed into the typed message
     * response.
     */
    @POST("2.0/chat/message/")
    Object sendMessage(
        @Body Map<String, Object> reqBody,
        Continuation<? super Response<RawResponse<MessageResponseJson>>> $completion);

    /**
     * The message is addressed by its firebase key in the path. invite_id, group_id, dm_id and
     * parent_message_id are nullable, and only the non-null ones are sent.
     */
    @DELETE("2.0/chat/message/{firebase_key}")
    Object deleteMessage(
        @Path("firebase_key") String firebaseKey,
        @Query("invite_id") Long inviteId,
        @Query("group_id") Long groupId,
        @Query("dm_id") Long dmId,
        @Query("parent_message_id") String parentMessageId,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> $completion);

    /**
     * A PUT with a map body, so repeating the same reaction request targets the same server state
     * rather than creating a new resource.
     */
    @PUT("2.0/chat/emoji-reaction")
    Object reactToMessage(
        @Body Map<String, Object> reqBody,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> $completion);

    @POST("2.0/chats/typing-indicator")
    Object sendTypingIndicator(
        @Body Map<String, Object> body,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> $completion);

    /**
     * This call and updateLastSeenThreadTab send the same kind of map body to sibling paths, one
     * for the chat and one for its thread tab.
     */
    @PUT("2.0/chat/last-seen")
    Object updateLastSeen(
        @Body Map<String, Object> params,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> $completion);

    @PUT("2.0/chat/last-seen-thread-tab")
    Object updateLastSeenThreadTab(
        @Body Map<String, Object> params,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> $completion);

    /**
     * Same PUT endpoint as muteDirectMessage. The two differ only in the type the response body is
     * parsed into.
     */
    @PUT("2.0/chats/messages/mute")
    Object muteChat(
        @Body Map<String, Object> muteRequest,
        Continuation<? super Response<RawResponse<MuteResponseJson>>> $completion);

    @PUT("2.0/chats/messages/mute")
    Object muteDirectMessage(
        @Body Map<String, Object> muteRequest,
        Continuation<? super Response<RawResponse<ChatMuteResponse<IRLDirectMessage>>>> $completion);

    /**
     * The v3 hide and unhide calls identify the chat only by the key in the path and send no body.
     */
    @PUT("v3/chats/{chat_key}/unhide")
    Object unhideChat(
        @Path("chat_key") String chatKey,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> $completion);

    @PUT("v3/chats/{chat_key}/hide")
    Object hideChat(
        @Path("chat_key") String chatKey,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> $completion);

    /**
     * This DELETE carries no body, so its parameters go into the query string through QueryMap,
     * unlike sendTypingIndicator, which posts them as a body.
     */
    @DELETE("2.0/chats/typing-indicator")
    Object stopTypingIndicator(
        @QueryMap Map<String, Object> params,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> $completion);

    /**
     * Only the map body describing the upload is posted here, not the media bytes, and the reply
     * comes back as an untyped map.
     */
    @POST("2.0/chats/media/uploads")
    Object uploadMedia(
        @Body Map<String, Object> body,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> $completion);

    @POST("2.0/chat/polls")
    Object createPoll(
        @Body Map<String, Object> body,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> $completion);

    /**
     * Retrofit's DELETE annotation rejects a Body parameter, so the generic HTTP annotation with
     * hasBody set is used to send the poll map with a DELETE.
     */
    @HTTP(path = "2.0/chat/polls", hasBody = true, method = "DELETE")
    Object deletePoll(
        @Body Map<String, Object> body,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> $completion);

    @POST("2.0/chats/polls-options")
    Object createPollOptions(
        @Body Map<String, Object> body,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> $completion);

    /**
     * Uses the same HTTP-annotation form as deletePoll so the option map can travel in a DELETE
     * body.
     */
    @HTTP(path = "2.0/chats/polls-options", hasBody = true, method = "DELETE")
    Object deletePollOptions(
        @Body Map<String, Object> body,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> $completion);

    /**
     * The cursor parameter is sent as next_page_marker, and a null cursor is left out for a
     * first-page request.
     */
    @GET("2.0/chat/search")
    Object searchMessages(
        @Query("search_text") String searchText,
        @Query("next_page_marker") String cursor,
        Continuation<? super Response<RawResponse<SearchResponseJson>>> $completion);

    /**
     * The url parameter is sent as a query value, so Retrofit percent-encodes it.
     */
    @GET("2.0/chat/url-metadata")
    Object getUrlMetadata(
        @Query("url") String url,
        Continuation<? super Response<RawResponse<MetadataResponse>>> $completion);

    /**
     * The poll id fills the path, and each map entry becomes a separate query parameter, not a
     * body field.
     */
    @POST("v3/chats/polls/{poll_id}/breakout-groups")
    Object createBreakoutGroups(
        @Path("poll_id") String pollId,
        @QueryMap Map<String, Object> params,
        Continuation<? super Response<RawResponse<GroupResponseJson>>> $completion);

    /**
     * Unlike the other poll calls, the vote reply is parsed into a typed VotePollResult instead of
     * a map.
     */
    @POST("2.0/chat/polls-vote")
    Object votePoll(
        @Body Map<String, Object> body,
        Continuation<? super Response<RawResponse<VotePollResult>>> $completion);

    /**
     * with_following_status is a plain int, so it is always sent, while a null groupId is left
     * out.
     */
    @GET("2.0/chat/users/search")
    Object searchMember(
        @Query("group_id") Long groupId,
        @Query("search_text") String searchText,
        @Query("with_following_status") int withFollowingStatus,
        Continuation<? super Response<RawResponse<SearchUsersResponseJson>>> $completion);

    /**
     * Attendee search is scoped by invite_id. Its filter and page marker can be left null, and
     * those are then omitted from the query string.
     */
    @GET("2.0/chat/users/search")
    Object searchAttendee(
        @Query("invite_id") Long inviteId,
        @Query("search_text") String searchText,
        @Query("filter") String filter,
        @Query("with_following_status") int withFollowingStatus,
        @Query("next_page_marker") String pageMarker,
        Continuation<? super Response<RawResponse<SearchUsersResponseJson>>> $completion);

    /**
     * Sends both invite_id and group_id, without the following-status flag or paging that the
     * other two searches use.
     */
    @GET("2.0/chat/users/search")
    Object searchUsersInGroup(
        @Query("invite_id") Long inviteId,
        @Query("group_id") Long groupId,
        @Query("search_text") String searchText,
        Continuation<? super Response<RawResponse<SearchUsersResponseJson>>> $completion);

    /**
     * Both the chat key and the parent message id are path segments, so neither can be omitted.
     */
    @PUT("v3/chats/{chat_key}/threads/{parent_message_id}/tapped")
    Object markThreadTapped(
        @Path("chat_key") String chatKey,
        @Path("parent_message_id") String parentMessageId,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> $completion);

    // Default-argument bridges: each set bit in mask selects the default value for that parameter.
    public static final class DefaultImpls {
        /**
         * Bit 1 replaces groupId with null and bit 4 replaces withFollowingStatus with 1. Bit 2 is
         * not read, so searchText always passes through. For example, mask 5 sends a null group_id
         * and with_following_status=1 together with the given search text.
         */
        public static Object searchMember(ChatApi chatApi, Long groupId, String searchText, int withFollowingStatus, Continuation continuation, int mask, Object marker) {
            // A non-null marker marks a super call, which cannot take default arguments here, so
            // the call throws before any request is built.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchMember");
            }
            return chatApi.searchMember((mask & 1) != 0 ? null : groupId, searchText,
                    (mask & 4) != 0 ? 1 : withFollowingStatus, continuation);
        }

        /**
         * Bits 1, 2, 4 and 16 null out inviteId, searchText, filter and pageMarker, and bit 8
         * forces withFollowingStatus to 1. For example, mask 0x1A (16+8+2) drops the search text
         * and page marker and sends status 1, but keeps inviteId and filter.
         */
        public static Object searchAttendee(ChatApi chatApi, Long inviteId, String searchText, String filter, int withFollowingStatus, String pageMarker, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchAttendee");
            }
            return chatApi.searchAttendee((mask & 1) != 0 ? null : inviteId, (mask & 2) != 0 ? null : searchText,
                    (mask & 4) != 0 ? null : filter, (mask & 8) != 0 ? 1 : withFollowingStatus,
                    (mask & 0x10) != 0 ? null : pageMarker, continuation);
        }
    }
}
