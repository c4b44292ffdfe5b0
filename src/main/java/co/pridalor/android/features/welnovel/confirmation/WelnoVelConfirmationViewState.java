package co.pridalor.android.features.welnovel.confirmation;

import com.pridalor.core.domain.entity.ImageResource;
import com.pridalor.core.domain.entity.MediaSize;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable screen state. Changes go through copy, which builds a new instance and repeats the
 * constructor's null checks.
 */
public final class WelnoVelConfirmationViewState {

    public static final class ViewStateDefaults {
        private ViewStateDefaults() { }

        public ViewStateDefaults(DefaultConstructorMarker marker) {
            this();
        }

        public final WelnoVelConfirmationViewState getDefault() {
            return WelnoVelConfirmationViewState.getDefault();
        }
    }

    public static final int spanCount = 8;
    public static final ViewStateDefaults defaultProvider = new ViewStateDefaults(null);
    private final boolean isLoading;
    private final ImageResource templateImage;
    private final String templateText;
    private final String templateImageId;
    private final WelnoVelConfirmationState contentType;
    private final MediaSize size;

    /**
     * Every argument except isLoading must be non-null. templateImageId has no getter, but it
     * still takes part in equals, hashCode and toString.
     */
    public WelnoVelConfirmationViewState(boolean isLoading, ImageResource templateImage, String templateText, String templateImageId, WelnoVelConfirmationState contentType, MediaSize size) {
        Intrinsics.checkNotNullParameter(templateImage, "templateImage");
        Intrinsics.checkNotNullParameter(templateText, "templateText");
        Intrinsics.checkNotNullParameter(templateImageId, "templateImageId");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(size, "size");
        this.isLoading = isLoading;
        this.templateImage = templateImage;
        this.templateText = templateText;
        this.templateImageId = templateImageId;
        this.contentType = contentType;
        this.size = size;
    }

    // Each set bit of mask keeps the matching value of the given state instead of the argument.
    public static WelnoVelConfirmationViewState copy$default(WelnoVelConfirmationViewState state, boolean isLoading, ImageResource templateImage, String templateText, String templateImageId, WelnoVelConfirmationState contentType, MediaSize size, int mask, Object marker) {
        // Bits: 1 isLoading, 2 templateImage, 4 templateText, 8 templateImageId, 0x10 contentType,
        // 0x20 size. Example: mask 0x3E keeps every field of state except isLoading. The marker
        // argument is not used.
        return state.copy((mask & 1) != 0 ? state.isLoading : isLoading,
                (mask & 2) != 0 ? state.templateImage : templateImage,
                (mask & 4) != 0 ? state.templateText : templateText,
                (mask & 8) != 0 ? state.templateImageId : templateImageId,
                (mask & 0x10) != 0 ? state.contentType : contentType,
                (mask & 0x20) != 0 ? state.size : size);
    }

    public final WelnoVelConfirmationViewState copy(boolean isLoading, ImageResource templateImage, String templateText, String templateImageId, WelnoVelConfirmationState contentType, MediaSize size) {
        Intrinsics.checkNotNullParameter(templateImage, "templateImage");
        Intrinsics.checkNotNullParameter(templateText, "templateText");
        Intrinsics.checkNotNullParameter(templateImageId, "templateImageId");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(size, "size");
        return new WelnoVelConfirmationViewState(isLoading, templateImage, templateText, templateImageId, contentType, size);
    }

    public final MediaSize getSize() {
        return this.size;
    }

    public final ImageResource getTemplateImage() {
        return this.templateImage;
    }

    public final String getTemplateText() {
        return this.templateText;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final WelnoVelConfirmationState getContentType() {
        return this.contentType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WelnoVelConfirmationViewState)) {
            return false;
        }
        WelnoVelConfirmationViewState other = (WelnoVelConfirmationViewState) o;
        if (this.isLoading != other.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templateImage, other.templateImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templateText, other.templateText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templateImageId, other.templateImageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, other.contentType)) {
            return false;
        }
        return Intrinsics.areEqual(this.size, other.size);
    }

    @Override
    public int hashCode() {
        // Fields are mixed in equals order with factor 31, with isLoading counted as 1 or 0, so
        // equal states always hash equally.
        return (((((this.isLoading ? 1 : 0) * 31 + this.templateImage.hashCode()) * 31 + this.templateText.hashCode()) * 31
                + this.templateImageId.hashCode()) * 31 + this.contentType.hashCode()) * 31 + this.size.hashCode();
    }

    @Override
    public String toString() {
        return "WelnoVelConfirmationViewState(isLoading=" + this.isLoading + ", templateImage=" + this.templateImage + ", templateText=" + this.templateText
                + ", templateImageId=" + this.templateImageId + ", contentType=" + this.contentType + ", size=" + this.size + ")";
    }

    /**
     * defaultState is declared last among the static fields. A static initializer that runs before
     * it would get null from here.
     */
    public static final WelnoVelConfirmationViewState getDefault() {
        return defaultState;
    }

    /**
     * Not loading, in Content state, with a 1 by 1 size. Every getDefault call, directly or
     * through defaultProvider, shares this one object.
     */
    private static final WelnoVelConfirmationViewState defaultState = new WelnoVelConfirmationViewState(false, new ImageResource.ImageUrlWithHeaders("", MapsKt.emptyMap()), "", "", WelnoVelConfirmationState.Content.instance, new MediaSize(1, 1));
}
