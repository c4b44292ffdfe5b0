/*
 * Reads chosen columns of one contact data cursor row into a column-to-value map, with one
 * singleton subclass per supported MIME type that fixes the type string and the column list.
 * Callers get a parser from Companion.forContentType using the row's MIME type, then call
 * extractValues on a cursor already positioned at that row. Each parser owns one map that it
 * reuses and returns directly, so the next call on the same parser clears it. A result that must
 * outlive that call has to be copied, and concurrent calls on one parser share the same map.
 */
package app.contacts;

import android.database.Cursor;

import com.pridalor.core.extensions.StringKt;

import java.util.HashMap;

import app.chat.ObjectExtensionsKt;
import app.util.LogUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContactDataParser {
    /**
     * Stateless lookup from MIME type to parser, created once when the class is loaded.
     */
    public static final ParserRegistry Companion = new ParserRegistry((DefaultConstructorMarker) null);
    /**
     * Column names read in this order by extractValues; the same strings become the keys of the
     * result map.
     */
    private final String[] columns;
    /**
     * In the shown code the type string is used only to build the failure log message in
     * extractValues.
     */
    private final String contentType;
    /**
     * Reused for every call: cleared at the start of extractValues and returned as is, never
     * copied.
     */
    private final HashMap<String, String> values;

    /**
     * Constructor the subclasses call; the marker argument is ignored and the work is done by the
     * private constructor.
     */
    public ContactDataParser(String str, String[] strArr, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, strArr);
    }

    private ContactDataParser(String contentType2, String... columns2) {
        this.contentType = contentType2;
        this.columns = columns2;
        this.values = new HashMap<>();
    }

    public final HashMap<String, String> extractValues(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // Clearing first keeps keys from a previously read row out of this result.
        this.values.clear();
        for (String column : this.columns) {
            try {
                // getColumnIndex returns -1 for a column the cursor lacks, and getString may then
                // throw; the catch below logs that column and continues, so one missing column
                // does not lose the others.
                String value = cursor.getString(cursor.getColumnIndex(column));
                // Values rejected by isValidText are left out, so a caller sees an absent key
                // rather than a key mapped to an unusable value.
                if (StringKt.isValidText(value)) {
                    HashMap<String, String> hashMap = this.values;
                    Intrinsics.checkNotNullExpressionValue(value, "value");
                    hashMap.put(column, value);
                }
            } catch (Throwable e) {
                // The message names type and column, for example "field unavailable:
                // vnd.android.cursor.item/note - data1".
                LogUtils.error(ObjectExtensionsKt.getSimpleClassName(this), "field unavailable: " + this.contentType + " - " + column, e);
            }
        }
        // Holds only the columns read successfully; it is empty, not null, when none were.
        return this.values;
    }

    public static final class IdentityParser extends ContactDataParser {
        public static final IdentityParser instance = new IdentityParser();

        private IdentityParser() {
            super("vnd.android.cursor.item/identity", new String[]{"data1", "data2"}, (DefaultConstructorMarker) null);
        }
    }

    public static final class SipAddressParser extends ContactDataParser {
        public static final SipAddressParser instance = new SipAddressParser();

        private SipAddressParser() {
            super("vnd.android.cursor.item/sip_address", new String[]{"data1"}, (DefaultConstructorMarker) null);
        }
    }

    public static final class RelationParser extends ContactDataParser {
        public static final RelationParser instance = new RelationParser();

        private RelationParser() {
            super("vnd.android.cursor.item/relation", new String[]{"data1"}, (DefaultConstructorMarker) null);
        }
    }

    public static final class NoteParser extends ContactDataParser {
        public static final NoteParser instance = new NoteParser();

        private NoteParser() {
            super("vnd.android.cursor.item/note", new String[]{"data1"}, (DefaultConstructorMarker) null);
        }
    }

    public static final class PostalAddressParser extends ContactDataParser {
        public static final PostalAddressParser instance = new PostalAddressParser();

        private PostalAddressParser() {
            // The column order here is not kept in the result, because a HashMap does not preserve
            // insertion order.
            super("vnd.android.cursor.item/postal-address_v2", new String[]{"data1", "data4", "data8", "data9", "data5", "data6", "data10", "data7"}, (DefaultConstructorMarker) null);
        }
    }

    public static final class ImParser extends ContactDataParser {
        public static final ImParser instance = new ImParser();

        private ImParser() {
            // Reads data5 and data6 only; data1 is never read for this type.
            super("vnd.android.cursor.item/im", new String[]{"data5", "data6"}, (DefaultConstructorMarker) null);
        }
    }

    public static final class NicknameParser extends ContactDataParser {
        public static final NicknameParser instance = new NicknameParser();

        private NicknameParser() {
            super("vnd.android.cursor.item/nickname", new String[]{"data1"}, (DefaultConstructorMarker) null);
        }
    }

    public static final class WebsiteParser extends ContactDataParser {
        public static final WebsiteParser instance = new WebsiteParser();

        private WebsiteParser() {
            super("vnd.android.cursor.item/website", new String[]{"data1"}, (DefaultConstructorMarker) null);
        }
    }

    public static final class ContactEventParser extends ContactDataParser {
        public static final ContactEventParser instance = new ContactEventParser();

        private ContactEventParser() {
            super("vnd.android.cursor.item/contact_event", new String[]{"data1"}, (DefaultConstructorMarker) null);
        }
    }

    public static final class ParserRegistry {
        private ParserRegistry() {
        }

        public ParserRegistry(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Maps a contact data MIME type to its parser; null when the type is not supported.
        public final ContactDataParser forContentType(String contentType) {
            Intrinsics.checkNotNullParameter(contentType, "contentType");
            // A String switch matches with equals, so lookup is exact and case-sensitive; the nine
            // cases cover each parser defined above.
            switch (contentType) {
                case "vnd.android.cursor.item/contact_event":
                    return ContactEventParser.instance;
                case "vnd.android.cursor.item/note":
                    return NoteParser.instance;
                case "vnd.android.cursor.item/postal-address_v2":
                    return PostalAddressParser.instance;
                case "vnd.android.cursor.item/sip_address":
                    return SipAddressParser.instance;
                case "vnd.android.cursor.item/website":
                    return WebsiteParser.instance;
                case "vnd.android.cursor.item/im":
                    return ImParser.instance;
                case "vnd.android.cursor.item/relation":
                    return RelationParser.instance;
                case "vnd.android.cursor.item/identity":
                    return IdentityParser.instance;
                case "vnd.android.cursor.item/nickname":
                    return NicknameParser.instance;
                default:
                    break;
            }
            // Reached for any type without a case, for example "vnd.android.cursor.item/phone_v2",
            // so callers must handle null.
            return null;
        }
    }
}
