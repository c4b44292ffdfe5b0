/*
 * Classifier for a type parameter that lists its upper bounds.
 */
package typemodel;

import java.util.List;

public interface TypeParameter extends Classifier {
    List<Bounded> getUpperBounds();
}
