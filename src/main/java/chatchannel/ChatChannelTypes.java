/*
 * Maps chat channel type names to integer codes and back: invite 0, group 1, dm 2. Unknown codes
 * give null, and unknown or null names give -1.
 */
package chatchannel;

public final class ChatChannelTypes {

    public static final String channelTypeName(int i) {
        if (i == 0) {
            return "invite";
        }
        if (i == 1) {
            return "group";
        }
        if (i != 2) {
            return null;
        }
        return "dm";
    }

    public static final int channelTypeCode(String str) {
        if (str != null) {
            int hashCode = str.hashCode();
            // Each hash test is confirmed by equals, so matching is exact and case-sensitive;
            // "Group" yields -1.
            if (hashCode != -1183699191) {
                if (hashCode != 3209) {
                    if (hashCode == 98629247 && str.equals("group")) {
                        return 1;
                    }
                } else if (str.equals("dm")) {
                    return 2;
                }
            } else if (str.equals("invite")) {
                return 0;
            }
        }
        return -1;
    }
}
