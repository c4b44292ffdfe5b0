/*
 * Turns an incoming Intent into a DeepLinkAction and publishes it through the repository. A
 * launcher intent yields NoAction. Otherwise a query-parameter value is decoded into key-value
 * pairs, or failing that, params are read straight from the intent. The resulting map goes to the
 * parser, and a map it cannot parse is logged and also yields NoAction. A null intent, or one with
 * neither source, publishes nothing.
 */
package deeplink;

import android.content.Intent;

import com.pridalor.core.repository.DeepLinkRepository;

import app.deeplink.DeepLinkParser;
import app.deeplink.DeepLinkAction;
import linkparsing.ActionParser;
import linkparsing.IntentListener;
import app.util.LogUtils;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkHandler implements IntentListener {

    public static final Companion companion = new Companion(null);
    private static final String TAG;
    public static final int MAX_PARAMS_SIZE = 8;
    private final ActionParser parser;
    private final DeepLinkRepository repository;
    private final DeepLinkParamsDecoder paramsDecoder;

    private final void handleParams(Map params) {
        // Stays null when the parser returns null, which triggers the NoAction fallback below.
        Unit handled = null;
        DeepLinkAction action = this.parser.parse(params);
        if (action != null) {
            this.repository.emitDeepLink(action);
            handled = Unit.INSTANCE;
        }

        if (handled == null) {
            LogUtils.debug(TAG, "Failed to parse deep link params: " + params);
            this.repository.emitDeepLink(DeepLinkAction.NoAction.INSTANCE);
        }
    }

    @Override
    public void onIntent(Intent intent) {
        // Checked first, so a plain launch never reaches param parsing.
        if (this.isLauncherIntent(intent)) {
            handleLaunch();
            return;
        }

        // A null intent gives null here, and the else branch then skips it too, so nothing is
        // emitted.
        String deepLinkValue = intent != null ? DeepLinkParser.INSTANCE.getIntentQueryParameter(intent) : null;
        if (deepLinkValue != null) {
            Map map = paramsDecoder.decodeParams(deepLinkValue);
            handleParams(map);

        } else {
            if (intent != null) {
                // Reached only when no query-parameter value was found; a null map emits nothing.
                Map params = (Map) DeepLinkParser.INSTANCE.getDeepLinkParams(intent);
                if (params != null) {
                    handleParams(params);
                }
            }

        }
    }

    private final boolean isLauncherIntent(Intent intent) {
        // Needs both the MAIN action and the LAUNCHER category; a null intent makes the left side
        // false, so hasCategory is never called on null.
        return Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.MAIN") &&
                intent.hasCategory("android.intent.category.LAUNCHER");
    }

    // A plain launch from the home screen carries no deep link.
    private final void handleLaunch() {
        this.repository.emitDeepLink(DeepLinkAction.NoAction.INSTANCE);
    }

    public DeepLinkHandler(ActionParser deepLinkParser, DeepLinkRepository deepLinkRepository, DeepLinkParamsDecoder deepLinkParamsDecoder) {
        super();
        this.parser = deepLinkParser;
        this.repository = deepLinkRepository;
        this.paramsDecoder = deepLinkParamsDecoder;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    static {
        TAG = DeepLinkHandler.class.getSimpleName();
    }
}
