/*
 * Option type whose only shown variant is the Unspecified singleton; subclasses reach the private
 * constructor through the public one, passing null for the ignored marker.
 */
package co.pridalor.android.features.prompts.create.components;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PromptConfigOption {
    private PromptConfigOption() {
    }

    public PromptConfigOption(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Unspecified extends PromptConfigOption {
        public static final Unspecified INSTANCE = new Unspecified();

        private Unspecified() {
            super(null);
        }
    }
}
