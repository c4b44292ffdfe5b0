/*
 * Decides whether a captured image can rely on the capture config's rotation option: a defers to
 * ImageCaptureRotationOptionQuirk when that device quirk exists, and b also requires JPEG format.
 */
package b0;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CaptureConfig;

public class a_2 {
    public boolean a() {
        androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk quirk = androidx.camera.core.internal.compat.quirk.DeviceQuirks.get(androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk.class);
        if (quirk != null) {
            return quirk.isSupported(CaptureConfig.OPTION_ROTATION);
        }
        // Without the quirk, the rotation option is assumed supported.
        return true;
    }

    public boolean b(ImageProxy imageProxy0) {
        // 0x100 is ImageFormat.JPEG
        if (this.a() && imageProxy0.getFormat() == 0x100) {
            return true;
        }
        return false;
    }
}
