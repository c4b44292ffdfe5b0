package co.pridalor.ui.compose.components;

/**
 * Defines the styles for a person button.
 */
enum PersonButtonStyle {
	/**
	 * Only these two styles exist, and PersonButtonConfig requires one of them.
	 */
	SOLID, OUTLINE
}
