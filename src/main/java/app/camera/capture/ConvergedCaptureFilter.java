/*
 * Passes camera frames on only when their capture metadata shows three settled states. Autofocus
 * must be locked or passively focused, auto-exposure must be converged and auto-white-balance must
 * be converged. A frame that meets all three goes downstream through the inherited emit, and any
 * other frame is handed to the chain's discard.
 */
package app.camera.capture;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraCaptureMetaData;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraCaptureResults;

/**
 * Passes on only frames whose focus, exposure and white balance have converged;
 * all other frames are discarded.
 */
public final class ConvergedCaptureFilter extends CaptureFilter<ImageProxy> {

    public ConvergedCaptureFilter(int priority, CaptureChain<ImageProxy> destination) {
        super(priority, destination);
    }

    private boolean isConverged(ImageInfo frame) {
        CameraCaptureResult tags = CameraCaptureResults.retrieveCameraCaptureResult(frame);

        CameraCaptureMetaData.AfState fitTag = tags.getAfState();
        // Both locked and passive focus are accepted. Any other autofocus state rejects the frame
        // before exposure or white balance are read.
        if (fitTag != CameraCaptureMetaData.AfState.LOCKED_FOCUSED && fitTag != CameraCaptureMetaData.AfState.PASSIVE_FOCUSED) {
            return false;
        }

        CameraCaptureMetaData.AeState aeTag = tags.getAeState();
        if (aeTag != CameraCaptureMetaData.AeState.CONVERGED) return false;

        CameraCaptureMetaData.AwbState awbTag = tags.getAwbState();
        return awbTag == CameraCaptureMetaData.AwbState.CONVERGED;
    }

    public void onCapture(ImageProxy capture) {
        if (isConverged(capture.getImageInfo())) {
            super.emit(capture);
        } else {
            chain.discard(capture);
        }
    }
}
