/*
 * Maps each User loaded by a paged list to a FriendItem, but only for mutual-friends scopes. Any
 * failure becomes a Throwable that sneakyThrow rethrows unchecked, so mapToDataItem never declares
 * it.
 */
package friends.di;

import co.pridalor.android.features.friends.mutualfriends.MutualFriendsScope;

import com.pridalor.core.model.items.FriendItem;
import com.pridalor.core.model.user.Friend;
import com.pridalor.core.model.user.User;
import com.pridalor.ui.lists.DataItemListPagingSourceUseCase;

import app.social.DataItem;

import kotlin.coroutines.Continuation;

import app.chat.UserUtilsKt;

public final class MutualFriendsPagingSource extends DataItemListPagingSourceUseCase<User> {
  @Override
  public Object mapToDataItem(User nextData, DataItemListPagingSourceUseCase.Params<User> params,
      Continuation<? super DataItem> completion) {
    try {
      // A scope list of any other type is rejected before any conversion, so this source serves
      // only mutual-friends lists.
      if (!(params.getScopeList() instanceof MutualFriendsScope)) {
        throw new Throwable("ScopeList doesn't supported");
      }

      Friend friend = UserUtilsKt.toFriend(nextData);
      // A user that toFriend cannot convert raises a Throwable naming the user's key, rather than
      // producing a null item.
      if (friend == null) {
        throw new Throwable(
            "Unable to convert user [" + nextData.getIrlUser().getKey() + "] to Friend");
      }
      return new FriendItem(friend, false, false, false, false, null, null, 0, 254, null);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any Throwable without declaring it, as the Kotlin caller expects.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
