package com.pridalor.android.welnovel.ui.extensions

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import java.io.File
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** The main thread's executor, on which the capture reports back. */
fun Context.getExecutor(): Executor = ContextCompat.getMainExecutor(this)

/**
 * Takes one photo into a new temporary file and returns that file once it is saved; a front-lens
 * photo is mirrored as the preview showed it. A failed capture throws its ImageCaptureException.
 */
suspend fun ImageCapture.captureImage(lensFacing: Int, executor: Executor): File =
    suspendCancellableCoroutine { continuation ->
        val file = File.createTempFile("photo_picker_", ".jpg")
        val metadata = ImageCapture.Metadata().apply {
            isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
        }
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build()
        takePicture(outputOptions, executor, object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                continuation.resume(file)
            }

            override fun onError(exception: ImageCaptureException) {
                file.delete()
                continuation.resumeWithException(exception)
            }
        })
    }
