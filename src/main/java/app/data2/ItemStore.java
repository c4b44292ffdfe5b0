/*
 * Declares a JobItem store: plain reads of all items and pending items, plus remove, clear and
 * update calls written in suspend style, each taking a Kotlin Continuation.
 */
package app.data2;

import java.util.List;

import app.jobs.JobItem;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ItemStore {
   List<JobItem> getItems();

   Object removeItem(JobItem item, Continuation<Object> $completion);

   Object clearItems(Continuation<? super Unit> $completion);

   Object updateItem(JobItem item, Object value, Continuation<? super Unit> $completion);

   List<JobItem> getPendingItems();
}
