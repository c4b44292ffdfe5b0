/*
 * Kinds of content that can be shared, each with a display label; FRIEND reuses USER's label
 * "User".
 */
package co.pridalor.android.features.sharing;

public enum ShareContentType {
    EVENT("Event"),
    GROUP("Group"),
    USER("User"),
    FRIEND("User");
    
    private final String label;

    private ShareContentType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
