package com.pridalor.ui.sharing;

/**
 * Reordering or inserting constants changes each value's ordinal.
 */
public enum ShareType {
	INTERNAL,

	APP,
	SMS,
	EMAIL,
	LINK,
	OTHER,
	MORE;
}
