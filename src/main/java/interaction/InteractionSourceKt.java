/*
 * Returns a new MutableInteractionSourceImpl, typed as MutableInteractionSource, on every call.
 */
package interaction;

public final class InteractionSourceKt {
    public static final MutableInteractionSource createInteractionSource() {
        return new MutableInteractionSourceImpl();
    }
}
