/*
 * Streams a local file, addressed through the metadata's local path parsed as a URI, as an OkHttp
 * request body and reports progress while writing. contentLength comes from the file size and
 * contentType from the metadata's type string. writeTo copies the stream to the sink in 8192-byte
 * chunks and calls the listener once per chunk, before writing it.
 */
package app.chat3;

import android.content.Context;
import android.net.Uri;

import com.pridalor.core.model.chat.IRLUploadingChatMetadata;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import app.util.LogUtils;

import app.chat.UriUtilsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public final class UploadRequestBody
  extends RequestBody
{
  private final Context context;
  private final IRLUploadingChatMetadata media;
  private final String tag;
  private final UploadProgressListener uploadCallback;
  
  public UploadRequestBody(Context context, IRLUploadingChatMetadata media, UploadProgressListener uploadCallback)
  {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(media, "media");
    Intrinsics.checkNotNullParameter(uploadCallback, "uploadCallback");
    this.context = context;
    this.media = media;
    this.uploadCallback = uploadCallback;
    this.tag = UploadRequestBody.class.getSimpleName();
  }
  
  @Override
  public long contentLength()
  {
    Uri uri = Uri.parse(this.media.getLocalPath());
    Intrinsics.checkNotNullExpressionValue(uri, "uri");
    // The size is looked up again on every call, including the one inside writeTo.
    return UriUtilsKt.getFileSize(uri, this.context);
  }
  
  @Override
  public MediaType contentType()
  {
    return MediaType.Companion.get(this.media.getType());
  }
  
  @Override
  public void writeTo(BufferedSink sink)
    throws IOException
  {
    Intrinsics.checkNotNullParameter(sink, "sink");
    InputStream inputStream = this.context.getContentResolver().openInputStream(Uri.parse(this.media.getLocalPath()));
    long totalLength = contentLength();
    long uploaded = 0L;
    byte[] buffer = new byte[8192];
    if (inputStream == null) {
      throw new IOException();
    }
    try
    {
      for (;;)
      {
        int read = inputStream.read(buffer);
        if (read == -1) {
          break;
        }
        // Progress is computed before the chunk is counted, so it reflects bytes already written.
        // For a 20000-byte file the calls report 0, 40 and 81, and 100 is never reported.
        this.uploadCallback.onProgress((int)(uploaded * 100.0F / (float)totalLength));
        uploaded += read;
        sink.write(buffer, 0, read);
      }
      inputStream.close();
    }
    catch (Throwable throwable)
    {
      // The stream is closed and the failure logged and rethrown, so the caller still receives the
      // original exception.
      String tagName = this.tag;
      Intrinsics.checkNotNullExpressionValue(tagName, "TAG");
      LogUtils.error(tagName, "writeTo", throwable);
      inputStream.close();
      throw throwable;
    }
  }
}
