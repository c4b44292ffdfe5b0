/*
 * Hands out the current user's id by asking UserRepository on every call to getCurrentUserId.
 * Nothing is cached here, so each call reflects what the repository returns at that moment.
 */
package app.usecase.wiring;

import co.pridalor.android.network.repositories.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentUserIdProvider {
    private final UserRepository userRepository;

    public CurrentUserIdProvider(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    public final long getCurrentUserId() {
        return this.userRepository.getCurrentUserId();
    }
}
