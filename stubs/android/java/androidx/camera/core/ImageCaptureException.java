// Stand-in for androidx.camera:camera-core's ImageCaptureException (CameraX is not served): the
// error a capture reports, with its ImageCapture.ERROR_* code.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
