package co.pridalor.android.viewmodel;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import dispatchers.DispatcherProvider;

public interface ScopeProvider {
    CoroutineScope getScope();

    DispatcherProvider getDispatchers();

    public static final class ScopeProviderKt {
        /**
         * Elements on the right of plus replace same-key elements on the left, so the provider's
         * dispatcher overrides any dispatcher already in the scope's context.
         */
        public static final CoroutineContext createCoroutineContext(ScopeProvider scopeProvider) {
            return scopeProvider.getScope().getCoroutineContext().plus(scopeProvider.getDispatchers().getIo());
        }
    }
}
