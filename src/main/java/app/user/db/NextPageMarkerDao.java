/*
 * Declares suspending operations that store a marker string under an id and read it back by that
 * id.
 */
package app.user.db;

import com.pridalor.core.model.NextPageMarker;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface NextPageMarkerDao {
  Object insert(NextPageMarker nextPageMarker, Continuation<? super Unit> arg1);

  Object getNextPageMarker(String id, Continuation<? super NextPageMarker> arg1);
}
