/*
 * Throwable subclass that only carries a message and adds no state.
 */
package co.pridalor.android.features.chat.media;

public final class AudioTooShortException extends Throwable {
    public AudioTooShortException(String message) {
        super(message);
    }
}
