/*
 * Contract for attaching, positioning, showing and dismissing a tooltip. DefaultImpls carries the
 * Kotlin default-argument bridge for showInputTooltip.
 */
package tooltip;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TooltipController {
    void attachTooltip(Context context, LifecycleOwner lifecycleOwner, View inflatedView, TooltipCallback callback);

    void dismissTooltip();

    void setTooltipGravity(int gravity);

    void showInputTooltip(View buttonView, int inputType, Function0<Unit> callback);

    public static final class DefaultImpls {
        public static void showInputTooltip$default(TooltipController tooltipController, View view, int inputType, Function0 callback, int mask, Object marker) {
            // A non-null marker signals a super call, which this bridge cannot serve, so it
            // throws.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showInputTooltip");
            }
            // The callback argument defaults to null when omitted
            if ((mask & 4) != 0) {
                callback = null;
            }
            // Mask value 4 (bit 2) marks the third parameter. For example, mask 4 calls
            // showInputTooltip(view, inputType, null), while mask 0 passes the given callback
            // through.
            tooltipController.showInputTooltip(view, inputType, callback);
        }
    }
}
