/*
 * View model that publishes reactions as Bundles carrying an int under "data_type" and a String
 * under "data_content". postReaction writes through the mutable LiveData, and observers read the
 * same object through the LiveData-typed getter.
 */
package app.recurrence;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ReactionsViewModel extends ViewModel {
  private final MutableLiveData<Bundle> mutableReactions;
  private final LiveData<Bundle> reactions;

  public ReactionsViewModel() {
    MutableLiveData<Bundle> mutableLiveData = new MutableLiveData();
    this.mutableReactions = mutableLiveData;
    this.reactions = mutableLiveData;
  }

  public final void postReaction(int type, String content) {
    Bundle bundle = new Bundle();
    bundle.putInt("data_type", type);
    bundle.putString("data_content", content);
    // LiveData.setValue must be called on the main thread; each call replaces the previous Bundle
    // seen by observers.
    mutableReactions.setValue(bundle);
  }

  public final LiveData<Bundle> getReactionsLiveData() {
    return this.reactions;
  }
}
