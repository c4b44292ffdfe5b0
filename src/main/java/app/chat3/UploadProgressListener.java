/*
 * Receives integer upload percentages from UploadRequestBody.writeTo.
 */
package app.chat3;

public abstract interface UploadProgressListener
{
  public abstract void onProgress(int progress);
}
