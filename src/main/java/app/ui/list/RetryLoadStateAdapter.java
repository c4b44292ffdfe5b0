/*
 * Supplies the header or footer row that shows a paging load state, with a retry action. The same
 * retry callback goes to every holder when it is created, and each bind passes the current load
 * state to the holder.
 */
package app.ui.list;

import android.view.ViewGroup;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;

import loadstate.LoadStateViewHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class RetryLoadStateAdapter extends LoadStateAdapter<LoadStateViewHolder> {
   private final Function0<Unit> retry;

   public RetryLoadStateAdapter(Function0<Unit> retry) {
      Intrinsics.checkNotNullParameter(retry, "retry");
      this.retry = retry;
   }

   @Override
   public void onBindViewHolder(LoadStateViewHolder holder, LoadState loadState) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(loadState, "loadState");
      holder.bind(loadState);
   }

   @Override
   public LoadStateViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(loadState, "loadState");
      // The load state is not used when the holder is created; it is applied in onBindViewHolder.
      return LoadStateViewHolder.Companion.create(parent, this.retry);
   }
}
