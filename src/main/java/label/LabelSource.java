/*
 * Marker interface that adds nothing to what ColorType declares.
 */
package label;

import color.ColorType;

public interface LabelSource extends ColorType {
}
