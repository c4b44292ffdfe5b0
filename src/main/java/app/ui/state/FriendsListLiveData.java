/*
 * Holds one process-wide LiveData with a list of FriendItem in a static field created on first
 * access. updateUsers posts a new list and hasUsers checks the current one. setInstance can swap
 * the shared object, after which observers of the old one see no later posts. Its static field is
 * separate from FriendsLiveData's.
 */
package app.ui.state;

import androidx.lifecycle.LiveData;

import com.pridalor.core.model.items.FriendItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FriendsListLiveData extends LiveData<List<? extends FriendItem>> {

    private static FriendsListLiveData instance;
    public static final Companion companion = new Companion(null);

    public final void updateUsers(List<FriendItem> users) {
        Intrinsics.checkNotNullParameter(users, "users");
        postValue(users);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Gives back the same object as the static getInstance, after storing it again.
         */
        public final FriendsListLiveData getInstance() {
            if (FriendsListLiveData.getInstance() == null) {
                FriendsListLiveData.setInstance(new FriendsListLiveData());
            } else {
                FriendsListLiveData.setInstance(FriendsListLiveData.getInstance());
            }
            return FriendsListLiveData.getInstance();
        }
    }

    /**
     * False for both a null value and an empty list. It reads getValue, so a list just posted
     * through updateUsers may not count yet.
     */
    public final boolean hasUsers() {
        List list2 = (List) getValue();
        if (list2 != null && !list2.isEmpty()) {
            return true;
        }
        return false;
    }

    public static final FriendsListLiveData getInstance() {
        return instance != null ? instance : (instance = new FriendsListLiveData());
    }

    public static final void setInstance(FriendsListLiveData instance) {
        FriendsListLiveData.instance = instance;
    }
}
