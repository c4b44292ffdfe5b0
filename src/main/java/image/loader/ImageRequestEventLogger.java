/*
 * Offers one static hook for each stage of a Coil image request: start, mapping, key creation,
 * size resolution, fetch, decode, transformation, transition, success, error, cancel and clear.
 * Every method body is empty. Each call returns at once with no effect and ignores both the
 * listener and the request it receives.
 */
package image.loader;

import android.graphics.Bitmap;

import coil.fetch.Fetcher;

import coil.request.ImageRequest;
import coil.request.Options;
import coil.request.SuccessResult;

public final class ImageRequestEventLogger {
    public static void onClear(coil.EventListener eventListener, ImageRequest request) {
    }

    public static void onCancel(coil.EventListener eventListener, ImageRequest request) {
    }

    public static void onDecodeEnd(coil.EventListener eventListener, ImageRequest request, coil.decode.Decoder decoder, Options options, coil.decode.DecodeResult result) {
    }

    public static void onDecodeStart(coil.EventListener eventListener, ImageRequest request, coil.decode.Decoder decoder, Options options) {
    }

    public static void onError(coil.EventListener eventListener, ImageRequest request, coil.request.ErrorResult error) {
    }

    public static void onFetchEnd(coil.EventListener eventListener, ImageRequest request, Fetcher fetcher, Options options, coil.fetch.FetchResult result) {
    }

    public static void onFetchStart(coil.EventListener eventListener, ImageRequest request, Fetcher fetcher, Options options) {
    }

    /**
     * The interceptor and map hooks type their input and output as plain Object, so any data model
     * can be passed to them.
     */
    public static void onInterceptorStart(coil.EventListener eventListener, ImageRequest request, Object input) {
    }

    public static void onKeyCreated(coil.EventListener eventListener, ImageRequest request, String key) {
    }

    public static void onMapEnd(coil.EventListener eventListener, ImageRequest request, Object output) {
    }

    public static void onMapStart(coil.EventListener eventListener, ImageRequest request, Object input) {
    }

    public static void onSizeResolved(coil.EventListener eventListener, ImageRequest request, coil.size.Size size) {
    }

    public static void onStart(coil.EventListener eventListener, ImageRequest request) {
    }

    public static void onSuccess(coil.EventListener eventListener, ImageRequest request, SuccessResult result) {
    }

    /**
     * onSuccessResult and onSuccessResultApplied have the same parameter list, ending in a
     * TransitionTarget. Only their names tell them apart, and both do nothing.
     */
    public static void onSuccessResult(coil.EventListener eventListener, ImageRequest request, coil.transition.TransitionTarget result) {
    }

    public static void onSuccessResultApplied(coil.EventListener eventListener, ImageRequest request, coil.transition.TransitionTarget result) {
    }

    /**
     * The transform hooks receive Bitmap values. As with every other hook here, the bitmap is
     * neither read nor changed.
     */
    public static void onTransformEnd(coil.EventListener eventListener, ImageRequest request, Bitmap output) {
    }

    public static void onTransformStart(coil.EventListener eventListener, ImageRequest request, Bitmap input) {
    }
}
