/*
 * Contract to hand a holder an untyped model and a DataItem callback.
 */
package app.friends.injection;

import app.social.DataItem;

public interface FriendsMembersInjector {
  void bindModel(Object model);

  void setCallbacks(DataItem callbacks);
}
