/*
 * Prefixes the text with "status-", so "active" becomes "status-active".
 */
package label;

public final class StatusLabelKt {
    public static final String statusLabel(String str) {
        return prefixStatus(str);
    }

    private static final String prefixStatus(String str) {
        return "status-" + str;
    }
}
