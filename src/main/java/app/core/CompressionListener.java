/*
 * Callbacks through which a compression job reports progress, success, finish and failure.
 */
package app.core;

public interface CompressionListener {
    void onProgress(double progress);

    void onSuccess();

    void onFinish();

    void onError(Throwable error);
}
