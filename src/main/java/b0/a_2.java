package b0;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.f_2;

public class a_2 {
    /**
     * Returns true when the quirk lookup returns null.
     */
    public boolean a() {
        a0.c_2 quirk = a0.a_2.a(a0.c_2.class);
        if (quirk != null) {
            return quirk.c(f_2.h);
        }
        return true;
    }

    /**
     * True only when a() allows it and the image is JPEG.
     */
    public boolean b(ImageProxy imageProxy0) {
        // 0x100 is ImageFormat.JPEG
        if (this.a() && imageProxy0.getFormat() == 0x100) {
            return true;
        }
        return false;
    }
}
