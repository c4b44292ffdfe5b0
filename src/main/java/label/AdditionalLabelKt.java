/*
 * Builds a label by prefixing the text with "additional-"; null gives "additional-null".
 */
package label;

public final class AdditionalLabelKt {
    public static final String additionalLabel(String str) {
        return prefixAdditional(str);
    }

    private static final String prefixAdditional(String str) {
        return "additional-" + str;
    }
}
