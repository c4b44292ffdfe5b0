package app.usecase.wiring;

import co.pridalor.android.network.repositories.UserRepository;

import v40.l_2;

public final class CurrentUserIdProvider {
    private final UserRepository userRepository;

    public CurrentUserIdProvider(UserRepository userRepository) {
        l_2.k(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    public final long getCurrentUserId() {
        // Reads through to the repository on each call. No value is cached here.
        return this.userRepository.getCurrentUserId();
    }
}
