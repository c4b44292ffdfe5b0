package com.pridalor.core.repository

import android.content.Context
import android.net.Uri
import api.DownloadApi
import app.repository.SealedState
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.network.NetworkResult
import com.pridalor.core.network.downloadToFileWithProgress
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Downloads the media at a URL through awsApi and writes the body to a content Uri, using
 * ioDispatcher for the storage work.
 */
class BaseMediaRepository(
    private val awsApi: DownloadApi,
    private val ioDispatcher: CoroutineDispatcher,
    private val context: Context
) {
    /**
     * Downloads media from the given [url], saves it to the given [uri] and returns a [Flow] of [NetworkResult].
     *
     * @param url The URL of the media to download.
     * @param uri The file to save the downloaded media to.
     * @param state The current state.
     */
    suspend fun downloadMedia(
        url: String,
        uri: Uri,
        state: SealedState,
        attribution: String
    ): Flow<NetworkResult> {
        // Validate URL
        if (!url.isValidCharSequence()) {
            // An invalid URL throws before any network call, so callers must catch this
            // themselves. It never reaches them as a value in the returned flow.
            throw UnknownException()
        }

        // Retrieve file from network
        return when (state) {
            is SealedState.Idle -> {
                // Fetch the media
                val responseBody = awsApi.fetchUrl(url)


                // Save media to storage
                responseBody.downloadToFileWithProgress(
                    context,
                    uri,
                    ioDispatcher
                )
            }
            // SealedState is a Java class, so the compiler cannot see Idle as its only case.
            else -> throw UnknownException()
        }
    }
}
