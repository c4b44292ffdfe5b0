/*
 * Kinds of transition to use when a fragment is shown.
 */
package com.pridalor.ui.helper;

public enum FragmentAnimation {
	NONE,
	DEFAULT,
	MODAL,
	FADE,
	SLIDE,
	SLIDE_IN_ONLY
}
