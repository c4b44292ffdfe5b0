package interaction;

import kotlinx.coroutines.flow.d_2;

/**
 * Read-only view. Emitting needs MutableInteractionSource, which extends this interface.
 */
public interface InteractionSource {
    d_2<Interaction> getInteractions();
}
