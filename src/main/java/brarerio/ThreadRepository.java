/*
 * Declares a thread store that gives a PagingSource of thread entities for given ids, plus
 * suspend-style counting and containment checks that complete through their Continuation.
 */
package brarerio;

import androidx.paging.PagingSource;

import com.pridalor.core.model.chat.threads.TopChatEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.explore.model.Location2;

public interface ThreadRepository {

    PagingSource<Integer, TopChatEntity> pagedThreads(List<Long> threadIds);

    Object countThreads(List<Long> threadIds, String query, boolean hidden, Location2 currentLocation, Continuation<? super Integer> continuation);

    Object containsThreads(List<Long> threadIds, Continuation<? super Boolean> continuation);

}
