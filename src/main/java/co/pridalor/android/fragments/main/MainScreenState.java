/*
 * Immutable snapshot of the main screen's display state: whether the notification reminder shows,
 * the user's image data, and whether the notification and new-friend indicators show. EMPTY, also
 * reached through Companion.getEmpty, has every flag false and no image. equals and hashCode cover
 * all four fields, so two states with the same values are equal whichever instances hold them.
 */
package co.pridalor.android.fragments.main;

import com.pridalor.core.model.chat.UserImageData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MainScreenState {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * A single shared instance; getEmpty returns this same object on each call.
     */
    public static final MainScreenState EMPTY = new MainScreenState(false, (UserImageData) null, false, false);
    private final boolean isVisibleNewFriendIndicator;
    private final boolean isVisibleNotificationIndicator;
    private final boolean isVisibleNotificationReminder;
    /**
     * The only field that may be null; EMPTY stores null here.
     */
    private final UserImageData userImageData;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MainScreenState getEmpty() {
            return MainScreenState.EMPTY;
        }
    }

    public MainScreenState(boolean isVisibleNotificationReminder, UserImageData userImageData, boolean isVisibleNotificationIndicator, boolean isVisibleNewFriendIndicator) {
        this.isVisibleNotificationReminder = isVisibleNotificationReminder;
        this.userImageData = userImageData;
        this.isVisibleNotificationIndicator = isVisibleNotificationIndicator;
        this.isVisibleNewFriendIndicator = isVisibleNewFriendIndicator;
    }

    public final UserImageData getUserImageData() {
        return this.userImageData;
    }

    public final boolean isVisibleNewFriendIndicator() {
        return this.isVisibleNewFriendIndicator;
    }

    public final boolean isVisibleNotificationIndicator() {
        return this.isVisibleNotificationIndicator;
    }

    public final boolean isVisibleNotificationReminder() {
        return this.isVisibleNotificationReminder;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainScreenState)) {
            return false;
        }
        MainScreenState mainScreenState = (MainScreenState) obj;
        // Intrinsics.areEqual treats two null images as equal, so EMPTY equals any state with all
        // flags false and no image.
        return this.isVisibleNotificationReminder == mainScreenState.isVisibleNotificationReminder && Intrinsics.areEqual((Object) this.userImageData, (Object) mainScreenState.userImageData) && this.isVisibleNotificationIndicator == mainScreenState.isVisibleNotificationIndicator && this.isVisibleNewFriendIndicator == mainScreenState.isVisibleNewFriendIndicator;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain with each flag as 1 or 0 and a null image as 0; e.g.
        // (true, null, true, false) gives 31, then (31+0)*31=961, then (961+1)*31=29822, then
        // 29822+0=29822, while EMPTY hashes to 0.
        int i = (this.isVisibleNotificationReminder ? 1 : 0) * 31;
        UserImageData userImageData = this.userImageData;
        int i2 = (i + (userImageData == null ? 0 : userImageData.hashCode())) * 31;
        int i3 = (i2 + (this.isVisibleNotificationIndicator ? 1 : 0)) * 31;
        return i3 + (this.isVisibleNewFriendIndicator ? 1 : 0);
    }

    @Override
    public String toString() {
        return "MainScreenState(isVisibleNotificationReminder=" + this.isVisibleNotificationReminder + ", userImageData=" + this.userImageData + ", isVisibleNotificationIndicator=" + this.isVisibleNotificationIndicator + ", isVisibleNewFriendIndicator=" + this.isVisibleNewFriendIndicator + ")";
    }
}
