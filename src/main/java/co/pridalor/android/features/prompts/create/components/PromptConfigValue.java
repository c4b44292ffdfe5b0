/*
 * Three display levels for a prompt setting, declared in this order.
 */
package co.pridalor.android.features.prompts.create.components;

public enum PromptConfigValue {
    Hidden,
    Collapsed,
    Expanded
}
