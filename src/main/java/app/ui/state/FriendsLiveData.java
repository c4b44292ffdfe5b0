/*
 * Holds one process-wide LiveData with a list of FriendItem in its own static field, created on
 * first access. That field is separate from FriendsListLiveData's, so posts to one never reach the
 * other's observers. updateUsers posts a list, and setInstance can replace the shared object.
 */
package app.ui.state;

import androidx.lifecycle.LiveData;

import com.pridalor.core.model.items.FriendItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FriendsLiveData extends LiveData<List<? extends FriendItem>> {

    private static FriendsLiveData instance;
    public static final Companion companion = new Companion(null);

    public final void updateUsers(List<FriendItem> users) {
        Intrinsics.checkNotNullParameter(users, "users");
        // Delivery happens later on the main thread, and of several quick posts only the last
        // reaches observers.
        postValue(users);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FriendsLiveData getInstance() {
            if (FriendsLiveData.getInstance() == null) {
                FriendsLiveData.setInstance(new FriendsLiveData());
            } else {
                FriendsLiveData.setInstance(FriendsLiveData.getInstance());
            }
            return FriendsLiveData.getInstance();
        }
    }

    public static final FriendsLiveData getInstance() {
        // Creates the instance lazily; after setInstance(null), a fresh one is made here.
        return instance != null ? instance : (instance = new FriendsLiveData());
    }

    public static final void setInstance(FriendsLiveData instance) {
        FriendsLiveData.instance = instance;
    }
}
