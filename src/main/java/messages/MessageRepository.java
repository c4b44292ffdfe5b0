/*
 * Declares suspend calls that load older messages for a chat, optionally before a given Double,
 * completing with a Boolean, and that fetch a chat's latest message. DefaultImpls holds the bridge
 * that fills in the default for before.
 */
package messages;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Repository for message data.
 */
public interface MessageRepository {

   Object getMoreMessages(String chatId, Double before, Continuation<? super Boolean> continuation);

   Object getLatestMessage(String chatId, Continuation<? super Unit> continuation);

   public static final class DefaultImpls {
      // Calls getMoreMessages with before defaulting to null when bit 2 of mask is set.
      public static Object getMoreMessages$default(MessageRepository repository, String chatId, Double before, Continuation continuation, int mask, Object superCall) {
         // A non-null superCall is rejected with UnsupportedOperationException.
         if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMoreMessages");
         } else {
            // Only bit 2 is read, so mask 2 turns any passed before into null.
            if ((mask & 2) != 0) {
               before = null;
            }

            return repository.getMoreMessages(chatId, before, continuation);
         }
      }
   }
}
