/*
 * A suspending source of a list of strings, with the result delivered through the continuation.
 */
package app.fetch;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface StringListFetcher {

    Object fetchStrings(Continuation<? super List<String>> continuation);
}
