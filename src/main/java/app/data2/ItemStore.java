package app.data2;

import java.util.List;

import app.jobs.JobItem;

import k40.n_2;

import o40.c_2;

/**
 * Reads are synchronous. Mutations take a completion argument last.
 */
public interface ItemStore {
   List<JobItem> getItems();

   Object removeItem(JobItem item, c_2<Object> $completion);

   Object clearItems(c_2<? super n_2> $completion);

   Object updateItem(JobItem item, Object value, c_2<? super n_2> $completion);

   List<JobItem> getPendingItems();
}
