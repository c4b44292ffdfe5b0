/*
 * Builds an IRLGradient from a GradientJson, taking each missing image field from an optional
 * existing gradient. Any exception is logged, reported to tracking and turned into a null result.
 */
package app.event;

import com.pridalor.android.core.data.entities.json.invite.GradientJson;
import com.pridalor.core.model.event.IRLGradient;

import app.chat.ObjectExtensionsKt;
import app.di4.TrackingComponentHolder;
import app.util.LogUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class GradientParser {
    public static final GradientParser instance = new GradientParser();

    private GradientParser() {
    }

    // Default-argument bridge: bit 2 of the mask leaves the existing gradient unset.
    public static IRLGradient parse$default(GradientParser gradientParser, GradientJson gradientJson, IRLGradient iRLGradient, int i, Object obj) {
        if ((i & 2) != 0) {
            iRLGradient = null;
        }
        return gradientParser.parse(gradientJson, iRLGradient);
    }

    public final IRLGradient parse(GradientJson data, IRLGradient gradient) {
        Intrinsics.checkNotNullParameter(data, "data");
        GradientJson gradientJson = data;
        try {
            // The id always comes from the JSON, with no fallback.
            long id = gradientJson.getId();
            String tileBackground = gradientJson.getTileBackground();
            if (tileBackground == null) {
                // Unlike FilterParser, no empty gradient is created, so with no existing gradient
                // a missing field stays null.
                tileBackground = gradient != null ? gradient.getTileBackgroundImageUrl() : null;
            }
            String fullScreenBackground = gradientJson.getFullScreenBackground();
            if (fullScreenBackground == null) {
                fullScreenBackground = gradient != null ? gradient.getFullScreenImageUrl() : null;
            }
            String inviteCircle = gradientJson.getInviteCircle();
            if (inviteCircle == null) {
                // The JSON field and the fallback getter have different names: inviteCircle falls
                // back to the card circle URL.
                inviteCircle = gradient != null ? gradient.getCardCircleImageUrl() : null;
            }
            String featuredInviteBackground = gradientJson.getFeaturedInviteBackground();
            if (featuredInviteBackground == null) {
                // featuredInviteBackground falls back to the existing featured event background.
                featuredInviteBackground = gradient != null ? gradient.getFeaturedEventBackground() : null;
            }
            // A new object is returned; the existing gradient is not changed.
            return new IRLGradient(id, tileBackground, fullScreenBackground, inviteCircle, featuredInviteBackground);
        } catch (Exception e) {
            LogUtils.error(ObjectExtensionsKt.getSimpleClassName(this), "Error parsing Gradient data", e);
            // The report key becomes "GradientParser_parse_gradient".
            TrackingComponentHolder.INSTANCE.getTrackingComponent().getTrackingHelper().report(Reflection.getOrCreateKotlinClass(GradientParser.class).getSimpleName() + "_parse_gradient", e);
            return null;
        }
    }
}
