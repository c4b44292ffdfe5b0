package b0;

import app.provider.f_2;

import android.media.MediaCodec;

import androidx.camera.core.VideoCapture;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.s1_2;

import java.util.Collections;
import java.util.List;

public class c_2 {

    private final boolean a;

    public c_2() {
        // Decided once per instance: d sorts only when this lookup returns non-null.
        this.a = a0.a_2.a(f_2.class) != null;
    }

    // Video surfaces sort last, s1_2 surfaces first.
    private int b(DeferrableSurface o1) {
        if (o1.getContainerClass() == MediaCodec.class
                || o1.getContainerClass() == VideoCapture.class) {
            return 2;
        } else if (o1.getContainerClass() == s1_2.class) {
            return 0;
        }
        return 1;
    }

    private int c(SessionConfig.OutputConfig o1, SessionConfig.OutputConfig o2) {
        // Ranks lie in 0..2, so the difference stays in -2..2 and can't overflow.
        return b(o1.getSurface()) - b(o2.getSurface());
    }

    public void d(List<SessionConfig.OutputConfig> list) {
        if (!a) {
            return;
        }
        // Sorts in place. The sort is stable, so outputs of equal rank keep their relative order.
        Collections.sort(list, this::c);
    }
}
