package app.usecase.wiring;

import app.deeplink.ReferrerParams;

import com.pridalor.core.repository.DeepLinkRepository;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes first-open referrer data on to DeepLinkRepository.handleFirstOpen.
 */
public final class DeepLinkHandler {
    private final DeepLinkRepository deepLinkRepository;

    public DeepLinkHandler(DeepLinkRepository deepLinkRepository) {
        Intrinsics.checkNotNullParameter(deepLinkRepository, "deepLinkRepository");
        this.deepLinkRepository = deepLinkRepository;
    }

    public final Object handleDeepLink(ReferrerParams referrerParams, Continuation<? super Unit> continuation) {
        // A suspended call hands back the suspension marker; otherwise the call has completed.
        Object result = this.deepLinkRepository.handleFirstOpen(referrerParams, continuation);
        // Whatever handleFirstOpen returns on completion is discarded. Only Unit.INSTANCE or the marker
        // reaches the caller.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
