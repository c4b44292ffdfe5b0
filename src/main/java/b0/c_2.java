/*
 * Reorders session output configs so Preview surfaces come first and video surfaces last, but only
 * when SurfaceOrderQuirk is present. Otherwise d leaves the list untouched. The quirk lookup
 * happens once, in the constructor.
 */
package b0;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import android.media.MediaCodec;

import androidx.camera.core.VideoCapture;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.Preview;

import java.util.Collections;
import java.util.List;

public class c_2 {

    private final boolean a;

    public c_2() {
        this.a = androidx.camera.core.internal.compat.quirk.DeviceQuirks.get(SurfaceOrderQuirk.class) != null;
    }

    // Video surfaces sort last, Preview surfaces first.
    private int b(DeferrableSurface o1) {
        if (o1.getContainerClass() == MediaCodec.class
                || o1.getContainerClass() == VideoCapture.class) {
            return 2;
        } else if (o1.getContainerClass() == Preview.class) {
            return 0;
        }
        // Every other container class ranks 1, between preview and video.
        return 1;
    }

    private int c(SessionConfig.OutputConfig o1, SessionConfig.OutputConfig o2) {
        // Ranks are 0 to 2, so the result stays in -2..2 with no overflow; Preview against
        // MediaCodec gives 0 - 2 = -2, so Preview sorts first.
        return b(o1.getSurface()) - b(o2.getSurface());
    }

    public void d(List<SessionConfig.OutputConfig> list) {
        if (!a) {
            return;
        }
        // Collections.sort is stable, so surfaces of equal rank keep their order; the list must be
        // mutable.
        Collections.sort(list, this::c);
    }
}
