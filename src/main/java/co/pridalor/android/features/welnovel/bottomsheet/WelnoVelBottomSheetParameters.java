/*
 * Carries the seven values a bottom sheet is opened with and moves them across a Parcel.
 * writeToParcel writes the fields in declaration order and ParameterCreator reads them back in
 * that same order. On the way, the enum becomes its name and returns through valueOf, booleans
 * become 0 or 1 ints, and the scope travels as a nested parcelable. The main constructor rejects
 * null for the four reference fields, so the mask constructor must settle the scope before
 * delegating. One shared default instance is reachable through getDefault and through the static
 * defaultProvider.
 */
package co.pridalor.android.features.welnovel.bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.model.enums.ChatEntityType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments for the WelnoVel bottom sheet. Equality, hashing and parceling cover all seven fields,
 * including the two flags that have no getter.
 */
public final class WelnoVelBottomSheetParameters implements Parcelable {

    /**
     * Shared default: empty text, entityId 0, NOT_INITIALIZED type, both flags false. Mask 64 is
     * 0x40, so the null scope is swapped for ChatScopeWelnoVel.instance before the main constructor's
     * null check sees it.
     */
    private static final WelnoVelBottomSheetParameters defaultParameters = new WelnoVelBottomSheetParameters("", 0L, ChatEntityType.NOT_INITIALIZED, false, "", false, null, 64, null);

    private final String text;
    private final long entityId;
    private final ChatEntityType entityType;
    private final boolean wasTheRemoveWatermarkTourShown;
    private final String shareLinkText;
    private final boolean shouldShowReferralSuccessNotification;
    private final WelnoVelSelectedScope welnoVelSelectedScope;

