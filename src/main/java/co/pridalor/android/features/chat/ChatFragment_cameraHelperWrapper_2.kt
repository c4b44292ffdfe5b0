/*
 * Factory lambda that builds a new CameraController on every call and holds no state.
 */
package co.pridalor.android.features.chat

import app.camera.CameraController

internal object ChatFragment_cameraHelperWrapper_2 : Function0<CameraController> {
    override fun invoke(): CameraController = CameraController()
}
