/*
 * Declares the chat-tab network calls as Kotlin suspend functions seen from Java. Each takes a
 * trailing Continuation and returns Object, which is either the result or the coroutine-suspended
 * marker. DefaultImpls carries the default-argument bridge for getChatTab, so Kotlin callers can
 * omit items, text and flag.
 */
package co.pridalor.android.network.pagingsource;

import java.util.Date;
import java.util.List;

import app.chat.model2.LastChatActivity;

import app.chat4.LastChatActivityResponse;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ChatTabApi {
    Object syncChatItems(List<LastChatActivity> items, boolean flag, boolean otherFlag, Continuation<? super Unit> continuation);

    Object getLatestChatItem(boolean flag, Continuation<? super LastChatActivity> continuation);

    Object getChatItemsSince(Date date, Continuation<? super List<LastChatActivity>> continuation);

    Object getChatTab(String marker, List<LastChatActivity> items, String text, boolean flag, Continuation<? super LastChatActivityResponse> continuation);

    public static final class DefaultImpls {
        // Replaces each argument whose bit is set in mask with its default: null for items and text, false for flag.
        public static Object getChatTab$default(ChatTabApi chatTabApi, String marker, List items, String text, boolean flag, Continuation continuation, int mask, Object superCall) {
            // A non-null superCall means a call through super with defaults. This bridge refuses
            // it by throwing instead of forwarding.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getChatTab");
            }
            return chatTabApi.getChatTab(marker, (mask & 2) != 0 ? null : items, (mask & 4) != 0 ? null : text, (mask & 8) != 0 ? false : flag, continuation);
        }
    }
}
