/*
 * Downloads a named media file into a media store location and returns a flow of progress results.
 * The name is checked first, then MediaDownloader supplies the destination URI, and the fetched
 * content is written there on the IO dispatcher. If any of these steps throws after the URI
 * exists, that entry is deleted before the exception propagates.
 */
package com.pridalor.core.media

import android.content.Context
import android.net.Uri
import api.DownloadApi
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.network.NetworkResult
import com.pridalor.core.network.downloadToFileWithProgress
import com.pridalor.core.repository.UnknownException
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import media.store.MediaApi
import media.store.MediaDownloader

class CoreMediaRepositoryImpl(
  private val awsApi: DownloadApi,
  private val context: Context,
  private val dispatcherProvider: DispatcherProvider,
) : MediaApi {

  override suspend fun downloadMedia(
    fileName: String,
    directory: String?,
  ): Flow<NetworkResult> {
    // An invalid name fails here, before any entry exists, so nothing needs cleanup.
    if (fileName.isValidCharSequence().not()) {
      throw UnknownException()
    }

    // Declared outside the try so the catch can tell whether an entry was created.
    var uri: Uri? = null

    return try {
      uri =
        MediaDownloader.INSTANCE.downloadToMediaStore(context, fileName, directory)
      awsApi.fetchUrl(fileName).downloadToFileWithProgress(context, uri, dispatcherProvider.io())
    } catch (t: Exception) {
      // Remove the partially created media entry before rethrowing
      uri?.let {
        context.contentResolver.delete(it, null, null)
      }
      throw t
    }
  }
}
