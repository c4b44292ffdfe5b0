/*
 * Holds a list scope for one user's mutual friends: a title and a user key that can cross process
 * or screen boundaries as a Parcelable. The constructor hands the title to ScopeList with a fixed
 * page value of 20, and getTitle returns the stored title. renderScope turns the caller's spacing
 * into a mutual-friend render scope. writeToParcel writes the title and then the key, and
 * ScopeCreator reads them back in that same order to rebuild the object.
 */
package co.pridalor.android.features.friends.mutualfriends;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.ui.extentions.RenderScope;
import com.pridalor.ui.lists.ScopeList;

import kotlin.jvm.internal.Intrinsics;

public final class MutualFriendsScope extends ScopeList {
    private final String scopeTitle;
    private final String userKey;

    /**
     * Android looks up this static CREATOR field by name when it rebuilds a MutualFriendsScope
     * from a Parcel.
     */
    public static final Parcelable.Creator<MutualFriendsScope> CREATOR = new ScopeCreator();
    public MutualFriendsScope(final String scopeTitle, final String userKey) {
        // The second, fourth and fifth arguments are the superclass defaults (true, false, null)
        super(scopeTitle, true, 20, false, null);
        Intrinsics.checkNotNullParameter(scopeTitle, "scopeTitle");
        Intrinsics.checkNotNullParameter(userKey, "userKey");
        this.scopeTitle = scopeTitle;
        this.userKey = userKey;
    }

    @Override
    public String getTitle() {
        return this.scopeTitle;
    }

    public final String getUserKey() {
        return this.userKey;
    }

    @Override
    public RenderScope.MutualFriendRenderScope renderScope(int spacing) {
        return new RenderScope.MutualFriendRenderScope(spacing);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written title first, then user key. createFromParcel reads them in this order, so
     * both methods must change together.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.scopeTitle);
        out.writeString(this.userKey);
    }

    public static final class ScopeCreator implements Parcelable.Creator<MutualFriendsScope> {
        @Override
        public final MutualFriendsScope createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String string = parcel.readString();
            String string2 = parcel.readString();
            // readString may return null. The constructor's non-null checks would then throw
            // instead of building a scope with a missing title or key.
            return new MutualFriendsScope(string, string2);
        }

        @Override
        public final MutualFriendsScope[] newArray(int size) {
            return new MutualFriendsScope[size];
        }
    }
}
