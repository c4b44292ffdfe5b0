package app.camera.capture;

import androidx.camera.core.b1_2;
import androidx.camera.core.c1_2;
import androidx.camera.core.impl.CameraCaptureMetaData;

import w.k_2;
import w.l_2;

/**
 * Passes on only frames whose focus, exposure and white balance have converged;
 * all other frames are discarded.
 */
public final class ConvergedCaptureFilter extends CaptureFilter<c1_2> {

    public ConvergedCaptureFilter(int priority, CaptureChain<c1_2> destination) {
        super(priority, destination);
    }

    /**
     * Checks focus, then exposure, then white balance, and stops at the first that fails. Focus
     * passes when locked-focused or passively focused.
     */
    private boolean isConverged(b1_2 frame) {
        k_2 tags = l_2.a(frame);

        CameraCaptureMetaData.AfState fitTag = tags.f();
        if (fitTag != CameraCaptureMetaData.AfState.LOCKED_FOCUSED && fitTag != CameraCaptureMetaData.AfState.PASSIVE_FOCUSED) {
            return false;
        }

        CameraCaptureMetaData.AeState aeTag = tags.h();
        if (aeTag != CameraCaptureMetaData.AeState.CONVERGED) return false;

        CameraCaptureMetaData.AwbState awbTag = tags.g();
        return awbTag == CameraCaptureMetaData.AwbState.CONVERGED;
    }

    public void onCapture(c1_2 capture) {
        // Every capture is either emitted or discarded here. None is kept.
        if (isConverged(capture.F1())) {
            super.emit(capture);
        } else {
            chain.discard(capture);
        }
    }
}
