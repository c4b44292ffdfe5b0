/*
 * Data access for chat messages, keyed by chat. It offers a flow of whether a chat has messages, a
 * paging source of its messages and a one-shot suspending check. It also has a suspending search
 * by query, minimum rank, archive exclusion and time, which yields a pair of an integer and a list
 * of prompt data.
 */
package app.data;

import androidx.paging.PagingSource;

import app.prompt.PromptSimpleData;

import com.pridalor.core.model.chat.message.Message;

import java.util.List;

import kotlin.Pair;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface MessageSearchDao {
    Flow<Boolean> observeHasMessages(String chatKey);

    PagingSource<Integer, Message> pagedMessages(String chatKey);

    Object searchMessages(String query, Double minRank, boolean excludeArchived, long lastTime, Continuation<? super Pair<Integer, ? extends List<PromptSimpleData>>> continuation);

    Object hasMessages(String chatKey, Continuation<? super Boolean> continuation);
}
