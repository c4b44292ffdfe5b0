package linkparsing;

import app.deeplink.DeepLinkAction;
import app.deeplink.DeepLinkParser;

import com.pridalor.android.core.data.entities.json.app.DeepLinkJson;

import java.util.Map;

/**
 * Turns deep-link parameters (the short keys of DeepLinkJson: g, i, k, dm, u, c) into an action,
 * by the same rules as a deep link that the server returns. Null when no key holds a usable value.
 */
public final class ActionParser {

    public DeepLinkAction parse(Map<String, ?> params) {
        DeepLinkJson json = new DeepLinkJson(value(params, "g"), value(params, "i"), value(params, "k"),
                value(params, "dm"), value(params, "u"), value(params, "c"));
        return DeepLinkParser.INSTANCE.parse(json);
    }

    private static String value(Map<String, ?> params, String key) {
        Object value = params.get(key);
        return value != null ? value.toString() : null;
    }
}
