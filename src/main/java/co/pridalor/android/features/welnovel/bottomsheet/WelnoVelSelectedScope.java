/*
 * Two parcelable scope values, each a single shared instance. Both write one int as their whole
 * payload. Their creators read and discard that int, then return the shared instance instead of
 * building a new one. Because neither class overrides equals, comparisons are by identity, and
 * returning the singleton keeps a scope equal to itself after a round trip through a Parcel.
 */
package co.pridalor.android.features.welnovel.bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class WelnoVelSelectedScope implements Parcelable {

    private WelnoVelSelectedScope() { }

    /**
     * The marker argument is ignored; it only forwards to the private constructor.
     */
    public WelnoVelSelectedScope(DefaultConstructorMarker marker) {
        this();
    }

    public static final class PickerScopeWelnoVel extends WelnoVelSelectedScope {

        /**
         * Sole instance; the private constructor stops any other from being made.
         */
        public static final PickerScopeWelnoVel instance = new PickerScopeWelnoVel();

        public static final Creator<PickerScopeWelnoVel> CREATOR = new PickerScopeWelnoVelCreator();

        private PickerScopeWelnoVel() {
            super(null);
        }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Writes a fixed 1 as the payload; the creator reads it back only to keep the parcel
            // position in step.
            out.writeInt(1);
        }

        public static final class PickerScopeWelnoVelCreator implements Parcelable.Creator<PickerScopeWelnoVel> {

            @Override
            public final PickerScopeWelnoVel createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Consumes the int that writeToParcel wrote, so any data after the scope is read
                // from the right position.
                parcel.readInt();
                // Hands back the shared object, so identity comparisons with
                // PickerScopeWelnoVel.instance still hold after unparceling.
                return PickerScopeWelnoVel.instance;
            }

            @Override
            public final PickerScopeWelnoVel[] newArray(int size) {
                return new PickerScopeWelnoVel[size];
            }
        }
    }

    public static final class ChatScopeWelnoVel extends WelnoVelSelectedScope {

        /**
         * Also the fallback scope that WelnoVelBottomSheetParameters uses when its mask bit 0x40
         * is set.
         */
        public static final ChatScopeWelnoVel instance = new ChatScopeWelnoVel();

        public static final Creator<ChatScopeWelnoVel> CREATOR = new ChatScopeWelnoVelCreator();

        private ChatScopeWelnoVel() {
            super(null);
        }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Same one-int payload as the picker scope; the two scopes are told apart by the class
            // that writeParcelable records, not by this value.
            out.writeInt(1);
        }

        public static final class ChatScopeWelnoVelCreator implements Parcelable.Creator<ChatScopeWelnoVel> {

            @Override
            public final ChatScopeWelnoVel createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads and drops the placeholder int, matching writeToParcel.
                parcel.readInt();
                return ChatScopeWelnoVel.instance;
            }

            @Override
            public final ChatScopeWelnoVel[] newArray(int size) {
                // Returns an array of nulls of the requested length.
                return new ChatScopeWelnoVel[size];
            }
        }
    }
}