    /**
     * entityId is accepted as any long, including 0 and negatives; empty strings pass the null
     * checks.
     */
    public WelnoVelBottomSheetParameters(String text, long entityId, ChatEntityType entityType, boolean wasTheRemoveWatermarkTourShown, String shareLinkText, boolean shouldShowReferralSuccessNotification, WelnoVelSelectedScope welnoVelSelectedScope) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(entityType, "entityType");
        Intrinsics.checkNotNullParameter(shareLinkText, "shareLinkText");
        Intrinsics.checkNotNullParameter(welnoVelSelectedScope, "welnoVelSelectedScope");
        this.text = text;
        this.entityId = entityId;
        this.entityType = entityType;
        this.wasTheRemoveWatermarkTourShown = wasTheRemoveWatermarkTourShown;
        this.shareLinkText = shareLinkText;
        this.shouldShowReferralSuccessNotification = shouldShowReferralSuccessNotification;
        this.welnoVelSelectedScope = welnoVelSelectedScope;
    }

    // Bit 0x40 of mask makes the scope fall back to the chat scope.
    public WelnoVelBottomSheetParameters(String text, long entityId, ChatEntityType entityType, boolean wasTheRemoveWatermarkTourShown, String shareLinkText, boolean shouldShowReferralSuccessNotification, WelnoVelSelectedScope welnoVelSelectedScope, int mask, DefaultConstructorMarker marker) {
        // Only bit 0x40 is read. With mask 0 the given scope is passed through unchanged, so a
        // null scope then fails the main constructor's check.
        this(text, entityId, entityType, wasTheRemoveWatermarkTourShown, shareLinkText, shouldShowReferralSuccessNotification,
                (mask & 0x40) != 0 ? WelnoVelSelectedScope.ChatScopeWelnoVel.instance : welnoVelSelectedScope);
    }

    public final String getText() {
        return this.text;
    }

    public final long getEntityId() {
        return this.entityId;
    }

    public final ChatEntityType getEntityType() {
        return this.entityType;
    }

    public final WelnoVelSelectedScope getWelnoVelSelectedScope() {
        return this.welnoVelSelectedScope;
    }

    /**
     * Returns the same object on every call, not a copy.
     */
    public static final WelnoVelBottomSheetParameters getDefault() {
        return defaultParameters;
    }

    /**
     * Android looks up this static field by the name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Creator<WelnoVelBottomSheetParameters> CREATOR = new ParameterCreator();

    @Override
    public int describeContents() { return 0; }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WelnoVelBottomSheetParameters)) {
            return false;
        }
        WelnoVelBottomSheetParameters parameters = (WelnoVelBottomSheetParameters) o;
        if (!Intrinsics.areEqual(this.text, parameters.text)) {
            return false;
        }
        if (this.entityId != parameters.entityId) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is exact here.
        if (this.entityType != parameters.entityType) {
            return false;
        }
        if (this.wasTheRemoveWatermarkTourShown != parameters.wasTheRemoveWatermarkTourShown) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareLinkText, parameters.shareLinkText)) {
            return false;
        }
        if (this.shouldShowReferralSuccessNotification != parameters.shouldShowReferralSuccessNotification) {
            return false;
        }
        // The scope classes have no equals override, so this holds only when both sides hold the
        // same scope instance. A Parcel round trip keeps it true because the scope creators return
        // their shared instance.
        return Intrinsics.areEqual(this.welnoVelSelectedScope, parameters.welnoVelSelectedScope);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals compares them, multiplying by 31 between each;
        // each boolean adds 1 when true and 0 when false.
        int result = ((this.text.hashCode() * 31 + Long.hashCode(this.entityId)) * 31 + this.entityType.hashCode()) * 31;
        result = ((result + (this.wasTheRemoveWatermarkTourShown ? 1 : 0)) * 31 + this.shareLinkText.hashCode()) * 31;
        return (result + (this.shouldShowReferralSuccessNotification ? 1 : 0)) * 31 + this.welnoVelSelectedScope.hashCode();
    }

    @Override
    public String toString() {
        return "WelnoVelBottomSheetParameters(text=" + this.text + ", entityId=" + this.entityId + ", entityType=" + this.entityType
                + ", wasTheRemoveWatermarkTourShown=" + this.wasTheRemoveWatermarkTourShown + ", shareLinkText=" + this.shareLinkText
                + ", shouldShowReferralSuccessNotification=" + this.shouldShowReferralSuccessNotification + ", welnoVelSelectedScope=" + this.welnoVelSelectedScope + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.text);
        out.writeLong(this.entityId);
        // The enum travels as its constant name; createFromParcel restores it with valueOf, which
        // throws IllegalArgumentException if no constant has that name.
        out.writeString(this.entityType.name());
        out.writeInt(this.wasTheRemoveWatermarkTourShown ? 1 : 0);
        out.writeString(this.shareLinkText);
        out.writeInt(this.shouldShowReferralSuccessNotification ? 1 : 0);
        // writeParcelable records the scope's class along with its own payload, so the reader can
        // find the matching CREATOR through the given class loader.
        out.writeParcelable((Parcelable)this.welnoVelSelectedScope, flags);
    }

    public static final class ParameterCreator implements Parcelable.Creator<WelnoVelBottomSheetParameters> {

        @Override
        public final WelnoVelBottomSheetParameters createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must follow writeToParcel's order exactly: string, long, string, int, string,
            // int, parcelable. Reading out of order shifts every later value. Any int other than 0
            // becomes true, and a null string or scope read here is refused by the constructor's
            // null checks.
            return new WelnoVelBottomSheetParameters(parcel.readString(),
                                                  parcel.readLong(),
                    ChatEntityType.valueOf(parcel.readString()),
                                                  parcel.readInt() != 0,
                                                parcel.readString(),
                                                  parcel.readInt() != 0,
                                                (WelnoVelSelectedScope)parcel.readParcelable(WelnoVelBottomSheetParameters.class.getClassLoader()));
        }

        @Override
        public final WelnoVelBottomSheetParameters[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator expects.
            return new WelnoVelBottomSheetParameters[size];
        }
    }

    /**
     * Gives access to the shared default through an object instead of the static method; both
     * return the same instance.
     */
    public static final class DefaultProvider {
        private DefaultProvider() { }

        public DefaultProvider(DefaultConstructorMarker marker) {
            this();
        }

        public final WelnoVelBottomSheetParameters getDefault() {
            return WelnoVelBottomSheetParameters.getDefault();
        }
    }
    /**
     * Built once when the class loads; its marker argument is null and ignored.
     */
    public static final DefaultProvider defaultProvider = new DefaultProvider(null);
}
