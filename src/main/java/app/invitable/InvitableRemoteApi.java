/*
 * Declares six suspending page requests, each taking a revision and a page size, and twelve
 * no-argument void calls named for seen state, selection, badge, sync and lifecycle events.
 */
package app.invitable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

// Suspending members take a trailing continuation and complete with a unit result.
public interface InvitableRemoteApi {
  /**
   * The Object return follows Kotlin's suspend convention: it is either the result or a suspension
   * marker while the call is still running.
   */
  Object fetchPage(long revision, int pageSize, Continuation<? super Unit> continuation);

  void markAllSeen();

  Object fetchRecentPage(long revision, int pageSize, Continuation<? super Unit> continuation);

  void markSeen();

  void dismiss();

  void clearSelection();

  void refreshBadge();

  void startSync();

  void stopSync();

  Object fetchUnreadPage(long revision, int pageSize, Continuation<? super Unit> continuation);

  Object fetchArchivedPage(long revision, int pageSize, Continuation<? super Unit> continuation);

  void onResume();

  void onPause();

  void onCreate();

  void invalidate();

  void onDestroy();

  Object refreshPage(long revision, int pageSize, Continuation<? super Unit> continuation);

  Object fetchSearchPage(long revision, int pageSize, Continuation<? super Unit> continuation);
}
