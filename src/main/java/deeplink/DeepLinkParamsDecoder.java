/*
 * URL-decodes a deep link value as UTF-8 and splits it like a query string into a map of string
 * keys to string values, with '&' between entries and '=' between key and value.
 */
package deeplink;

import app.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class DeepLinkParamsDecoder {

    private static final Companion companion = new Companion(null);
    private static final String TAG;

    public final Map<String, Object> decodeParams(String deepLinkValue) {

        String decodedData;
        try {
            // Decoding happens before splitting, so an encoded %26 or %3D inside a value also acts
            // as a separator.
            decodedData = URLDecoder.decode(deepLinkValue, "UTF-8");
        } catch (UnsupportedEncodingException error) {
            LogUtils.warning(TAG, "Failed to decode deep_link_value " + deepLinkValue, error);
            // UTF-8 is a charset every Java platform must support, so this branch only satisfies
            // the checked exception.
            return MapsKt.emptyMap();
        }

        Iterable iterable = StringsKt.split(decodedData, new char[]{'&'}, false, 0);

        Iterable list = iterable;

        Collection parts = new ArrayList();
        Iterator iterator = list.iterator();

        String element;
        Pair pair;

        // Keeps only entries that split into exactly a key and a value.
        while (iterator.hasNext()) {
            element = (String) iterator.next();
            List values = StringsKt.split(element, new char[]{'='}, false, 0);

            // Example: "a=1&b&c=2=3" yields only {a=1}, because "b" splits into one part and
            // "c=2=3" into three; an empty input splits into one empty part and yields an empty
            // map.
            if (values.size() == 2) {
                pair = TuplesKt.to(values.get(0), values.get(1));
            } else {
                pair = null;
            }

            if (pair != null) {
                parts.add(pair);
            }
        }

        // For a duplicate key the later pair wins: "a=1&a=2" gives {a=2}.
        return MapsKt.toMap(parts);
    }

    private static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    static {
        TAG = DeepLinkParamsDecoder.class.getSimpleName();
    }
}
