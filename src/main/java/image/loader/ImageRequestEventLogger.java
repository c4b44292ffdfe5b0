package image.loader;

import android.graphics.Bitmap;

import coil.fetch.f_2;

import qg.g_2;
import qg.k_2;
import qg.p_2;

/**
 * Every hook has an empty body and ignores all its arguments, so calling any of them has no effect
 * on the request or its result.
 */
public final class ImageRequestEventLogger {
    /**
     * Each method takes the listener and the request first, followed by the stage-specific values
     * for that event.
     */
    public static void onClear(coil.b_2 eventListener, g_2 request) {
    }

    public static void onCancel(coil.b_2 eventListener, g_2 request) {
    }

    public static void onDecodeEnd(coil.b_2 eventListener, g_2 request, coil.decode.c_2 decoder, k_2 options, jg.c_2 result) {
    }

    public static void onDecodeStart(coil.b_2 eventListener, g_2 request, coil.decode.c_2 decoder, k_2 options) {
    }

    public static void onError(coil.b_2 eventListener, g_2 request, qg.d_2 error) {
    }

    public static void onFetchEnd(coil.b_2 eventListener, g_2 request, f_2 fetcher, k_2 options, mg.c_2 result) {
    }

    public static void onFetchStart(coil.b_2 eventListener, g_2 request, f_2 fetcher, k_2 options) {
    }

    public static void onInterceptorStart(coil.b_2 eventListener, g_2 request, Object input) {
    }

    public static void onKeyCreated(coil.b_2 eventListener, g_2 request, String key) {
    }

    public static void onMapEnd(coil.b_2 eventListener, g_2 request, Object output) {
    }

    public static void onMapStart(coil.b_2 eventListener, g_2 request, Object input) {
    }

    public static void onSizeResolved(coil.b_2 eventListener, g_2 request, coil.size.e_2 size) {
    }

    public static void onStart(coil.b_2 eventListener, g_2 request) {
    }

    public static void onSuccess(coil.b_2 eventListener, g_2 request, p_2 result) {
    }

    public static void onSuccessResult(coil.b_2 eventListener, g_2 request, ug.c_2 result) {
    }

    public static void onSuccessResultApplied(coil.b_2 eventListener, g_2 request, ug.c_2 result) {
    }

    public static void onTransformEnd(coil.b_2 eventListener, g_2 request, Bitmap output) {
    }

    public static void onTransformStart(coil.b_2 eventListener, g_2 request, Bitmap input) {
    }
}
