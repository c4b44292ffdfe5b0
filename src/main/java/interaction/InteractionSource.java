/*
 * Exposes a Flow of Interaction events that collectors can observe.
 */
package interaction;

import kotlinx.coroutines.flow.Flow;

public interface InteractionSource {
    Flow<Interaction> getInteractions();
}
