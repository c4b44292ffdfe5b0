/*
 * Copies an OkHttp response body into a content URI as a Flow of NetworkResult. It emits
 * Progress(0) first, then a percent after each 8 KiB chunk, and ends with Finished carrying the
 * URI or with Fail carrying the error. The copy runs on the given context through flowOn, and
 * conflate lets a slow collector skip straight to the newest value.
 */
package com.pridalor.core.network

import android.content.Context
import android.net.Uri
import app.chat.getSimpleClassName
import app.util.LogUtils
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

fun ResponseBody.downloadToFileWithProgress(
    context: Context,
    outputUri: Uri,
    flowOn: CoroutineContext
): Flow<NetworkResult> =
    flow {
        emit(NetworkResult.Progress(0))

        val contentResolver = context.contentResolver

        var inputstream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            inputstream = byteStream()
            outputStream = contentResolver.openOutputStream(outputUri) ?: throw FileNotFoundException()
            val data = ByteArray(1024 * 8)
            val fileSize = contentLength()
            var total: Long = 0
            var count = inputstream.read(data)
            while (count != -1) {
                outputStream.write(data, 0, count)
                total += count.toLong()
                // A percent is computed only when the length is known; for example, 16384 of 20000
                // bytes gives 1638400 / 20000 = 81.
                if (fileSize > 0) {
                    val progress = (total * 100 / fileSize).toInt()
                    emit(NetworkResult.Progress(progress))
                }
                count = inputstream.read(data)
            }
            outputStream.flush()
            emit(NetworkResult.Finished(outputUri))
        } catch (cancellation: CancellationException) {
            // Rethrown so that cancellation stops the flow instead of being reported as Fail.
            throw cancellation
        } catch (throwable: Throwable) {
            LogUtils.error(getSimpleClassName(), "downloadToFileWithProgress", throwable)
            emit(NetworkResult.Fail(throwable))
        } finally {
            // Null-checked because opening can fail before both streams are assigned.
            inputstream?.close()
            outputStream?.close()
        }
    }.flowOn(flowOn)
        .conflate()
