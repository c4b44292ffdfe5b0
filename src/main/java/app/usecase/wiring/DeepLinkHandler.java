package app.usecase.wiring;

import app.deeplink.ReferrerParams;

import com.pridalor.core.repository.DeepLinkRepository;

import k40.n_2;

import kotlin.coroutines.intrinsics.a_2;

import o40.c_2;

import v40.l_2;

/**
 * Passes first-open referrer data on to DeepLinkRepository.handleFirstOpen.
 */
public final class DeepLinkHandler {
    private final DeepLinkRepository deepLinkRepository;

    public DeepLinkHandler(DeepLinkRepository deepLinkRepository) {
        l_2.k(deepLinkRepository, "deepLinkRepository");
        this.deepLinkRepository = deepLinkRepository;
    }

    public final Object handleDeepLink(ReferrerParams referrerParams, c_2<? super n_2> continuation) {
        // A suspended call hands back the suspension marker; otherwise the call has completed.
        Object result = this.deepLinkRepository.handleFirstOpen(referrerParams, continuation);
        // Whatever handleFirstOpen returns on completion is discarded. Only n_2.a or the marker
        // reaches the caller.
        return result == a_2.d() ? result : n_2.a;
    }
}
